/*
 * Binds the complaint record list. Title, refresh layout, list and empty view are required, the
 * tip text is optional, and the back button forwards to the activity's onClick. unbind clears all
 * five fields and the listener, and may run once.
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

public class ComplainRegisterActivity_ViewBinding implements Unbinder {
  private ComplainRegisterActivity target;

  private View leftView;

  @UiThread
  public ComplainRegisterActivity_ViewBinding(final ComplainRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'mTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Kept as a plain View, so its class is not checked.
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'mEmptyView'");
    // Unlike the other lookups, this one does not throw. If the layout lacks this id, tipView is
    // null and the activity must check it before use.
    target.tipView = source.findViewById(R.id.tv_complain_tip);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    leftView = view;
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
    ComplainRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.tipView = null;

    // Removing the listener breaks the view's hold on the anonymous listener and, through it, on
    // the activity.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
