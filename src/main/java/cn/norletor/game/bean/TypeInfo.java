/*
 * Wraps a list of TypeBean entries with a result code and a description text. TypeBean holds
 * display fields for one entry (image links, colour, icon, names, counts kept as strings) and two
 * group ids; which id is filled at creation depends on the constructor used. Both classes are
 * Serializable, so a TypeInfo can be serialized with its list as long as the list object's own
 * class is serializable.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class TypeInfo implements Serializable {

    private List<TypeBean> data;
    private String description;
    private int result;

    public List<TypeBean> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<TypeBean> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Declares only the two constructors below and no no-argument one, so every instance must be
     * built with a name and one group id.
     */
    public static class TypeBean implements Serializable{

        private String bannerImgUrl;
        private String color;
        private String icon;
        /**
         * img and img_default are ints, next to the String imgUrl; no code here picks between
         * them.
         */
        private int img;
        private String imgUrl;
        private int img_default;
        private String lvTypeId;
        private String name;
        /**
         * number, rooms and status are kept as Strings, so any numeric use needs parsing by the
         * caller.
         */
        private String number;
        private String rooms;
        private String status;
        private long lvToyGroupId;

        /**
         * Sets lvToyGroupId and name; lvGiftGroupId keeps its default 0. Example: new TypeBean(3L,
         * "a") gives a toy group id of 3 and a gift group id of 0.
         */
        public TypeBean(long lvToyGroupId, String name) {
            this.lvToyGroupId = lvToyGroupId;
            this.name = name;
        }

        /**
         * Declared after the first constructor but still a regular instance field defaulting to 0.
         */
        private long lvGiftGroupId;

        public String getBannerImgUrl() {
            return bannerImgUrl;
        }

        public String getColor() {
            return color;
        }

        public String getIcon() {
            return icon;
        }

        public int getImg() {
            return img;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public int getImg_default() {
            return img_default;
        }

        public long getLvGiftGroupId() {
            return lvGiftGroupId;
        }

        public long getLvToyGroupId() {
            return lvToyGroupId;
        }

        public String getLvTypeId() {
            return lvTypeId;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getRooms() {
            return rooms;
        }

        public String getStatus() {
            return status;
        }

        public void setBannerImgUrl(String bannerImgUrl) {
            this.bannerImgUrl = bannerImgUrl;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setImg_default(int img_default) {
            this.img_default = img_default;
        }

        public void setLvGiftGroupId(long lvGiftGroupId) {
            this.lvGiftGroupId = lvGiftGroupId;
        }

        public void setLvToyGroupId(long lvToyGroupId) {
            this.lvToyGroupId = lvToyGroupId;
        }

        public void setLvTypeId(String lvTypeId) {
            this.lvTypeId = lvTypeId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setRooms(String rooms) {
            this.rooms = rooms;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Argument order is reversed from the other constructor: this one sets lvGiftGroupId and
         * name and leaves lvToyGroupId at 0, so new TypeBean("a", 3L) gives a gift group id of 3.
         */
        public TypeBean(String name, long lvGiftGroupId) {
            this.lvGiftGroupId = lvGiftGroupId;
            this.name = name;
        }
    }
}
