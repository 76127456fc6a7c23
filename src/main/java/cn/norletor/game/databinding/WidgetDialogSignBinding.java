/*
 * Exposes a LinearLayout as this view binding's root; getRoot returns the stored rootView field.
 */
package cn.norletor.game.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class WidgetDialogSignBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
