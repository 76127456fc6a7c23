/*
 * Click handler that closes the choice dialog it holds when tapped.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

class ChoiceDollCancelListener implements View.OnClickListener {

    ChoiceDollDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
