/*
 * Looks up each view of the activity's layout by resource id in the source view and stores it in
 * the matching activity field, giving the clickable ones a debounced listener that forwards to
 * onClick. The constructor does all lookups in one pass, so a missing id or a view of the wrong
 * class stops binding with an exception before the later fields are set. unbind() reverses the
 * constructor: it nulls the activity's view fields, then detaches and drops the listeners kept in
 * the viewX fields, after which the object cannot be used again.
 */
package cn.norletor.game.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.LoadingWebView;

import com.youth.banner.Banner;

/**
 * Binds GiftDetailActivity's views into its fields and routes seven clickable views to its
 * onClick. One instance serves one binding, and unbind() undoes it exactly once.
 */
public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() uses null here to detect a second call.
   */
  private GiftDetailActivity target;

  /**
   * Each viewX field keeps its clickable view so unbind() can remove the listener after the matching
   * target field is nulled. For left_button and rl_jifen, which have no target field, this is the
   * only reference.
   */
  private View viewIvMinus;

  private View viewIvAdd;

  private View viewLeftButton;

  private View viewBtnExchange;

  private View viewJifen;

  private View viewRlAddress;

  private View viewStyleNum;

  @UiThread
  public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so one instance gets the typed field, the listener and its
    // viewX slot, and unbind() later detaches that same instance.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent. The quoted text only
    // feeds that exception's message, which is why it can name a field other than the one assigned
    // here.
    target.toyNumView = Utils.findRequiredView(source, R.id.toy_num, "field 'mToyNum'");
    // findRequiredViewAsType also casts, so a view of another class fails here at binding time
    // rather than later at first use.
    target.quantityText = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    // Looked up untyped first so the same view can be cast for minusButton and also given a
    // listener. castView throws if it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_minus, "field 'iv_minus' and method 'onClick'");
    target.minusButton = Utils.castView(view, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    viewIvMinus = view;
    // Every listener captures the final target parameter, not this.target, so it keeps calling the
    // activity until unbind() detaches it. onClick gets the clicked view and must tell the seven
    // sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // DebouncingOnClickListener drops a click that comes before the main thread has re-enabled
        // debounced clicks after the previous one, so a quick double tap reaches onClick once.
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
    target.stylesContainer = Utils.findRequiredView(source, R.id.gift_styles_container, "field 'mGiftStylesContainer'");
    target.stylesRecycler = Utils.findRequiredViewAsType(source, R.id.rv_styles, "field 'mGiftSkuRecyclerView'", RecyclerView.class);
    target.desc1Text = Utils.findRequiredViewAsType(source, R.id.desc1, "field 'mDesc1'", TextView.class);
    target.desc2Text = Utils.findRequiredViewAsType(source, R.id.desc2, "field 'mDesc2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlAddress, "field 'mAddressContainer' and method 'onClick'");
    // Kept as a plain View, so no cast can fail here. Clicks still go to the same onClick.
    target.mAddressContainer = view;
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_style_num, "field 'mStyleNum' and method 'onClick'");
    target.styleNumRow = view;
    viewStyleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.centerButtonText = Utils.findRequiredViewAsType(source, R.id.center_button, "field 'tvTitle'", TextView.class);
    target.giftValueText = Utils.findRequiredViewAsType(source, R.id.tvGiftValue, "field 'tvGiftValue'", TextView.class);
    target.giftNameText = Utils.findRequiredViewAsType(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    // The cast succeeds only if the view at ivDescription is a LoadingWebView or a subclass.
    target.descriptionWebView = Utils.findRequiredViewAsType(source, R.id.ivDescription, "field 'ivDescription'", LoadingWebView.class);
    target.defaultImage = Utils.findRequiredViewAsType(source, R.id.default_img, "field 'default_img'", ImageView.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.noAddressText = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvFillAddress'", TextView.class);
    target.topAddressView = Utils.findRequiredView(source, R.id.top_address, "field 'llAddressInfo'");
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvReceiver'", TextView.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.defaultText = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefaultAddressFlag'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.stockText = Utils.findRequiredViewAsType(source, R.id.tvGiftSum, "field 'tvGiftSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_btn_exchange, "field 'rl_btn_exchange' and method 'onClick'");
    target.exchangeButtonArea = view;
    viewBtnExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.exchangeContainer = Utils.findRequiredViewAsType(source, R.id.ll_exchange, "field 'll_exchange'", LinearLayout.class);
    target.exchangeText = Utils.findRequiredViewAsType(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    target.singleExchangeText = Utils.findRequiredViewAsType(source, R.id.tv_singleExchange, "field 'tv_singleExchange'", TextView.class);
    target.integralText = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvTotalToyNum'", TextView.class);
    target.styleSelectText = Utils.findRequiredViewAsType(source, R.id.tv_select_style, "field 'tv_select_style'", TextView.class);
    // Click-only: no field is set, yet the lookup still throws if left_button is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like left_button, rl_jifen is required even though only its listener is kept.
    view = Utils.findRequiredView(source, R.id.rl_jifen, "method 'onClick'");
    viewJifen = view;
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
    GiftDetailActivity target = this.target;
    // A second call ends here, so unbind() pairs with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so any activity code that runs after
    // unbind() must not touch them.
    target.toyNumView = null;
    target.quantityText = null;
    target.minusButton = null;
    target.addButton = null;
    target.stylesContainer = null;
    target.stylesRecycler = null;
    target.desc1Text = null;
    target.desc2Text = null;
    target.mAddressContainer = null;
    target.styleNumRow = null;
    target.centerButtonText = null;
    target.giftValueText = null;
    target.giftNameText = null;
    target.descriptionWebView = null;
    target.defaultImage = null;
    target.bannerView = null;
    target.noAddressText = null;
    target.topAddressView = null;
    target.nameText = null;
    target.phoneText = null;
    target.defaultText = null;
    target.addressText = null;
    target.stockText = null;
    target.exchangeButtonArea = null;
    target.exchangeContainer = null;
    target.exchangeText = null;
    target.singleExchangeText = null;
    target.integralText = null;
    target.styleSelectText = null;

    // The listeners are removed after the fields are nulled. Each listener holds the activity
    // through the captured target, so a view left attached would keep the activity reachable and
    // could still call onClick.
    viewIvMinus.setOnClickListener(null);
    viewIvMinus = null;
    viewIvAdd.setOnClickListener(null);
    viewIvAdd = null;
    viewRlAddress.setOnClickListener(null);
    viewRlAddress = null;
    viewStyleNum.setOnClickListener(null);
    viewStyleNum = null;
    viewBtnExchange.setOnClickListener(null);
    viewBtnExchange = null;
    viewLeftButton.setOnClickListener(null);
    viewLeftButton = null;
    viewJifen.setOnClickListener(null);
    viewJifen = null;
  }
}
