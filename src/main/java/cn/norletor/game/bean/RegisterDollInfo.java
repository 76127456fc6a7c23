/*
 * Holds a three-level tree: RegisterDollInfo wraps a result code, a description and one DataBean.
 * The DataBean adds paging counters, two summary values and a list of ItemsBean rows, and each row
 * describes one toy entry with its ids, names, pictures, status and timing. Every accessor reads
 * or writes one field directly, so callers fill the tree through the setters and read it back
 * through the getters, with no checks or derived values. All three classes implement Serializable,
 * so the whole tree can go through Java serialization as long as the values placed in its
 * Object-typed fields are serializable too.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level holder whose only link to the rest of the tree is the data field, so a caller must
 * check getData() for null before walking into DataBean.
 */
public class RegisterDollInfo implements Serializable{

    /**
     * Stays null until setData is called; no default DataBean is created.
     */
    private DataBean data;
    /**
     * Typed as Object, so it accepts any value, and callers must check the runtime type or cast
     * before using it as text.
     */
    private Object description;
    /**
     * Primitive int, so an unset result reads as 0 and cannot be told apart from an explicit 0.
     */
    private int result;

    public DataBean getData() {
        return data;
    }

    public Object getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be built without a RegisterDollInfo instance; being
     * Serializable lets it travel inside the outer object under Java serialization.
     */
    public static class DataBean implements Serializable{

        /**
         * Summary value at page level; each ItemsBean carries its own exchangeCoins, and nothing
         * here sums the item values or checks them against this one.
         */
        private int exchangeCoins;
        /**
         * page, pageSize and total are stored exactly as given; nothing checks items.size()
         * against pageSize or page against total, so pageSize 10, total 25 and 3 items are kept
         * without complaint.
         */
        private int page;
        private int pageSize;
        /**
         * Kept as a String and never parsed into a time value; ItemsBean has its own remainingTime
         * of the same type, set independently.
         */
        private String remainingTime;
        private int total;
        /**
         * Null until setItems runs; getItems returns this same list reference, so adding or
         * removing through the returned list changes the bean's contents.
         */
        private List<ItemsBean> items;

        public int getExchangeCoins() {
            return exchangeCoins;
        }

        public int getPage() {
            return page;
        }

        public int getPageSize() {
            return pageSize;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public int getTotal() {
            return total;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setExchangeCoins(int exchangeCoins) {
            this.exchangeCoins = exchangeCoins;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One row of the items list; its Object-typed fields (the waybill id and VO, gift id,
         * orderNo, price and updated) accept any value, so readers must cast them.
         */
        public static class ItemsBean implements Serializable{

            private String created;
            private int exchangeCoins;
            private int lvAppChannelId;
            private int lvAppId;
            private Object lvExpressWaybillId;
            private Object lvExpressWaybillVO;
            private int lvOperatorId;
            private int lvPlayToyId;
            private int lvToyId;
            private int lvUserCatchedToyId;
            private int lvUserComsumptionId;
            private Object lvUserGiftId;
            private int lvUserId;
            private Object orderNo;
            private String pictureUrl;
            private Object price;
            private String remainingTime;
            private String status;
            private String toyName;
            /**
             * Int counter defaulting to 0; nothing here limits it to positive values.
             */
            private int toyNum;
            private String toyPictureUrl;
            private String toySku;
            /**
             * Plain int code with no constants or range check attached, so any int is accepted and
             * an unset row reads 0.
             */
            private int type;
            private Object updated;
            /**
             * The only boolean field; it starts false and changes only through setSelect.
             */
            private boolean isSelect;

            public String getCreated() {
                return created;
            }

            public int getExchangeCoins() {
                return exchangeCoins;
            }

            public int getLvAppChannelId() {
                return lvAppChannelId;
            }

            public int getLvAppId() {
                return lvAppId;
            }

            public Object getLvExpressWaybillId() {
                return lvExpressWaybillId;
            }

            public Object getLvExpressWaybillVO() {
                return lvExpressWaybillVO;
            }

            public int getLvOperatorId() {
                return lvOperatorId;
            }

            public int getLvPlayToyId() {
                return lvPlayToyId;
            }

            public int getLvToyId() {
                return lvToyId;
            }

            public int getLvUserCatchedToyId() {
                return lvUserCatchedToyId;
            }

            public int getLvUserComsumptionId() {
                return lvUserComsumptionId;
            }

            public Object getLvUserGiftId() {
                return lvUserGiftId;
            }

            public int getLvUserId() {
                return lvUserId;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public Object getPrice() {
                return price;
            }

            public String getRemainingTime() {
                return remainingTime;
            }

            public String getStatus() {
                return status;
            }

            public String getToyName() {
                return toyName;
            }

            public int getToyNum() {
                return toyNum;
            }

            public String getToyPictureUrl() {
                return toyPictureUrl;
            }

            public String getToySku() {
                return toySku;
            }

            public int getType() {
                return type;
            }

            public Object getUpdated() {
                return updated;
            }

            /**
             * Uses the is-prefix getter form for a boolean, so under JavaBeans naming the property
             * is select, matching setSelect below.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setExchangeCoins(int exchangeCoins) {
                this.exchangeCoins = exchangeCoins;
            }

            public void setLvAppChannelId(int lvAppChannelId) {
                this.lvAppChannelId = lvAppChannelId;
            }

            public void setLvAppId(int lvAppId) {
                this.lvAppId = lvAppId;
            }

            public void setLvExpressWaybillId(Object lvExpressWaybillId) {
                this.lvExpressWaybillId = lvExpressWaybillId;
            }

            public void setLvExpressWaybillVO(Object lvExpressWaybillVO) {
                this.lvExpressWaybillVO = lvExpressWaybillVO;
            }

            public void setLvOperatorId(int lvOperatorId) {
                this.lvOperatorId = lvOperatorId;
            }

            public void setLvPlayToyId(int lvPlayToyId) {
                this.lvPlayToyId = lvPlayToyId;
            }

            public void setLvToyId(int lvToyId) {
                this.lvToyId = lvToyId;
            }

            public void setLvUserCatchedToyId(int lvUserCatchedToyId) {
                this.lvUserCatchedToyId = lvUserCatchedToyId;
            }

            public void setLvUserComsumptionId(int lvUserComsumptionId) {
                this.lvUserComsumptionId = lvUserComsumptionId;
            }

            public void setLvUserGiftId(Object lvUserGiftId) {
                this.lvUserGiftId = lvUserGiftId;
            }

            public void setLvUserId(int lvUserId) {
                this.lvUserId = lvUserId;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setPrice(Object price) {
                this.price = price;
            }

            public void setRemainingTime(String remainingTime) {
                this.remainingTime = remainingTime;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setToyName(String toyName) {
                this.toyName = toyName;
            }

            public void setToyNum(int toyNum) {
                this.toyNum = toyNum;
            }

            public void setToyPictureUrl(String toyPictureUrl) {
                this.toyPictureUrl = toyPictureUrl;
            }

            public void setToySku(String toySku) {
                this.toySku = toySku;
            }

            public void setType(int type) {
                this.type = type;
            }

            public void setUpdated(Object updated) {
                this.updated = updated;
            }

            /**
             * The parameter is named select, not isSelect, so the plain assignment needs no this
             * qualifier.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

        }
    }
}
