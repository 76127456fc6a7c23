package cn.norletor.game.model;

import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;

/**
 * [地址]模块数据接口
 */
public interface IAddressModel {
    /**
     * 保存位置
     */
    void saveLocation(GetLocationInfo.DataBean address, SYDialogCallback callback);

    /**
     * 获取默认地址
     */
    void loadDefaultAddress(SYDialogCallback callback);

    /**
     * 获取地址列表
     */
    void fetchAddressList(SYDialogCallback callback);

    /**
     * Deletes the address whose id is keyword.
     */
    void searchAddress(String keyword, SYStringCallback callback);

    /**
     * Lists the districts of the city with this id.
     */
    void setDefaultAddress(long userId, SYDialogCallback callback);

    /**
     * Lists the towns of the district with this id.
     */
    void deleteAddress(long addressId, SYDialogCallback callback);

    /**
     * Lists the cities of the province with this id.
     */
    void fetchAddressDetail(long addressId, SYDialogCallback callback);
}
