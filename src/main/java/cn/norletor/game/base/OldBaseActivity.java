/*
 * Abstract base for screens. onCreate hides the title, colors the status bar white and attaches
 * the swipe-back helper, then inflates getLayoutId() and calls initView(), so a subclass's views
 * exist when initView runs. Views not found in the window are looked up through the helper.
 * onDestroy disposes work registered under pageTag and unregisters the activity from EventBus.
 */
package cn.norletor.game.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import cn.norletor.game.R;
import cn.norletor.game.utils.net.DisposableManager;
import cn.norletor.game.utils.statusbar.Eyes;
import cn.norletor.game.view.swipebacklayout.SwipeBackActivityBase;
import cn.norletor.game.view.swipebacklayout.SwipeBackActivityHelper;
import cn.norletor.game.view.swipebacklayout.SwipeBackLayout;

import org.greenrobot.eventbus.EventBus;

public abstract class OldBaseActivity extends AppCompatActivity implements SwipeBackActivityBase {

    protected Activity activity;
    protected Context context;
    protected String pageTag;

    private SwipeBackActivityHelper swipeBackHelper;

    protected abstract void initView();

    protected abstract int getLayoutId();

    @Override
    public View findViewById(int id) {
        View v = super.findViewById(id);
        // Falls back to the swipe-back helper only when the normal lookup returns null and the
        // helper exists.
        if (v == null && swipeBackHelper != null)
            return swipeBackHelper.findViewById(id);
        return v;
    }

    @Override
    protected void onCreate(Bundle inBundle) {
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        Eyes.setStatusBarColor(this, getResources().getColor(R.color.white));

        // Created before setSwipeBackEnabled, which reaches the layout through this helper.
        swipeBackHelper = new SwipeBackActivityHelper(this);
        swipeBackHelper.onActivityCreate();

        setSwipeBackEnabled(isSwipeBackSupported());
        super.onCreate(inBundle);
        activity=this;
        context=this;
        // Fully qualified class name, so every instance of one subclass shares the same key in
        // DisposableManager.
        pageTag = getClass().getName();
        setContentView(getLayoutId());
        initView();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        DisposableManager.getInstance().dispose(pageTag);
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The helper finishes its setup here, after the content has been set.
        swipeBackHelper.onPostCreate();
    }

    /**
     * @return the SwipeBackLayout associated with this activity.
     */
    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackHelper.getSwipeBackLayout();
    }

    /**
     * 默认这个activity允许侧滑关闭
     */
    public boolean isSwipeBackSupported() {
        // Subclasses override this to return false, which turns the gesture off at creation.
        return true;
    }

    /**
     * 是否支持侧滑关闭
     *
     * @param enable
     */
    public void setSwipeBackEnabled(boolean enable) {
        getSwipeBackLayout().setEnableGesture(enable);
    }


}
