/*
 * Exposes the app's own SwipeBackLayout as the root of a ViewBinding, and getRoot, the one method
 * that interface declares, returns the stored field.
 */
package cn.norletor.game.databinding;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.norletor.game.view.swipebacklayout.SwipeBackLayout;

public final class SwipebackLayoutBinding implements ViewBinding {
    @NonNull
    private SwipeBackLayout rootView;

    @NonNull
    @Override
    public SwipeBackLayout getRoot() {
        return this.rootView;
    }
}
