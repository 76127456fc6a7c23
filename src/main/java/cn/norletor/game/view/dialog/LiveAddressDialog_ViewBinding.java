/*
 * Binds the address dialog's list, send label and empty-state view, and forwards clicks on the
 * send row and close icon to the dialog's onClick. Every id must exist in source. unbind clears
 * the three fields and both listeners and may run only once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveAddressDialog_ViewBinding implements Unbinder {
  private LiveAddressDialog target;

  private View viewRlSend;

  private View viewIconClose;

  @UiThread
  public LiveAddressDialog_ViewBinding(final LiveAddressDialog target, View source) {
    this.target = target;

    View view;
    target.addressList = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'address_listview'", RecyclerView.class);
    // The send label and the empty view are bound as plain Views with no type check.
    target.sendView = Utils.findRequiredView(source, R.id.tv_send, "field 'address_tvSend'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_layout, "field 'address_emptylayout'");
    // Clicks are taken from rl_send, a different id from the tv_send field above; rl_send itself
    // is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.rl_send, "method 'onClick'");
    viewRlSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onClick'");
    viewIconClose = view;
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
    LiveAddressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressList = null;
    target.sendView = null;
    target.emptyView = null;

    // Both listeners capture the dialog, so removing them here lets it be released.
    viewRlSend.setOnClickListener(null);
    viewRlSend = null;
    viewIconClose.setOnClickListener(null);
    viewIconClose = null;
  }
}
