/*
 * Holds a service string, a type string and a nested DataBean carrying user, head image, toy name,
 * message and toy picture strings. The outer object only stores and returns the DataBean
 * reference. It does nothing with service or type, so callers interpret them.
 */
package cn.norletor.game.bean;

public class MessageBean {
    private String service;
    private String type;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getService() {
        return service;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setService(String service) {
        this.service = service;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested class, so it can be built and passed around on its own without a MessageBean.
     */
    public static class DataBean {

        private String user;
        private String headImg;

        private String toyName;
        private String message;
        private String toyPicture;

        public String getHeadImg() {
            return headImg;
        }

        public String getMessage() {
            return message;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyPicture() {
            return toyPicture;
        }

        public String getUser() {
            return user;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyPicture(String toyPicture) {
            this.toyPicture = toyPicture;
        }

        public void setUser(String user) {
            this.user = user;
        }

        /**
         * Builds a debug string from user and message only; headImg, toyName and toyPicture are
         * left out, and a null field prints as the text null.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "user='" + user + '\'' +
                    ", message='" + message + '\'' +
                    '}';
        }
    }

}
