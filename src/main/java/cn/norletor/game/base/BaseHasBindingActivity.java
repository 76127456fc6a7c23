/*
 * Ties view binding into BaseActivity: getLayoutId calls initBinding, sets the binding root as
 * content, and returns 0 so BaseActivity skips its own setContentView.
 */
package cn.norletor.game.base;

import androidx.viewbinding.ViewBinding;

public abstract class BaseHasBindingActivity<B extends ViewBinding> extends BaseActivity {

    protected B binding;

    protected abstract void initBinding();

    @Override
    protected int getLayoutId() {
        initBinding();
        if (binding != null) {
            setContentView(binding.getRoot());
        }
        return 0;
    }
}
