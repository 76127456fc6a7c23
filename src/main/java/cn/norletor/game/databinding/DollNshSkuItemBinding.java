/*
 * Implements ViewBinding for a LinearLayout root, and getRoot returns whatever the rootView field
 * holds.
 */
package cn.norletor.game.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DollNshSkuItemBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
