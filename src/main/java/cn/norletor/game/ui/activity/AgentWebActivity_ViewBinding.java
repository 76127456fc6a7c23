/*
 * Binds the web page screen. The web view container, title text and payment parent come from
 * source by id, and the back button is wired to the activity's onClick through a debouncing
 * listener. unbind clears those fields and the listener, and may run only once.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class AgentWebActivity_ViewBinding implements Unbinder {
  private AgentWebActivity target;

  private View leftView;

  @UiThread
  public AgentWebActivity_ViewBinding(final AgentWebActivity target, View source) {
    this.target = target;

    View view;
    target.webParent = Utils.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebViewContainer'", LinearLayout.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'mTitleText'", TextView.class);
    // Typed as ViewGroup, so any layout class with this id passes the cast check.
    target.container = Utils.findRequiredViewAsType(source, R.id.ali_pay_parent, "field 'mAliPayParent'", ViewGroup.class);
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
    AgentWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webParent = null;
    target.titleView = null;
    target.container = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    leftView.setOnClickListener(null);
    leftView = null;
  }
}
