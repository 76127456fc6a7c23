/*
 * Wraps a result code, a description string and a list of SignBean entries, each carrying coins, a
 * day text, an id and a status code. All access is through plain getters and setters, and both
 * classes are Serializable.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class SignInfo implements Serializable{

    /**
     * Null until setData runs; the getter returns this same list rather than a copy.
     */
    private List<SignBean> data;
    private String description;
    private int result;

    public List<SignBean> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<SignBean> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class SignBean implements Serializable {

        private int coins;
        /**
         * Text rather than a number, so it is stored and returned without parsing.
         */
        private String dayNumInfo;
        private int lvSigninInfoId;
        /**
         * Plain int with no named values here, so any int is accepted and an unset entry reads 0.
         */
        private int status;

        public int getCoins() {
            return coins;
        }

        public String getDayNumInfo() {
            return dayNumInfo;
        }

        public int getLvSigninInfoId() {
            return lvSigninInfoId;
        }

        public int getStatus() {
            return status;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setDayNumInfo(String dayNumInfo) {
            this.dayNumInfo = dayNumInfo;
        }

        public void setLvSigninInfoId(int lvSigninInfoId) {
            this.lvSigninInfoId = lvSigninInfoId;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
