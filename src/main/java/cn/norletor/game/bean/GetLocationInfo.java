/*
 * Holds a list of user delivery addresses with a result code and a description. Each DataBean
 * stores the receiver, phone, address text, region names and ids, a default flag, timestamps and
 * an isSecleted boolean. Some ids have two accessor names over one field: the county and district
 * accessors share lvDistrictId, and the address-id accessors share lvUserAddressId, so a write
 * through either name changes what both getters return.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class GetLocationInfo implements Serializable {

    /**
     * data : [{"address":"","countyName":"","created":"","description":"","isdefault":"","location":"","lvCityId":0,"lvCountyId":0,"lvProvinceId":0,"lvTownId":0,"lvUserAddressId":0,"lvUserId":"","phone":"","receiver":"","updated":""}]
     * description :
     * result : 0
     */

    private List<DataBean> data;
    private String description;
    private int result;

    /**
     * Returns the stored list by reference; it is null until set.
     */
    public List<DataBean> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Serializable like its outer class; every field is a String, long or boolean, so an address
     * can be serialized without extra handling.
     */
    public static class DataBean implements Serializable {
        /**
         * address :
         * countyName :
         * created :
         * description :
         * isdefault :
         * location :
         * lvCityId : 0
         * lvCountyId : 0
         * lvProvinceId : 0
         * lvTownId : 0
         * lvUserAddressId : 0
         * lvUserId :
         * phone :
         * receiver :
         * updated :
         */

        private String address;
        private String countyName;
        private String created;
        private String description;
        /**
         * isdefault is a String rather than a boolean, so callers compare its text; no value is
         * checked here.
         */
        private String isdefault;
        private String location;
        /**
         * The region and address ids are long primitives, so an id that is never set reads as 0.
         */
        private long lvCityId;
        /**
         * Backs getLvCountyId and getLvDistrictId, and the two setters of those names.
         */
        private long lvDistrictId;
        private long lvProvinceId;
        private long lvTownId;
        private long lvUserAddressId;
        /**
         * lvUserId is a String, while the other ids are long.
         */
        private String lvUserId;
        private String phone;
        private String receiver;
        private String updated;
        /**
         * Starts as false and changes only through setSecleted; isSecleted() reads it.
         */
        private boolean isSecleted;

        public String getAddress() {
            return address;
        }

        public String getCountyName() {
            return countyName;
        }

        public String getCreated() {
            return created;
        }

        public String getDescription() {
            return description;
        }

        public String getIsdefault() {
            return isdefault;
        }

        public String getLocation() {
            return location;
        }

        /**
         * Reads the same field as getLvUserAddressId, so the two getters always return equal
         * values.
         */
        public long getLvAddressId() {
            return lvUserAddressId;
        }

        public long getLvCityId() {
            return lvCityId;
        }

        /**
         * Returns lvDistrictId, so it always equals getLvDistrictId.
         */
        public long getLvCountyId() {
            return lvDistrictId;
        }

        public long getLvDistrictId() {
            return lvDistrictId;
        }

        public long getLvProvinceId() {
            return lvProvinceId;
        }

        public long getLvTownId() {
            return lvTownId;
        }

        public long getLvUserAddressId() {
            return lvUserAddressId;
        }

        public String getLvUserId() {
            return lvUserId;
        }

        public String getPhone() {
            return phone;
        }

        public String getReceiver() {
            return receiver;
        }

        public String getUpdated() {
            return updated;
        }

        public boolean isSecleted() {
            return isSecleted;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCountyName(String countyName) {
            this.countyName = countyName;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIsdefault(String isdefault) {
            this.isdefault = isdefault;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        /**
         * Writes lvUserAddressId, the same field that setLvUserAddressId writes, so whichever of
         * the two is called last wins.
         */
        public void setLvAddressId(long lvUserAddressId) {
            this.lvUserAddressId = lvUserAddressId;
        }

        public void setLvCityId(long lvCityId) {
            this.lvCityId = lvCityId;
        }

        /**
         * Stores into lvDistrictId: calling setLvCountyId(5) and then setLvDistrictId(9) leaves
         * both getters returning 9.
         */
        public void setLvCountyId(long lvDistrictId) {
            this.lvDistrictId = lvDistrictId;
        }

        public void setLvDistrictId(long lvDistrictId) {
            this.lvDistrictId = lvDistrictId;
        }

        public void setLvProvinceId(long lvProvinceId) {
            this.lvProvinceId = lvProvinceId;
        }

        public void setLvTownId(long lvTownId) {
            this.lvTownId = lvTownId;
        }

        public void setLvUserAddressId(long lvUserAddressId) {
            this.lvUserAddressId = lvUserAddressId;
        }

        public void setLvUserId(String lvUserId) {
            this.lvUserId = lvUserId;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public void setSecleted(boolean secleted) {
            isSecleted = secleted;
        }

        /**
         * The only method in this class that writes updated, under the name setUpdatedX.
         */
        public void setUpdatedX(String updated) {
            this.updated = updated;
        }
    }
}
