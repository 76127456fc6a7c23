/*
 * Binds a LiveGoodsDialog to its layout by resolving ten views by id into the dialog's fields and
 * wiring the two segment labels to switchLeft and switchRight. Only the two segments get click
 * handlers. Every other view is stored for the dialog's own code to fill. unbind must follow the
 * constructor exactly once; a second call throws because target is already null.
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
import cn.norletor.game.view.LoadingWebView;

public class LiveGoodsDialog_ViewBinding implements Unbinder {
  private LiveGoodsDialog target;

  /**
   * Kept apart from the dialog's field so unbind can still detach the listener after the dialog's
   * references are cleared.
   */
  private View viewSegmentLeft;

  private View viewSegmentRight;

  @UiThread
  public LiveGoodsDialog_ViewBinding(LiveGoodsDialog target, View source) {
    this.target = target;

    View view;
    // Each segment is looked up once and cast to TextView. If the id is absent or the view is not
    // a TextView, Butter Knife throws IllegalStateException carrying the quoted description, so a
    // layout change fails when the dialog is bound.
    view = Utils.findRequiredView(source, R.id.tvSegmentLeft, "field 'tvSegmentLeft' and method 'switchLeft'");
    target.leftSegmentText = Utils.castView(view, R.id.tvSegmentLeft, "field 'tvSegmentLeft'", TextView.class);
    viewSegmentLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The click passes no view on; which segment was tapped is expressed only by which of the
        // two methods runs.
        target.switchLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSegmentRight, "field 'tvSegmentRight' and method 'switchRight'");
    target.rightSegmentText = Utils.castView(view, R.id.tvSegmentRight, "field 'tvSegmentRight'", TextView.class);
    viewSegmentRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.switchRight();
      }
    });
    target.goodsItemView = Utils.findRequiredView(source, R.id.layout_pop_item, "field 'layout_detail_item'");
    target.goodsNameText = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_value, "field 'tv_good_name'", TextView.class);
    target.integralText = Utils.findRequiredViewAsType(source, R.id.tv_jifen_name, "field 'tv_jifen_name'", TextView.class);
    target.styleList = Utils.findRequiredViewAsType(source, R.id.rv_styles, "field 'rv_styles'", RecyclerView.class);
    target.styleTitleView = Utils.findRequiredView(source, R.id.rl_style_title, "field 'rl_style_title'");
    target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.fl_goods, "field 'fl_goods'", LoadingWebView.class);
    target.registerList = Utils.findRequiredViewAsType(source, R.id.register_rv, "field 'registerRv'", RecyclerView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's view fields lets the views be collected even if the dialog object
    // outlives its layout.
    target.leftSegmentText = null;
    target.rightSegmentText = null;
    target.goodsItemView = null;
    target.goodsNameText = null;
    target.integralText = null;
    target.styleList = null;
    target.styleTitleView = null;
    target.descriptionWebView = null;
    target.registerList = null;
    target.emptyView = null;

    viewSegmentLeft.setOnClickListener(null);
    viewSegmentLeft = null;
    viewSegmentRight.setOnClickListener(null);
    viewSegmentRight = null;
  }
}
