/*
 * Root of the province-city-district tree: ProvinceModel holds CityModel entries, which in turn
 * hold DistrictModel entries. All three are plain mutable holders.
 */
package cn.norletor.game.bean.model;

import java.util.List;

/**
 * 省（XML 省市区数据）
 */
public class ProvinceModel {

    private String name;
    private List<CityModel> cityList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityModel> getCityList() {
        return cityList;
    }

    public void setCityList(List<CityModel> cityList) {
        this.cityList = cityList;
    }
}
