/*
 * Read-only pre-payment info holding one countdown in seconds.
 */
package cn.norletor.game.bean;

/**
 * 投币前的支付信息：没抓中弹框的倒计时（秒）
 */
public class PayPre {

    private int delayTime;

    public int getDelayTime() {
        return delayTime;
    }
}
