/*
 * Holds a typed message whose DataBean carries a status string and a timeout string, with plain
 * accessors and no checks.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

/**
 * Only the outer class is Serializable, so serializing it while data is non-null throws
 * NotSerializableException.
 */
public class HomeStatusSocketInfo implements Serializable {

    private DataBean data;
    private String type;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean {

        private String status;
        /**
         * timeout is kept as a String, so numeric use needs Long.parseLong or similar, which
         * throws NumberFormatException on null or non-numeric text.
         */
        private String timeout;

        public String getStatus() {
            return status;
        }

        public String getTimeout() {
            return timeout;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTimeout(String timeout) {
            this.timeout = timeout;
        }
    }
}
