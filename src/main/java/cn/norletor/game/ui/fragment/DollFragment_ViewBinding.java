/*
 * Binds DollFragment's single refreshLayout field to the swipe refresh view in its layout and
 * clears it on unbind; the lookup throws if the view is missing or is not a SwipeRefreshLayout.
 */
package cn.norletor.game.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class DollFragment_ViewBinding implements Unbinder {
  private DollFragment target;

  @UiThread
  public DollFragment_ViewBinding(DollFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DollFragment target = this.target;
    // Only one unbind per binding is allowed; the next line turns any repeat call into this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
  }
}
