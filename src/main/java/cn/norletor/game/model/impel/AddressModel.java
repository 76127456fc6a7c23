/*
 * Address requests built on BaseModel. Each method packs its arguments into HttpParams for a GET
 * through requestWithDialog, or into a Map for a JSON POST through postWithDialog or
 * postWithCallback, and picks a DollUrl endpoint. The boolean given to the dialog helpers decides
 * whether the callback's progress dialog is shown or its dismissSelfLoad and onRequestFinished
 * hooks run; only saveLocation and loadDefaultAddress pass true.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.bean.GetLocationInfo;
import cn.norletor.game.model.IAddressModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.StringUtil;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class AddressModel extends BaseModel implements IAddressModel {
    /**
     * 获取地址列表
     *
     * @param callback
     */
    @Override
    public void fetchAddressList(SYDialogCallback callback) {
        // A GET with no parameters and no progress dialog.
        requestWithDialog(DollUrl.provinceUrl, null, callback, false);
    }

    @Override
    public void saveLocation(GetLocationInfo.DataBean bean, SYDialogCallback callback) {
        Map map = new HashMap();
        // A zero id leaves lvUserAddressId out of the body; any other id is sent as its decimal
        // string.
        if (!StringUtil.isEmpty(String.valueOf(bean.getLvAddressId())) && 0 != bean.getLvAddressId()) {
            map.put("lvUserAddressId", String.valueOf(bean.getLvAddressId()));
        }
        map.put("receiver", bean.getReceiver());
        map.put("phone", bean.getPhone());
        map.put("lvProvinceId", bean.getLvProvinceId());
        map.put("lvCityId", bean.getLvCityId());
        map.put("lvDistrictId", bean.getLvDistrictId());
        map.put("lvTownId", bean.getLvTownId());
        map.put("address", bean.getAddress());
        map.put("isdefault", bean.getIsdefault());
        // A JSON POST with the progress dialog shown, because showStartView is true.
        postWithDialog(DollUrl.addressSaveUrl, map, callback, true);
    }

    @Override
    public void deleteAddress(long id, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        // The id is sent as the lvDistrictId query value of a GET, with no dialog.
        params.put("lvDistrictId", id);
        requestWithDialog(DollUrl.townUrl, params, callback, false);
    }

    @Override
    public void setDefaultAddress(long id, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvCityId", id);
        requestWithDialog(DollUrl.districtUrl, params, callback, false);

    }

    /**
     * 读取默认地址
     *
     * @param callback
     */
    @Override
    public void loadDefaultAddress(SYDialogCallback callback) {
        requestWithDialog(DollUrl.addressListHasNoticeUrl, null, callback, true);
    }


    @Override
    public void fetchAddressDetail(long id, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvProvinceId", id);
        requestWithDialog(DollUrl.cityUrl, params, callback, false);
    }

    @Override
    public void searchAddress(String keyword, SYStringCallback callback) {
        Map map = new HashMap();
        // The keyword goes in the lvUserAddressId field of a JSON POST. No dialog is shown,
        // because the SYStringCallback path has none.
        map.put("lvUserAddressId", keyword);
        postWithCallback(DollUrl.addressDeleteUrl, map, callback);
    }
}
