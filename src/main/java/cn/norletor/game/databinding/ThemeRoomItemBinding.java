/*
 * Wraps a RelativeLayout root for ViewBinding, and getRoot, the single method that interface asks
 * for, hands back the stored rootView.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ThemeRoomItemBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
