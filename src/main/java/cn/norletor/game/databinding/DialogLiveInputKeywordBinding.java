/*
 * Implements ViewBinding with a single TextView as root: getRoot hands back the rootView field,
 * and the class exposes no child views.
 */
package cn.norletor.game.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogLiveInputKeywordBinding implements ViewBinding {
  @NonNull
  private TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
