/*
 * Plain data holder for an order number, receiver and address values, logistics values and status
 * values, plus a toys list of ToyInfo entries that each carry their own list of ToySkuInfo. Every
 * field is a boxed type or a reference, so a value that was never set stays null rather than 0 or
 * false. Getters and setters pass references straight through with no copying or checks. A list
 * handed to a setter is therefore the same list later returned, and changes made by either side
 * show in both.
 */
package cn.norletor.game.bean.toy;

import java.util.List;

public class DollNshToy {
    private String acceptStation;
    private String address;
    /**
     * Boxed Boolean that is null when never set, so using it directly in a boolean condition
     * unboxes it and throws a NullPointerException.
     */
    private Boolean changeAddress;
    private String changeAddressUrl;
    /**
     * Kept as a raw string; nothing here parses it or checks its format.
     */
    private String created;
    /**
     * Numeric state stored separately from the String status field; neither setter touches the
     * other, so the two are not kept in step here.
     */
    private Integer logisticState;
    private String logisticsCompany;
    private String logisticsNo;
    private Long lvExpressWaybillId;
    private String orderNo;
    private String phone;
    private String receiver;
    private String status;
    /**
     * May be null when never set, so callers need a null check before iterating it.
     */
    private List<ToyInfo> toys;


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

    public Integer getLogisticState() {
        return logisticState;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public Long getLvExpressWaybillId() {
        return lvExpressWaybillId;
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

    public List<ToyInfo> getToys() {
        return toys;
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

    public void setLogisticState(Integer logisticState) {
        this.logisticState = logisticState;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    public void setLvExpressWaybillId(Long lvExpressWaybillId) {
        this.lvExpressWaybillId = lvExpressWaybillId;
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

    public void setToys(List<ToyInfo> toys) {
        this.toys = toys;
    }

    /**
     * Static nested holder for one SKU name; ToyInfo keeps a list of these.
     */
    public static class ToySkuInfo {
        private String skuName;

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }
    }

    /**
     * Static nested, so it can be created without an outer DollNshToy instance; num is an Integer
     * and stays null, not 0, until set.
     */
    public static class ToyInfo {
        private Long lvToyId;
        private Integer num;
        private String toyName;
        private String toyPictureUrl;
        /**
         * Each element is a ToySkuInfo; the list reference is stored and returned exactly as
         * given.
         */
        private List<ToySkuInfo> toySkuDTOList;

        public Long getLvToyId() {
            return lvToyId;
        }

        public Integer getNum() {
            return num;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyPictureUrl() {
            return toyPictureUrl;
        }

        public List<ToySkuInfo> getToySkuDTOList() {
            return toySkuDTOList;
        }

        public void setLvToyId(Long lvToyId) {
            this.lvToyId = lvToyId;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyPictureUrl(String toyPictureUrl) {
            this.toyPictureUrl = toyPictureUrl;
        }

        public void setToySkuDTOList(List<ToySkuInfo> toySkuDTOList) {
            this.toySkuDTOList = toySkuDTOList;
        }
    }


}
