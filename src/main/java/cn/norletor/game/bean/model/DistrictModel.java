/*
 * Leaf of the province-city-district tree: a district name and its zip code, both set by a parser.
 */
package cn.norletor.game.bean.model;

/**
 * 区（XML 省市区数据）
 */
public class DistrictModel {

    private String name;
    private String zipcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getZipcode() {
        return zipcode;
    }

    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
