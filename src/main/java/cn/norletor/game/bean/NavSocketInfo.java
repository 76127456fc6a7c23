/*
 * Serializable wrapper of a type string and a nested DataBean whose only field is a direction
 * string. Both levels implement Serializable and hold only strings, so the whole object can be
 * written by Java serialization.
 */
package cn.norletor.game.bean;

import java.io.Serializable;

public class NavSocketInfo implements Serializable {

    private String type;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DataBean implements Serializable {

        private String direction;

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }
    }
}
