/*
 * Implements ViewBinding with a TextView root; getRoot returns whatever the private rootView field
 * holds.
 */
package cn.norletor.game.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class GiftSearchHotItemBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
