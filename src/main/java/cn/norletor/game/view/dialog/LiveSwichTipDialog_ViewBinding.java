/*
 * Sends taps on the LiveSwichTipDialog's container view to the dialog's onClick, with no dialog
 * fields bound. unbind removes that listener and throws if the binding was already cleared.
 */
package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveSwichTipDialog_ViewBinding implements Unbinder {
  private LiveSwichTipDialog target;

  private View viewContainer;

  @UiThread
  public LiveSwichTipDialog_ViewBinding(final LiveSwichTipDialog target, View source) {
    this.target = target;

    View view;
    // A missing container id throws while the binding is created, so the error surfaces then
    // rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.container, "method 'onClick'");
    viewContainer = view;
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
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewContainer.setOnClickListener(null);
    viewContainer = null;
  }
}
