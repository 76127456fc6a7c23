/*
 * Pairs a type string with a DataBean of result and time strings.
 */
package cn.norletor.game.bean;

public class WebSocketAuto {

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

    /**
     * Both result and time are Strings, so any numeric or date meaning is left to callers; the
     * type string is not checked against SocketMessageType's int codes.
     */
    public static class DataBean {

        private String result;
        private String time;

        public String getResult() {
            return result;
        }

        public String getTime() {
            return time;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
