/*
 * Groups a list of GetLocationInfo.DataBean addresses with a list of NoticeBoard entries; the
 * getters return the stored lists by reference, and each is null until set.
 */
package cn.norletor.game.bean;

import cn.norletor.game.bean.notice.NoticeBoard;

import java.util.List;

public class GetLocationInfoContainer {
    private List<GetLocationInfo.DataBean> address;
    private List<NoticeBoard> notice;

    public List<GetLocationInfo.DataBean> getAddress() {
        return address;
    }

    public List<NoticeBoard> getNotice() {
        return notice;
    }

    public void setAddress(List<GetLocationInfo.DataBean> address) {
        this.address = address;
    }

    public void setNotice(List<NoticeBoard> notice) {
        this.notice = notice;
    }
}
