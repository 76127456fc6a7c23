/*
 * Exposes a LinearLayout as a ViewBinding root, and getRoot, the one method that interface
 * declares, returns the stored rootView field.
 */
package cn.norletor.game.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class MsgItemBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
