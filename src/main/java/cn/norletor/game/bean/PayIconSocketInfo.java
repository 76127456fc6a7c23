/*
 * Outgoing coin message builder with only setters and constructors, so callers set type and attach
 * a DataBean.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

/**
 * 投币相关的 socket 消息：更新投币（type "PU"，带 lvToyId），取消投币（type "FREE"，带 len）
 */
public class PayIconSocketInfo implements Serializable {

    private String type;
    private DataBean data;

    public void setType(String type) {
        this.type = type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        private String lvToyId;
        private String len;

        /**
         * No-argument form for the PU message, which is then filled through setLvToyId.
         */
        public DataBean() {
        }

        /**
         * Form for the FREE message, which carries only len; lvToyId stays null.
         */
        public DataBean(String len) {
            this.len = len;
        }

        public void setLvToyId(String lvToyId) {
            this.lvToyId = lvToyId;
        }
    }
}
