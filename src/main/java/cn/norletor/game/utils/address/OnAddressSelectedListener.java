/*
 * Callback that receives the finished address choice from the address selector as its four level
 * objects.
 */
package cn.norletor.game.utils.address;

import cn.norletor.game.utils.address.bean.City;
import cn.norletor.game.utils.address.bean.County;
import cn.norletor.game.utils.address.bean.Province;
import cn.norletor.game.utils.address.bean.Street;

/**
 * 省市区街道选择完成。没有下一级时，其后各级为 null。
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street);
}
