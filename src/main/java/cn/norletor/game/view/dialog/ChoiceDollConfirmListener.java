/*
 * Joins the ids of the dialog's selected items into one comma-separated string and hands it to the
 * dialog's exchange listener, if one is set.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import cn.norletor.game.bean.RegisterDollInfo;

class ChoiceDollConfirmListener implements View.OnClickListener {

    ChoiceDollDialog dialog;

    @Override
    public void onClick(View v) {
        StringBuilder stringBuilder = new StringBuilder("");

        for (RegisterDollInfo.DataBean.ItemsBean itemsBean : dialog.selectedItems) {
            stringBuilder.append(itemsBean.getLvUserCatchedToyId() + ",");
        }

        if (dialog.exchangeListener != null) {
            // The last character is the trailing comma and is cut off: ids 5 and 9 build "5,9,"
            // and the listener receives "5,9".
            dialog.exchangeListener.onSureExchange(stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1));
        }
    }
}
