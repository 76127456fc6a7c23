/*
 * Wraps a list of SKU entries. Each ToyBean holds a SKU's code, name, picture, counters and
 * related ids as plain fields with getters and setters, and no method computes anything.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Not Serializable itself, but ToyBean is static and Serializable, so ToyBean lists can be
 * serialized inside DollBean without this wrapper.
 */
public class DollStyleBean {

    private List<ToyBean> toySkuList;

    public List<ToyBean> getToySkuList() {
        return toySkuList;
    }

    public void setToySkuList(List<ToyBean> toySkuList) {
        this.toySkuList = toySkuList;
    }

    public static class ToyBean implements Serializable {
        /**
         * skuCount and stockCounter are separate ints, both 0 until set; nothing here keeps one
         * below the other or rejects negatives.
         */
        private int skuCount;
        private String skuCode;
        private String skuName;
        private String skuPicture;
        /**
         * The three id fields are long, so they accept values beyond the int range that
         * DollBean.ToysDataBean.lvUserCatchedToyId can hold.
         */
        private long lvToySkuId;
        private long lvUserCatchedToyId;
        private long lvUserPropsId;
        private int stockCounter;

        public long getLvToySkuId() {
            return lvToySkuId;
        }

        public void setLvToySkuId(long lvToySkuId) {
            this.lvToySkuId = lvToySkuId;
        }

        public long getLvUserCatchedToyId() {
            return lvUserCatchedToyId;
        }

        public void setLvUserCatchedToyId(long lvUserCatchedToyId) {
            this.lvUserCatchedToyId = lvUserCatchedToyId;
        }

        public long getLvUserPropsId() {
            return lvUserPropsId;
        }

        public void setLvUserPropsId(long lvUserPropsId) {
            this.lvUserPropsId = lvUserPropsId;
        }

        public int getSkuCount() {
            return skuCount;
        }

        public void setSkuCount(int skuCount) {
            this.skuCount = skuCount;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public String getSkuPicture() {
            return skuPicture;
        }

        public void setSkuPicture(String skuPicture) {
            this.skuPicture = skuPicture;
        }

        public int getStockCounter() {
            return stockCounter;
        }

        public void setStockCounter(int stockCounter) {
            this.stockCounter = stockCounter;
        }
    }
}
