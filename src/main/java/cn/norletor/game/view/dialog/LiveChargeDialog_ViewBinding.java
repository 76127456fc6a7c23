/*
 * Binds the charge dialog's four lists (pay rules, top charges, daily tasks, integral) with their
 * text and parent views, and sends clicks on close and the pay-select view to the dialog's
 * onClick. It looks up four RecyclerViews, two TextViews and three plain Views from source, and
 * any missing id throws during construction. unbind nulls these nine fields, removes both
 * listeners and throws if repeated.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

/**
 * 我要充值
 */
public class LiveChargeDialog_ViewBinding implements Unbinder {
  private LiveChargeDialog target;

  private View viewIvClose;

  private View viewLlPaySelect;

  @UiThread
  public LiveChargeDialog_ViewBinding(final LiveChargeDialog target, View source) {
    this.target = target;

    View view;
    // The recyclerView id fills payRuleList; the quoted name only appears in the lookup error.
    target.payRuleList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.topChargeList = Utils.findRequiredViewAsType(source, R.id.top_charge, "field 'top_charge'", RecyclerView.class);
    target.payTypeText = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    // Container and parent views are plain Views, bound without a type check.
    target.payTypeContainer = Utils.findRequiredView(source, R.id.pay_type_container, "field 'mPayTypeContainer'");
    target.dailyTaskList = Utils.findRequiredViewAsType(source, R.id.daily_task_recycler_view, "field 'mDailyTaskRecyclerView'", RecyclerView.class);
    target.dailyParent = Utils.findRequiredView(source, R.id.daily_parent, "field 'mDailyParent'");
    target.integralText = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mUserIntegral'", TextView.class);
    target.integralList = Utils.findRequiredViewAsType(source, R.id.integralRecycleView, "field 'integralRecycleView'", RecyclerView.class);
    target.integralParent = Utils.findRequiredView(source, R.id.integral_parent, "field 'mIntegralParent'");
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The pay-select view only takes clicks; payTypeText and payTypeContainer are separate fields,
    // not this view.
    view = Utils.findRequiredView(source, R.id.ll_pay_select, "method 'onClick'");
    viewLlPaySelect = view;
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
    LiveChargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payRuleList = null;
    target.topChargeList = null;
    target.payTypeText = null;
    target.payTypeContainer = null;
    target.dailyTaskList = null;
    target.dailyParent = null;
    target.integralText = null;
    target.integralList = null;
    target.integralParent = null;

    // Neither clickable view is a dialog field, so only these references can detach the listeners
    // that capture the dialog.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewLlPaySelect.setOnClickListener(null);
    viewLlPaySelect = null;
  }
}
