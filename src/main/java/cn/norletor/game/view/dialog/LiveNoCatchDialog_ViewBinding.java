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

/**
 * Binds the promise, start and payment sections of LiveNoCatchDialog. start_container, cancel,
 * other_fee and to_pay all share onClick(v), so onClick must branch on v's id.
 */
public class LiveNoCatchDialog_ViewBinding implements Unbinder {
  private LiveNoCatchDialog target;

  private View viewStartContainer;

  private View viewCancel;

  private View viewOtherFee;

  private View viewToPay;

  @UiThread
  public LiveNoCatchDialog_ViewBinding(final LiveNoCatchDialog target, View source) {
    this.target = target;

    View view;
    target.mPromiseContainer = Utils.findRequiredView(source, R.id.promise_view, "field 'mPromiseContainer'");
    target.mPromiseSeekBar = Utils.e(source, R.id.promise_seek_bar, "field 'mPromiseSeekBar'", SeekBar.class);
    target.mPromiseText = Utils.e(source, R.id.promise_text, "field 'mPromiseText'", TextView.class);
    target.mNoCatchTips = Utils.e(source, R.id.no_catch_tips, "field 'mNoCatchTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_container, "field 'mStartContainer' and method 'onClick'");
    // The same view is stored as mStartContainer and viewStartContainer. unbind() nulls the field
    // first, so only viewStartContainer is left to detach the listener.
    target.mStartContainer = view;
    viewStartContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mStartTime = Utils.e(source, R.id.start_time, "field 'mStartTime'", TextView.class);
    // cancel is both a field and a click source; findRequiredView throws here if the layout lacks
    // it.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onClick'");
    target.mCancel = Utils.b(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPayViewContainer = Utils.findRequiredView(source, R.id.pay_view_container, "field 'mPayViewContainer'");
    target.mUserCoins = Utils.e(source, R.id.user_coins, "field 'mUserCoins'", TextView.class);
    target.mPayCoins = Utils.e(source, R.id.pay_coins, "field 'mPayCoins'", TextView.class);
    target.mPayFee = Utils.e(source, R.id.pay_fee, "field 'mPayFee'", TextView.class);
    target.mPayTime = Utils.e(source, R.id.pay_time, "field 'mPayTime'", TextView.class);
    // other_fee and to_pay get listeners but no fields, so the dialog reaches them only through v
    // in onClick.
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
    LiveNoCatchDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPromiseContainer = null;
    target.mPromiseSeekBar = null;
    target.mPromiseText = null;
    target.mNoCatchTips = null;
    target.mStartContainer = null;
    target.mStartTime = null;
    target.mCancel = null;
    target.mPayViewContainer = null;
    target.mUserCoins = null;
    target.mPayCoins = null;
    target.mPayFee = null;
    target.mPayTime = null;

    // Listeners are removed after the fields are nulled. Each view* field must still be non-null
    // here, which holds once the constructor has completed.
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
