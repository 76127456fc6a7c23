/*
 * Binds the send confirmation screen. Two address views serve both as activity fields and as click
 * sources. Six texts, a list and a payment parent are plain fields, and the back and rl_btn views
 * are click-only. Every click goes to the activity's single onClick. unbind nulls the ten fields,
 * removes the four listeners, and throws if called again.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

public class ConfirmSendActivity_ViewBinding implements Unbinder {
  private ConfirmSendActivity target;

  /**
   * Binder-side copies of the two address views point at the same objects as the activity's
   * fields, so unbind can still clear listeners after the activity fields are nulled.
   */
  private View noAddressView;

  private View showAddressView;

  private View leftView;

  private View btnView;

  @UiThread
  public ConfirmSendActivity_ViewBinding(final ConfirmSendActivity target, View source) {
    this.target = target;

    View view;
    // Assigned as a plain View with no cast, so any view class with this id is accepted.
    view = Utils.findRequiredView(source, R.id.tv_no_address, "field 'mNoAddress' and method 'onClick'");
    // The same view is stored both in the activity, for its own use, and here, for listener
    // cleanup.
    target.noAddressView = view;
    noAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The top_address view is both a field and a click source, following the same pattern as the
    // no-address view.
    view = Utils.findRequiredView(source, R.id.top_address, "field 'mShowAddress' and method 'onClick'");
    target.addressView = view;
    showAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.defaultText = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'mTvDefault'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerview'", RecyclerView.class);
    target.tipText = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'mTvTip'", TextView.class);
    target.centerButton = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'mTvTitle'", TextView.class);
    target.aliPayParent = Utils.findRequiredViewAsType(source, R.id.ali_pay_parent, "field 'mAliPayParent'", ViewGroup.class);
    // Back and rl_btn are click-only and get no activity field.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn, "method 'onClick'");
    btnView = view;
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
    ConfirmSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are cleared first. Listeners are then removed through this object's own
    // references, which still point at the views after the activity copies are nulled.
    target.noAddressView = null;
    target.addressView = null;
    target.nameText = null;
    target.phoneText = null;
    target.defaultText = null;
    target.addressText = null;
    target.recyclerView = null;
    target.tipText = null;
    target.centerButton = null;
    target.aliPayParent = null;

    noAddressView.setOnClickListener(null);
    noAddressView = null;
    showAddressView.setOnClickListener(null);
    showAddressView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    btnView.setOnClickListener(null);
    btnView = null;
  }
}
