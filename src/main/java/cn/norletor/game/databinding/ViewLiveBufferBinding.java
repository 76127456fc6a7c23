/*
 * Exposes a RelativeLayout as this view binding's root; getRoot returns the stored rootView field.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewLiveBufferBinding implements ViewBinding {
  private RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
