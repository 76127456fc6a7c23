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

/**
 * Binds RankCatchIntegralFragment with the same view ids and click wiring as RankCatchFragment.
 * unbind can run only once.
 */
public class RankCatchIntegralFragment_ViewBinding implements Unbinder {
  private RankCatchIntegralFragment target;

  private View viewShareContainer;

  @UiThread
  public RankCatchIntegralFragment_ViewBinding(final RankCatchIntegralFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.e(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.e(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    target.rlEmptyView = Utils.d(source, R.id.rlEmptyView, "field 'rlEmptyView'");
    target.my_rank_view = Utils.d(source, R.id.my_rank_view, "field 'my_rank_view'");
    target.tv_rank = Utils.e(source, R.id.tv_rank, "field 'tv_rank'", TextView.class);
    target.head_view = Utils.e(source, R.id.head_view, "field 'head_view'", ImageView.class);
    target.tv_gift_num = Utils.e(source, R.id.tv_gift_num, "field 'tv_gift_num'", TextView.class);
    target.tv_name = Utils.e(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // mShareContainer is both a target field and the click source. viewShareContainer keeps its
    // own copy so the listener can be detached after the target field is cleared.
    view = Utils.d(source, R.id.share_container, "field 'mShareContainer' and method 'onClick'");
    target.mShareContainer = view;
    viewShareContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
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

    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.rlEmptyView = null;
    target.my_rank_view = null;
    target.tv_rank = null;
    target.head_view = null;
    target.tv_gift_num = null;
    target.tv_name = null;
    target.mShareContainer = null;

    // The listener captured target, so removing it drops the view's hold on the fragment.
    viewShareContainer.setOnClickListener(null);
    viewShareContainer = null;
  }
}
