/*
 * Data holder for a paged list response: an outer object with an int result code, a description
 * and a DataBean, which carries paging numbers and a list of ItemsBean records. Each class only
 * stores what its setters receive; none checks, computes or links values, so page, maxPage,
 * pageSize and total can disagree with the length of items. Accessors are plain field reads and
 * writes.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class AllPayToyInfo implements Serializable{

    /**
     * Null until setData is called; callers must check it before reading paging values.
     */
    private DataBean data;
    /**
     * Typed Object, so it holds whatever was set, including null.
     */
    private Object description;
    /**
     * Defaults to 0 on a fresh instance.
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
     * Static nested class, so it can be created without an outer AllPayToyInfo.
     */
    public static class DataBean {

        private int maxPage;
        private int page;
        private int pageSize;
        private int total;
        /**
         * Null until setItems is called; getItems returns this same list object, so changes made
         * through the getter show up in the bean.
         */
        private List<ItemsBean> items;
        private int times;
        private int offset;

        /**
         * Returns the stored value as set and does not derive it from total and pageSize; for
         * example, total 45 with pageSize 20 does not make maxPage 3 here.
         */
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

        public List<ItemsBean> getItems() {
            return items;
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

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One record of the list; int fields default to 0, and String or Object fields to null,
         * when never set.
         */
        public static class ItemsBean {

            /**
             * Kept as the raw string; no parsing into a date happens here.
             */
            private String created;
            private String pictureUrl;
            /**
             * Typed Object, unlike the other identifiers, so it may hold a string, a number or
             * null.
             */
            private Object orderNo;
            private int lvAppChannelId;
            private int lvAppId;
            private int lvOperatorId;
            private int lvPlayToyId;
            private int lvToyId;
            private int lvUserCatchedToyId;
            private int lvUserComsumptionId;
            private int lvUserId;
            private String status;
            private String toyName;
            private String toyPictureUrl;
            private String toySku;
            /**
             * Stored as an int; a fresh instance reports 0.
             */
            private int toyNum;
            /**
             * Raw int code; no constants or checks here limit its values.
             */
            private int type;

            public String getCreated() {
                return created;
            }

            public int getType() {
                return type;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setType(int type) {
                this.type = type;
            }


            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public Object getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(Object orderNo) {
                this.orderNo = orderNo;
            }

            public int getLvAppChannelId() {
                return lvAppChannelId;
            }

            public void setLvAppChannelId(int lvAppChannelId) {
                this.lvAppChannelId = lvAppChannelId;
            }

            public int getLvAppId() {
                return lvAppId;
            }

            public void setLvAppId(int lvAppId) {
                this.lvAppId = lvAppId;
            }

            public int getLvOperatorId() {
                return lvOperatorId;
            }

            public void setLvOperatorId(int lvOperatorId) {
                this.lvOperatorId = lvOperatorId;
            }

            public int getLvPlayToyId() {
                return lvPlayToyId;
            }

            public void setLvPlayToyId(int lvPlayToyId) {
                this.lvPlayToyId = lvPlayToyId;
            }

            public int getLvToyId() {
                return lvToyId;
            }

            public void setLvToyId(int lvToyId) {
                this.lvToyId = lvToyId;
            }

            public int getLvUserCatchedToyId() {
                return lvUserCatchedToyId;
            }

            public void setLvUserCatchedToyId(int lvUserCatchedToyId) {
                this.lvUserCatchedToyId = lvUserCatchedToyId;
            }

            public int getLvUserComsumptionId() {
                return lvUserComsumptionId;
            }

            public void setLvUserComsumptionId(int lvUserComsumptionId) {
                this.lvUserComsumptionId = lvUserComsumptionId;
            }

            public int getLvUserId() {
                return lvUserId;
            }

            public void setLvUserId(int lvUserId) {
                this.lvUserId = lvUserId;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getToyName() {
                return toyName;
            }

            public void setToyName(String toyName) {
                this.toyName = toyName;
            }

            public String getToyPictureUrl() {
                return toyPictureUrl;
            }

            public void setToyPictureUrl(String toyPictureUrl) {
                this.toyPictureUrl = toyPictureUrl;
            }

            public String getToySku() {
                return toySku;
            }

            public void setToySku(String toySku) {
                this.toySku = toySku;
            }

            public int getToyNum() {
                return toyNum;
            }

            public void setToyNum(int toyNum) {
                this.toyNum = toyNum;
            }
        }
    }
}
