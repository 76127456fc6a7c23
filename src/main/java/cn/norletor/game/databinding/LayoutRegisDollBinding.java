/*
 * Exposes a SwipeRefreshLayout as the root of a ViewBinding, and getRoot, the one method that
 * interface declares, returns the stored rootView field.
 */
package cn.norletor.game.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutRegisDollBinding implements ViewBinding {
    @NonNull
    private SwipeRefreshLayout rootView;

    @NonNull
    @Override
    public SwipeRefreshLayout getRoot() {
        return this.rootView;
    }
}
