/*
 * Carries one detail record: a name, a room id, six picture URL strings, and created and updated
 * values with their int counterparts. It extends BaseBean and adds only the data field. The
 * DataBean in that field holds every value as a plain field with accessors and no checks.
 */
package cn.norletor.game.bean;

public class GoodsDetailBean extends BaseBean{

    /**
     * data is null until setData is called, so callers of getData() must check it first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike the gift beans, DataBean does not implement Serializable, so Java serialization of an
     * object that holds one throws NotSerializableException.
     */
    public static class DataBean {

        /**
         * created and updated are kept as strings rather than date types, so their text arrives
         * unchanged and the caller must parse it if needed.
         */
        private String created;
        /**
         * createdby and updatedby are ints here, unlike the Object-typed fields of the same names
         * in GiftInfo.GiftBean. They read 0 when unset.
         */
        private int createdby;
        private int lvCommoditydetailId;
        private int lvRoomId;
        private String name;
        /**
         * The pictures are six separate fields rather than a list, and any of them may be null or
         * empty. Nothing here collects the set ones, so callers check each picurl getter.
         */
        private String picurl1;
        private String picurl2;
        private String picurl3;
        private String picurl4;
        private String picurl5;
        private String picurl6;
        private String updated;
        private int updatedby;

        public String getCreated() {
            return created;
        }

        public int getCreatedby() {
            return createdby;
        }

        public int getLvCommoditydetailId() {
            return lvCommoditydetailId;
        }

        public int getLvRoomId() {
            return lvRoomId;
        }

        public String getName() {
            return name;
        }

        public String getPicurl1() {
            return picurl1;
        }

        public String getPicurl2() {
            return picurl2;
        }

        public String getPicurl3() {
            return picurl3;
        }

        public String getPicurl4() {
            return picurl4;
        }

        public String getPicurl5() {
            return picurl5;
        }

        public String getPicurl6() {
            return picurl6;
        }

        public String getUpdated() {
            return updated;
        }

        public int getUpdatedby() {
            return updatedby;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setCreatedby(int createdby) {
            this.createdby = createdby;
        }

        public void setLvCommoditydetailId(int lvCommoditydetailId) {
            this.lvCommoditydetailId = lvCommoditydetailId;
        }

        public void setLvRoomId(int lvRoomId) {
            this.lvRoomId = lvRoomId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicurl1(String picurl1) {
            this.picurl1 = picurl1;
        }

        public void setPicurl2(String picurl2) {
            this.picurl2 = picurl2;
        }

        public void setPicurl3(String picurl3) {
            this.picurl3 = picurl3;
        }

        public void setPicurl4(String picurl4) {
            this.picurl4 = picurl4;
        }

        public void setPicurl5(String picurl5) {
            this.picurl5 = picurl5;
        }

        public void setPicurl6(String picurl6) {
            this.picurl6 = picurl6;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setUpdatedby(int updatedby) {
            this.updatedby = updatedby;
        }
    }
}
