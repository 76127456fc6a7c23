package cn.norletor.game.view.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * Wires three click-only views of a PayTypeDialog (iv_close, ll_weipay and ll_alipay) to the
 * dialog's single onClick, which must tell them apart by the view it receives. No view is stored
 * on the dialog, so the binding keeps all three references itself. unbind detaches every listener
 * and throws IllegalStateException if called twice.
 */
public class PayTypeDialog_ViewBinding implements Unbinder {
  private PayTypeDialog target;

  private View ivCloseView;

  private View llWeipayView;

  private View llAlipayView;

  @UiThread
  public PayTypeDialog_ViewBinding(final PayTypeDialog target, View source) {
    this.target = target;

    View view;
    // Found as a plain View with no cast, so the layout may use any view type for these ids.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    ivCloseView = view;
    // The debouncing listener ignores clicks while one is being handled, which keeps a fast double
    // tap from calling onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_weipay, "method 'onClick'");
    llWeipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onClick'");
    llAlipayView = view;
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
    // No local copy is taken because there are no dialog fields to clear; nulling target is enough
    // to reject a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener holds the dialog through the captured constructor parameter, so all three must
    // be removed to release it.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    llWeipayView.setOnClickListener(null);
    llWeipayView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
  }
}
