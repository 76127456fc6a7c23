/*
 * Implements ViewBinding with a plain View as root, which getRoot returns from rootView.
 */
package cn.norletor.game.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
  private View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
