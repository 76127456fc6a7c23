/*
 * Groups a type string with a list of payment rule records. Each LvUserPaymentRulesBean is a flat
 * holder of coin counts, sign-day values, fees, labels and toy details. ChargeBeanContainer uses
 * this type for both its dailyRules and rules lists. No method computes or checks anything: each
 * getter returns the stored value and each setter replaces it, so any consistency between fields
 * comes from whoever fills them.
 */
package cn.norletor.game.bean;

import java.math.BigDecimal;
import java.util.List;

public class ChargeBean {
    /**
     * Null until set; the getter hands back this same list, so edits made through it change this
     * bean.
     */
    private List<LvUserPaymentRulesBean> lvUserPaymentRules;
    /**
     * Kept apart from the type field of each nested rule; nothing here makes the two agree.
     */
    private String type;

    public List<LvUserPaymentRulesBean> getLvUserPaymentRules() {
        return lvUserPaymentRules;
    }

    public String getType() {
        return type;
    }

    public void setLvUserPaymentRules(List<LvUserPaymentRulesBean> lvUserPaymentRules) {
        this.lvUserPaymentRules = lvUserPaymentRules;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Static nested, so instances are created without an enclosing ChargeBean.
     */
    public static class LvUserPaymentRulesBean {

        private int coins;
        /**
         * Object-typed fields, such as this one, isDefault, lvToyId and seq, keep whatever value
         * is set with no conversion, so readers must check the runtime type before casting.
         */
        private Object created;
        private Object createdby;
        /**
         * The int fields default to 0, so an unset coin or sign-day count reads the same as an
         * explicit 0.
         */
        private int expireSignDay;
        /**
         * BigDecimal keeps decimal amounts exact; compare fee and originalFee with compareTo,
         * since equals also compares scale and treats 1.0 and 1.00 as different.
         */
        private BigDecimal fee;
        private Object isDefault;
        private Object isactive;
        private String labelName;
        private String labelPicture;
        private Object lvPlatformId;
        private Object lvToyId;
        private Object lvUserPaymentId;
        /**
         * An int here, while CommonSocketInfo.Rule stores its lvUserPaymentRuleId as a long;
         * copying from that rule into this field needs a narrowing cast.
         */
        private int lvUserPaymentRuleId;
        private String name;
        /**
         * Defaults to false; exposed through isOneLimit, so bean tools name the property oneLimit.
         */
        private boolean oneLimit;
        /**
         * Stored independently of fee; no method derives one from the other.
         */
        private BigDecimal originalFee;
        /**
         * The accessors getQPoint and setQPoint describe a JavaBeans property named QPoint,
         * because Introspector keeps names whose first two letters are capitals; tools that go by
         * properties use that spelling, while field access sees qPoint.
         */
        private Object qPoint;
        private Object seq;
        private int signCoins;
        private int signDay;
        private String toyName;
        private String toyPicture;
        private String type;
        private Object updated;
        private Object updatedby;

        public int getCoins() {
            return coins;
        }

        public Object getCreated() {
            return created;
        }

        public Object getCreatedby() {
            return createdby;
        }

        public int getExpireSignDay() {
            return expireSignDay;
        }

        public BigDecimal getFee() {
            return fee;
        }

        public Object getIsDefault() {
            return isDefault;
        }

        public Object getIsactive() {
            return isactive;
        }

        public String getLabelName() {
            return labelName;
        }

        public String getLabelPicture() {
            return labelPicture;
        }

        public Object getLvPlatformId() {
            return lvPlatformId;
        }

        public Object getLvToyId() {
            return lvToyId;
        }

        public Object getLvUserPaymentId() {
            return lvUserPaymentId;
        }

        public int getLvUserPaymentRuleId() {
            return lvUserPaymentRuleId;
        }

        public String getName() {
            return name;
        }

        public BigDecimal getOriginalFee() {
            return originalFee;
        }

        public Object getQPoint() {
            return qPoint;
        }

        public Object getSeq() {
            return seq;
        }

        public int getSignCoins() {
            return signCoins;
        }

        public int getSignDay() {
            return signDay;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyPicture() {
            return toyPicture;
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

        public boolean isOneLimit() {
            return oneLimit;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setCreated(Object created) {
            this.created = created;
        }

        public void setCreatedby(Object createdby) {
            this.createdby = createdby;
        }

        public void setExpireSignDay(int expireSignDay) {
            this.expireSignDay = expireSignDay;
        }

        public void setFee(BigDecimal fee) {
            this.fee = fee;
        }

        public void setIsDefault(Object isDefault) {
            this.isDefault = isDefault;
        }

        public void setIsactive(Object isactive) {
            this.isactive = isactive;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }

        public void setLabelPicture(String labelPicture) {
            this.labelPicture = labelPicture;
        }

        public void setLvPlatformId(Object lvPlatformId) {
            this.lvPlatformId = lvPlatformId;
        }

        public void setLvToyId(Object lvToyId) {
            this.lvToyId = lvToyId;
        }

        public void setLvUserPaymentId(Object lvUserPaymentId) {
            this.lvUserPaymentId = lvUserPaymentId;
        }

        public void setLvUserPaymentRuleId(int lvUserPaymentRuleId) {
            this.lvUserPaymentRuleId = lvUserPaymentRuleId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOneLimit(boolean oneLimit) {
            this.oneLimit = oneLimit;
        }

        public void setOriginalFee(BigDecimal originalFee) {
            this.originalFee = originalFee;
        }

        public void setQPoint(Object qPoint) {
            this.qPoint = qPoint;
        }

        public void setSeq(Object seq) {
            this.seq = seq;
        }

        public void setSignCoins(int signCoins) {
            this.signCoins = signCoins;
        }

        public void setSignDay(int signDay) {
            this.signDay = signDay;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyPicture(String toyPicture) {
            this.toyPicture = toyPicture;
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
    }
}
