/*
 * Exposes an androidx CardView as the root of a ViewBinding, and getRoot, the one method that
 * interface declares, returns the stored field.
 */
package cn.norletor.game.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class StudentToyItemBinding implements ViewBinding {
    @NonNull
    private CardView rootView;

    @NonNull
    @Override
    public CardView getRoot() {
        return this.rootView;
    }
}
