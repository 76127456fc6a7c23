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
 * onClick. One instance serves one binding, and a() undoes it exactly once.
 */
public class GiftDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until a(). a() uses null here to detect a second call.
   */
  private GiftDetailActivity target;

  /**
   * Each viewX field keeps its clickable view so a() can remove the listener after the matching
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

    // Reused for each clickable view in turn. Its value is copied into a viewX field before it is
    // overwritten.
    View view;
    target.mToyNum = Utils.d(source, R.id.toy_num, "field 'mToyNum'");
    target.tv_num = Utils.e(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    view = Utils.d(source, R.id.iv_minus, "field 'iv_minus' and method 'onClick'");
    // The same View instance becomes both the typed iv_minus field and the listener holder.
    target.iv_minus = Utils.b(view, R.id.iv_minus, "field 'iv_minus'", ImageView.class);
    viewIvMinus = view;
    // Every listener captures the final target parameter, not this.target, so it keeps calling the
    // activity until a() detaches it. onClick gets the clicked view and must tell the seven
    // sources apart by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = Utils.d(source, R.id.iv_add, "field 'iv_add' and method 'onClick'");
    target.iv_add = Utils.b(view, R.id.iv_add, "field 'iv_add'", ImageView.class);
    viewIvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    target.mGiftStylesContainer = Utils.d(source, R.id.gift_styles_container, "field 'mGiftStylesContainer'");
    target.mGiftSkuRecyclerView = Utils.e(source, R.id.rv_styles, "field 'mGiftSkuRecyclerView'", RecyclerView.class);
    target.mDesc1 = Utils.e(source, R.id.desc1, "field 'mDesc1'", TextView.class);
    target.mDesc2 = Utils.e(source, R.id.desc2, "field 'mDesc2'", TextView.class);
    view = Utils.d(source, R.id.rlAddress, "field 'mAddressContainer' and method 'onClick'");
    target.mAddressContainer = view;
    viewRlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    view = Utils.d(source, R.id.ll_style_num, "field 'mStyleNum' and method 'onClick'");
    target.mStyleNum = view;
    viewStyleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    // The title comes from the id center_button, and tvTotalToyNum below from tv_jifen. Field
    // names and ids differ here, so match by id when editing the layout.
    target.tvTitle = Utils.e(source, R.id.center_button, "field 'tvTitle'", TextView.class);
    target.tvGiftValue = Utils.e(source, R.id.tvGiftValue, "field 'tvGiftValue'", TextView.class);
    target.tvGiftName = Utils.e(source, R.id.tvGiftName, "field 'tvGiftName'", TextView.class);
    target.ivDescription = Utils.e(source, R.id.ivDescription, "field 'ivDescription'", LoadingWebView.class);
    target.default_img = Utils.e(source, R.id.default_img, "field 'default_img'", ImageView.class);
    target.banner = Utils.e(source, R.id.banner, "field 'banner'", Banner.class);
    target.tvFillAddress = Utils.e(source, R.id.tv_no_address, "field 'tvFillAddress'", TextView.class);
    target.llAddressInfo = Utils.d(source, R.id.top_address, "field 'llAddressInfo'");
    target.tvReceiver = Utils.e(source, R.id.tv_name, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.e(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvDefaultAddressFlag = Utils.e(source, R.id.tv_default, "field 'tvDefaultAddressFlag'", TextView.class);
    target.tvAddress = Utils.e(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGiftSum = Utils.e(source, R.id.tvGiftSum, "field 'tvGiftSum'", TextView.class);
    view = Utils.d(source, R.id.rl_btn_exchange, "field 'rl_btn_exchange' and method 'onClick'");
    target.rl_btn_exchange = view;
    viewBtnExchange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    target.ll_exchange = Utils.e(source, R.id.ll_exchange, "field 'll_exchange'", LinearLayout.class);
    target.tvExchange = Utils.e(source, R.id.tvExchange, "field 'tvExchange'", TextView.class);
    target.tv_singleExchange = Utils.e(source, R.id.tv_singleExchange, "field 'tv_singleExchange'", TextView.class);
    target.tvTotalToyNum = Utils.e(source, R.id.tv_jifen, "field 'tvTotalToyNum'", TextView.class);
    target.tv_select_style = Utils.e(source, R.id.tv_select_style, "field 'tv_select_style'", TextView.class);
    view = Utils.d(source, R.id.left_button, "method 'onClick'");
    viewLeftButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
    // rl_jifen is bound for clicks only; the activity holds no field for it.
    view = Utils.d(source, R.id.rl_jifen, "method 'onClick'");
    viewJifen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void b(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void a() {
    GiftDetailActivity target = this.target;
    // A second call ends here, so a() pairs with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding already counts as released if a later line throws.
    this.target = null;

    // From here on these activity fields are null, and the activity must not read them.
    target.mToyNum = null;
    target.tv_num = null;
    target.iv_minus = null;
    target.iv_add = null;
    target.mGiftStylesContainer = null;
    target.mGiftSkuRecyclerView = null;
    target.mDesc1 = null;
    target.mDesc2 = null;
    target.mAddressContainer = null;
    target.mStyleNum = null;
    target.tvTitle = null;
    target.tvGiftValue = null;
    target.tvGiftName = null;
    target.ivDescription = null;
    target.default_img = null;
    target.banner = null;
    target.tvFillAddress = null;
    target.llAddressInfo = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvDefaultAddressFlag = null;
    target.tvAddress = null;
    target.tvGiftSum = null;
    target.rl_btn_exchange = null;
    target.ll_exchange = null;
    target.tvExchange = null;
    target.tv_singleExchange = null;
    target.tvTotalToyNum = null;
    target.tv_select_style = null;

    // Removing each listener drops the view's reference to the captured activity.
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
