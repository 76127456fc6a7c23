/*
 * Holds one boxed Long id that stays null until set, so unboxing it without a check throws
 * NullPointerException.
 */
package cn.norletor.game.bean;

public class ForwardUrlParams {

    /**
     * 要跳转充值的商品id
     */
    private Long lvUserPaymentRuleId;

    public Long getLvUserPaymentRuleId() {
        return lvUserPaymentRuleId;
    }

    public void setLvUserPaymentRuleId(Long lvUserPaymentRuleId) {
        this.lvUserPaymentRuleId = lvUserPaymentRuleId;
    }
}
