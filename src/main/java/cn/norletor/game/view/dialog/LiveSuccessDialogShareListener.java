/*
 * Click handler that calls onShareItemTwoClick on the dialog's listener when one is set, then
 * always dismisses the dialog.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

class LiveSuccessDialogShareListener implements View.OnClickListener {
    LiveSuccessDialog dialog;
    @Override
    public void onClick(View view) {
        if (null != dialog.shareItemTwoListener) {
            dialog.shareItemTwoListener.onShareItemTwoClick();
        }
        dialog.dismiss();
    }
}
