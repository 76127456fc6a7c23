/*
 * Implements ViewBinding; getRoot returns rootView_ as a CardView, narrowing the inherited View
 * return type.
 */
package cn.norletor.game.databinding;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class ActivityCoinDailyTaskBinding implements ViewBinding {
  private CardView rootView_;

  @Override
  public CardView getRoot() {
    return rootView_;
  }
}
