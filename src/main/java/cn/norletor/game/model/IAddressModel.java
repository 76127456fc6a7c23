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
     * 搜索地址
     */
    void searchAddress(String keyword, SYStringCallback callback);

    /**
     * 设置默认地址
     */
    void setDefaultAddress(long userId, SYDialogCallback callback);

    /**
     * 删除地址
     */
    void deleteAddress(long addressId, SYDialogCallback callback);

    /**
     * 获取地址详情
     */
    void fetchAddressDetail(long addressId, SYDialogCallback callback);
}
