/*
 * Implements ViewBinding; getRoot returns rootView_ as an ImageView, so the root is a single view.
 */
package cn.norletor.game.databinding;

import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

public final class ActivityNewLiveDetailImgBinding implements ViewBinding {
  private ImageView rootView_;

  @Override
  public ImageView getRoot() {
    return rootView_;
  }
}
