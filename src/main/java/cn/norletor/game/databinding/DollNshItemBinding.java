/*
 * Implements ViewBinding for a CardView root, and getRoot returns the rootView field as stored.
 */
package cn.norletor.game.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class DollNshItemBinding implements ViewBinding {
  private CardView rootView;

  @Override
  public CardView getRoot() {
    return rootView;
  }
}
