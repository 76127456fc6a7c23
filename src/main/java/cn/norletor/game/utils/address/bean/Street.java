/*
 * Serializable bean with two town ids and a name; getters exist only for lvTownId and townName.
 */
package cn.norletor.game.utils.address.bean;

import java.io.Serializable;

public class Street implements Serializable {
    private long lvTownId;
    private long jdTownId;
    private String townName;

    public long getLvTownId() {
        return lvTownId;
    }

    public String getTownName() {
        return townName;
    }
}
