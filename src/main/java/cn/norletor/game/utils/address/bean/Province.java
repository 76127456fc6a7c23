/*
 * Serializable bean with two province ids and a name; only lvProvinceId and provinceName are
 * exposed through getters.
 */
package cn.norletor.game.utils.address.bean;

import java.io.Serializable;

public class Province implements Serializable {
    private long lvProvinceId;
    private long jdProvinceId;
    private String provinceName;

    public long getLvProvinceId() {
        return lvProvinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
