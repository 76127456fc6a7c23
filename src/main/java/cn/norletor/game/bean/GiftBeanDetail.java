/*
 * Describes one gift for display and exchange: banner images, description texts and image, popup
 * title and content, quantity and exchange quantity, notices, and two SKU lists. SkuListBean
 * entries hold a per-SKU name, price, image, exchange count, state and default flag, while
 * toySkuList reuses a nested type from NewGoodsImgBean. The Gson SerializedName annotations on
 * SkuListBean let the fields exchangeQuantityX and nameX receive the plain JSON keys
 * exchangeQuantity and name.
 */
package cn.norletor.game.bean;

import cn.norletor.game.bean.notice.NoticeBoard;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GiftBeanDetail implements Serializable {


    /**
     * bannerImg : 礼物栏目
     * bannerImgList : ["https://img14.360buyimg.com/n1/jfs/t5518/208/983663416/135935/63404cb4/591d9cb5Nffa1e3f1.jpg","https://img1.360buyimg.com/n1/s450x450_jfs/t5236/176/3541599346/153933/d68823aa/5958ac96N080a4ac4.jpg","https://img1.360buyimg.com/n1/s450x450_jfs/t5239/3/1324326093/13745/5812a136/591d9acdN4b469ef8.jpg","https://img1.360buyimg.com/n1/jfs/t5308/338/975107057/265206/1401af5a/5918319dN80d313fc.jpg","https://img30.360buyimg.com/n1/jfs/t7096/157/1852592358/102580/8d105d97/5985a0deNb211fece.jpg"]
     * desc1 : 耳边羽毛，仙气飘飘～
     * desc2 : 支持超人气Cosplay耳边羽毛，绚丽大方，仿佛让你置身于暗夜精灵之国。怕你戴不习惯？有松紧带固定设计，轻松收纳～
     * descriptionImg : https://img1.360buyimg.com/n1/jfs/t7261/266/463629642/66279/42c5098/5988be1fN341110cb.jpg
     * exchangeQuantity : 35
     * giftType : 0
     * lvGiftId : 10001
     * name : 测试用礼物
     * notice : [{"context1":"","context2":"","icon":"","type":""},{"context1":"","context2":"","icon":"","type":""}]
     * popupContent : 请注意，该礼物版本为未经过厂家提示过的测试用礼物，请知悉！
     * popupTitle : 景品说明
     * quantity : 50
     * skuList : [{"exchangeQuantity":25,"isactive":"N","showName":"粉红","sku":10056,"state":0},{"exchangeQuantity":10,"isactive":"N","showName":"粉锤","sku":10063,"state":0}]
     */

    private String bannerImg;
    /**
     * desc1 and desc2 are two free-text description strings, stored as given.
     */
    private String desc1;
    private String desc2;
    private String descriptionImg;
    /**
     * exchangeQuantity and quantity are int counts, 35 and 50 in the sample. Each SKU has its own
     * exchangeQuantity, and the sample's 25 + 10 = 35 matches the gift total, though nothing here
     * enforces that sum.
     */
    private int exchangeQuantity;
    /**
     * giftType is held as a String, so compare it with equals, not as a number.
     */
    private String giftType;
    /**
     * An int id that reads 0 when never set.
     */
    private int lvGiftId;
    private String name;
    private String popupContent;
    private String popupTitle;
    private int quantity;
    /**
     * The list getters return the stored lists by reference; each is null until set.
     */
    private List<String> bannerImgList;
    private List<NoticeBoard> notice;
    private List<SkuListBean> skuList;
    private List<NewGoodsImgBean.LvToySkuListBean> toySkuList;
    private String exchangeType;
    private String headImg;

    public String getBannerImg() {
        return bannerImg;
    }

    public List<String> getBannerImgList() {
        return bannerImgList;
    }

    public String getDesc1() {
        return desc1;
    }

    public String getDesc2() {
        return desc2;
    }

    public String getDescriptionImg() {
        return descriptionImg;
    }

    public int getExchangeQuantity() {
        return exchangeQuantity;
    }

    public String getExchangeType() {
        return exchangeType;
    }

    public String getGiftType() {
        return giftType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getLvGiftId() {
        return lvGiftId;
    }

    public String getName() {
        return name;
    }

    public List<NoticeBoard> getNotice() {
        return notice;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    public int getQuantity() {
        return quantity;
    }

    public List<SkuListBean> getSkuList() {
        return skuList;
    }

    public List<NewGoodsImgBean.LvToySkuListBean> getToySkuList() {
        return toySkuList;
    }

    public void setBannerImg(String bannerImg) {
        this.bannerImg = bannerImg;
    }

    public void setBannerImgList(List<String> bannerImgList) {
        this.bannerImgList = bannerImgList;
    }

    public void setDesc1(String desc1) {
        this.desc1 = desc1;
    }

    public void setDesc2(String desc2) {
        this.desc2 = desc2;
    }

    public void setDescriptionImg(String descriptionImg) {
        this.descriptionImg = descriptionImg;
    }

    public void setExchangeQuantity(int exchangeQuantity) {
        this.exchangeQuantity = exchangeQuantity;
    }

    public void setExchangeType(String exchangeType) {
        this.exchangeType = exchangeType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setLvGiftId(int lvGiftId) {
        this.lvGiftId = lvGiftId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotice(List<NoticeBoard> notice) {
        this.notice = notice;
    }

    public void setPopupContent(String popupContent) {
        this.popupContent = popupContent;
    }

    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setSkuList(List<SkuListBean> skuList) {
        this.skuList = skuList;
    }

    public void setToySkuList(List<NewGoodsImgBean.LvToySkuListBean> toySkuList) {
        this.toySkuList = toySkuList;
    }

    /**
     * A per-SKU entry; its two class comments show two sample shapes, and its fields cover the
     * keys of both.
     */
    public static class SkuListBean implements Serializable {
        /**
         * exchangeQuantity : 25
         * isactive : N
         * showName : 粉红
         * sku : 10056
         * state : 0
         */
        private boolean isDefault;
        /**
         * exchangeQuantity : 1
         * imagePath : https://img14.360buyimg.com/n1/jfs/t7774/306/979491007/199345/514d3b94/5996b7b4Nddfcc53a.jpg
         * isactive : Y
         * jdPrice : 299
         * name : 自动测试专用 仿生玫瑰花 礼盒 520礼物 生日礼物
         * price : 365
         * seq : 1
         * sku : 10070
         * state : 1
         */


        @SerializedName("exchangeQuantity")
        private int exchangeQuantityX;
        private String imagePath;
        /**
         * isactive is a String flag; the samples use N and Y, which are compared as text.
         */
        private String isactive;
        /**
         * jdPrice and price are BigDecimal, so sample prices such as 299 and 365 keep exact
         * values; compare them with compareTo, since BigDecimal.equals also checks scale.
         */
        private BigDecimal jdPrice;
        /**
         * Gson reads and writes the JSON key name into nameX, so the Java field name differs from
         * the key.
         */
        @SerializedName("name")
        private String nameX;
        private BigDecimal price;
        /**
         * seq is an int, 1 in the sample; nothing in this class sorts by it.
         */
        private int seq;
        private String showName;
        /**
         * A long, so ids beyond the int range fit; both setSku overloads write here.
         */
        private long sku;
        /**
         * state is an Object; the samples show 0 and 1, so callers check its runtime type before
         * comparing it.
         */
        private Object state;

        /**
         * Returns the value Gson fills from the exchangeQuantity key through the annotation on the
         * field.
         */
        public int getExchangeQuantityX() {
            return exchangeQuantityX;
        }

        public String getImagePath() {
            return imagePath;
        }

        public String getIsactive() {
            return isactive;
        }

        public BigDecimal getJdPrice() {
            return jdPrice;
        }

        public String getNameX() {
            return nameX;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getSeq() {
            return seq;
        }

        public String getShowName() {
            return showName;
        }

        public long getSku() {
            return sku;
        }

        public Object getState() {
            return state;
        }

        /**
         * isDefault() and isIsDefault() read the same field, and setDefault and setIsDefault both
         * write it, so either pair may be used.
         */
        public boolean isDefault() {
            return isDefault;
        }

        public boolean isIsDefault() {
            return isDefault;
        }

        public void setDefault(boolean aDefault) {
            isDefault = aDefault;
        }

        public void setExchangeQuantityX(int exchangeQuantityX) {
            this.exchangeQuantityX = exchangeQuantityX;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public void setIsDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsactive(String isactive) {
            this.isactive = isactive;
        }

        public void setJdPrice(BigDecimal jdPrice) {
            this.jdPrice = jdPrice;
        }

        public void setNameX(String nameX) {
            this.nameX = nameX;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        /**
         * Widens the int to long before storing it; a call with an int literal such as
         * setSku(10056) picks this overload and stores 10056L.
         */
        public void setSku(int sku) {
            this.sku = sku;
        }

        public void setState(Object state) {
            this.state = state;
        }

        /**
         * Takes a long directly; an argument such as 3000000000L, too big for an int, must use
         * this overload.
         */
        public void setSku(long sku) {
            this.sku = sku;
        }
    }
}
