/*
 * Carries a notice's text, a button label and two link strings, one named for an app and one for
 * an H5 page, as a Serializable bean with plain accessors.
 */
package cn.norletor.game.bean.notice;

import java.io.Serializable;

/**
 * Every field is a String, so default Java serialization handles the whole object without extra
 * code.
 */
public class NoticeBoard implements Serializable {

    private String appUrl;
    private String buttonContent;
    private String content;
    private String h5Url;

    public String getAppUrl() {
        return appUrl;
    }

    public String getButtonContent() {
        return buttonContent;
    }

    public String getContent() {
        return content;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setButtonContent(String buttonContent) {
        this.buttonContent = buttonContent;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

}
