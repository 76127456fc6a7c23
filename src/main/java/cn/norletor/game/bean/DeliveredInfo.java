/*
 * Carries one page of records as plain data: the outer object keeps paging counters and a list of
 * ItemsBean entries, and each ItemsBean keeps order, recipient and logistics fields plus its own
 * list of ToysBean entries. No method computes anything. Each setter stores the value or list
 * reference it is given, and each getter hands back that same reference, so callers share the
 * lists with the bean. All three levels implement Serializable, so a whole page with its nested
 * entries can go through Java serialization as long as the list implementations can too.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization runtime derives one from the class
 * structure; adding, removing or retyping a field here changes it, and older serialized forms will
 * then fail to read back.
 */
public class DeliveredInfo implements Serializable {

    /**
     * The paging numbers are stored exactly as set and each is 0 until set. Nothing here derives
     * maxPage from total and pageSize, or offset from page, so a caller that changes one must set
     * the others itself.
     */
    private int maxPage;
    private int page;
    private int pageSize;
    private int times;
    private int total;
    private int offset;
    /**
     * Null until setItems is called. The list is not copied, so edits made through the caller's
     * reference or through getItems show up in this bean.
     */
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }

    public int getMaxPage() {
        return maxPage;
    }

    public int getOffset() {
        return offset;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTimes() {
        return times;
    }

    public int getTotal() {
        return total;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested class, so an instance holds no reference to a DeliveredInfo and can be built,
     * passed and serialized on its own.
     */
    public static class ItemsBean implements Serializable {

        private String address;
        private String created;
        /**
         * Fields typed Object accept any value; callers of their getters must check the runtime
         * type before casting, because a wrong cast throws ClassCastException.
         */
        private Object createdby;
        private Object logisticsCompany;
        private Object logisticsNo;
        /**
         * The int fields read 0 when never set, which cannot be told apart from a real zero id;
         * the String and Object fields read null instead.
         */
        private int lvAppId;
        private Object lvExpressId;
        private int lvExpressWaybillId;
        private int lvOrderId;
        private Object lvPostageId;
        private int lvUserId;
        private int lvWarehouseId;
        private Object name;
        private Object operatorFee;
        private String orderNo;
        private String phone;
        private String receiver;
        private String status;
        /**
         * type is a String here, while the ToysBean entries in toys carry an int type, so the two
         * cannot be compared directly.
         */
        private String type;
        private Object updated;
        private Object updatedby;
        private Object waybillNo;
        /**
         * Each order entry owns its own toy list. Like items above, it is null until set and
         * shared by reference with whoever set it.
         */
        private List<ToysBean> toys;

        public String getAddress() {
            return address;
        }

        public String getCreated() {
            return created;
        }

        public Object getLogisticsCompany() {
            return logisticsCompany;
        }

        public Object getLogisticsNo() {
            return logisticsNo;
        }

        public int getLvOrderId() {
            return lvOrderId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getPhone() {
            return phone;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getStatus() {
            return status;
        }

        public List<ToysBean> getToys() {
            return toys;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setLogisticsCompany(Object logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public void setLogisticsNo(Object logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public void setLvOrderId(int lvOrderId) {
            this.lvOrderId = lvOrderId;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToys(List<ToysBean> toys) {
            this.toys = toys;
        }

        /**
         * Also static and Serializable, so toy entries can be serialized inside an order's list or
         * alone.
         */
        public static class ToysBean implements Serializable {

            private String created;
            private int lvAppChannelId;
            private int lvAppId;
            private int lvExpressWaybillId;
            private int lvOperatorId;
            private int lvToyId;
            private int lvUserCatchedToyId;
            private int lvUserComsumptionId;
            private Object lvUserGiftId;
            private int lvUserId;
            private String pictureUrl;
            /**
             * price is held as Object rather than as a number type, so any arithmetic needs a type
             * check and a conversion first.
             */
            private Object price;
            private String status;
            private String toyName;
            /**
             * toyNum is a plain int with no range check, so a zero or negative count is stored as
             * given.
             */
            private int toyNum;
            private String toyPictureUrl;
            private String toySku;
            private int type;
            private Object updated;

            public String getCreated() {
                return created;
            }

            public int getLvAppChannelId() {
                return lvAppChannelId;
            }

            public int getLvAppId() {
                return lvAppId;
            }

            public int getLvExpressWaybillId() {
                return lvExpressWaybillId;
            }

            public int getLvOperatorId() {
                return lvOperatorId;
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

            /**
             * Returns the stored Object or null; no conversion to a numeric id happens here.
             */
            public Object getLvUserGiftId() {
                return lvUserGiftId;
            }

            public int getLvUserId() {
                return lvUserId;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public Object getPrice() {
                return price;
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

            public void setCreated(String created) {
                this.created = created;
            }

            public void setLvAppChannelId(int lvAppChannelId) {
                this.lvAppChannelId = lvAppChannelId;
            }

            public void setLvAppId(int lvAppId) {
                this.lvAppId = lvAppId;
            }

            public void setLvExpressWaybillId(int lvExpressWaybillId) {
                this.lvExpressWaybillId = lvExpressWaybillId;
            }

            public void setLvOperatorId(int lvOperatorId) {
                this.lvOperatorId = lvOperatorId;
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

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public void setPrice(Object price) {
                this.price = price;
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
        }
    }
}
