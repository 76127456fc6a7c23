package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;

/**
 * 直播Model接口
 */
public interface ILiveModel {
    /**
     * @param callback 回调
     */
    void fetchLiveRoomInfo(String roomId, Long userId, SYStringCallback callback);

    /**
     * 获取直播列表
     * @param callback 回调
     */
    void fetchLiveRoomList(SYStringCallback callback);

    /**
     * 开始直播
     * @param userId 用户id
     * @param liveTitle title 包含类型名字
     * @param callback 回调
     */
    void startLive(long userId, String liveTitle, SYDialogCallback callback);

    /**
     * 停止直播
     * @param userId 用户id
     * @param callback 回调
     */
    void stopLive(long userId, SYStringCallback callback);

    /**
     * 直播打赏
     * @param userId 用户id
     * @param callback 回调
     */
    void sendLiveReward(long userId, long gitCount, long giftId, SYStringCallback callback);

    /**
     * 加入直播间
     * @param userId 用户id
     * @param liveRoomId 直播间id
     * @param callback 回调
     */
    void joinLiveRoom(long liveRoomId, long userId, SYStringCallback callback);

    /**
     * 在直播间发送消息
     * @param liveRoomId 直播间id
     * @param content 发送的消息
     * @param callback 回调
     */
    void sendLiveMessage(long liveRoomId, String content, SYDialogCallback callback);

    /**
     * @param callback 回调
     */
    void fetchLiveBanners(SYStringCallback callback);

    /**
     * 离开直播间
     * @param liveRoomId 直播间id
     * @param callback 回调
     */
    void leaveLiveRoom(long liveRoomId, SYDialogCallback callback);

    /**
     * 获取直播流地址
     * @param userId 直播间对应的用户的对象id
     * @param callback 回调
     */
    void fetchLiveStreamUrl(long userId, StringCallback callback);

    /**
     * 获取直播标签列表
     * @param userId 直播间对应的用户的对象id
     * @param callback 回调
     */
    void fetchLiveTags(SYDialogCallback callback, Long userId);

    /**
     * 直播分类列表
     * @param callback 回调
     */
    void fetchLiveCategories(SYStringCallback callback);

    /**
     * 直播间观众列表
     * @param liveRoomId 直播间id
     * @param userId 观看的用户id
     * @param callback 回调
     */
    void fetchLiveViewers(long liveRoomId, long userId, StringCallback callback);
}
