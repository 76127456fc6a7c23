/*
 * Holds a list of RecordsBean entries together with an isChange string, and each RecordsBean holds
 * one record's strings, two int ids, a string list and a boolean appeal flag. Nothing here
 * computes or checks values: every setter stores its argument as given, and every getter hands
 * back the stored value or reference. Callers therefore fill an instance through the setters first
 * and read it afterward.
 */
package cn.norletor.game.bean.complain;

import java.util.List;

public class GameRegisterBean {


    private String isChange;

    /**
     * Stays null until setRecords is called, and getRecords returns this same list object, so
     * changes made through the returned list show up in the bean.
     */
    private List<RecordsBean> records;

    public String getIsChange() {
        return isChange;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setIsChange(String isChange) {
        this.isChange = isChange;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * Declared static, so records can be built without an outer GameRegisterBean instance; its
     * isChange field is separate from the outer one, and nothing here keeps the two in step.
     */
    public static class RecordsBean {

        private String canPlay;

        private String created;

        private String handleRemarks;

        private String isChange;

        /**
         * Unset int ids read as 0 and unset strings read as null, so a 0 here cannot be told apart
         * from an id that was never set.
         */
        private int lvAppealId;

        private int lvUserComsumptionId;

        private String status;

        private String toyName;

        private String toyPictureUrl;

        /**
         * Like records, this list is null until set and is returned by reference from
         * getHandleResult, so the caller shares it with the bean.
         */
        private List<String> handleResult;

        private boolean appeal;

        public String getCanPlay() {
            return canPlay;
        }

        public String getCreated() {
            return created;
        }

        public String getHandleRemarks() {
            return handleRemarks;
        }

        public String getIsChange() {
            return isChange;
        }

        public int getLvAppealId() {
            return lvAppealId;
        }

        public int getLvUserComsumptionId() {
            return lvUserComsumptionId;
        }

        public String getStatus() {
            return status;
        }

        public String getToyName() {
            return toyName;
        }

        public String getToyPictureUrl() {
            return toyPictureUrl;
        }



        public void setCanPlay(String canPlay) {
            this.canPlay = canPlay;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setHandleRemarks(String handleRemarks) {
            this.handleRemarks = handleRemarks;
        }

        public void setIsChange(String isChange) {
            this.isChange = isChange;
        }

        public void setLvAppealId(int lvAppealId) {
            this.lvAppealId = lvAppealId;
        }

        public void setLvUserComsumptionId(int lvUserComsumptionId) {
            this.lvUserComsumptionId = lvUserComsumptionId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setToyName(String toyName) {
            this.toyName = toyName;
        }

        public void setToyPictureUrl(String toyPictureUrl) {
            this.toyPictureUrl = toyPictureUrl;
        }

        public List<String> getHandleResult() {
            return handleResult;
        }

        public void setHandleResult(List<String> handleResult) {
            this.handleResult = handleResult;
        }

        public boolean isAppeal() {
            return appeal;
        }

        public void setAppeal(boolean appeal) {
            this.appeal = appeal;
        }
    }
}
