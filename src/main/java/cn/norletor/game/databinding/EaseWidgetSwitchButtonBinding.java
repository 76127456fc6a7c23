/*
 * Implements ViewBinding for a FrameLayout root, and getRoot returns whatever the rootView field
 * holds.
 */
package cn.norletor.game.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class EaseWidgetSwitchButtonBinding implements ViewBinding {
  private FrameLayout rootView;

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }
}
