/*
 * Implements ViewBinding with a RelativeLayout root, returning the rootView_ field from getRoot as
 * that type.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class ActivityAddressListBinding implements ViewBinding {
  private RelativeLayout rootView_;

  @Override
  public RelativeLayout getRoot() {
    return rootView_;
  }
}
