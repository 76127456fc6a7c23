/*
 * Binds six views of the activity's layout into its fields and gives five views a debounced
 * listener: the edit_text field, the three tv_order_* views and left_button. Every listener
 * forwards to the activity's single onClick, which must tell the views apart by the view it
 * receives. unbind() clears the six fields, detaches the five listeners, and throws if it is
 * called a second time.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class GiftSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind(). Null is how a repeated unbind() is detected.
   */
  private GiftSearchActivity target;

  private View viewEditText;

  private View viewOrderTime;

  private View viewOrderSalesNum;

  private View viewOrderPrice;

  private View viewLeftButton;

  @UiThread
  public GiftSearchActivity_ViewBinding(final GiftSearchActivity target, View source) {
    this.target = target;

    View view;
    // edit_text is bound as a TextView and is also clickable, so a tap on it reaches onClick.
    // castView throws unless it is a TextView or a subclass.
    view = Utils.findRequiredView(source, R.id.edit_text, "field 'mGiftNameText' and method 'onClick'");
    target.searchInput = Utils.castView(view, R.id.edit_text, "field 'mGiftNameText'", TextView.class);
    viewEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Field only, with no listener. The cast fails unless the view is a SwipeMenuRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SwipeMenuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_time, "field 'mOrderTime' and method 'onClick'");
    target.timeOrderView = Utils.castView(view, R.id.tv_order_time, "field 'mOrderTime'", TextView.class);
    viewOrderTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_salesnum, "field 'mOrderSalesNum' and method 'onClick'");
    target.salesNumOrderView = Utils.castView(view, R.id.tv_order_salesnum, "field 'mOrderSalesNum'", TextView.class);
    viewOrderSalesNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_price, "field 'mOrderPrice' and method 'onClick'");
    target.priceOrderView = Utils.castView(view, R.id.tv_order_price, "field 'mOrderPrice'", TextView.class);
    viewOrderPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Stored as a plain View, so any layout type works here.
    target.emptyView = Utils.findRequiredView(source, R.id.rlEmptyView, "field 'mEmptyView'");
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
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
    GiftSearchActivity target = this.target;
    // Unbinding twice throws, so the activity must call unbind() once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchInput = null;
    target.recyclerView = null;
    target.timeOrderView = null;
    target.salesNumOrderView = null;
    target.priceOrderView = null;
    target.emptyView = null;

    // Each listener captured target, so detaching stops a later click from calling into the
    // activity after unbind().
    viewEditText.setOnClickListener(null);
    viewEditText = null;
    viewOrderTime.setOnClickListener(null);
    viewOrderTime = null;
    viewOrderSalesNum.setOnClickListener(null);
    viewOrderSalesNum = null;
    viewOrderPrice.setOnClickListener(null);
    viewOrderPrice = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
  }
}
