/*
 * Implements ViewBinding; getRoot returns rootView_ typed as LinearLayout, so callers need no
 * cast.
 */
package cn.norletor.game.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityMyGiftBinding implements ViewBinding {
  private LinearLayout rootView_;

  @Override
  public LinearLayout getRoot() {
    return rootView_;
  }
}
