/*
 * Holds a page of gift records, each with order, delivery and gift details, behind a result code
 * and a description. GiftInfo wraps a DataBean with paging counters, a list of GiftBean records
 * and a list of NoticeBoard entries. Each GiftBean nests one GiftData with a gift name, image, id
 * and count. Every member is a plain field with accessors, so nothing is validated or computed
 * here. All four classes implement Serializable, which Java requires of each object a serialized
 * GiftInfo reaches.
 */
package cn.norletor.game.bean;

import cn.norletor.game.bean.notice.NoticeBoard;

import java.io.Serializable;
import java.util.List;

public class GiftInfo implements Serializable {

    private DataBean data;
    private String description;
    /**
     * An unset result reads 0, the same as an explicit 0.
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
     * Serializing a DataBean requires the runtime list instances, and every GiftBean and
     * NoticeBoard element in them, to be Serializable; otherwise Java throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private int maxPage;
        private int page;
        private int pageSize;
        /**
         * times is written by setTimes and read by getTimes, with no link to the paging fields.
         */
        private int times;
        private int total;
        private List<GiftBean> items;
        /**
         * notice is independent of items, so a page may carry notices with no gift records, or the
         * reverse. Either list is null when never set.
         */
        private List<NoticeBoard> notice;

        public List<GiftBean> getItems() {
            return items;
        }

        public int getMaxPage() {
            return maxPage;
        }

        public List<NoticeBoard> getNotice() {
            return notice;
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

        public void setItems(List<GiftBean> items) {
            this.items = items;
        }

        public void setMaxPage(int maxPage) {
            this.maxPage = maxPage;
        }

        public void setNotice(List<NoticeBoard> notice) {
            this.notice = notice;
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

    }

    public static class GiftBean implements Serializable {

        private String acceptStation;
        private String address;
        /**
         * This is a boxed Boolean, so it can be null as well as true or false. Unboxing
         * getChangeAddress() into a boolean throws NullPointerException when it is null, so test
         * for null first.
         */
        private Boolean changeAddress;
        private String changeAddressUrl;
        private String created;
        /**
         * This field is typed Object, as are lvExpressId, updated and updatedby, so any value type
         * can be stored. Callers must check the type before casting, and serializing a GiftBean
         * needs each stored value to be Serializable.
         */
        private Object createdby;
        private String express;
        private String expressName;
        /**
         * gift is null until set, so a call like getGift().getGiftName() needs a null check first.
         */
        private GiftData gift;
        /**
         * integral and logisticState are plain ints with no range check, and unset values read 0.
         */
        private int integral;
        private int logisticState;
        private int lvAppId;
        private Object lvExpressId;
        /**
         * This id is a long, unlike the other id fields here, so it holds values above 2147483647.
         * Narrowing it to int would wrap such values.
         */
        private long lvExpressWaybillId;
        private int lvUserId;
        private int lvWarehouseId;
        private String oddNo;
        private String orderNo;
        private String phone;
        private String receiver;
        private String status;
        private String type;
        private Object updated;
        private Object updatedby;
        /**
         * This is a primitive, so it reads false when never set. Its getter uses the isX form for
         * a primitive boolean, while changeAddress uses getX because it is a Boolean wrapper.
         */
        private boolean virtualGift;
        private String virtualLogisticUrl;
        private String waybillNo;

        public String getAcceptStation() {
            return acceptStation;
        }

        public String getAddress() {
            return address;
        }

        public Boolean getChangeAddress() {
            return changeAddress;
        }

        public String getChangeAddressUrl() {
            return changeAddressUrl;
        }

        public String getCreated() {
            return created;
        }

        public Object getCreatedby() {
            return createdby;
        }

        public String getExpress() {
            return express;
        }

        public String getExpressName() {
            return expressName;
        }

        public GiftData getGift() {
            return gift;
        }

        public int getIntegral() {
            return integral;
        }

        public int getLogisticState() {
            return logisticState;
        }

        public int getLvAppId() {
            return lvAppId;
        }

        public Object getLvExpressId() {
            return lvExpressId;
        }

        public long getLvExpressWaybillId() {
            return lvExpressWaybillId;
        }

        public int getLvUserId() {
            return lvUserId;
        }

        public int getLvWarehouseId() {
            return lvWarehouseId;
        }

        public String getOddNo() {
            return oddNo;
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

        public String getVirtualLogisticUrl() {
            return virtualLogisticUrl;
        }

        public String getWaybillNo() {
            return waybillNo;
        }

        public boolean isVirtualGift() {
            return virtualGift;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setChangeAddress(Boolean changeAddress) {
            this.changeAddress = changeAddress;
        }

        public void setChangeAddressUrl(String changeAddressUrl) {
            this.changeAddressUrl = changeAddressUrl;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setCreatedby(Object createdby) {
            this.createdby = createdby;
        }

        public void setExpress(String express) {
            this.express = express;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public void setGift(GiftData gift) {
            this.gift = gift;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public void setLogisticState(int logisticState) {
            this.logisticState = logisticState;
        }

        public void setLvAppId(int lvAppId) {
            this.lvAppId = lvAppId;
        }

        public void setLvExpressId(Object lvExpressId) {
            this.lvExpressId = lvExpressId;
        }

        public void setLvExpressWaybillId(long lvExpressWaybillId) {
            this.lvExpressWaybillId = lvExpressWaybillId;
        }

        public void setLvUserId(int lvUserId) {
            this.lvUserId = lvUserId;
        }

        public void setLvWarehouseId(int lvWarehouseId) {
            this.lvWarehouseId = lvWarehouseId;
        }

        public void setOddNo(String oddNo) {
            this.oddNo = oddNo;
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

        public void setVirtualGift(boolean virtualGift) {
            this.virtualGift = virtualGift;
        }

        public void setVirtualLogisticUrl(String virtualLogisticUrl) {
            this.virtualLogisticUrl = virtualLogisticUrl;
        }

        public void setWaybillNo(String waybillNo) {
            this.waybillNo = waybillNo;
        }

        /**
         * GiftData is Serializable because each GiftBean holds one in gift. As a static nested
         * class it can be built without any GiftBean instance, as new
         * GiftInfo.GiftBean.GiftData().
         */
        public static class GiftData implements Serializable {

            private String giftHeadImg;
            private String giftName;
            private String lvUserGiftId;
            /**
             * num is a plain int with no range check and reads 0 when unset.
             */
            private int num;

            public String getGiftHeadImg() {
                return giftHeadImg;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getLvUserGiftId() {
                return lvUserGiftId;
            }

            public int getNum() {
                return num;
            }

            public void setGiftHeadImg(String giftHeadImg) {
                this.giftHeadImg = giftHeadImg;
            }

            public void setGiftName(String giftName) {
                this.giftName = giftName;
            }

            public void setLvUserGiftId(String lvUserGiftId) {
                this.lvUserGiftId = lvUserGiftId;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
