/*
 * Binds the charge screen. The constructor takes twelve views from source into the activity: title
 * and coin texts, four RecyclerViews, three plain container views, a pay type text and a payment
 * parent. It also routes four clickable views to the activity's onClick. Each click source is kept
 * here, because unbind must remove those listeners after nulling the activity fields. unbind may
 * be called once and throws on any later call.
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

public class ChargeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a repeated call.
   */
  private ChargeActivity target;

  private View leftView;

  /**
   * Click source for the rl_jifen view. It has no activity field, so this reference is the only
   * one unbind can use to clear its listener.
   */
  private View jifenView;

  private View rightView;

  private View paySelectView;

  @UiThread
  public ChargeActivity_ViewBinding(final ChargeActivity target, View source) {
    this.target = target;

    View view;
    target.centerButton = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'tvTitle'", TextView.class);
    target.coinsText = Utils.findRequiredViewAsType(source, R.id.tvCoins, "field 'mTvCoins'", TextView.class);
    // Each RecyclerView lookup checks the class, so replacing one in the layout with another
    // widget type fails here at bind time.
    target.topChargeRecycler = Utils.findRequiredViewAsType(source, R.id.top_charge, "field 'top_charge'", RecyclerView.class);
    target.coinRecycler = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.integralText = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'mUserIntegral'", TextView.class);
    target.integralRecycler = Utils.findRequiredViewAsType(source, R.id.integralRecycleView, "field 'integralRecycleView'", RecyclerView.class);
    target.dailyTaskRecycler = Utils.findRequiredViewAsType(source, R.id.daily_task_recycler_view, "field 'mDailyTaskRecyclerView'", RecyclerView.class);
    // These three are kept as plain View, so only their presence is checked.
    target.dailyParent = Utils.findRequiredView(source, R.id.daily_parent, "field 'mDailyParent'");
    target.integralParent = Utils.findRequiredView(source, R.id.integral_parent, "field 'mIntegralParent'");
    target.payTypeContainer = Utils.findRequiredView(source, R.id.pay_type_container, "field 'mPayTypeContainer'");
    target.payTypeText = Utils.findRequiredViewAsType(source, R.id.tv_paytype, "field 'tv_paytype'", TextView.class);
    // Declared as ViewGroup, which accepts any container class under this id.
    target.aliPayParent = Utils.findRequiredViewAsType(source, R.id.ali_pay_parent, "field 'mAliPayParent'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    leftView = view;
    // All four listeners forward to one onClick; the activity branches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifen, "method 'onClick'");
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_right, "method 'onClick'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_pay_select view is click-only, separate from the pay type container and text bound
    // above.
    view = Utils.findRequiredView(source, R.id.ll_pay_select, "method 'onClick'");
    paySelectView = view;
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
    ChargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.centerButton = null;
    target.coinsText = null;
    target.topChargeRecycler = null;
    target.coinRecycler = null;
    target.integralText = null;
    target.integralRecycler = null;
    target.dailyTaskRecycler = null;
    target.dailyParent = null;
    target.integralParent = null;
    target.payTypeContainer = null;
    target.payTypeText = null;
    target.aliPayParent = null;

    // Removing each listener drops the view's hold on an anonymous listener that captures the
    // activity.
    leftView.setOnClickListener(null);
    leftView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    paySelectView.setOnClickListener(null);
    paySelectView = null;
  }
}
