/*
 * Wraps a list of catch records, each a CathRecordBean holding a catch time, a head image
 * reference and a user name as plain strings, all read and written through direct getters and
 * setters.
 */
package cn.norletor.game.bean;

import java.util.List;

public class RegisterInfoBean {
    /**
     * Null until setCathRecord runs; the getter hands back this same list, not a copy.
     */
    private List<CathRecordBean> cathRecord;

    public List<CathRecordBean> getCathRecord() {
        return cathRecord;
    }

    public void setCathRecord(List<CathRecordBean> cathRecord) {
        this.cathRecord = cathRecord;
    }

    public static class CathRecordBean {

        /**
         * Kept as raw text; no parsing or ordering of records by time happens here.
         */
        private String catchTime;
        private String headImg;
        private String userName;

        public String getCatchTime() {
            return catchTime;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setCatchTime(String catchTime) {
            this.catchTime = catchTime;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
