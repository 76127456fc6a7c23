/*
 * Issues the gift requests (lists, groups, details, paged queries and a points exchange), each
 * against its own DollUrl endpoint through a BaseModel helper. Parameters are built fresh on each
 * call, and the optional ones, the search name and sku, are added only when set. sendGiftToUser
 * and sendLiveGift page through giftListNewUrl with the same fields, and sendLiveGift adds a name
 * filter.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.IGiftModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.DollUrl;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的礼物
 */

public class MyGiftModel extends BaseModel implements IGiftModel {
    @Override
    public void fetchGiftList(SYDialogCallback callback) {
        requestWithDialog(DollUrl.giftSearchHotsUrl, null, callback, false);
    }

    @Override
    public void fetchGiftCategories(SYDialogCallback callback) {
        requestWithDialog(DollUrl.toyroomSearchHotsUrl, null, callback, false);
    }

    @Override
    public void fetchGiftDetail(int showPosition, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("showPosition", showPosition);
        requestWithCallback(DollUrl.homePageListUrl, params, callback);
    }

    @Override
    public void fetchGiftByName(String giftId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        // String.valueOf leaves a non-null id unchanged and turns a null one into the text "null".
        params.put("lvGiftId", String.valueOf(giftId));
        requestWithDialog(DollUrl.giftDetailUrl, params, callback, true);
    }

    @Override
    public void sendGiftToUser(long giftGroupId, String listCondition, int pageIndex, int pageSize, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvGiftGroupId", giftGroupId);
        params.put("listCondition", listCondition);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // sendLiveGift sends these same four fields to the same endpoint and adds giftName when a
        // search name is given.
        requestWithDialog(DollUrl.giftListNewUrl, params, callback, false);
    }

    @Override
    public void sendLiveGift(long giftGroupId, String listCondition, int pageIndex, int pageSize, String searchName, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvGiftGroupId", giftGroupId);
        params.put("listCondition", listCondition);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // giftName is added only when StringUtil.isEmpty rejects the name; otherwise the request
        // matches sendGiftToUser's exactly.
        if (!StringUtil.isEmpty(searchName)) {
            params.put("giftName", searchName);
        }
        requestWithDialog(DollUrl.giftListNewUrl, params, callback, false);
    }

    @Override
    public void sendGift(int pageIndex, int pageSize, String listCondition, SYDialogCallback subscribeCallBack) {
        HttpParams params = new HttpParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        // The listCondition argument is sent under the key queryType, not listCondition as the
        // other paged gift calls use.
        params.put("queryType", listCondition);
        requestWithDialog(DollUrl.userGiftListUrl, params, subscribeCallBack, false);
    }

    @Override
    public void fetchGiftWall(SYStringCallback callback) {
        requestWithCallback(DollUrl.addressListUrl, null, callback);
    }

    @Override
    public void exchangeGiftForPoints(String giftId, String addressId, long sku, int num, SYDialogCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("lvGiftId", giftId);
        params.put("lvUserAddressId", addressId);
        // sku is included only when positive, so 0 leaves it out while 12 sends sku=12; num is
        // sent whatever its value.
        if (sku > 0) {
            params.put("sku", sku);
        }
        params.put("num", num);
        postWithDialog(DollUrl.giftExchangeUrl, params, callback, true);
    }

    @Override
    public void fetchGiftHistory(SYStringCallback callback) {
        requestWithCallback(DollUrl.giftGroupListUrl, null, callback);
    }
}
