/*
 * Implements ViewBinding with a CardView root; getRoot returns whatever the private rootView field
 * currently holds.
 */
package cn.norletor.game.databinding;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class FragmentIndexNewbieItemBinding implements ViewBinding {
  @NonNull
  private CardView rootView;

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }
}
