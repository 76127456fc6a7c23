/*
 * Turns an inflated layout rooted at a RelativeLayout into one object with a typed, final field
 * for each named child view and for the root itself. The static bind method is the only entry
 * point: it looks each child up by resource ID in a fixed order and stops at the first one not
 * found. In that case it throws a NullPointerException that names the missing ID. If every lookup
 * succeeds, it casts the root and passes all the views to the private constructor, which only
 * copies them into fields. Callers can therefore read any field without a null check, and getRoot
 * and rootLayout yield the same object.
 */
package cn.norletor.game.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.norletor.game.R;
import cn.norletor.game.view.CircleImageView;
import cn.norletor.game.view.SingleLooperView;
import cn.norletor.game.view.pullToRefresh.PullCoordinatorLayout;
import cn.norletor.game.view.pullToRefresh.PullToRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public final class FragmentIndexBinding implements ViewBinding {
  /**
   * This is the root passed to bind, already cast to RelativeLayout. getRoot returns it, and
   * rootLayout refers to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout backAnim;

  @NonNull
  public final TextView backSecond;

  @NonNull
  public final CircleImageView catchAvatar1;

  @NonNull
  public final CircleImageView catchAvatar2;

  @NonNull
  public final LinearLayout catchContainer;

  @NonNull
  public final LinearLayout catchContainer1;

  @NonNull
  public final LinearLayout catchContainer2;

  @NonNull
  public final TextView catchText1;

  @NonNull
  public final TextView catchText2;

  @NonNull
  public final RelativeLayout coinContainer;

  @NonNull
  public final PullCoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout customTxt;

  @NonNull
  public final TextView editText;

  @NonNull
  public final RelativeLayout exclusiveCustomerService;

  @NonNull
  public final LinearLayout exclusiveCustomerServiceTxt;

  @NonNull
  public final ImageView ivChargeDaily;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final FrameLayout ivLogoContainer;

  @NonNull
  public final RelativeLayout listContainer;

  @NonNull
  public final SingleLooperView looperView;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final LinearLayout msgTxt;

  @NonNull
  public final TextView redMsg;

  @NonNull
  public final FrameLayout redMsgContainer;

  @NonNull
  public final TextView redPointMsg;

  @NonNull
  public final FrameLayout redPointMsgContainer;

  @NonNull
  public final PullToRefreshLayout refreshView;

  @NonNull
  public final CardView rlBackRoom;

  @NonNull
  public final RelativeLayout rlCoin;

  /**
   * This field is not looked up by ID. bind fills it with the root view itself, so it is the same
   * object as rootView and as the result of getRoot.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * This field is final and keeps the ViewStub that was found at bind time. The binding never
   * repoints it to the view the stub later inflates.
   */
  @NonNull
  public final ViewStub roomListStub;

  @NonNull
  public final RelativeLayout searchButton;

  @NonNull
  public final ImageView toyImg;

  @NonNull
  public final CardView toyImgCv;

  @NonNull
  public final LinearLayout toyListContainer;

  @NonNull
  public final TextView toyName;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final RelativeLayout tvMyKefu;

  @NonNull
  public final RelativeLayout tvMyMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 viewpager;

  /**
   * The constructor is private, so bind is the only way to create a binding. It stores each
   * argument unchanged in the field of the same name and checks nothing, because bind has already
   * ruled out null views.
   */
  private FragmentIndexBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout backAnim,
      @NonNull TextView backSecond, @NonNull CircleImageView catchAvatar1,
      @NonNull CircleImageView catchAvatar2, @NonNull LinearLayout catchContainer,
      @NonNull LinearLayout catchContainer1, @NonNull LinearLayout catchContainer2,
      @NonNull TextView catchText1, @NonNull TextView catchText2,
      @NonNull RelativeLayout coinContainer, @NonNull PullCoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout customTxt, @NonNull TextView editText,
      @NonNull RelativeLayout exclusiveCustomerService,
      @NonNull LinearLayout exclusiveCustomerServiceTxt, @NonNull ImageView ivChargeDaily,
      @NonNull ImageView ivLogo, @NonNull FrameLayout ivLogoContainer,
      @NonNull RelativeLayout listContainer, @NonNull SingleLooperView looperView,
      @NonNull TabLayout mTabLayout, @NonNull LinearLayout msgTxt, @NonNull TextView redMsg,
      @NonNull FrameLayout redMsgContainer, @NonNull TextView redPointMsg,
      @NonNull FrameLayout redPointMsgContainer, @NonNull PullToRefreshLayout refreshView,
      @NonNull CardView rlBackRoom, @NonNull RelativeLayout rlCoin,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlTop,
      @NonNull ViewStub roomListStub, @NonNull RelativeLayout searchButton,
      @NonNull ImageView toyImg, @NonNull CardView toyImgCv,
      @NonNull LinearLayout toyListContainer, @NonNull TextView toyName, @NonNull TextView tvCoin,
      @NonNull RelativeLayout tvMyKefu, @NonNull RelativeLayout tvMyMsg,
      @NonNull TextView tvTitle, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backAnim = backAnim;
    this.backSecond = backSecond;
    this.catchAvatar1 = catchAvatar1;
    this.catchAvatar2 = catchAvatar2;
    this.catchContainer = catchContainer;
    this.catchContainer1 = catchContainer1;
    this.catchContainer2 = catchContainer2;
    this.catchText1 = catchText1;
    this.catchText2 = catchText2;
    this.coinContainer = coinContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.customTxt = customTxt;
    this.editText = editText;
    this.exclusiveCustomerService = exclusiveCustomerService;
    this.exclusiveCustomerServiceTxt = exclusiveCustomerServiceTxt;
    this.ivChargeDaily = ivChargeDaily;
    this.ivLogo = ivLogo;
    this.ivLogoContainer = ivLogoContainer;
    this.listContainer = listContainer;
    this.looperView = looperView;
    this.mTabLayout = mTabLayout;
    this.msgTxt = msgTxt;
    this.redMsg = redMsg;
    this.redMsgContainer = redMsgContainer;
    this.redPointMsg = redPointMsg;
    this.redPointMsgContainer = redPointMsgContainer;
    this.refreshView = refreshView;
    this.rlBackRoom = rlBackRoom;
    this.rlCoin = rlCoin;
    this.rootLayout = rootLayout;
    this.rlTop = rlTop;
    this.roomListStub = roomListStub;
    this.searchButton = searchButton;
    this.toyImg = toyImg;
    this.toyImgCv = toyImgCv;
    this.toyListContainer = toyListContainer;
    this.toyName = toyName;
    this.tvCoin = tvCoin;
    this.tvMyKefu = tvMyKefu;
    this.tvMyMsg = tvMyMsg;
    this.tvTitle = tvTitle;
    this.viewpager = viewpager;
  }

  /**
   * Returns the RelativeLayout that was given to bind, which satisfies ViewBinding. The narrower
   * return type spares callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be the root of the inflated layout: a RelativeLayout with every listed ID among
   * its descendants. Each lookup result goes into a typed local variable, so a view found with an
   * unexpected class fails at that line with ClassCastException instead of being treated as
   * missing.
   */
  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup just failed.
    int id;
    // A lookup that returns null leaves this block through break missingId. The block's only other
    // exit is the return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      // Lookups run in the order below and stop at the first miss. For example, if both rl_top and
      // viewpager are absent, the break happens at rl_top, and only rl_top is reported.
      id = R.id.app_bar_layout;
      // ViewBindings.findChildViewById searches below rootView for a view with this ID and returns
      // null when none matches, which triggers the break.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_anim;
      RelativeLayout backAnim = ViewBindings.findChildViewById(rootView, id);
      if (backAnim == null) {
        break missingId;
      }

      id = R.id.back_second;
      TextView backSecond = ViewBindings.findChildViewById(rootView, id);
      if (backSecond == null) {
        break missingId;
      }

      id = R.id.catch_avatar1;
      CircleImageView catchAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (catchAvatar1 == null) {
        break missingId;
      }

      id = R.id.catch_avatar2;
      CircleImageView catchAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (catchAvatar2 == null) {
        break missingId;
      }

      id = R.id.catch_container;
      LinearLayout catchContainer = ViewBindings.findChildViewById(rootView, id);
      if (catchContainer == null) {
        break missingId;
      }

      id = R.id.catch_container1;
      LinearLayout catchContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (catchContainer1 == null) {
        break missingId;
      }

      id = R.id.catch_container2;
      LinearLayout catchContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (catchContainer2 == null) {
        break missingId;
      }

      id = R.id.catch_text1;
      TextView catchText1 = ViewBindings.findChildViewById(rootView, id);
      if (catchText1 == null) {
        break missingId;
      }

      id = R.id.catch_text2;
      TextView catchText2 = ViewBindings.findChildViewById(rootView, id);
      if (catchText2 == null) {
        break missingId;
      }

      id = R.id.coin_container;
      RelativeLayout coinContainer = ViewBindings.findChildViewById(rootView, id);
      if (coinContainer == null) {
        break missingId;
      }

      // PullCoordinatorLayout is a project view class. The lookup succeeds only if the view found
      // under coordinator_layout is assignable to it.
      id = R.id.coordinator_layout;
      PullCoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.custom_txt;
      LinearLayout customTxt = ViewBindings.findChildViewById(rootView, id);
      if (customTxt == null) {
        break missingId;
      }

      id = R.id.edit_text;
      TextView editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.exclusive_customer_service;
      RelativeLayout exclusiveCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCustomerService == null) {
        break missingId;
      }

      id = R.id.exclusive_customer_service_txt;
      LinearLayout exclusiveCustomerServiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveCustomerServiceTxt == null) {
        break missingId;
      }

      id = R.id.iv_charge_daily;
      ImageView ivChargeDaily = ViewBindings.findChildViewById(rootView, id);
      if (ivChargeDaily == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_container;
      FrameLayout ivLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoContainer == null) {
        break missingId;
      }

      id = R.id.list_container;
      RelativeLayout listContainer = ViewBindings.findChildViewById(rootView, id);
      if (listContainer == null) {
        break missingId;
      }

      id = R.id.looperView;
      SingleLooperView looperView = ViewBindings.findChildViewById(rootView, id);
      if (looperView == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.msg_txt;
      LinearLayout msgTxt = ViewBindings.findChildViewById(rootView, id);
      if (msgTxt == null) {
        break missingId;
      }

      id = R.id.red_msg;
      TextView redMsg = ViewBindings.findChildViewById(rootView, id);
      if (redMsg == null) {
        break missingId;
      }

      id = R.id.red_msg_container;
      FrameLayout redMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (redMsgContainer == null) {
        break missingId;
      }

      id = R.id.red_point_msg;
      TextView redPointMsg = ViewBindings.findChildViewById(rootView, id);
      if (redPointMsg == null) {
        break missingId;
      }

      id = R.id.red_point_msg_container;
      FrameLayout redPointMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (redPointMsgContainer == null) {
        break missingId;
      }

      id = R.id.refresh_view;
      PullToRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rl_back_room;
      CardView rlBackRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlBackRoom == null) {
        break missingId;
      }

      id = R.id.rl_coin;
      RelativeLayout rlCoin = ViewBindings.findChildViewById(rootView, id);
      if (rlCoin == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so id is not changed. If the root is not a
      // RelativeLayout, a ClassCastException is thrown at this line, but only after every earlier
      // lookup has passed.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      // id is assigned again before this lookup, so a miss here reports rl_top rather than
      // rl_coin, the last ID used above.
      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.room_list_stub;
      ViewStub roomListStub = ViewBindings.findChildViewById(rootView, id);
      if (roomListStub == null) {
        break missingId;
      }

      id = R.id.search_button;
      RelativeLayout searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.toy_img;
      ImageView toyImg = ViewBindings.findChildViewById(rootView, id);
      if (toyImg == null) {
        break missingId;
      }

      id = R.id.toy_img_cv;
      CardView toyImgCv = ViewBindings.findChildViewById(rootView, id);
      if (toyImgCv == null) {
        break missingId;
      }

      id = R.id.toy_list_container;
      LinearLayout toyListContainer = ViewBindings.findChildViewById(rootView, id);
      if (toyListContainer == null) {
        break missingId;
      }

      id = R.id.toy_name;
      TextView toyName = ViewBindings.findChildViewById(rootView, id);
      if (toyName == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_my_kefu;
      RelativeLayout tvMyKefu = ViewBindings.findChildViewById(rootView, id);
      if (tvMyKefu == null) {
        break missingId;
      }

      id = R.id.tv_my_msg;
      RelativeLayout tvMyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMyMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, control falls through to the return and no
      // exception is thrown.
      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. The arguments follow the constructor's
      // parameter order, and the root appears twice: once cast as rootView and once as rootLayout.
      return new FragmentIndexBinding((RelativeLayout) rootView, appBarLayout, backAnim, backSecond,
          catchAvatar1, catchAvatar2, catchContainer, catchContainer1, catchContainer2, catchText1,
          catchText2, coinContainer, coordinatorLayout, customTxt, editText, exclusiveCustomerService,
          exclusiveCustomerServiceTxt, ivChargeDaily, ivLogo, ivLogoContainer, listContainer,
          looperView, mTabLayout, msgTxt, redMsg, redMsgContainer, redPointMsg,
          redPointMsgContainer, refreshView, rlBackRoom, rlCoin, rootLayout, rlTop, roomListStub,
          searchButton, toyImg, toyImgCv, toyListContainer, toyName, tvCoin, tvMyKefu, tvMyMsg,
          tvTitle, viewpager);
    }
    // Reached only through a break, so id is the first missing ID. getResourceName gives the full
    // name, such as "cn.norletor.game:id/rl_top" for R.id.rl_top. The local variable reuses the label's
    // name; Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name, producing for example "Missing required view with
    // ID: cn.norletor.game:id/rl_top". The exception propagates out of bind, so no partly filled
    // binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
