/*
 * Binds a ToyLawDialog to its layout. The desc TextView is stored on the dialog, and the close
 * icon and the tv_button view both forward clicks to the dialog's onClick, so that method
 * distinguishes them by the view it receives. unbind clears the description field and both
 * listeners, and can be called only once.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ToyLawDialog_ViewBinding implements Unbinder {
  private ToyLawDialog target;

  private View closeView;

  private View buttonView;

  @UiThread
  public ToyLawDialog_ViewBinding(final ToyLawDialog target, View source) {
    this.target = target;

    View view;
    // Fails at bind time with IllegalStateException if R.id.desc is absent or is not a TextView.
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'mDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_button, "method 'onClick'");
    buttonView = view;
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
    ToyLawDialog target = this.target;
    // A second unbind throws here because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descView = null;

    closeView.setOnClickListener(null);
    closeView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
