/*
 * Carries exchange data: toy entries split into groups with matching id lists, catch and gift
 * lists, exchange records, check results, a description flag and notices. Every member is a field
 * with a plain getter and setter, so nothing here sorts toys into the groups or keeps the groups
 * consistent; whoever fills the bean decides that. ToysDataBean is the shared entry type for every
 * toy list. Its nested ToysBean holds a list of DollStyleBean.ToyBean, so a serialized DollBean
 * also carries instances of that class.
 */
package cn.norletor.game.bean;

import cn.norletor.game.bean.notice.NoticeBoard;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class shape;
 * changing fields here changes it and stops older serialized copies from being read back.
 * Serializing a non-empty notice list also needs the NoticeBoard instances to be serializable, or
 * writing fails with NotSerializableException.
 */
public class DollBean implements Serializable {

    /**
     * 兑换成功后娃娃id
     */
    private List<Long> enoughIds;
    /**
     * 存储兑换商品列表
     */
    private List<ToysDataBean> enoughToys;
    /**
     * 未兑换成功娃娃id
     */
    private List<Long> notEnoughIds;
    /**
     * 不足以兑换商品列表
     */
    private List<ToysDataBean> notEnoughToys;
    /**
     * 售罄id
     */
    private List<Long> sellOutIds;
    /**
     * 售罄显示列表
     */
    private List<ToysDataBean> sellOutToys;
    /**
     * In the three pairs above, each Long id list sits beside a ToysDataBean list, but nothing
     * links an id list to its toy list. Each setter replaces one field alone, so a caller that
     * changes one side must update the other to keep order and length matching. toys is a separate
     * general list with no id list of its own.
     */
    private List<ToysDataBean> toys;
    //  抓中娃娃id
    private List<Long> lvUserCatchedToyIds;
    //    获赠商品
    private List<ToysDataBean> lvUserPresentations;
    //记录
    private List<ToysDataBean> exchangeRecords;
    /**
     * checkCode is a primitive int, so an unset bean reports 0; checkMsg, checkToyList and
     * noCheckToyList stay null until set.
     */
    private int checkCode;
    private String checkMsg;
    /**
     * The checked and unchecked lists are independent. A ToysDataBean may sit in either, both or
     * neither, because nothing here moves entries between them.
     */
    private List<ToysDataBean> checkToyList;
    private List<ToysDataBean> noCheckToyList;
    /**
     * present is a Boolean wrapper and is null until set, so code that unboxes getPresent() into a
     * boolean throws NullPointerException on a fresh bean. showDeDescription below is a primitive
     * and reads false instead.
     */
    private Boolean present;
    private String deDescription;
    private boolean showDeDescription;

    /**
     * Kept as a String, so no date parsing or time-zone handling happens here; callers get back
     * exactly the text that was stored.
     */
    private String lastReceiveTime;

    /**
     * Null until set; the NoticeBoard elements are held by reference.
     */
    private List<NoticeBoard> notice;

    public int getCheckCode() {
        return checkCode;
    }

    public String getCheckMsg() {
        return checkMsg;
    }

    public List<ToysDataBean> getCheckToyList() {
        return checkToyList;
    }

    public String getDeDescription() {
        return deDescription;
    }

    public List<Long> getEnoughIds() {
        return enoughIds;
    }

    public List<ToysDataBean> getEnoughToys() {
        return enoughToys;
    }

    public List<ToysDataBean> getExchangeRecords() {
        return exchangeRecords;
    }

    public String getLastReceiveTime() {
        return lastReceiveTime;
    }

    public List<Long> getLvUserCatchedToyIds() {
        return lvUserCatchedToyIds;
    }

    public List<ToysDataBean> getLvUserPresentations() {
        return lvUserPresentations;
    }

    public List<ToysDataBean> getNoCheckToyList() {
        return noCheckToyList;
    }

    public List<Long> getNotEnoughIds() {
        return notEnoughIds;
    }

    public List<ToysDataBean> getNotEnoughToys() {
        return notEnoughToys;
    }

    public List<NoticeBoard> getNotice() {
        return notice;
    }

    /**
     * Returns the wrapper itself, which may be null; see the field for the unboxing rule.
     */
    public Boolean getPresent() {
        return present;
    }

    public List<Long> getSellOutIds() {
        return sellOutIds;
    }

    public List<ToysDataBean> getSellOutToys() {
        return sellOutToys;
    }

    public List<ToysDataBean> getToys() {
        return toys;
    }

    /**
     * Uses the is-prefix because the field is a primitive boolean; it returns false until
     * setShowDeDescription(true) is called.
     */
    public boolean isShowDeDescription() {
        return showDeDescription;
    }

    public void setCheckCode(int checkCode) {
        this.checkCode = checkCode;
    }

    public void setCheckMsg(String checkMsg) {
        this.checkMsg = checkMsg;
    }

    public void setCheckToyList(List<ToysDataBean> checkToyList) {
        this.checkToyList = checkToyList;
    }

    public void setDeDescription(String deDescription) {
        this.deDescription = deDescription;
    }

    public void setEnoughIds(List<Long> enoughIds) {
        this.enoughIds = enoughIds;
    }

    public void setEnoughToys(List<ToysDataBean> enoughToys) {
        this.enoughToys = enoughToys;
    }

    public void setExchangeRecords(List<ToysDataBean> exchangeRecords) {
        this.exchangeRecords = exchangeRecords;
    }

    public void setLastReceiveTime(String lastReceiveTime) {
        this.lastReceiveTime = lastReceiveTime;
    }

    public void setLvUserCatchedToyIds(List<Long> lvUserCatchedToyIds) {
        this.lvUserCatchedToyIds = lvUserCatchedToyIds;
    }

    public void setLvUserPresentations(List<ToysDataBean> lvUserPresentations) {
        this.lvUserPresentations = lvUserPresentations;
    }

    public void setNoCheckToyList(List<ToysDataBean> noCheckToyList) {
        this.noCheckToyList = noCheckToyList;
    }

    public void setNotEnoughIds(List<Long> notEnoughIds) {
        this.notEnoughIds = notEnoughIds;
    }

    public void setNotEnoughToys(List<ToysDataBean> notEnoughToys) {
        this.notEnoughToys = notEnoughToys;
    }

    public void setNotice(List<NoticeBoard> notice) {
        this.notice = notice;
    }

    public void setPresent(Boolean present) {
        this.present = present;
    }

    public void setSellOutIds(List<Long> sellOutIds) {
        this.sellOutIds = sellOutIds;
    }

    public void setSellOutToys(List<ToysDataBean> sellOutToys) {
        this.sellOutToys = sellOutToys;
    }

    public void setShowDeDescription(boolean showDeDescription) {
        this.showDeDescription = showDeDescription;
    }

    public void setToys(List<ToysDataBean> toys) {
        this.toys = toys;
    }

    /**
     * One entry type serves every toy list in DollBean. A single class carries exchange, catch,
     * gift, logistics and SKU fields, and any field the caller never sets reads 0, false or null.
     */
    public static class ToysDataBean implements Serializable {
        private List<ToysBean> toys;

        private String address;
        private String created;
        /**
         * exchangeCoins, integral and coins are separate int fields with no link between them; no
         * method here derives one from another or checks that any is non-negative.
         */
        private int exchangeCoins;
        private String exchangeStartTime;
        private String imgUrl;
        private int integral;
        /**
         * isPresent and isSellOut hold Strings, not booleans, so callers compare their text; null
         * means the field was never set.
         */
        private String isPresent;
        private String isSellOut;
        private String logisticsCompany;
        private String logisticsNo;
        private int lvExpressWaybillId;
        private int lvToyId;
        /**
         * lvToySkuId is a long, the same type as DollStyleBean.ToyBean.lvToySkuId, so SKU ids pass
         * between the two without conversion.
         */
        private long lvToySkuId;
        private long lvUserCatchedId;
        /**
         * lvUserCatchedToyId is an int here, while DollStyleBean.ToyBean keeps its
         * lvUserCatchedToyId as a long. Copying that long into this field needs a cast, which
         * keeps only the low 32 bits, so for example 2147483648 becomes -2147483648.
         */
        private int lvUserCatchedToyId;
        private int lvUserComsumptionId;
        /**
         * lvUserId is typed Object, so its getter returns whatever was stored, possibly null;
         * callers must check the type before casting.
         */
        private Object lvUserId;
        private int lvUserPresentationId;
        private String notCheckMsg;
        private int num;
        private String orderNo;
        private String phone;
        private String receiver;
        private String status;
        private String toyName;
        private String toyPictureUrl;
        private String exchangeTime;
        private String remainingTime;
        /**
         * autoExchange defaults to false and autoExchangeTime to 0. The long time value is stored
         * unchanged, with no unit or conversion applied here, and autoExchangeMsg is separate
         * text.
         */
        private boolean autoExchange;
        private long autoExchangeTime;
        private String autoExchangeMsg;
        /**
         * isSelect is a plain mutable flag on the entry. setSelect changes only this object, so
         * selecting one entry does not clear the others in the same list.
         */
        private boolean isSelect;
        private int coins;
        private String tips;
        private String stockTips;
        private String skuName;
        /**
         * canSelectSku is only a stored flag; nothing here checks it against the SKU lists in toys
         * before setSku or setLvToySkuId accepts a value.
         */
        private boolean canSelectSku;
        /**
         * tipList, like every list here, is stored and returned by reference with no copy, so null
         * stays null and callers share edits.
         */
        private List<String> tipList;
        private String pauseExchange;
        private String toyPicture;
        private String sku;
        /**
         * binding is typed Object, so any value can be stored and callers must cast it themselves.
         */
        private Object binding;

        public long getLvToySkuId() {
            return lvToySkuId;
        }

        public void setLvToySkuId(long lvToySkuId) {
            this.lvToySkuId = lvToySkuId;
        }

        public int getLvUserPresentationId() {
            return lvUserPresentationId;
        }

        public void setLvUserPresentationId(int lvUserPresentationId) {
            this.lvUserPresentationId = lvUserPresentationId;
        }

        public Object getLvUserId() {
            return lvUserId;
        }

        public void setLvUserId(Object lvUserId) {
            this.lvUserId = lvUserId;
        }

        public String getNotCheckMsg() {
            return notCheckMsg;
        }

        public void setNotCheckMsg(String notCheckMsg) {
            this.notCheckMsg = notCheckMsg;
        }

        /**
         * Despite the is-prefix, it returns the String field as stored, not a boolean; the
         * matching setter is setPresent(String).
         */
        public String isPresent() {
            return isPresent;
        }

        public void setPresent(String present) {
            isPresent = present;
        }

        public List<ToysBean> getToys() {
            return toys;
        }

        public void setToys(List<ToysBean> toys) {
            this.toys = toys;
        }

        public int getLvUserComsumptionId() {
            return lvUserComsumptionId;
        }

        public void setLvUserComsumptionId(int lvUserComsumptionId) {
            this.lvUserComsumptionId = lvUserComsumptionId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public int getExchangeCoins() {
            return exchangeCoins;
        }

        public void setExchangeCoins(int exchangeCoins) {
            this.exchangeCoins = exchangeCoins;
        }

        public String getExchangeStartTime() {
            return exchangeStartTime;
        }

        public void setExchangeStartTime(String exchangeStartTime) {
            this.exchangeStartTime = exchangeStartTime;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getIsSellOut() {
            return isSellOut;
        }

        public void setIsSellOut(String isSellOut) {
            this.isSellOut = isSellOut;
        }

        public String getLogisticsCompany() {
            return logisticsCompany;
        }

        public void setLogisticsCompany(String logisticsCompany) {
            this.logisticsCompany = logisticsCompany;
        }

        public String getLogisticsNo() {
            return logisticsNo;
        }

        public void setLogisticsNo(String logisticsNo) {
            this.logisticsNo = logisticsNo;
        }

        public int getLvExpressWaybillId() {
            return lvExpressWaybillId;
        }

        public void setLvExpressWaybillId(int lvExpressWaybillId) {
            this.lvExpressWaybillId = lvExpressWaybillId;
        }

        public int getLvToyId() {
            return lvToyId;
        }

        public void setLvToyId(int lvToyId) {
            this.lvToyId = lvToyId;
        }

        public long getLvUserCatchedId() {
            return lvUserCatchedId;
        }

        public void setLvUserCatchedId(long lvUserCatchedId) {
            this.lvUserCatchedId = lvUserCatchedId;
        }

        public int getLvUserCatchedToyId() {
            return lvUserCatchedToyId;
        }

        public void setLvUserCatchedToyId(int lvUserCatchedToyId) {
            this.lvUserCatchedToyId = lvUserCatchedToyId;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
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

        public String getExchangeTime() {
            return exchangeTime;
        }

        public void setExchangeTime(String exchangeTime) {
            this.exchangeTime = exchangeTime;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public void setRemainingTime(String remainingTime) {
            this.remainingTime = remainingTime;
        }

        public boolean isAutoExchange() {
            return autoExchange;
        }

        public void setAutoExchange(boolean autoExchange) {
            this.autoExchange = autoExchange;
        }

        public int getCoins() {
            return coins;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public boolean isCanSelectSku() {
            return canSelectSku;
        }

        public void setCanSelectSku(boolean canSelectSku) {
            this.canSelectSku = canSelectSku;
        }

        public List<String> getTipList() {
            return tipList;
        }

        public void setTipList(List<String> tipList) {
            this.tipList = tipList;
        }

        public long getAutoExchangeTime() {
            return autoExchangeTime;
        }

        public void setAutoExchangeTime(long autoExchangeTime) {
            this.autoExchangeTime = autoExchangeTime;
        }

        public String getAutoExchangeMsg() {
            return autoExchangeMsg;
        }

        public void setAutoExchangeMsg(String autoExchangeMsg) {
            this.autoExchangeMsg = autoExchangeMsg;
        }

        public String getPauseExchange() {
            return pauseExchange;
        }

        public void setPauseExchange(String pauseExchange) {
            this.pauseExchange = pauseExchange;
        }

        public String getToyPicture() {
            return toyPicture;
        }

        public void setToyPicture(String toyPicture) {
            this.toyPicture = toyPicture;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getStockTips() {
            return stockTips;
        }

        public void setStockTips(String stockTips) {
            this.stockTips = stockTips;
        }

        public Object getBinding() {
            return binding;
        }

        public void setBinding(Object binding) {
            this.binding = binding;
        }

        /**
         * Static nested and Serializable. Each instance groups a toy's name, picture and count
         * with a list of DollStyleBean.ToyBean SKU entries, which are Serializable too, so the
         * whole entry can be serialized.
         */
        public static class ToysBean implements Serializable {

            private String created;
            private String toyName;
            private String toyPictureUrl;
            /**
             * num is an int defaulting to 0, with no check against the skuCount or stockCounter
             * values in toySkuDTOList.
             */
            private int num;
            /**
             * Null until set, and shared by reference with the caller that set it.
             */
            private List<DollStyleBean.ToyBean> toySkuDTOList;

            public List<DollStyleBean.ToyBean> getToySkuDTOList() {
                return toySkuDTOList;
            }

            public void setToySkuDTOList(List<DollStyleBean.ToyBean> toySkuDTOList) {
                this.toySkuDTOList = toySkuDTOList;
            }

            public String getCreated() {
                return created;
            }

            public void setCreated(String created) {
                this.created = created;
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

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }

}
