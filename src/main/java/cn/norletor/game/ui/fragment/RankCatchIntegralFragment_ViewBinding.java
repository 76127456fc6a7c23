/*
 * Binds RankCatchIntegralFragment's refresh layout, list, empty view and own-rank row (rank text,
 * avatar, gift count, name) to views under the inflated root, and routes share-container taps to
 * the fragment's onClick. The share view is also kept privately, so unbind can remove its listener
 * after clearing the fragment's fields. A second unbind throws IllegalStateException.
 */
package cn.norletor.game.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RankCatchIntegralFragment_ViewBinding implements Unbinder {
  private RankCatchIntegralFragment target;

  /**
   * The same view as target.shareContainer, kept so its listener can be removed in unbind.
   */
  private View viewShareContainer;

  @UiThread
  public RankCatchIntegralFragment_ViewBinding(final RankCatchIntegralFragment target, View source) {
    this.target = target;

    View view;
    // The quoted descriptions use the layout names rather than these field names; they appear only
    // in the exception message when a lookup fails.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'rlEmptyView'");
    target.myRankView = Utils.findRequiredView(source, R.id.my_rank_view, "field 'my_rank_view'");
    target.rankText = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", ImageView.class);
    target.giftNumText = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tv_gift_num'", TextView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_container, "field 'mShareContainer' and method 'onClick'");
    target.shareContainer = view;
    viewShareContainer = view;
    // Every tap is forwarded to target.onClick with the tapped view, and a repeat tap before the
    // main thread runs the debounce re-enable is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RankCatchIntegralFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.myRankView = null;
    target.rankText = null;
    target.headView = null;
    target.giftNumText = null;
    target.nameText = null;
    target.shareContainer = null;

    // Detaching the listener is what releases the fragment from the view, since the listener
    // captured target.
    viewShareContainer.setOnClickListener(null);
    viewShareContainer = null;
  }
}
