/*
 * Coin and payment requests built on BaseModel. Each method packs its arguments into query
 * parameters, a JSON map or the URL itself and sends them through requestWithDialog or
 * postWithDialog, so every reply reaches a SYDialogCallback. rechargeCoins, consumeCoins and
 * fetchCoinRules pass false and leave loading display to the callback's hooks, while the other
 * five methods pass true to show its progress dialog.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.ICoinModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.utils.DollUrl;

import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class CoinModel extends BaseModel implements ICoinModel {
    @Override
    public void exchangeCoins(int position, int lvUserPaymentRuleId, String payType, SYDialogCallback callback) {
        Map map = new HashMap();
        // The numeric id and position are sent as strings in the JSON body.
        map.put("lvUserPaymentRuleId", String.valueOf(lvUserPaymentRuleId));
        map.put("payType", payType);
        map.put("position", position+"");
        postWithDialog(DollUrl.unifiedOrderUrl, map, callback, true);
    }

    @Override
    public void rechargeCoins(int pageIndex, int pageSize, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        // Paging values go as query parameters, and their range is not checked here.
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        requestWithDialog(DollUrl.integralListUrl, params, callback, false);
    }

    @Override
    public void consumeCoins(int pageIndex, int pageSize, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        requestWithDialog(DollUrl.paymentListUrl, params, callback, false);
    }

    @Override
    public void fetchCoinBalance(SYDialogCallback callback) {
        requestWithDialog(DollUrl.paymentRuleListHasNoticeUrl, null, callback, true);
    }

    @Override
    public void fetchCoinRecord(long toyId, SYDialogCallback callback) {
        HttpParams httpParams = new HttpParams();
        // The toy id is sent as a string under the key lvRoomId.
        httpParams.put("lvRoomId", toyId + "");
        requestWithDialog(DollUrl.playingToPayPreUrl, httpParams, callback, true);
    }

    @Override
    public void transferCoins(String tradeId, SYDialogCallback callback) {
        // The trade id travels only as the outTradeNo value in the URL's query string, and the map
        // given to postJson is null.
        postWithDialog(DollUrl.orderStatusUrl + "?outTradeNo=" + tradeId, null, callback, true);
    }

    @Override
    public void fetchCoinDetail(long charId, SYDialogCallback callback) {
        Map map = new HashMap();
        // Unlike exchangeCoins, this id is put in the map as a long, not as a string.
        map.put("lvIntegralPaymentRuleId", charId);
        postWithDialog(DollUrl.integralPaymentUrl, map, callback, true);
    }

    @Override
    public void fetchCoinRules(SYDialogCallback callback) {
        requestWithDialog(DollUrl.paymentRuleListUrl, null, callback, false);
    }
}
