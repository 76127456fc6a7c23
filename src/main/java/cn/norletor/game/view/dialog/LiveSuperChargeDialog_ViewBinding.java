/*
 * Binds a LiveSuperChargeDialog. The charge list, the time label and the progress bar are stored
 * into the dialog for it to fill, and the close icon routes taps to the dialog's onClick. unbind
 * clears those three fields and the close listener, and throws if called again.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveSuperChargeDialog_ViewBinding implements Unbinder {
  private LiveSuperChargeDialog target;

  private View viewClose;

  @UiThread
  public LiveSuperChargeDialog_ViewBinding(final LiveSuperChargeDialog target, View source) {
    this.target = target;

    View view;
    target.chargeList = Utils.findRequiredViewAsType(source, R.id.top_charge, "field 'top_charge'", RecyclerView.class);
    target.recTimeView = Utils.findRequiredViewAsType(source, R.id.tv_rec_time, "field 'tv_rec_time'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The close icon is click-only; viewClose holds it just so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewClose = view;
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
    LiveSuperChargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the recycler view and progress bar from being held by the
    // dialog once it is unbound.
    target.chargeList = null;
    target.recTimeView = null;
    target.progressBar = null;

    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
