/*
 * Implements ViewBinding with a RelativeLayout root; getRoot returns whatever the private rootView
 * field currently holds.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemChoiceDollBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
