/*
 * SAX handler that builds a list of ProvinceModel, each holding its CityModel list, with each city
 * holding its DistrictModel list. startElement creates the current model for an element,
 * endElement attaches it to its parent, and startDocument resets the result list. Elements must
 * nest district inside city inside province, because endElement adds each item to whichever parent
 * object is current.
 */
package cn.norletor.game.utils;

import cn.norletor.game.bean.model.CityModel;
import cn.norletor.game.bean.model.DistrictModel;
import cn.norletor.game.bean.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 用来对资源文件中的省市区信息进行解析。。。XML文件解析
 *
 */
public class XmlParserHandler extends DefaultHandler {

    // 存储所有省级
    private List provinces;
    // 省级
    ProvinceModel province;
    // 市级
    CityModel city;
    // 区级
    DistrictModel district;


    /**
     * Text between tags is ignored; all data comes from attributes.
     */
    @Override
    public void characters(char[] ch, int start, int length) {
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        // A district or city that closes before any city or province has opened hits a null parent
        // and throws a NullPointerException.
        if (qName.equals("district")) {
            // 区级数据
            city.getDistrictList().add(district);
        } else if (qName.equals("city")) {
            // 市级数据
            province.getCityList().add(city);
        } else if (qName.equals("province")) {
            // 一个省级数据准备完
            provinces.add(province);
        }
    }

    /**
     * Creating the list here gives each parse a fresh, empty result.
     */
    @Override
    public void startDocument() {
        // 初始化
        provinces = new ArrayList();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) {

        if (qName.equals("province")) {
            province = new ProvinceModel();
            // Attributes are read by position, not by name: the first is the name and, for
            // districts, the second is the zip code, so attribute order in the XML matters.
            province.setName(attributes.getValue(0));
            province.setCityList(new ArrayList());
        } else if (qName.equals("city")) {
            city = new CityModel();
            city.setName(attributes.getValue(0));
            city.setDistrictList(new ArrayList());
        } else if (qName.equals("district")) {
            district = new DistrictModel();
            district.setName(attributes.getValue(0));
            district.setZipcode(attributes.getValue(1));
        }
    }

}
