/*
 * Binds IndexFragment's tab bar, pager, banner, header, coin and message badge views,
 * pull-to-refresh layouts and paging list to its layout. It also attaches five debounced click
 * listeners that all call the fragment's onClick and copies six pixel dimensions into int fields.
 * Two clickable views, search_button and exclusive_customer_service, are also stored on the
 * fragment, and this binding alone holds the other three. The constructor runs on the UI thread
 * and fails at the first missing or mistyped view. unbind nulls every view field, then detaches
 * the listeners through the binding's own references, and a second unbind throws.
 */
package cn.norletor.game.ui.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.view.SingleLooperView;
import cn.norletor.game.view.pullToRefresh.PullCoordinatorLayout;
import cn.norletor.game.view.pullToRefresh.PullToRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

public class IndexFragment_ViewBinding implements Unbinder {
  private IndexFragment target;

  /**
   * These five references let unbind clear the click listeners, even though the fragment's
   * searchButton and exclusiveCustomerService fields are nulled first and the other three views
   * have no fragment field at all.
   */
  private View searchButtonView;

  private View exclusiveCustomerServiceView;

  private View myMsgView;

  private View myKefuView;

  private View coinView;

  @UiThread
  public IndexFragment_ViewBinding(final IndexFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mTabLayout, "field 'mTabLayout'", TabLayout.class);
    // The field is a ViewPager2, so the layout must hold that class at this id;
    // findRequiredViewAsType throws IllegalStateException otherwise.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager2'", ViewPager2.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rlRoot, "field 'rlRoot'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.coinText = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
    // Containers bound with findRequiredView stay typed as View, so callers get only View methods
    // on them without a cast.
    target.coinContainer = Utils.findRequiredView(source, R.id.coin_container, "field 'mCoinContainer'");
    target.mCoinTag = Utils.findRequiredViewAsType(source, R.id.coin_tag, "field 'mCoinTag'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.logoContainer = Utils.findRequiredView(source, R.id.iv_logo_container, "field 'ivLogoContainer'");
    target.redPointMsg = Utils.findRequiredViewAsType(source, R.id.red_point_msg, "field 'red_point_msg'", TextView.class);
    target.redPointMsgContainer = Utils.findRequiredView(source, R.id.red_point_msg_container, "field 'mRedPointMsgContainer'");
    target.redMsg = Utils.findRequiredViewAsType(source, R.id.red_msg, "field 'red_msg'", TextView.class);
    target.redMsgContainer = Utils.findRequiredView(source, R.id.red_msg_container, "field 'mRedMsgContainer'");
    // refreshView and coordinatorLayout below are two separate custom refresh views, and both ids
    // must exist in this one layout.
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    target.headerContainer = Utils.findRequiredView(source, R.id.header_container, "field 'mHeaderContainer'");
    target.listContainer = Utils.findRequiredView(source, R.id.list_container, "field 'mListContainer'");
    target.looperView = Utils.findRequiredViewAsType(source, R.id.looperView, "field 'looperView'", SingleLooperView.class);
    target.toyImg = Utils.findRequiredViewAsType(source, R.id.toy_img, "field 'toy_img'", ImageView.class);
    target.toyName = Utils.findRequiredViewAsType(source, R.id.toy_name, "field 'toy_name'", TextView.class);
    target.backRoomContainer = Utils.findRequiredView(source, R.id.rl_back_room, "field 'rl_back_room'");
    target.pageRecyclerView = Utils.findRequiredViewAsType(source, R.id.page_rv, "field 'page_rv'", RecyclerView.class);
    target.pagePoint = Utils.findRequiredViewAsType(source, R.id.page_point, "field 'mPagePoint'", SeekBar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'mPullCoordinatorLayout'", PullCoordinatorLayout.class);
    // Stored both on the fragment and in searchButtonView, so the fragment can use it while bound
    // and the binding still has its own copy for detaching the listener.
    view = Utils.findRequiredView(source, R.id.search_button, "field 'mSearchButton' and method 'onClick'");
    target.searchButton = view;
    searchButtonView = view;
    // Every listener forwards the tapped View to the same onClick, so the fragment tells the five
    // targets apart by the view it receives, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exclusive_customer_service, "field 'mExclusiveCustomerService' and method 'onClick'");
    target.exclusiveCustomerService = view;
    exclusiveCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A field binding only; no listener is attached to this text view here.
    target.mExclusiveCustomerServiceButtonText = Utils.findRequiredViewAsType(source, R.id.exclusive_customer_service_button_txt, "field 'mExclusiveCustomerServiceButtonText'", TextView.class);
    // Click-only: the fragment keeps no field for tv_my_msg, tv_my_kefu or rl_coin, and only their
    // taps reach it.
    view = Utils.findRequiredView(source, R.id.tv_my_msg, "method 'onClick'");
    myMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_kefu, "method 'onClick'");
    myKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coin, "method 'onClick'");
    coinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });

    // Dimensions are read once at bind time from the layout's context and converted to whole
    // pixels, so a later configuration change is not reflected until the fragment binds again.
    Context context = source.getContext();
    Resources res = context.getResources();
    // These six ints are not views, so unbind leaves them set.
    target.mToyPadding = res.getDimensionPixelSize(R.dimen.padding_10);
    target.mBannerMargin = res.getDimensionPixelSize(R.dimen.banner_margin);
    target.mBannerBorder = res.getDimensionPixelSize(R.dimen.banner_border);
    target.mContentMargin = res.getDimensionPixelSize(R.dimen.content_margin);
    target.mDimen44 = res.getDimensionPixelSize(R.dimen.padding_44);
    target.mDimen22 = res.getDimensionPixelSize(R.dimen.padding_22);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above, and @CallSuper means
    // a subclass override must still reach this code.
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.rootLayout = null;
    target.banner = null;
    target.coinText = null;
    target.coinContainer = null;
    target.mCoinTag = null;
    target.titleText = null;
    target.logoImage = null;
    target.logoContainer = null;
    target.redPointMsg = null;
    target.redPointMsgContainer = null;
    target.redMsg = null;
    target.redMsgContainer = null;
    target.refreshView = null;
    target.headerContainer = null;
    target.listContainer = null;
    target.looperView = null;
    target.toyImg = null;
    target.toyName = null;
    target.backRoomContainer = null;
    target.pageRecyclerView = null;
    target.pagePoint = null;
    target.appBarLayout = null;
    target.coordinatorLayout = null;
    target.searchButton = null;
    target.exclusiveCustomerService = null;
    target.mExclusiveCustomerServiceButtonText = null;

    // Each listener is an anonymous class holding the fragment, so removing it breaks the
    // view-to-fragment reference; the fragment's fields were nulled above, which is why the
    // binding's own copies are used.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    exclusiveCustomerServiceView.setOnClickListener(null);
    exclusiveCustomerServiceView = null;
    myMsgView.setOnClickListener(null);
    myMsgView = null;
    myKefuView.setOnClickListener(null);
    myKefuView = null;
    coinView.setOnClickListener(null);
    coinView = null;
  }
}
