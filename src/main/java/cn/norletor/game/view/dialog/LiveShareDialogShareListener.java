/*
 * Click handler that passes SINGLE_SHARE to the dialog's share listener when one is set, then
 * always dismisses the dialog.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

class LiveShareDialogShareListener implements View.OnClickListener {
    LiveShareDialog dialog;
    @Override
    public void onClick(View view) {
        if (null != dialog.shareItemListener) {
            dialog.shareItemListener.onShareItemClick(ShareLive.SINGLE_SHARE);
        }
        dialog.dismiss();
    }
}
