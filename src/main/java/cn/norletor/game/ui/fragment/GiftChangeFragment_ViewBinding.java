/*
 * Wires GiftChangeFragment's header images, sort tabs, refresh layout, indicator and pager fields
 * to its layout, and reads one pixel dimension into the fragment. Eight views get a debounced
 * click listener that forwards to the fragment's single onClick, which receives the clicked View
 * and can tell the taps apart by it. The binding keeps its own reference to each clickable view so
 * unbind can detach the listeners after the fragment's fields have been nulled. The constructor
 * must run on the UI thread before the fragment uses these fields, and unbind may run only once.
 */
package cn.norletor.game.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.pullToRefresh.PullToRefreshLayout;

import com.shizhefei.view.indicator.ScrollIndicatorView;

public class GiftChangeFragment_ViewBinding implements Unbinder {
  private GiftChangeFragment target;

  /**
   * Each of these eight fields mirrors a clickable view so unbind can remove its listener;
   * search_button and rl_jifen are held only here, because the fragment has no field for them.
   */
  private View topItem1View;

  private View topItem2View;

  private View byRecommendView;

  private View orderTimeView;

  private View orderSalesNumView;

  private View orderPriceView;

  private View searchButtonView;

  private View jifenView;

  @UiThread
  public GiftChangeFragment_ViewBinding(final GiftChangeFragment target, View source) {
    this.target = target;

    View view;
    target.topItemContainer = Utils.findRequiredView(source, R.id.top_item_container, "field 'mTopItemContainer'");
    // Found first as a plain View so the listener can be attached, then cast; castView throws
    // IllegalStateException if the layout holds something other than an ImageView at this id.
    view = Utils.findRequiredView(source, R.id.top_item1, "field 'mTopItem1' and method 'onClick'");
    target.topItem1 = Utils.castView(view, R.id.top_item1, "field 'mTopItem1'", ImageView.class);
    topItem1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_item2, "field 'mTopItem2' and method 'onClick'");
    target.topItem2 = Utils.castView(view, R.id.top_item2, "field 'mTopItem2'", ImageView.class);
    topItem2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    // The quoted name is only message text for the exception raised when the id is missing, and it
    // need not match the field being assigned.
    target.integralText = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvTotalToyNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_by_recommend, "field 'tv_by_recommend' and method 'onClick'");
    target.tv_by_recommend = Utils.castView(view, R.id.tv_by_recommend, "field 'tv_by_recommend'", TextView.class);
    byRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'tv_order_time' and method 'onClick'");
    target.tv_order_time = Utils.castView(view, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    orderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_salesnum, "field 'tv_order_salesnum' and method 'onClick'");
    target.tv_order_salesnum = Utils.castView(view, R.id.tv_order_salesnum, "field 'tv_order_salesnum'", TextView.class);
    orderSalesNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price' and method 'onClick'");
    target.tv_order_price = Utils.castView(view, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
    orderPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scrollIndicatorView = Utils.findRequiredViewAsType(source, R.id.moretab_indicator, "field 'scrollIndicatorView'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    // Click-only binding: the fragment gets no field for this view, only its taps.
    view = Utils.findRequiredView(source, R.id.search_button, "method 'onClick'");
    searchButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_jifen, "method 'onClick'");
    jifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Resources come from the source view's context, and getDimensionPixelSize rounds the
    // dimension to whole pixels for that context's display.
    Context context = source.getContext();
    Resources res = context.getResources();
    // mTopOffset is a plain int, so unbind leaves it as it is; only view references are cleared.
    target.mTopOffset = res.getDimensionPixelSize(R.dimen.padding_30);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftChangeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else so that a repeat call fails at the check above.
    this.target = null;

    target.topItemContainer = null;
    target.topItem1 = null;
    target.topItem2 = null;
    target.refreshView = null;
    target.integralText = null;
    target.tv_by_recommend = null;
    target.tv_order_time = null;
    target.tv_order_salesnum = null;
    target.tv_order_price = null;
    target.scrollIndicatorView = null;
    target.viewPager = null;

    // Listeners are removed after the fields are nulled; each anonymous listener captures the
    // fragment, so a view that outlives the fragment would otherwise keep it reachable.
    topItem1View.setOnClickListener(null);
    topItem1View = null;
    topItem2View.setOnClickListener(null);
    topItem2View = null;
    byRecommendView.setOnClickListener(null);
    byRecommendView = null;
    orderTimeView.setOnClickListener(null);
    orderTimeView = null;
    orderSalesNumView.setOnClickListener(null);
    orderSalesNumView = null;
    orderPriceView.setOnClickListener(null);
    orderPriceView = null;
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    jifenView.setOnClickListener(null);
    jifenView = null;
  }
}
