/*
 * Chat message of type "CH" built for sending: there are only setters, so callers fill type and
 * data.message and the object is written out as a whole.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

/**
 * 弹幕消息（type "CH"）
 */
public class ChatSocketInfo implements Serializable {

    private String type;
    private DataBean data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String message;

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
