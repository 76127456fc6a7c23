/*
 * Connects CatchOneRankFragment's view fields to the views in its layout and sends taps on the
 * share container to the fragment's onClick. The constructor looks up each view by id and throws
 * IllegalStateException if one is absent or of the wrong type. unbind reverses this by nulling the
 * same fields and removing the click listener, and it may be called only once.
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

public class CatchOneRankFragment_ViewBinding implements Unbinder {
  private CatchOneRankFragment target;

  /**
   * Kept apart from target.shareContainer because unbind nulls the fragment's fields first and
   * still needs this view to detach its listener.
   */
  private View shareContainerView;

  @UiThread
  public CatchOneRankFragment_ViewBinding(final CatchOneRankFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.myRankView = Utils.findRequiredView(source, R.id.my_rank_view, "field 'my_rank_view'");
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", ImageView.class);
    target.tvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'tv_gift_num'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'rlEmptyView'");
    view = Utils.findRequiredView(source, R.id.share_container, "field 'mShareContainer' and method 'onClick'");
    target.shareContainer = view;
    shareContainerView = view;
    // The debouncing listener filters out taps that arrive too soon after a previous one, so a
    // quick double press does not reach onClick twice.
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
    CatchOneRankFragment target = this.target;
    // Setting this.target to null on the next line is what makes a second unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.myRankView = null;
    target.tvRank = null;
    target.headView = null;
    target.tvGiftNum = null;
    target.tvName = null;
    target.emptyView = null;
    target.shareContainer = null;

    shareContainerView.setOnClickListener(null);
    shareContainerView = null;
  }
}
