/*
 * Binds RankTodayFragment's refreshLayout and recyclerView to the swipeRefreshLayout and
 * recyclerView ids under the inflated root, with no click handling. unbind nulls both fields and
 * throws if the binding was already cleared.
 */
package cn.norletor.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RankTodayFragment_ViewBinding implements Unbinder {
  private RankTodayFragment target;

  @UiThread
  public RankTodayFragment_ViewBinding(RankTodayFragment target, View source) {
    this.target = target;

    // Each lookup checks both that the view exists and its class. A view of the wrong type is
    // reported with the quoted description instead of a raw ClassCastException.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankTodayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
