/*
 * Implements ViewBinding for a RelativeLayout root, and getRoot returns the rootView field exactly
 * as stored.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogSureCatchTipBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
