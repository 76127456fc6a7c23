/*
 * Shipping request response: DataBean reuses every unified-order payment field and adds a
 * free-shipping flag.
 */
package cn.norletor.game.bean;

/**
 * 申请发货的返回：免运费，或运费的下单参数
 */
public class ExprssPayBean {

    public static class DataBean extends GetUnifiedorderInfo.DataBean {

        private boolean isFree;//是否免运费

        public boolean isFree() {
            return isFree;
        }
    }
}
