package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;

/**
 * [个人券信息]模块数据接口
 */
public interface ITicketModel {
    /**
     * @param callback 调用回调
     */
    void fetchTicketList(String ticketType, SYDialogCallback callback);
}
