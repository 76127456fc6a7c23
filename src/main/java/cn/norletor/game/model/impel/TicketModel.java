/*
 * Fetches the ticket list from propsUrl through requestWithDialog, passing false as the helper's
 * flag.
 */
package cn.norletor.game.model.impel;

import cn.norletor.game.model.ITicketModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.utils.DollUrl;

import com.lzy.okgo.model.HttpParams;

public class TicketModel extends BaseModel implements ITicketModel {
    @Override
    public void fetchTicketList(String listCondition, SYDialogCallback callback) {
        HttpParams params = new HttpParams();
        // The caller's listCondition is sent under the key propsCondition.
        params.put("propsCondition", listCondition);
        requestWithDialog(DollUrl.propsUrl, params, callback, false);
    }
}
