package cn.norletor.game.bean;

/**
 * 订单支付状态，ok 为 true 时已支付
 */
public class OrderStatus {

    private Boolean ok;

    public Boolean getOk() {
        return ok;
    }
}
