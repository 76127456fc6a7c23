/*
 * Serializable holder for one message entry. It has two long ids, a title and content, expiry and
 * send-time strings, forward URLs and a forward name, a message type, a receive marker, a
 * ForwardUrlParams object and a list of nested AttachmentListBean items. Each attachment holds an
 * amount, a name, a type and an untyped picture. Each id has two setters, one taking long and one
 * taking int, and both write the same field. Every other value is stored and returned unchanged.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class MessageCenterBean implements Serializable {

    private long lvMessageCenterId;
    private String title;
    private String content;
    /**
     * Expiry and send time are plain strings, so no date parsing or comparison happens in this
     * class.
     */
    private String expireDate;
    private String sendTime;
    private String forwardUrl;
    private String appForwardUrl;
    private String forwardName;
    private long lvUserMessageId;
    private String messageType;
    /**
     * A string rather than a boolean, so it holds whatever text the setter is given; nothing here
     * checks its values.
     */
    private String isReceive;
    private ForwardUrlParams params;
    /**
     * Stored by reference and null until set, so code that iterates it must handle null.
     */
    private List<AttachmentListBean> attachmentList;

    public String getAppForwardUrl() {
        return appForwardUrl;
    }

    public List<AttachmentListBean> getAttachmentList() {
        return attachmentList;
    }

    public String getContent() {
        return content;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public String getForwardName() {
        return forwardName;
    }

    public String getForwardUrl() {
        return forwardUrl;
    }

    public String getIsReceive() {
        return isReceive;
    }

    public long getLvMessageCenterId() {
        return lvMessageCenterId;
    }

    public long getLvUserMessageId() {
        return lvUserMessageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public ForwardUrlParams getParams() {
        return params;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getTitle() {
        return title;
    }

    public void setAppForwardUrl(String appForwardUrl) {
        this.appForwardUrl = appForwardUrl;
    }

    public void setAttachmentList(List<AttachmentListBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public void setForwardName(String forwardName) {
        this.forwardName = forwardName;
    }

    public void setForwardUrl(String forwardUrl) {
        this.forwardUrl = forwardUrl;
    }

    public void setIsReceive(String isReceive) {
        this.isReceive = isReceive;
    }

    /**
     * Overloaded by setLvMessageCenterId(int) below; a long argument binds here and an int
     * argument binds to the int version, and both leave the same value in the field.
     */
    public void setLvMessageCenterId(long lvMessageCenterId) {
        this.lvMessageCenterId = lvMessageCenterId;
    }

    public void setLvUserMessageId(long lvUserMessageId) {
        this.lvUserMessageId = lvUserMessageId;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setParams(ForwardUrlParams params) {
        this.params = params;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class AttachmentListBean implements Serializable {

        private int amount;
        private String name;
        /**
         * Declared as Object, so readers must check its runtime type before casting; under Java
         * serialization the stored value must itself be Serializable or writing fails.
         */
        private Object picture;
        private String type;

        public int getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }

        public Object getPicture() {
            return picture;
        }

        public String getType() {
            return type;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicture(Object picture) {
            this.picture = picture;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Int overload of the long setter above; the int widens to long, so passing 42 stores 42L
     * exactly as the long overload would.
     */
    public void setLvMessageCenterId(int lvMessageCenterId) {
        this.lvMessageCenterId = lvMessageCenterId;
    }

    public void setLvUserMessageId(int lvUserMessageId) {
        this.lvUserMessageId = lvUserMessageId;
    }
}
