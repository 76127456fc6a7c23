/*
 * Shows the dialog_live_catch layout as a screen and opens a LiveShareCatchToyDialog, with null
 * arguments, when the tips view is clicked.
 */
package cn.norletor.game.ui.activity;

import android.view.View;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.view.dialog.LiveShareCatchToyDialog;

public class TestAct extends BaseActivity {

    private void onTipsClick(View v) {
        new LiveShareCatchToyDialog(this, null, null).show();
    }

    @Override
    protected void initView() {
        findViewById(R.id.tips).setOnClickListener(this::onTipsClick);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_catch;
    }
}
