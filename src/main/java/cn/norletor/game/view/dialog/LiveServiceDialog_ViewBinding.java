/*
 * Wires the LiveServiceDialog's online-service, hot-service and cancel views to its onClick,
 * handing over the tapped view so the dialog can tell the three apart. No view is stored in the
 * dialog. The binding holds the three references itself, and unbind clears them after checking
 * that the binding is still live.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveServiceDialog_ViewBinding implements Unbinder {
  private LiveServiceDialog target;

  private View viewOnlineServer;

  private View viewHotServer;

  private View viewCancel;

  @UiThread
  public LiveServiceDialog_ViewBinding(final LiveServiceDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_online_server, "method 'onClick'");
    viewOnlineServer = view;
    // DebouncingOnClickListener ignores a tap that arrives before it has re-armed, so a rapid
    // double tap normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hot_server, "method 'onClick'");
    viewHotServer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel = view;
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
    // No dialog fields are bound, so the target serves only as the once-only guard before the
    // listeners are removed.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewOnlineServer.setOnClickListener(null);
    viewOnlineServer = null;
    viewHotServer.setOnClickListener(null);
    viewHotServer = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
