package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;

/**
 * [钱包]模块数据接口
 */
public interface ICoinModel {
    /**
     * 查询游戏币
     * @param callback 调用回调
     */
    void fetchCoinBalance(SYDialogCallback callback);

    /**
     * 游戏币记录
     * @param type type 记录类型
     * @param callback 调用回调
     */
    void fetchCoinRecord(long type, SYDialogCallback callback);

    /**
     * 游戏币详情
     * @param coinId coinId 游戏币id
     * @param callback 调用回调
     */
    void fetchCoinDetail(long coinId, SYDialogCallback callback);


    /**
     * @param type type 类型
     * @param amount amount 数量
     * @param callback 调用回调
     */
    void exchangeCoins(int type, int amount, String desc, SYDialogCallback callback);

    /**
     * @param coinId 游戏币id
     * @param amount 数量
     * @param callback 回调
     */
    void rechargeCoins(int coinId, int amount, SYDialogCallback callback);

    /**
     * Takes the same coinId and amount pair as rechargeCoins.
     */
    void consumeCoins(int coinId, int amount, SYDialogCallback callback);

    /**
     * The id here is a String, unlike the int coinId of the other coin calls.
     */
    void transferCoins(String id, SYDialogCallback callback);

    /**
     * The only coin call here with no arguments besides the callback.
     */
    void fetchCoinRules(SYDialogCallback callback);

}
