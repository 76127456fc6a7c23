/*
 * Data holders for a banner list response: the outer object keeps a result code, a description and
 * a list of NewBannerBean entries. BannerBean is a second, smaller banner shape that none of the
 * outer class's fields refer to. All three classes are Serializable and only store and return
 * values.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class BannerInfo implements Serializable {

    private String description;
    private int result;
    /**
     * Null until setData is called; getData returns this same list, not a copy.
     */
    private List<NewBannerBean> data;


    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public List<NewBannerBean> getData() {
        return data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setData(List<NewBannerBean> data) {
        this.data = data;
    }


    /**
     * Java serialization of an entry also needs ForwardUrlParams to be Serializable, since params
     * is a non-transient field.
     */
    public static class NewBannerBean implements Serializable {

        private String appForwardUrl;
        /**
         * Start and end times stay raw strings; nothing here compares them to the current time.
         */
        private String endTime;
        private String forwardImgUrl;
        private String forwardUrl;
        private String imgUrl;
        /**
         * An int here but a String in BannerBean, so the two shapes cannot share an id field
         * without conversion.
         */
        private int lvBannerId;
        private ForwardUrlParams params;
        private String startTime;
        /**
         * A String type code, unlike BannerBean's int typ.
         */
        private String type;

        public String getAppForwardUrl() {
            return appForwardUrl;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getForwardImgUrl() {
            return forwardImgUrl;
        }

        public String getForwardUrl() {
            return forwardUrl;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getLvBannerId() {
            return lvBannerId;
        }

        public ForwardUrlParams getParams() {
            return params;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getType() {
            return type;
        }

        public void setAppForwardUrl(String appForwardUrl) {
            this.appForwardUrl = appForwardUrl;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setForwardImgUrl(String forwardImgUrl) {
            this.forwardImgUrl = forwardImgUrl;
        }

        public void setForwardUrl(String forwardUrl) {
            this.forwardUrl = forwardUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setLvBannerId(int lvBannerId) {
            this.lvBannerId = lvBannerId;
        }

        public void setParams(ForwardUrlParams params) {
            this.params = params;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setType(String type) {
            this.type = type;
        }
    }


    public static class BannerBean implements Serializable {

        private String description;
        private String img;
        private String lvBannerId;
        private int typ;
        private String url;

        public String getDescription() {
            return description;
        }

        public String getImg() {
            return img;
        }

        public String getLvBannerId() {
            return lvBannerId;
        }

        public int getTyp() {
            return typ;
        }

        public String getUrl() {
            return url;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setLvBannerId(String lvBannerId) {
            this.lvBannerId = lvBannerId;
        }

        public void setTyp(int typ) {
            this.typ = typ;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
