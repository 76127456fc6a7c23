/*
 * Binds the activity's title, swipe-refresh layout, swipe-menu list and empty-state view, and
 * forwards left-button clicks to its onClick. Unbind clears the same four fields and the listener,
 * and throws if called twice.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PayListActivity_ViewBinding implements Unbinder {
  private PayListActivity target;

  private View viewLeftButton;

  @UiThread
  public PayListActivity_ViewBinding(final PayListActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'mTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    // Bound as a plain View with no type check, so a view of any class with this id is accepted.
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    // Only the left button gets a listener. The list and the refresh layout are left for the
    // activity to configure.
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
    PayListActivity target = this.target;
    // The first call nulls target, so any second call stops here before it touches the nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;

    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
