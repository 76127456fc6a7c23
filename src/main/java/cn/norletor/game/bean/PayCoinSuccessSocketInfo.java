/*
 * Coin-payment result read from the socket: data.status gives the outcome, desc a text, gametime
 * the seconds of play, plus the promise coin counters.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

/**
 * 投币结果（type "PRR"）：status 为 SU 成功、FA 失败、NM 余额不足
 */
public class PayCoinSuccessSocketInfo implements Serializable {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * DataBean is Serializable too, so the whole message can be serialized.
     */
    public static class DataBean implements Serializable {

        private String status;
        private String desc;
        private int gametime;//游戏时间（秒）
        /**
         * promiseCurrentCoins and promiseTotalCoins are raw counts, and nothing here keeps current
         * at or below total.
         */
        private int promiseCurrentCoins;
        private int promiseTotalCoins;

        public String getStatus() {
            return status;
        }

        public String getDesc() {
            return desc;
        }

        public int getGametime() {
            return gametime;
        }

        public int getPromiseCurrentCoins() {
            return promiseCurrentCoins;
        }

        public int getPromiseTotalCoins() {
            return promiseTotalCoins;
        }
    }
}
