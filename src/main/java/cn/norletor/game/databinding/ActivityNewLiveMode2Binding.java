/*
 * View binding whose only exposed member is the NestedScrollView root that getRoot hands back to
 * its caller.
 */
package cn.norletor.game.databinding;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ActivityNewLiveMode2Binding implements ViewBinding {
  @NonNull
  private NestedScrollView root;

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return root;
  }

}
