/*
 * Holds a three-level tree: ShipInfo wraps a result code, a description and one DataBean, and
 * DataBean adds page, pageSize and total plus a list of ItemsBean. Each ItemsBean carries one
 * record's address, receiver, phone, logistics and waybill fields and, in turn, a list of ToysBean
 * rows, each describing one toy with its ids, names, pictures and status. Every method is a direct
 * getter or setter, so the tree is built and read purely through these accessors, with no
 * validation or derived values. All four classes implement Serializable, so the whole tree can go
 * through Java serialization as long as the values in its Object-typed fields are serializable.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Entry point of the tree; getData() returns null until setData has been called, so readers must
 * check it before reaching the items.
 */
public class ShipInfo implements Serializable{

    private DataBean data;
    /**
     * Typed as Object, unlike ShareTypeInfo and SignInfo, which use String here, so code reading
     * it needs a type check or cast.
     */
    private Object description;
    /**
     * An unset result reads as 0, the int default.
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
     * Paging wrapper whose counters are kept as set; nothing checks them against the size of
     * items, so pageSize 20, total 45 and 5 items are stored without complaint.
     */
    public static class DataBean implements Serializable {

        private int page;
        private int pageSize;
        private int total;
        /**
         * getItems returns this exact list, so edits through it change the bean; it is null until
         * setItems runs.
         */
        private List<ItemsBean> items;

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
         * One record of the list, mixing String, int and Object fields; the Object ones
         * (createdby, lvExpressId, lvPostageId, operatorFee, updated, updatedby) accept any value
         * and need a cast when read.
         */
        public static class ItemsBean implements Serializable {

            /**
             * address, name, phone and receiver are free text; no formatting or validation is
             * applied on the way in or out.
             */
            private String address;
            private String created;
            private Object createdby;
            /**
             * expressName and logisticsCompany are stored separately, and nothing here keeps them
             * in step.
             */
            private String expressName;
            private String logisticsCompany;
            /**
             * logisticsNo and orderNo are kept as text, so leading zeros and non-digit characters
             * survive unchanged.
             */
            private String logisticsNo;
            private int lvAppId;
            private Object lvExpressId;
            /**
             * Primitive int with default 0; each ToysBean has an int field of the same name, and
             * nothing here ties the two values together.
             */
            private int lvExpressWaybillId;
            private Object lvPostageId;
            private int lvUserId;
            private int lvWarehouseId;
            private String name;
            private Object operatorFee;
            private String orderNo;
            private String phone;
            private String receiver;
            /**
             * status and type are free Strings here, while ToysBean keeps type as an int, so the
             * two cannot be compared without converting one of them.
             */
            private String status;
            private String type;
            private Object updated;
            private Object updatedby;
            private String waybillNo;
            /**
             * Null until setToys runs; getToys returns the stored list itself, not a copy.
             */
            private List<ToysBean> toys;

            public String getAddress() {
                return address;
            }

            public String getCreated() {
                return created;
            }

            public Object getCreatedby() {
                return createdby;
            }

            public String getExpressName() {
                return expressName;
            }

            public String getLogisticsCompany() {
                return logisticsCompany;
            }

            public String getLogisticsNo() {
                return logisticsNo;
            }

            public int getLvAppId() {
                return lvAppId;
            }

            public Object getLvExpressId() {
                return lvExpressId;
            }

            public int getLvExpressWaybillId() {
                return lvExpressWaybillId;
            }

            public Object getLvPostageId() {
                return lvPostageId;
            }

            public int getLvUserId() {
                return lvUserId;
            }

            public int getLvWarehouseId() {
                return lvWarehouseId;
            }

            public String getName() {
                return name;
            }

            public Object getOperatorFee() {
                return operatorFee;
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

            public String getType() {
                return type;
            }

            public Object getUpdated() {
                return updated;
            }

            public Object getUpdatedby() {
                return updatedby;
            }

            public String getWaybillNo() {
                return waybillNo;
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

            public void setCreatedby(Object createdby) {
                this.createdby = createdby;
            }

            public void setExpressName(String expressName) {
                this.expressName = expressName;
            }

            public void setLogisticsCompany(String logisticsCompany) {
                this.logisticsCompany = logisticsCompany;
            }

            public void setLogisticsNo(String logisticsNo) {
                this.logisticsNo = logisticsNo;
            }

            public void setLvAppId(int lvAppId) {
                this.lvAppId = lvAppId;
            }

            public void setLvExpressId(Object lvExpressId) {
                this.lvExpressId = lvExpressId;
            }

            public void setLvExpressWaybillId(int lvExpressWaybillId) {
                this.lvExpressWaybillId = lvExpressWaybillId;
            }

            public void setLvPostageId(Object lvPostageId) {
                this.lvPostageId = lvPostageId;
            }

            public void setLvUserId(int lvUserId) {
                this.lvUserId = lvUserId;
            }

            public void setLvWarehouseId(int lvWarehouseId) {
                this.lvWarehouseId = lvWarehouseId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOperatorFee(Object operatorFee) {
                this.operatorFee = operatorFee;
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

            public void setType(String type) {
                this.type = type;
            }

            public void setUpdated(Object updated) {
                this.updated = updated;
            }

            public void setUpdatedby(Object updatedby) {
                this.updatedby = updatedby;
            }

            public void setToys(List<ToysBean> toys) {
                this.toys = toys;
            }

            /**
             * One toy inside a record, as a static nested class, so it can be built on its own.
             * Its lvUserId and lvAppId are stored independently of the enclosing ItemsBean's
             * fields of the same names.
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
                /**
                 * The only id in this class typed as Object, so it can be null while the int ids
                 * default to 0.
                 */
                private Object lvUserGiftId;
                private int lvUserId;
                private String pictureUrl;
                /**
                 * Typed as Object, so it may hold any numeric or text form and must be cast before
                 * arithmetic.
                 */
                private Object price;
                private String status;
                private String toyName;
                /**
                 * Defaults to 0 and accepts any int, including negatives; nothing here sums it
                 * across toys.
                 */
                private int toyNum;
                private String toyPictureUrl;
                private String toySku;
                /**
                 * Int code with no constants or range check attached.
                 */
                private int type;
                /**
                 * Object like price, so its runtime type is whatever the caller set.
                 */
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
}
