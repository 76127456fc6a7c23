/*
 * Binds the views of the goods style dialog layout onto the dialog's fields, and routes clicks on
 * the minus, add, dialog button and close views to the dialog's single onClick method. The
 * constructor looks up each view in the given source view by id and fails as soon as one is
 * absent. It also keeps its own references to the four clickable views. unbind must run once, at
 * teardown, to null the dialog's fields and detach the listeners; a second call throws.
 */
package cn.norletor.game.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.flowlayout.TagFlowLayout;

/**
 * 选择款式
 */
public class ChooseGoodsStyleDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private ChooseGoodsStyleDialog target;

  /**
   * Clickable views are kept here as well as in the dialog so unbind can still remove their
   * listeners after clearing the dialog's fields; the close view has no dialog field at all.
   */
  private View viewIvMinus;

  private View viewIvAdd;

  private View viewRlBtnDialog;

  private View viewIvClose;

  @UiThread
  public ChooseGoodsStyleDialog_ViewBinding(final ChooseGoodsStyleDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is absent from source or the
    // view is not of the given class; the quoted text only goes into that message.
    target.goodsImage = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.valueText = Utils.findRequiredViewAsType(source, R.id.tv_gift_value, "field 'tv_gift_value'", TextView.class);
    // Bound as a plain View, so no type check is applied.
    target.stylesLayout = Utils.findRequiredView(source, R.id.ll_styles, "field 'll_styles'");
    target.styleFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", TagFlowLayout.class);
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Minus, add and the dialog button are each found once and then used both as a dialog field
    // and as a click source.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'iv_minus' and method 'onClick'");
    target.minusButton = Utils.castView(view, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    viewIvMinus = view;
    // All four listeners call the same onClick, so the dialog must tell them apart by the view's
    // id; the debouncing base drops clicks that come too quickly after one that was just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the captured constructor argument, not the field, so the listener keeps
        // the dialog reachable until unbind detaches it.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.addButton = Utils.castView(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_btn_dialog, "field 'rl_btn_dialog' and method 'onClick'");
    target.exchangeButton = view;
    viewRlBtnDialog = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.exchangeLayout = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'll_exchange'", LinearLayout.class);
    target.exchangeText = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    target.costText = Utils.findRequiredViewAsType(source, R.id.tv_singleExchange, "field 'tv_singleExchange'", TextView.class);
    // The close view is only a click source and is not stored on the dialog.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    viewIvClose = view;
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
    ChooseGoodsStyleDialog target = this.target;
    // Copying the field to a local lets the field be cleared before the views are released; a
    // second call finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsImage = null;
    target.nameText = null;
    target.valueText = null;
    target.stylesLayout = null;
    target.styleFlowLayout = null;
    target.quantityText = null;
    target.minusButton = null;
    target.addButton = null;
    target.exchangeButton = null;
    target.exchangeLayout = null;
    target.exchangeText = null;
    target.costText = null;

    // Listeners are removed through the binding's own references because the dialog's fields were
    // just cleared, and each anonymous listener holds the dialog.
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewRlBtnDialog.setOnClickListener(null);
    viewRlBtnDialog = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
