/*
 * Red packet detail wrapper in which each ItemsBean is one row.
 */
package cn.norletor.game.bean;

/**
 * 红包明细
 */
public class RedDetailBean {

    public static class DataBean {

        /**
         * 一条明细：type "1" 为支付红包，number 以分为单位
         */
        public static class ItemsBean {

            private String type;
            /**
             * created is kept as the received string and is not parsed.
             */
            private String created;
            /**
             * number is in fen, so divide by 100 for yuan; for example, 150 shows as 1.50.
             */
            private long number;

            public String getType() {
                return type;
            }

            public String getCreated() {
                return created;
            }

            public long getNumber() {
                return number;
            }
        }
    }
}
