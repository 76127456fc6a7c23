/*
 * Holds one page of gift exchange entries behind an int result code and a description string. The
 * outer object carries data, a DataBean with paging counters and a list of GiftExchangeBean
 * entries. Every member is a plain field with a getter and setter, so no value is checked, derived
 * or defaulted here. All three classes implement Serializable, which Java requires of each object
 * reachable from a serialized GiftExchangeInfo.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and instances serialized before the change then fail to
 * deserialize.
 */
public class GiftExchangeInfo implements Serializable {
    private DataBean data;
    private String description;
    /**
     * This is an int, so an unset result reads 0 and cannot be told apart from an explicit 0.
     */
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

    /**
     * DataBean must stay Serializable because GiftExchangeInfo holds it in data. The runtime items
     * list and each element in it must also be serializable for Java serialization to succeed.
     */
    public static class DataBean implements Serializable{
        /**
         * items is null until set, and the getter returns this same list object, so changes made
         * through it show up in this bean.
         */
        private List<GiftExchangeBean> items;
        /**
         * The paging counters are plain ints, and nothing enforces a relation between page,
         * maxPage, pageSize and total. Callers should not assume that page stays within maxPage.
         */
        private int maxPage;
        private int page;
        private int pageSize;
        private int times;
        private int total;

        public List<GiftExchangeBean> getItems() {
            return items;
        }

        public int getMaxPage() {
            return maxPage;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getTotal() {
            return total;
        }

        public void setItems(List<GiftExchangeBean> items) {
            this.items = items;
        }

        public void setMaxPage(int maxPage) {
            this.maxPage = maxPage;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }

    public static class GiftExchangeBean implements Serializable{
        private String centerLabelName;
        private int exchangeQuantity;
        private String giftType;
        private String headImg;
        private String labelName;
        /**
         * labelNames is kept alongside the single labelName string, and neither is derived from
         * the other, so each must be set on its own.
         */
        private List<String> labelNames;
        private String labelPicture;
        private String lvGiftId;
        private String name;
        /**
         * quantity and exchangeQuantity are separate ints with no check tying them together, and
         * both read 0 when unset.
         */
        private int quantity;

        public String getCenterLabelName() {
            return centerLabelName;
        }

        public int getExchangeQuantity() {
            return exchangeQuantity;
        }

        public String getGiftType() {
            return giftType;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLabelName() {
            return labelName;
        }

        public List<String> getLabelNames() {
            return labelNames;
        }

        public String getLabelPicture() {
            return labelPicture;
        }

        public String getLvGiftId() {
            return lvGiftId;
        }

        public String getName() {
            return name;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setCenterLabelName(String centerLabelName) {
            this.centerLabelName = centerLabelName;
        }

        public void setExchangeQuantity(int exchangeQuantity) {
            this.exchangeQuantity = exchangeQuantity;
        }

        public void setGiftType(String giftType) {
            this.giftType = giftType;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelNames(List<String> labelNames) {
            this.labelNames = labelNames;
        }

        public void setLabelPicture(String labelPicture) {
            this.labelPicture = labelPicture;
        }

        public void setLvGiftId(String lvGiftId) {
            this.lvGiftId = lvGiftId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }
    }
}
