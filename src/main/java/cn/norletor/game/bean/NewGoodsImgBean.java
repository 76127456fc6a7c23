/*
 * Holds the display data for one toy: coins and integral counts, image, video and detail links, a
 * name, a total, a claw target with its description, and a market price. It also holds a list of
 * split description images and a list of SKU entries, each a nested LvToySkuListBean. Fields are
 * spread through the class next to their accessors, which has no effect in Java. Every accessor
 * stores or returns its value unchanged, so nothing links targetClawNumber to its description or
 * lvToyId to the SKU entries.
 */
package cn.norletor.game.bean;

import java.util.List;

public class NewGoodsImgBean {

    private int coins;
    private String contentImg;
    private String descriptionImg;
    private String descriptionVideo;
    private int integral;
    /**
     * A primitive int here, while each SKU entry carries its own lvToyId; nothing in this class
     * checks that they match.
     */
    private int lvToyId;
    private String name;
    private String toyPicture;
    private int toyTotal;
    /**
     * 详情链接
     */
    private String toyDetailUrl;
    // 抓取目标数
    private Integer targetClawNumber;
    // 抓取目标数描述
    private String targetClawNumberDesc;

    public int getCoins() {
        return coins;
    }

    public String getContentImg() {
        return contentImg;
    }

    public String getDescriptionImg() {
        return descriptionImg;
    }

    public String getDescriptionVideo() {
        return descriptionVideo;
    }

    public int getIntegral() {
        return integral;
    }

    public int getLvToyId() {
        return lvToyId;
    }

    public String getName() {
        return name;
    }

    public String getToyPicture() {
        return toyPicture;
    }

    public int getToyTotal() {
        return toyTotal;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public void setDescriptionImg(String descriptionImg) {
        this.descriptionImg = descriptionImg;
    }

    public void setDescriptionVideo(String descriptionVideo) {
        this.descriptionVideo = descriptionVideo;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setLvToyId(int lvToyId) {
        this.lvToyId = lvToyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setToyPicture(String toyPicture) {
        this.toyPicture = toyPicture;
    }

    public void setToyTotal(int toyTotal) {
        this.toyTotal = toyTotal;
    }

    /**
     * Returns the stored list reference, null until set; it sits beside descriptionImg, and
     * neither is derived from the other here.
     */
    public List<NewGoodsDescriptionImg> getSplitDescriptionImages() {
        return splitDescriptionImages;
    }

    public void setSplitDescriptionImages(List<NewGoodsDescriptionImg> splitDescriptionImages) {
        this.splitDescriptionImages = splitDescriptionImages;
    }

    private List<NewGoodsDescriptionImg> splitDescriptionImages;

    /**
     * Returns an Integer, so an unset target comes back as null rather than 0, and unboxing it to
     * int without a check throws NullPointerException.
     */
    public Integer getTargetClawNumber() {
        return targetClawNumber;
    }

    public void setTargetClawNumber(Integer targetClawNumber) {
        this.targetClawNumber = targetClawNumber;
    }

    public String getTargetClawNumberDesc() {
        return targetClawNumberDesc;
    }

    public void setTargetClawNumberDesc(String targetClawNumberDesc) {
        this.targetClawNumberDesc = targetClawNumberDesc;
    }

    public String getToyDetailUrl() {
        return toyDetailUrl;
    }

    public void setToyDetailUrl(String toyDetailUrl) {
        this.toyDetailUrl = toyDetailUrl;
    }

    /**
     * Static nested class for one SKU entry; created is a string while updated is typed as Object,
     * so the two values may arrive in different forms.
     */
    public static class LvToySkuListBean{

        private String created;
        private String isactive;
        private int lvToyId;
        private int lvToySkuId;
        private String skuCode;
        private String skuName;
        private String skuPicture;
        private Object updated;

        public String getCreated() {
            return created;
        }

        public int getLvToyId() {
            return lvToyId;
        }

        public int getLvToySkuId() {
            return lvToySkuId;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public String getSkuPicture() {
            return skuPicture;
        }

        public Object getUpdated() {
            return updated;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setLvToyId(int lvToyId) {
            this.lvToyId = lvToyId;
        }

        public void setLvToySkuId(int lvToySkuId) {
            this.lvToySkuId = lvToySkuId;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public void setSkuPicture(String skuPicture) {
            this.skuPicture = skuPicture;
        }

        public void setUpdated(Object updated) {
            this.updated = updated;
        }
    }

    /**
     * Returns the list as stored, with no copy, so edits made through the returned list change
     * this object's contents.
     */
    public List<LvToySkuListBean> getLvToySkuList() {
        return lvToySkuList;
    }

    public void setLvToySkuList(List<LvToySkuListBean> lvToySkuList) {
        this.lvToySkuList = lvToySkuList;
    }

    private List<LvToySkuListBean> lvToySkuList;

    /**
     * A boxed Long, unlike the int coins, so it is null when unset; a stored 1999 comes back as
     * Long 1999, with no unit or scaling applied here.
     */
    private Long marketPrice;

    public Long getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(Long marketPrice) {
        this.marketPrice = marketPrice;
    }
}
