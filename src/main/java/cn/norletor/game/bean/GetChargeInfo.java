/*
 * Models a recharge listing: a result code and description around a DataBean that holds discount
 * entries, recharge options and a preferential flag. Discount and recharge entries both carry
 * coins and an lvRechargeId, but they type fee and type differently, so code that moves values
 * between them must convert. Only the nested beans implement Serializable; the outer class does
 * not, so only DataBean and what it holds can go through Java serialization.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class GetChargeInfo {
    /**
     * data : {"discount":[{"coins":0,"fee":"","lvRechargeId":0,"type":0}],"lvRechargeList":[{"coins":1,"fee":"","giftcoins":0,"lvRechargeId":0,"lvUserPaymentRuleId":0,"picurl":"","toyName":"","toyPictureUrl":"","type":""}],"preferential":2}
     * description :
     * result : 0
     */

    private DataBean data;
    /**
     * description and result are returned as stored; result reads 0 when never set.
     */
    private String description;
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
     * The getters return the same list objects that were set, not copies, and either list is null
     * until set.
     */
    public static class DataBean implements Serializable {
        private List<DiscountBean> discount;
        private List<LvRechargeListBean> lvRechargeList;
        //为0 表示不显示首充值 为1时表示首充值
        private int preferential;

        public List<DiscountBean> getDiscount() {
            return discount;
        }

        public List<LvRechargeListBean> getLvRechargeList() {
            return lvRechargeList;
        }

        public int getPreferential() {
            return preferential;
        }

        public void setDiscount(List<DiscountBean> discount) {
            this.discount = discount;
        }

        public void setLvRechargeList(List<LvRechargeListBean> lvRechargeList) {
            this.lvRechargeList = lvRechargeList;
        }

        public void setPreferential(int preferential) {
            this.preferential = preferential;
        }

        /**
         * A discount entry with coins as an int, fee as a String and type as an int, so fee needs
         * parsing before any arithmetic.
         */
        public static class DiscountBean implements Serializable {
            /**
             * coins : 0
             * fee :
             * lvRechargeId : 0
             * type : 0
             */

            private int coins;
            /**
             * Kept as a String, unlike LvRechargeListBean.fee, so a value such as "6.00" must go
             * through new BigDecimal(fee) before it can be compared with a recharge fee.
             */
            private String fee;
            private int lvRechargeId;
            private int type;

            public int getCoins() {
                return coins;
            }

            public String getFee() {
                return fee;
            }

            public int getLvRechargeId() {
                return lvRechargeId;
            }

            public int getType() {
                return type;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            public void setFee(String fee) {
                this.fee = fee;
            }

            public void setLvRechargeId(int lvRechargeId) {
                this.lvRechargeId = lvRechargeId;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * A recharge option that combines paid coins and bonus giftcoins with a BigDecimal fee, a
         * payment rule id, pictures and a toy name.
         */
        public static class LvRechargeListBean implements Serializable {
            /**
             * coins : 1
             * fee :
             * giftcoins : 0
             * lvRechargeId : 0
             * lvUserPaymentRuleId : 0
             * picurl :
             * toyName :
             * toyPictureUrl :
             * type :
             */

            private int coins;
            /**
             * BigDecimal keeps decimal fees exact: adding 0.1 and 0.2 with add gives exactly 0.3,
             * which double arithmetic does not.
             */
            private BigDecimal fee;
            /**
             * giftcoins is kept apart from coins; a total such as 60 coins plus 6 giftcoins = 66
             * must be summed by the caller.
             */
            private int giftcoins;
            private int lvRechargeId;
            /**
             * An int primitive, so an unset id reads as 0, while ForwardUrlParams holds an id of
             * the same name as a nullable Long.
             */
            private int lvUserPaymentRuleId;
            private String picurl;
            private String toyName;
            private String toyPictureUrl;
            /**
             * type is a String here but an int in DiscountBean.
             */
            private String type;

            public int getCoins() {
                return coins;
            }

            public BigDecimal getFee() {
                return fee;
            }

            public int getGiftcoins() {
                return giftcoins;
            }

            public int getLvRechargeId() {
                return lvRechargeId;
            }

            public int getLvUserPaymentRuleId() {
                return lvUserPaymentRuleId;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getToyName() {
                return toyName;
            }

            public String getToyPictureUrl() {
                return toyPictureUrl;
            }

            public String getType() {
                return type;
            }

            public void setCoins(int coins) {
                this.coins = coins;
            }

            public void setFee(BigDecimal fee) {
                this.fee = fee;
            }

            public void setGiftcoins(int giftcoins) {
                this.giftcoins = giftcoins;
            }

            public void setLvRechargeId(int lvRechargeId) {
                this.lvRechargeId = lvRechargeId;
            }

            public void setLvUserPaymentRuleId(int lvUserPaymentRuleId) {
                this.lvUserPaymentRuleId = lvUserPaymentRuleId;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setToyName(String toyName) {
                this.toyName = toyName;
            }

            public void setToyPictureUrl(String toyPictureUrl) {
                this.toyPictureUrl = toyPictureUrl;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
