package cn.norletor.game.view.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Wait dialog without text (BaseActivity.showWaitDialog): a spinner only. Built only; the caller
 * shows and dismisses it.
 */
public class LyyLoginView extends ProgressDialog {

    public LyyLoginView(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
