/*
 * Exposes a FrameLayout as a ViewBinding root, and getRoot, the one method that interface
 * declares, returns the stored rootView field.
 */
package cn.norletor.game.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToyDialogBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
