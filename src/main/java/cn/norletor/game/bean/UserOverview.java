/*
 * Groups a report link, a list of UserTag entries, a link for updating user info and share tips
 * text, each set and read as given.
 */
package cn.norletor.game.bean;

import java.util.List;

public class UserOverview {
    /**
     * Separate from the reportUrl in UserInfo.DataBean; nothing here copies one to the other.
     */
    private String reportUrl;
    private List<UserTag> tags;  //个人信息
    private String updateUserInfoUrl;
    private String userShareTips;

    public String getReportUrl() {
        return reportUrl;
    }

    /**
     * Returns the stored list itself, not a copy; null until setTags runs.
     */
    public List<UserTag> getTags() {
        return tags;
    }

    public String getUpdateUserInfoUrl() {
        return updateUserInfoUrl;
    }

    public String getUserShareTips() {
        return userShareTips;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setTags(List<UserTag> tags) {
        this.tags = tags;
    }

    public void setUpdateUserInfoUrl(String updateUserInfoUrl) {
        this.updateUserInfoUrl = updateUserInfoUrl;
    }

    public void setUserShareTips(String userShareTips) {
        this.userShareTips = userShareTips;
    }
}
