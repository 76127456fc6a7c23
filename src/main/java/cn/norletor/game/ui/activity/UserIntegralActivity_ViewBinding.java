/*
 * Binds the swipe-refresh layout, the list and the empty-state view onto the activity. Clicks from
 * the left button and the order button go to its onClick, which tells them apart by the clicked
 * view. Unbind clears the three fields and both listeners, and throws on a second call.
 */
package cn.norletor.game.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class UserIntegralActivity_ViewBinding implements Unbinder {
  private UserIntegralActivity target;

  private View viewLeftButton;

  private View viewOrderButton;

  @UiThread
  public UserIntegralActivity_ViewBinding(final UserIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // Untyped lookup: a view of any class with id rlEmptyView is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order button has no field on the activity. This binding keeps the only reference to it,
    // which unbind uses.
    view = Utils.findRequiredView(source, R.id.order_button, "method 'onClick'");
    viewOrderButton = view;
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
    UserIntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail here rather than call setOnClickListener
    // on view fields that are already null.
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewOrderButton.setOnClickListener(null);
    viewOrderButton = null;
  }
}
