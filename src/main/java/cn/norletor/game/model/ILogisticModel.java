package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;

/**
 * [物流]模块数据接口
 */
public interface ILogisticModel {
    /**
     * 获取物流信息
     * @param callback 调用回调
     */
    void fetchLogisticInfo(Long exchangeOrderId, SYDialogCallback callback);


    /**
     * 获取物流追踪详情
     */
    void fetchLogisticTrack(Long exchangeOrderId, SYDialogCallback callback);
}
