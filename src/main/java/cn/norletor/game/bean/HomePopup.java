/*
 * Describes one popup entry with an app URL, button text, an image URL, an int popup type, a
 * MessageCenterBean and a ForwardUrlParams object. All of these are plain fields with accessors
 * and no checks.
 */
package cn.norletor.game.bean;

public class HomePopup {

    private String appUrl;
    private String buttonText;
    private String imgUrl;
    /**
     * messageInfo and params may be null, and their getters return the stored objects themselves.
     */
    private MessageCenterBean messageInfo;
    /**
     * popupType is an int, so an unset type reads 0, and this class neither defines nor checks its
     * values.
     */
    private int popupType;
    private ForwardUrlParams params;

    public String getAppUrl() {
        return appUrl;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public MessageCenterBean getMessageInfo() {
        return messageInfo;
    }

    public ForwardUrlParams getParams() {
        return params;
    }

    public int getPopupType() {
        return popupType;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setMessageInfo(MessageCenterBean messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setParams(ForwardUrlParams params) {
        this.params = params;
    }

    public void setPopupType(int popupType) {
        this.popupType = popupType;
    }
}
