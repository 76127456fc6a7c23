/*
 * Wraps a list of exchanged-gift records together with a result code and a description string, in
 * the shape of the JSON sample on the outer class. Each ExchangeGiftDoll record ties together ids
 * for the app, channel, operator, toy, caught toy, consumption, gift, user and express waybill. It
 * also holds the toy name, SKU, pictures, quantity, status and timestamp strings. The beans only
 * store and return values.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class ExchangeGiftDollInfo implements Serializable {

    /**
     * data : [{"created":"","lvAppChannelId":0,"lvAppId":0,"lvExpressWaybillId":0,"lvOperatorId":0,"lvToyId":0,"lvUserCatchedToyId":0,"lvUserComsumptionId":0,"lvUserGiftId":0,"lvUserId":0,"pictureUrl":"","price":null,"status":"","toyName":"","toyNum":0,"toyPictureUrl":"","toySku":"","type":0,"updated":""}]
     * description :
     * result : 0
     */

    private List<ExchangeGiftDoll> data;
    /**
     * description and result are returned as stored; result is an int, so it reads 0 when never
     * set.
     */
    private String description;
    private int result;

    /**
     * Returns the stored list reference itself, so changes a caller makes show through later
     * getData calls; it is null until set.
     */
    public List<ExchangeGiftDoll> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<ExchangeGiftDoll> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Serializable, so a record can go through Java serialization as long as the Object price
     * holds a serializable value.
     */
    public static class ExchangeGiftDoll implements Serializable{
        /**
         * created :
         * lvAppChannelId : 0
         * lvAppId : 0
         * lvExpressWaybillId : 0
         * lvOperatorId : 0
         * lvToyId : 0
         * lvUserCatchedToyId : 0
         * lvUserComsumptionId : 0
         * lvUserGiftId : 0
         * lvUserId : 0
         * pictureUrl :
         * price : null
         * status :
         * toyName :
         * toyNum : 0
         * toyPictureUrl :
         * toySku :
         * type : 0
         * updated :
         */

        private String created;
        /**
         * The ids from lvAppChannelId through lvUserId are int primitives: an id that is never set
         * reads as 0, and a value above Integer.MAX_VALUE does not fit.
         */
        private int lvAppChannelId;
        private int lvAppId;
        private int lvExpressWaybillId;
        private int lvOperatorId;
        private int lvToyId;
        private int lvUserCatchedToyId;
        private int lvUserComsumptionId;
        private int lvUserGiftId;
        private int lvUserId;
        private String pictureUrl;
        /**
         * Typed as Object, so callers check its runtime type before treating it as a number; null
         * is a valid value here.
         */
        private Object price;
        /**
         * status is a free-form string; no set of allowed values is enforced here.
         */
        private String status;
        private String toyName;
        /**
         * toyNum is an int count and is 0 when never set.
         */
        private int toyNum;
        private String toyPictureUrl;
        private String toySku;
        /**
         * type is an int, unlike status, so its codes compare numerically; it is 0 when never set.
         */
        private int type;
        /**
         * created and updated are plain strings with no date parsing, so any ordering or
         * formatting is up to the caller.
         */
        private String updated;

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

        public int getLvUserGiftId() {
            return lvUserGiftId;
        }

        public int getLvUserId() {
            return lvUserId;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        /**
         * Returns the raw Object without conversion; a caller expecting a number must cast or
         * parse it.
         */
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

        public String getUpdated() {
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

        public void setLvUserGiftId(int lvUserGiftId) {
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

        public void setUpdated(String updated) {
            this.updated = updated;
        }
    }
}
