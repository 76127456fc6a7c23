/*
 * On click, forwards to the sign dialog's sign listener when one is set; unlike the close handler,
 * it does not dismiss.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

class SignClickListener implements View.OnClickListener {

    SignDialog dialog;

    @Override
    public void onClick(View v) {
        if (dialog.signListener != null) {
            dialog.signListener.onSignClick();
        }
    }
}
