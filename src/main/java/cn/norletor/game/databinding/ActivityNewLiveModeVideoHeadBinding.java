/*
 * View binding whose only exposed member is the RelativeLayout root that getRoot hands back to its
 * caller.
 */
package cn.norletor.game.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewLiveModeVideoHeadBinding implements ViewBinding {
  @NonNull
  private RelativeLayout root;

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return root;
  }

}
