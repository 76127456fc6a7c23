/*
 * Implements ViewBinding with a FrameLayout root, handed back by getRoot from the rootView_ field.
 */
package cn.norletor.game.databinding;

import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewLiveDetailImg2ItemBinding implements ViewBinding {
  private FrameLayout rootView_;

  @Override
  public FrameLayout getRoot() {
    return rootView_;
  }
}
