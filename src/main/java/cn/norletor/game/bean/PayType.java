/*
 * One payment option with separate enable and show flags, so an option can be shown yet disabled.
 */
package cn.norletor.game.bean;

/**
 * 支付方式：payType "W" 微信、"A" 支付宝
 */
public class PayType {

    private String payType;
    private boolean enable;//是否可用
    private boolean show;//是否显示

    public String getPayType() {
        return payType;
    }

    public boolean getEnable() {
        return enable;
    }

    public boolean getShow() {
        return show;
    }
}
