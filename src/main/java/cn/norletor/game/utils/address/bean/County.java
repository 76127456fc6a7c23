/*
 * Serializable bean with two district ids and a name; only lvDistrictId and districtName can be
 * read back.
 */
package cn.norletor.game.utils.address.bean;

import java.io.Serializable;

public class County implements Serializable {
    private long lvDistrictId;
    private long jdCountyId;
    private String districtName;

    public String getDistrictName() {
        return districtName;
    }

    public long getLvDistrictId() {
        return lvDistrictId;
    }
}
