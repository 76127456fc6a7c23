/*
 * A claimable reward: title and coins for display, fee in yuan kept as a string, and two long ids
 * that read 0 when absent.
 */
package cn.norletor.game.bean;

/**
 * 可领取的奖励（新手礼包、每日特惠、周卡福利）
 */
public class ReceiveBean {

    private String title;
    private int coins;
    private String fee;//充值金额（元）
    private long lvUserCommisionRuleId;
    private long lvUserSignId;

    public String getTitle() {
        return title;
    }

    public int getCoins() {
        return coins;
    }

    public String getFee() {
        return fee;
    }

    public long getLvUserCommisionRuleId() {
        return lvUserCommisionRuleId;
    }

    public long getLvUserSignId() {
        return lvUserSignId;
    }
}
