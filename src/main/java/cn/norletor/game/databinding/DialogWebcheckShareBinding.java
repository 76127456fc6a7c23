/*
 * Implements ViewBinding for a LinearLayout root, and getRoot returns the rootView field
 * unchanged.
 */
package cn.norletor.game.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogWebcheckShareBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
