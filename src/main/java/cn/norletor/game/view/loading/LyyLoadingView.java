package cn.norletor.game.view.loading;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Loading dialog shown while a request runs: a spinner with the given text. Built only; the
 * caller shows and dismisses it.
 */
public class LyyLoadingView extends ProgressDialog {

    public LyyLoadingView(Context context, String text) {
        super(context);
        setIndeterminate(true);
        setMessage(text);
        setCanceledOnTouchOutside(false);
    }
}
