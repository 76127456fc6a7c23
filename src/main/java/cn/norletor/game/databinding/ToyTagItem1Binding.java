/*
 * Wraps a single TextView as a ViewBinding root, and getRoot, the one method that interface
 * declares, returns that field.
 */
package cn.norletor.game.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ToyTagItem1Binding implements ViewBinding {
    @NonNull
    private TextView rootView;

    @NonNull
    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
