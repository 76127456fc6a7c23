/*
 * Wraps a result code, a description and a list of ShareTypeBean entries, each with a coin amount,
 * a description, an id and an int type. Everything is read and written through direct accessors,
 * and both classes are Serializable.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class ShareTypeInfo implements Serializable{

    /**
     * Null until setData runs; the getter returns this same list, so edits through it change the
     * bean.
     */
    private List<ShareTypeBean> data;
    private String description;
    private int result;

    public List<ShareTypeBean> getData() {
        return data;
    }

    public String getDescription() {
        return description;
    }

    public int getResult() {
        return result;
    }

    public void setData(List<ShareTypeBean> data) {
        this.data = data;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public static class ShareTypeBean implements Serializable{

        private int coins;
        private String description;
        /**
         * Held as a String, unlike the int ids in the other beans here, so it keeps whatever
         * characters it is given and needs parsing before any arithmetic.
         */
        private String lvSharetypeId;
        /**
         * Plain int with no constants or checks attached; an unset entry reads 0.
         */
        private int type;

        public int getCoins() {
            return coins;
        }

        public String getDescription() {
            return description;
        }

        public String getLvSharetypeId() {
            return lvSharetypeId;
        }

        public int getType() {
            return type;
        }

        public void setCoins(int coins) {
            this.coins = coins;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setLvSharetypeId(String lvSharetypeId) {
            this.lvSharetypeId = lvSharetypeId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
