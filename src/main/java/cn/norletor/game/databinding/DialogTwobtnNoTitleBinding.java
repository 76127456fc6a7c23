/*
 * Implements ViewBinding for a LinearLayout root, and getRoot returns the rootView field as
 * stored.
 */
package cn.norletor.game.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogTwobtnNoTitleBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
