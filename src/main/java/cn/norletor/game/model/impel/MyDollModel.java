/*
 * Turns the caught-doll operations into requests against DollUrl endpoints, each method building
 * its own parameters and passing them with the caller's callback to a BaseModel helper. Two
 * methods step outside that pattern: fetchMyDolls calls OkGoUtils.get directly and wires the
 * response and subscription back to its callback, and batchExchangeDolls sends a JSON string built
 * with Gson. No state is kept between calls.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.bean.CheckStockParm;
import cn.norletor.game.model.IMyDollModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.utils.DollUrl;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.net.OkGoUtils;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyDollModel extends BaseModel implements IMyDollModel {

    @Override
    public void fetchDollCount(SYStringCallback callback) {
        requestWithCallback(DollUrl.addressListUrl, null, callback);
    }

    @Override
    public void fetchDollHistory(String status, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        // Uses the same endpoint as fetchDollPage but sends only status, with no pageSize or
        // pageIndex.
        requestWithDialog(DollUrl.userCatchedToyListUrl, params, callback, false);
    }

    @Override
    public void fetchDollCollection(String functionCode, SYStringCallback callback) {
        HttpParams params = new HttpParams();
        params.put("functionCode", functionCode);
        requestWithCallback(DollUrl.propsNumUrl, params, callback);
    }

    @Override
    public void fetchDollPage(String status, int pageSize, int pageIndex, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("status", status);
        // Paging values are sent as plain ints without range checks, so a pageIndex of 0 or a
        // negative pageSize reaches the request unchanged.
        params.put("pageSize", pageSize);
        params.put("pageIndex", pageIndex);
        requestWithDialog(DollUrl.userCatchedToyListUrl, params, callback, false);
    }

    @Override
    public void fetchDollByCode(String catchedIds, SYStringCallback callback) {
        Map<String, Object> params = new HashMap<>();
        // The ids arrive as one pre-joined string and are posted unchanged under lvUserCatchedIds;
        // nothing here splits or checks them.
        params.put("lvUserCatchedIds", catchedIds);
        postWithCallback(DollUrl.toyStockReleaseUrl, params, callback);
    }

    @Override
    public void fetchDollSummary(SYDialogCallback callback, String catchedToyIds) {
        Map<String, Object> params = new HashMap<>();
        params.put("lvUserCatchedToyIds", catchedToyIds);
        postWithDialog(DollUrl.presentationSendToyUrl, params, callback, true);
    }

    @Override
    public void setDollPublic(boolean checkStock, long addressId, String toyIds, SYDialogCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("checkStock", checkStock);
        params.put("lvUserAddressId", addressId);
        params.put("lvUserCatchedToyIds", toyIds);
        // payType is read through ShareFirstUtil under the key tradeTypeSave with "A" as the
        // default argument. swiftpass on the next line is always sent as true, whatever the caller
        // passes.
        params.put("payType", ShareFirstUtil.getString(UIUtils.getAppContext(), "tradeTypeSave", "A"));
        params.put("swiftpass", Boolean.TRUE);
        postWithDialog(DollUrl.userCatchedToyCreateUrl, params, callback, true);
    }

    @Override
    public void renameDoll(String catchedToyIds, SYDialogCallback callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("lvUserCatchedToyIds", catchedToyIds);
        postWithDialog(DollUrl.exchangeCoinUrl, params, callback, true);
    }

    @Override
    public void fetchDollByUser(long catchedToyId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvUserCatchedToyId", catchedToyId);
        requestWithDialog(DollUrl.toySkuUrl, params, callback, true);
    }

    @Override
    public void fetchMyDolls(final SYStringCallback callback) {
        // Bypasses the BaseModel helpers and calls OkGoUtils.get on userInfoUrl directly, so the
        // callback must be final to be captured by the anonymous DataImpl. MainModel.fetchMainMenu
        // reaches the same URL through requestWithCallback.
        OkGoUtils.get(DollUrl.userInfoUrl, null, new OkGoUtils.DataImpl() {
            @Override
            public void onSuccess(Response response) {
                callback.onSuccess(response);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is registered with the callback through addSelfDisposable, the
                // only link here between the request's lifetime and the callback.
                callback.addSelfDisposable(d);
            }
        });
    }

    @Override
    public void deleteDoll(String catchedToyIds, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvUserCatchedToyIds", catchedToyIds);
        requestWithDialog(DollUrl.presentationCheckSendUrl, params, callback, true);
    }

    @Override
    public void fetchDollDetail(String catchedToyIds, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvUserCatchedToyIds", catchedToyIds);
        requestWithDialog(DollUrl.checkExchangeUrl, params, callback, true);
    }

    @Override
    public void batchExchangeDolls(String catchedToyIds, List checkStock, SYDialogCallback callback) {
        // The raw list and the id string are wrapped in a CheckStockParm, which Gson serializes
        // into one JSON string passed as requestWithTag's last argument. This is the only method
        // in the class whose parameters travel as JSON.
        CheckStockParm checkStockParm = new CheckStockParm(checkStock, catchedToyIds);
        requestWithTag(DollUrl.toyStockCheckUrl, callback, true, new Gson().toJson(checkStockParm));
    }
}
