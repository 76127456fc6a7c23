package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;

/**
 * [积分排行]模块数据接口
 */
public interface IRankModel {
    /** 日付
     *
     * @param callback 调用回调
     */
    void fetchDailyRank(boolean isNext, SYDialogCallback callback);

    /** 周付
     *
     * @param callback 调用回调
     */
    void fetchWeeklyRank(boolean isNext, SYDialogCallback callback);

    /** 月付
     *
     * @param callback 调用回调
     */
    void fetchMonthlyRank(boolean isNext, SYDialogCallback callback);

    /**
     * @param callback 回调
     */
    void fetchRankRules(SYDialogCallback callback);


   /**
    * Takes one flag plus the callback, like the daily, weekly and monthly calls.
    */
   void fetchRankList(boolean oldOrNew, SYDialogCallback callback);
}
