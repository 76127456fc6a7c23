/*
 * Base fragment that inflates the subclass layout, calls initViews, and runs loadData lazily: once
 * per view creation, when the view exists and the fragment is visible, whichever comes last.
 * Visibility is set by setUserVisibleHint and onHiddenChanged, and subclasses may feed it from
 * other callbacks. Each view creation gets a fresh tag grouping Rx disposables, released in
 * onDestroyView.
 */
package cn.norletor.game.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import cn.norletor.game.utils.net.DisposableManager;

import io.reactivex.disposables.Disposable;

public abstract class BaseFragment extends Fragment {

    public View rootView;
    protected Activity activity;
    protected Context context;
    protected LayoutInflater layoutInflater; // 布局填充器
    protected String tag; // 这个Fragment的唯一标示
    /**
     * Reset to true in each onCreateView so a recreated view loads its data again; cleared just
     * before loadData runs.
     */
    private boolean needLoad = true;
    private boolean isViewCreated = false;
    protected boolean isUserVisible = false;

    protected abstract void initViews(View view);

    protected abstract int getLayoutId();

    protected abstract void loadData();

    public void addDisposable(Disposable disposable) {
        DisposableManager.getInstance().add(tag, disposable);
    }

    protected void lazyLoadIfReady() {
        // All three must hold. For example, a fragment made visible before its view exists only
        // loads when onCreateView later calls this.
        if (isViewCreated && isUserVisible && needLoad) {
            needLoad = false;
            loadData();
        }
    }

    /**
     * Fragment变为不可见时回调
     */
    protected void onUserInvisible() {
    }

    /**
     * Fragment变为可见时回调，尝试懒加载
     */
    protected void dispatchVisible() {
        lazyLoadIfReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        context = getContext();
        activity = getActivity();
        needLoad = true;
        rootView = inflater.inflate(getLayoutId(), container, false);
        // The instance and the timestamp give each view creation its own disposable group.
        // onDestroyView releases only that group.
        tag = this.getClass().getName() + "@" + System.identityHashCode(this) + System.currentTimeMillis(); // 初始化TAG
        initViews(rootView);
        // Set only after initViews so loadData never runs before the views are bound.
        isViewCreated = true;
        lazyLoadIfReady();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        DisposableManager.getInstance().dispose(tag);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both visibility callbacks only update isUserVisible and delegate; becoming visible
        // retries the lazy load, which does nothing once the data was loaded.
        if (!hidden) {
            isUserVisible = true;
            dispatchVisible();
        } else {
            isUserVisible = false;
            onUserInvisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isUserVisible = true;
            dispatchVisible();
        } else {
            isUserVisible = false;
            onUserInvisible();
        }
    }

}
