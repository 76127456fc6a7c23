/*
 * Implements ViewBinding with a SwipeRefreshLayout as its root type; getRoot hands back whatever
 * the private rootView field holds.
 */
package cn.norletor.game.databinding;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentRankCatchBinding implements ViewBinding {
  @NonNull
  private SwipeRefreshLayout rootView;

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
