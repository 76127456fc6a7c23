/*
 * Implements ViewBinding for a SwipeRefreshLayout root, and getRoot returns the rootView field
 * typed as that class.
 */
package cn.norletor.game.databinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentDollSendBinding implements ViewBinding {
  private SwipeRefreshLayout rootView;

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }
}
