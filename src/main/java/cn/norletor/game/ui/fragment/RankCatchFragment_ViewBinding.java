/*
 * Binds RankCatchFragment's refresh layout, list, empty view and its own-rank row (rank, avatar,
 * gift count, name) to views under the inflated root, and forwards taps on the share container to
 * the fragment's onClick. unbind nulls those fields, then removes the share listener, and throws
 * IllegalStateException if the binding was already cleared.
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

public class RankCatchFragment_ViewBinding implements Unbinder {
  private RankCatchFragment target;

  /**
   * The same view as target.shareContainer, held here so unbind can still reach it to detach the
   * listener after the fragment's field is nulled.
   */
  private View viewShareContainer;

  @UiThread
  public RankCatchFragment_ViewBinding(final RankCatchFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // emptyView and myRankView are taken as plain View, so any view class with these ids is
    // accepted; the other lookups also check the class.
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'rlEmptyView'");
    target.myRankView = Utils.findRequiredView(source, R.id.my_rank_view, "field 'my_rank_view'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tv_gift_num'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_container, "field 'mShareContainer' and method 'onClick'");
    target.shareContainer = view;
    viewShareContainer = view;
    // Debounced: a repeat tap that comes before the main thread runs the listener's posted
    // re-enable is dropped. The listener keeps the fragment reachable until unbind detaches it.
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
    RankCatchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.myRankView = null;
    target.tvRank = null;
    target.headView = null;
    target.tvGiftNum = null;
    target.tvName = null;
    target.shareContainer = null;

    // Removing the listener drops the view's hold on the fragment; nulling the field alone would
    // leave it in place.
    viewShareContainer.setOnClickListener(null);
    viewShareContainer = null;
  }
}
