package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;

import java.util.List;

/**
 * [个人娃娃]模块数据接口
 */
public interface IMyDollModel {
    /**
     * 收藏数量
     * @param callback 调用回调
     */
    void fetchDollCount(SYStringCallback callback);

    /**
     *  获取娃娃详情
     * @param callback 调用回调
     */
    void fetchDollDetail(String id, SYDialogCallback callback);

    /**
     * 收藏列表
     * @param type 状态
     * @param gameRecordSometime  游戏记录之前的时间
     * @param callback 调用回调
     */
    void fetchDollPage(String type, int gameRecordSometime, int pageSize, SYDialogCallback callback);

    /**
     * One id plus a list of doll ids, handled in a single request.
     */
    void batchExchangeDolls(String id, List<String> dolls, SYDialogCallback callback);



    /**
     * 修改娃娃名字
     * @param callback 调用回调
     */
    void renameDoll(String id, SYDialogCallback callback);

    /**
     * Deletes by String id, like renameDoll and fetchDollDetail.
     */
    void deleteDoll(String id,SYDialogCallback callback);

    /**
     * The id parameter here is named doll_id, unlike the id used in the other calls.
     */
    void fetchDollHistory(String doll_id, SYDialogCallback callback);

    /**
     * The callback comes before the id, the reverse of the other calls here.
     */
    void fetchDollSummary(SYDialogCallback callback, String id);

    /**
     * 收藏娃娃列表
     * @param callback 调用回调
     */
    void fetchDollCollection(String state, SYStringCallback callback);

    /**
     * 设置单个娃娃状态
     * @param callback 调用回调
     */
    void setDollPublic(boolean isPublic, long userId, String dollId, SYDialogCallback callback);

    /**
     * @param code     娃娃code
     * @param callback 回调
     */
    void fetchDollByCode(String code, SYStringCallback callback);

    /**
     * @param userId     用户id
     * @param callback 回调
     */
    void fetchDollByUser(long userId, SYDialogCallback callback);

    /**
     * @param callback 调用回调
     */
    void fetchMyDolls(SYStringCallback callback);
}
