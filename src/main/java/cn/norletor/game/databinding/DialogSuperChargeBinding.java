/*
 * Implements ViewBinding for a RelativeLayout root, and getRoot hands back whatever the rootView
 * field holds.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSuperChargeBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
