package cn.norletor.game.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import cn.norletor.game.utils.net.DisposableManager;

import io.reactivex.disposables.Disposable;

/**
 * Subclasses supply the layout and initView. initView runs after setContentView, so findViewById
 * works inside it.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    protected String tag;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected abstract void initView();

    protected void addDisposable(Disposable d) {
        DisposableManager.getInstance().add(tag, d);
    }

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // The tag is set before initView so disposables added there are grouped. Each instance
        // has its own tag, so detaching one disposes only its own.
        tag = this.getClass().getName() + "@" + System.identityHashCode(this);
        initView();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DisposableManager.getInstance().dispose(tag);
    }
}
