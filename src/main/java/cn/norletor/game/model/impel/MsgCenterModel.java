/*
 * Routes the message-center calls to their DollUrl endpoints through BaseModel helpers and holds
 * no state; only sendMsg carries parameters.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.IMsgCenterModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.utils.DollUrl;

import java.util.HashMap;
import java.util.Map;

public class MsgCenterModel extends BaseModel implements IMsgCenterModel {

    @Override
    public void fetchUnreadCount(SYDialogCallback callback) {
        requestWithDialog(DollUrl.cleanMessageUrl, null, callback, true);
    }

    @Override
    public void fetchMsgList(SYDialogCallback callback) {
        requestWithDialog(DollUrl.messageListUrl, null, callback, true);
    }

    @Override
    public void markMsgRead(SYStringCallback callback) {
        requestWithCallback(DollUrl.newMessageUrl, null, callback);
    }

    @Override
    public void sendMsg(long messageId, String messageType, SYDialogCallback callback) {
        // The id and type go out together in one posted map, with the id boxed to a Long under
        // lvUserMessageId.
        Map<String, Object> maps = new HashMap<>();
        maps.put("lvUserMessageId", messageId);
        maps.put("messageType", messageType);
        postWithDialog(DollUrl.receiveAttachmentUrl, maps, callback, true);
    }
}
