/*
 * Holds lucky-draw data in two slots of the same nested bean type, lvLuckyDrawDTO and
 * snatchActivityDTO. Each slot carries a draw id, a name, a price, prize and multiple lists, and
 * several loosely typed limit fields. Callers read whichever slot is filled through the outer
 * getters, and the nested bean does no checking or conversion of its own.
 */
package cn.norletor.game.bean;

import java.io.Serializable;
import java.util.List;

public class DrawerBean implements Serializable{
    /**
     * lvLuckyDrawDTO : {"limitCount":null,"limitType":null,"lvLuckyDrawId":1,"lvLuckyPrizeDTOList":[],"multipleArray":[],"name":"","price":1,"redouleList":null,"type":null,"userRestDrawCount":null}
     * snatchActivityDTO : {"limitCount":null,"limitType":null,"lvLuckyDrawId":1,"lvLuckyPrizeDTOList":[],"multipleArray":[],"name":"","price":1,"redouleList":null,"type":null,"userRestDrawCount":null}
     */

    private LvLuckyDrawDTOBean lvLuckyDrawDTO;
    /**
     * Shares the LvLuckyDrawDTOBean type with lvLuckyDrawDTO, so one reader can handle either slot
     * once it has the object.
     */
    private LvLuckyDrawDTOBean snatchActivityDTO;

    public LvLuckyDrawDTOBean getLvLuckyDrawDTO() {
        return lvLuckyDrawDTO;
    }

    /**
     * Returns the field typed as Object, so a caller must cast it to LvLuckyDrawDTOBean before
     * reading the draw id or price; setSnatchActivityDTO accepts only that type.
     */
    public Object getSnatchActivityDTO() {
        return snatchActivityDTO;
    }

    public void setLvLuckyDrawDTO(LvLuckyDrawDTOBean lvLuckyDrawDTO) {
        this.lvLuckyDrawDTO = lvLuckyDrawDTO;
    }

    public void setSnatchActivityDTO(LvLuckyDrawDTOBean snatchActivityDTO) {
        this.snatchActivityDTO = snatchActivityDTO;
    }

    /**
     * Serializable like its outer class, so a DrawerBean holding two of these can go through Java
     * serialization as long as the list and Object fields hold serializable values.
     */
    public static class LvLuckyDrawDTOBean implements Serializable {
        /**
         * limitCount : null
         * limitType : null
         * lvLuckyDrawId : 1
         * lvLuckyPrizeDTOList : []
         * multipleArray : []
         * name :
         * price : 1
         * redouleList : null
         * type : null
         * userRestDrawCount : null
         */

        private Object limitCount;
        private Object limitType;
        /**
         * The id and price are primitives, so a value that is never set reads as 0 rather than
         * null.
         */
        private long lvLuckyDrawId;
        /**
         * Typed as List<?>, so elements can only be read as Object, and nothing but null can be
         * added.
         */
        private List<?> lvLuckyPrizeDTOList;
        private List<?> multipleArray;
        private String name;
        private int price;
        private Object redouleList;
        /**
         * Like limitCount and limitType, these Object fields may hold null or any value, so
         * callers must check the runtime type before using them as numbers or lists.
         */
        private Object type;
        private Object userRestDrawCount;

        public Object getLimitCount() {
            return limitCount;
        }

        public Object getLimitType() {
            return limitType;
        }

        public long getLvLuckyDrawId() {
            return lvLuckyDrawId;
        }

        public List<?> getLvLuckyPrizeDTOList() {
            return lvLuckyPrizeDTOList;
        }

        public List<?> getMultipleArray() {
            return multipleArray;
        }

        public String getName() {
            return name;
        }

        public int getPrice() {
            return price;
        }

        public Object getRedouleList() {
            return redouleList;
        }

        public Object getType() {
            return type;
        }

        public Object getUserRestDrawCount() {
            return userRestDrawCount;
        }

        public void setLimitCount(Object limitCount) {
            this.limitCount = limitCount;
        }

        public void setLimitType(Object limitType) {
            this.limitType = limitType;
        }

        public void setLvLuckyDrawId(long lvLuckyDrawId) {
            this.lvLuckyDrawId = lvLuckyDrawId;
        }

        public void setLvLuckyPrizeDTOList(List<?> lvLuckyPrizeDTOList) {
            this.lvLuckyPrizeDTOList = lvLuckyPrizeDTOList;
        }

        public void setMultipleArray(List<?> multipleArray) {
            this.multipleArray = multipleArray;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setRedouleList(Object redouleList) {
            this.redouleList = redouleList;
        }

        public void setType(Object type) {
            this.type = type;
        }

        public void setUserRestDrawCount(Object userRestDrawCount) {
            this.userRestDrawCount = userRestDrawCount;
        }
    }
}
