/*
 * Binds a LiveNoCatchDialog to its layout in one pass: twelve views are stored into the dialog's
 * fields, and four views forward taps to the dialog's single onClick. Two of the clicked views,
 * start container and cancel, are also fields. The other two, other fee and to pay, exist only in
 * this binding. unbind reverses both halves and throws if the binding was already cleared.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class LiveNoCatchDialog_ViewBinding implements Unbinder {
  private LiveNoCatchDialog target;

  /**
   * Each clicked view gets its own field here so unbind can remove every listener, including those
   * on other_fee and to_pay, which the dialog cannot reach at all.
   */
  private View viewStartContainer;

  private View viewCancel;

  private View viewOtherFee;

  private View viewToPay;

  @UiThread
  public LiveNoCatchDialog_ViewBinding(final LiveNoCatchDialog target, View source) {
    this.target = target;

    View view;
    target.promiseView = Utils.findRequiredView(source, R.id.promise_view, "field 'mPromiseContainer'");
    target.promiseSeekBar = Utils.findRequiredViewAsType(source, R.id.promise_seek_bar, "field 'mPromiseSeekBar'", SeekBar.class);
    target.promiseText = Utils.findRequiredViewAsType(source, R.id.promise_text, "field 'mPromiseText'", TextView.class);
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.no_catch_tips, "field 'mNoCatchTips'", TextView.class);
    // The start container is assigned as a plain View with no cast. The same lookup serves both
    // the field and the listener.
    view = Utils.findRequiredView(source, R.id.start_container, "field 'mStartContainer' and method 'onClick'");
    target.startContainer = view;
    viewStartContainer = view;
    // All four listeners call the same onClick with the tapped view, so telling the taps apart is
    // left to the dialog through the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.startTimeText = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    // The cast is checked at bind time: if the cancel id resolves to a non-TextView, binding
    // throws instead of failing on first use.
    target.cancelText = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.payViewContainer = Utils.findRequiredView(source, R.id.pay_view_container, "field 'mPayViewContainer'");
    target.userCoinsText = Utils.findRequiredViewAsType(source, R.id.user_coins, "field 'mUserCoins'", TextView.class);
    target.payCoinsText = Utils.findRequiredViewAsType(source, R.id.pay_coins, "field 'mPayCoins'", TextView.class);
    target.payFeeText = Utils.findRequiredViewAsType(source, R.id.pay_fee, "field 'mPayFee'", TextView.class);
    target.payTimeText = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    // This view is bound only for clicks; the dialog cannot reach it through a field.
    view = Utils.findRequiredView(source, R.id.other_fee, "method 'onClick'");
    viewOtherFee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_pay, "method 'onClick'");
    viewToPay = view;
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
    // The local copy lets this.target be nulled before the fields are cleared, so any later unbind
    // call hits the guard and throws.
    LiveNoCatchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.promiseView = null;
    target.promiseSeekBar = null;
    target.promiseText = null;
    target.tipsText = null;
    target.startContainer = null;
    target.startTimeText = null;
    target.cancelText = null;
    target.payViewContainer = null;
    target.userCoinsText = null;
    target.payCoinsText = null;
    target.payFeeText = null;
    target.payTimeText = null;

    viewStartContainer.setOnClickListener(null);
    viewStartContainer = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewOtherFee.setOnClickListener(null);
    viewOtherFee = null;
    viewToPay.setOnClickListener(null);
    viewToPay = null;
  }
}
