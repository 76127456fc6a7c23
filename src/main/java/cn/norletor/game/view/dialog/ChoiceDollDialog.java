/*
 * Holds the state that the choice listeners read and change: the full item list, the current
 * selection, the selection cap, the confirm button and the exchange listener.
 */
package cn.norletor.game.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import cn.norletor.game.bean.RegisterDollInfo;
import cn.norletor.game.utils.AlertDialogUtil;

import java.util.List;

public class ChoiceDollDialog extends Dialog {

    TextView confirmButton;

    List<RegisterDollInfo.DataBean.ItemsBean> items;

    List<RegisterDollInfo.DataBean.ItemsBean> selectedItems;

    int maxSelectCount;// 当前最大可兑换的娃娃数量

    AlertDialogUtil.OnSureExchangeListener exchangeListener;

    protected ChoiceDollDialog(Context context) {
        super(context);
    }
}
