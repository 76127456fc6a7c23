/*
 * Implements ViewBinding for a layout whose root is a single TextView, held in rootView.
 */
package cn.norletor.game.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class FlowlayoutTvBinding implements ViewBinding {
  private TextView rootView;

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
