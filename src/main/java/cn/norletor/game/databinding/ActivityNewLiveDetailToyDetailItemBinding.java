/*
 * Implements ViewBinding with a TextView root, handed back by getRoot from the rootView_ field.
 */
package cn.norletor.game.databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewLiveDetailToyDetailItemBinding implements ViewBinding {
  private TextView rootView_;

  @Override
  public TextView getRoot() {
    return rootView_;
  }
}
