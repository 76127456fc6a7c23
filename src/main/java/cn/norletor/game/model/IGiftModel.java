/*
 * Declares the gift module's data calls: listing gifts, categories, details, the gift wall and
 * history, and sending or exchanging gifts. Each call hands its result to the callback passed
 * last, typed as either SYDialogCallback or SYStringCallback.
 */
package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;

/**
 * [礼物]数据
 */
public interface IGiftModel {
    /**
     * 礼物列表
     * @param callback 调用回调
     */
    void fetchGiftList(SYDialogCallback callback);

    /**
     * 赠送礼物
     * @param callback 调用回调
     */
    void sendGift(int giftId, int recipientUserId, String message, SYDialogCallback callback);

    /**
     * 礼物分类
     * @param callback 调用回调
     */
    void fetchGiftCategories(SYDialogCallback callback);

    /**
     * 礼物详情
     * @param callback 调用回调
     */
    void fetchGiftDetail(int giftId, SYStringCallback callback);

    /**
     * 视频聊天，赠送礼物
     * @param callback 调用回调
     */
    void sendLiveGift(long recipientUserId, String message, int giftId, int giftNum, String remarks, SYDialogCallback callback);


    void fetchGiftWall(SYStringCallback callback);

    /**
     * Takes the gift as a long id with a quantity, plus two free-form strings.
     */
    void exchangeGiftForPoints(String data, String extra, long id, int quantity, SYDialogCallback callback);

    /**
     * The sender is given as a long id, but the recipient as a String id.
     */
    void sendGiftToUser(long senderUserId, String recipientUserId, int giftQuantity, int pay2, SYDialogCallback callback);

    void fetchGiftHistory(SYStringCallback callback);

    /**
     * Looks a gift up by its name rather than by its numeric id.
     */
    void fetchGiftByName(String name, SYDialogCallback callback);
}
