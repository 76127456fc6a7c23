/*
 * Holds a typed message whose DataBean carries two long values, attach and lvRoomId, and exposes
 * attach a second time through getTime and setTime.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class HeartInfo implements Serializable {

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

    public static class DataBean implements Serializable {

        private long attach;

        private long lvRoomId;

        public DataBean() {
        }


        /**
         * This constructor sets both values at once; the no-arg constructor leaves both at 0 for
         * filling through setters.
         */
        public DataBean(long attach, long lvRoomId) {
            this.attach = attach;
            this.lvRoomId = lvRoomId;
        }

        public long getAttach() {
            return attach;
        }

        public long getLvRoomId() {
            return lvRoomId;
        }

        // Same value as attach
        public long getTime() {
            return attach;
        }

        public void setAttach(long attach) {
            this.attach = attach;
        }

        public void setLvRoomId(long lvRoomId) {
            this.lvRoomId = lvRoomId;
        }

        /**
         * setTime writes attach, so after setTime(5) both getAttach() and getTime() return 5.
         */
        public void setTime(long time) {
            this.attach = time;
        }
    }
}
