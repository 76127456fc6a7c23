/*
 * Serializable bean holding two city ids and a name; only lvCityId and cityName have getters.
 */
package cn.norletor.game.utils.address.bean;

import java.io.Serializable;

public class City implements Serializable {


    private long lvCityId;
    private long jdCityId;
    private String cityName;

    public String getCityName() {
        return cityName;
    }

    public long getLvCityId() {
        return lvCityId;
    }
}
