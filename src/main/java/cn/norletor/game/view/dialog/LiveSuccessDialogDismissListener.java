/*
 * Click handler that dismisses its dialog; the dialog field must be set first.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

class LiveSuccessDialogDismissListener implements View.OnClickListener {
    LiveSuccessDialog dialog;
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
