/*
 * Exposes a plain View as a ViewBinding root, and getRoot, the one method that interface declares,
 * returns the stored rootView field.
 */
package cn.norletor.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToyRoomsPaddingBinding implements ViewBinding {
    @NonNull
    private View rootView;

    @NonNull
    @Override
    public View getRoot() {
        return this.rootView;
    }
}
