/*
 * Binds the game record list. Title, refresh layout, list, empty view, a top container and the
 * red_point view come from source, and the back and complain views forward clicks to the
 * activity's onClick. unbind clears the six fields, then both listeners, and may run once.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class GameRegisterActivity_ViewBinding implements Unbinder {
  private GameRegisterActivity target;

  private View leftView;

  private View complainView;

  @UiThread
  public GameRegisterActivity_ViewBinding(final GameRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'mTitle'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // These three are stored as plain View, so only their presence is checked, not their class.
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'mEmptyView'");
    target.topContainer = Utils.findRequiredView(source, R.id.iv_top_container, "field 'iv_top_container'");
    target.redPoint = Utils.findRequiredView(source, R.id.red_point, "field 'red_point'");
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The complain view is click-only and reaches the activity through onClick with this view, so
    // the activity must branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_complain, "method 'onClick'");
    complainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GameRegisterActivity target = this.target;
    // After the first unbind target is null, so a repeated call throws instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.topContainer = null;
    target.redPoint = null;

    leftView.setOnClickListener(null);
    leftView = null;
    // Detaches the listener, which holds the activity through the captured target.
    complainView.setOnClickListener(null);
    complainView = null;
  }
}
