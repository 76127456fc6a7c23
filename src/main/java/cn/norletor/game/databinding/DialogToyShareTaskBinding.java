/*
 * Implements ViewBinding for a RelativeLayout root, and getRoot returns the object held in
 * rootView.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class DialogToyShareTaskBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
