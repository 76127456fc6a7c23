package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * Binds an OtherChargeShareDialog. The tv_online_server and tv_hot_server text views are stored on
 * the dialog, and tv_cancel is wired for clicks only. All three send clicks to the dialog's
 * onClick, which must tell them apart by the view it receives. A missing view throws
 * IllegalStateException carrying the description string. unbind clears both fields and all three
 * listeners.
 */
public class OtherChargeShareDialog_ViewBinding implements Unbinder {
  private OtherChargeShareDialog target;

  private View tvOnlineServerView;

  private View tvHotServerView;

  private View tvCancelView;

  @UiThread
  public OtherChargeShareDialog_ViewBinding(final OtherChargeShareDialog target, View source) {
    this.target = target;

    View view;
    // The description names 'tvShareFriend', so a missing-view error for onlineServerView shows
    // that name rather than the field's.
    view = Utils.findRequiredView(source, R.id.tv_online_server, "field 'tvShareFriend' and method 'onClick'");
    target.onlineServerView = Utils.castView(view, R.id.tv_online_server, "field 'tvShareFriend'", TextView.class);
    tvOnlineServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Likewise, a failure here is reported as 'tvShareCircle' although the value is stored in
    // hotServerView.
    view = Utils.findRequiredView(source, R.id.tv_hot_server, "field 'tvShareCircle' and method 'onClick'");
    target.hotServerView = Utils.castView(view, R.id.tv_hot_server, "field 'tvShareCircle'", TextView.class);
    tvHotServerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The dialog keeps no field for tv_cancel, so this binding's own reference is the only one
    // unbind can use.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    tvCancelView = view;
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
    // Local copy keeps the dialog reachable for clearing its two fields after this.target is
    // nulled.
    OtherChargeShareDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.onlineServerView = null;
    target.hotServerView = null;

    tvOnlineServerView.setOnClickListener(null);
    tvOnlineServerView = null;
    tvHotServerView.setOnClickListener(null);
    tvHotServerView = null;
    // Without this, the cancel view's listener would keep the dialog referenced after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
  }
}
