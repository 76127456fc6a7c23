/*
 * Click handler that dismisses its dialog; the dialog field must be set first.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

class LiveShareDialogDismissListener implements View.OnClickListener {
    LiveShareDialog dialog;
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
