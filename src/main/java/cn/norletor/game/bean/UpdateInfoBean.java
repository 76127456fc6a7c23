/*
 * Carries an update check reply: a result code, a description text and a DataBean with update
 * text, a download link, an int force value, a version, a title and tips. DataBean exposes the
 * link under two names and turns a null title or tips into an empty string.
 */
package cn.norletor.game.bean;

public class UpdateInfoBean {

    private DataBean data;
    private String description;
    private int result;

    public DataBean getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class DataBean {

        private String update;
        /**
         * One field backs both the url and downloadaddress accessors, so whichever setter runs
         * last decides the value both getters return.
         */
        private String url;
        private int force;
        private String version;
        private String title;
        private String tips;

        /**
         * Alias of getUrl; reads the same field.
         */
        public String getDownloadaddress() {
            return this.url;
        }

        public int getForce() {
            return this.force;
        }

        /**
         * Maps a null tips value to an empty string, so callers can use the result without a null
         * check; getUpdate and getVersion do no such mapping.
         */
        public String getTips() {
            return this.tips == null ? "" : this.tips;
        }

        public String getTitle() {
            return this.title == null ? "" : this.title;
        }

        public String getUpdate() {
            return update;
        }

        public String getUrl() {
            return this.url;
        }

        public String getVersion() {
            return version;
        }

        public void setDownloadaddress(String url) {
            this.url = url;
        }

        public void setForce(int force) {
            this.force = force;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
