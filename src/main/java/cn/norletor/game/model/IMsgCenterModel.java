/*
 * Declares message-center calls that list, send and mark messages read and count unread ones, each
 * reporting through a trailing callback.
 */
package cn.norletor.game.model;

import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;

/**
 * [消息信息中心]模块数据接口
 */
public interface IMsgCenterModel {

    void fetchMsgList(SYDialogCallback callback);

    void sendMsg(long id,String msg, SYDialogCallback callback);

    void fetchUnreadCount(SYDialogCallback callback);

    void markMsgRead(SYStringCallback stringCallback);

}
