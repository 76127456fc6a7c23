/*
 * Holds one integral rule with coins, an integral count, content text and an id; the fields are
 * boxed, so each can be null when unset.
 */
package cn.norletor.game.bean;

public class ChargeIntegralRule {

    private Integer coins;
    private String content;
    private Integer integral;
    private Long lvIntegralPaymentRuleId;

    /**
     * Unboxing an unset value, as in int c = rule.getCoins(), throws NullPointerException.
     */
    public Integer getCoins() {
        return coins;
    }

    public String getContent() {
        return content;
    }

    public Integer getIntegral() {
        return integral;
    }

    public Long getLvIntegralPaymentRuleId() {
        return lvIntegralPaymentRuleId;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIntegral(Integer integral) {
        this.integral = integral;
    }

    public void setLvIntegralPaymentRuleId(Long lvIntegralPaymentRuleId) {
        this.lvIntegralPaymentRuleId = lvIntegralPaymentRuleId;
    }

}
