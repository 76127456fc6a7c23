/*
 * Implements ViewBinding with a LinearLayout root; getRoot returns whatever the private rootView
 * field currently holds.
 */
package cn.norletor.game.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GoodsDetailItemBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
