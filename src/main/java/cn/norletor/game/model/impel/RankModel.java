/*
 * Requests ranking data from five DollUrl endpoints through requestWithDialog, each method
 * building a fresh HttpParams with no shared state.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.IRankModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.utils.DollUrl;

import com.lzy.okgo.model.HttpParams;

public class RankModel extends BaseModel implements IRankModel {
    @Override
    public void fetchWeeklyRank(boolean lastWeek, SYDialogCallback subscribeCallBack) {
        HttpParams params = new HttpParams();
        // Four of the five methods send the caller's boolean under lastWeek and differ only in
        // endpoint and flag. fetchRankList alone passes true as the helper's last argument.
        params.put("lastWeek", lastWeek);
        requestWithDialog(DollUrl.integralRanksUrl, params, subscribeCallBack, false);
    }

    @Override
    public void fetchMonthlyRank(boolean lastWeek, SYDialogCallback subscribeCallBack) {
        HttpParams params = new HttpParams();
        params.put("lastWeek", lastWeek);
        requestWithDialog(DollUrl.weekRankUrl, params, subscribeCallBack, false);
    }
    @Override
    public void fetchDailyRank(boolean lastWeek, SYDialogCallback subscribeCallBack) {
        HttpParams params = new HttpParams();
        params.put("lastWeek", lastWeek);
        requestWithDialog(DollUrl.onceCatchRanksUrl, params, subscribeCallBack, false);
    }

    @Override
    public void fetchRankRules(SYDialogCallback subscribeCallBack) {
        HttpParams params = new HttpParams();
        // The date is sent as the fixed string "0" rather than taken from the caller.
        params.put("date", "0");
        requestWithDialog(DollUrl.ladderUrl, params, subscribeCallBack, false);
    }

    @Override
    public void fetchRankList(boolean lastWeek, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        params.put("lastWeek", lastWeek);
        requestWithDialog(DollUrl.shareContentUrl, params, callback, true);
    }
}
