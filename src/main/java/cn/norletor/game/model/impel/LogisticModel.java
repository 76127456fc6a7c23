/*
 * Two shipping lookups built on BaseModel. Each sends one id as lvExpressWaybillId in a GET
 * through requestWithDialog with the dialog flag false, so the callback's dismissSelfLoad and
 * onRequestFinished bracket the request. The two differ only in endpoint.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.ILogisticModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.utils.DollUrl;

import com.lzy.okgo.model.HttpParams;

public class LogisticModel extends BaseModel implements ILogisticModel {
    @Override
    public void fetchLogisticInfo(Long lvExpressWaybillId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lvExpressWaybillId", lvExpressWaybillId);
        requestWithDialog(DollUrl.logisticTradeListUrl, params, callback, false);

    }

    @Override
    public void fetchLogisticTrack(Long orderId, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        // orderId is sent under the same lvExpressWaybillId key that fetchLogisticInfo uses.
        params.put("lvExpressWaybillId", orderId);
        requestWithDialog(DollUrl.logisticTradeUrl, params, callback, false);

    }
}
