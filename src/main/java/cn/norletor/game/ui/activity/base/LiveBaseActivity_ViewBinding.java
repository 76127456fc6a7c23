package cn.norletor.game.ui.activity.base;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.norletor.game.R;
import cn.norletor.game.utils.socket.NewLyyView;
import cn.norletor.game.view.LyyNavControlLayout;
import cn.norletor.game.view.LyyNavImageView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds LiveBaseActivity's views and cached pixel sizes from one source view; each instance
 * unbinds at most once.
 */
public class LiveBaseActivity_ViewBinding implements Unbinder {
  private LiveBaseActivity target;

  @UiThread
  public LiveBaseActivity_ViewBinding(LiveBaseActivity target, View source) {
    this.target = target;

    // Field names here must match the activity's declared fields and the class arguments their
    // declared types; changing a view's type in the layout means changing both.
    target.mCoordinatorLayout = Utils.e(source, R.id.rootLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.mAppBarLayout = Utils.e(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mVideoCardContainer = Utils.d(source, R.id.video_card_container, "field 'mVideoCardContainer'");
    target.mVideoCardView = Utils.e(source, R.id.video_card, "field 'mVideoCardView'", CardView.class);
    target.mLiveBottom = Utils.d(source, R.id.live_bottom, "field 'mLiveBottom'");
    target.mBottomControl = Utils.d(source, R.id.ll_control, "field 'mBottomControl'");
    target.mVideoBottom = Utils.d(source, R.id.video_bottom, "field 'mVideoBottom'");
    target.mNavyControl = Utils.e(source, R.id.navy_control, "field 'mNavyControl'", LyyNavControlLayout.class);
    target.mStartImg = Utils.e(source, R.id.tv_start_img, "field 'mStartImg'", ImageView.class);
    target.startCatch = Utils.e(source, R.id.tv_start_catchdoll, "field 'startCatch'", TextView.class);
    target.mGameHead = Utils.e(source, R.id.game_head, "field 'mGameHead'", ImageView.class);
    target.mGameNameContainer = Utils.d(source, R.id.game_name_container, "field 'mGameNameContainer'");
    target.mGameName = Utils.e(source, R.id.game_name, "field 'mGameName'", TextView.class);
    target.mTvMoney = Utils.e(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mToyDetailContainer = Utils.d(source, R.id.toy_detail_container, "field 'mToyDetailContainer'");
    target.mRoomNoContainer = Utils.d(source, R.id.room_no_container, "field 'mRoomNoContainer'");
    target.tvRoomId = Utils.e(source, R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.mRoomSwitch = Utils.d(source, R.id.room_switch, "field 'mRoomSwitch'");
    target.mSignalContainer = Utils.d(source, R.id.signal_container, "field 'mSignalContainer'");
    target.ivSignal = Utils.e(source, R.id.signal_iv, "field 'ivSignal'", ImageView.class);
    target.tvSignal = Utils.e(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
    target.cameraIcon = Utils.e(source, R.id.swich_camera, "field 'cameraIcon'", ImageView.class);
    target.mToyDetail = Utils.d(source, R.id.iv_product, "field 'mToyDetail'");
    target.mCallRoom = Utils.d(source, R.id.call_room, "field 'mCallRoom'");
    target.mCallImage = Utils.e(source, R.id.call_image, "field 'mCallImage'", ImageView.class);
    target.mCallTips = Utils.e(source, R.id.call_tips, "field 'mCallTips'", TextView.class);
    target.mAliPayParent = Utils.e(source, R.id.ali_pay_parent, "field 'mAliPayParent'", ViewGroup.class);
    target.mTvQueueNum = Utils.e(source, R.id.tv_queueNum, "field 'mTvQueueNum'", TextView.class);
    target.tvTime = Utils.e(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.mIvSwichMusic = Utils.e(source, R.id.swich_music, "field 'mIvSwichMusic'", ImageView.class);
    target.live_video = Utils.d(source, R.id.live_video, "field 'live_video'");
    target.mBack = Utils.d(source, R.id.rl_back, "field 'mBack'");
    target.mSurfaceView = Utils.e(source, R.id.surfaceView, "field 'mSurfaceView'", NewLyyView.class);
    target.mProgressView = Utils.d(source, R.id.progress_view, "field 'mProgressView'");
    target.mSeekBar = Utils.e(source, R.id.sb_live, "field 'mSeekBar'", SeekBar.class);
    target.tvShowProgress = Utils.e(source, R.id.tv_showProgress, "field 'tvShowProgress'", TextView.class);
    target.iv_switch_chat = Utils.e(source, R.id.iv_switch_chat, "field 'iv_switch_chat'", ImageView.class);
    target.mRvUsers = Utils.e(source, R.id.rv_users, "field 'mRvUsers'", RecyclerView.class);
    target.mListView = Utils.e(source, R.id.appBarLayoutRecyclerView, "field 'mListView'", RecyclerView.class);
    target.catchDown = Utils.e(source, R.id.iv_catchdown, "field 'catchDown'", LyyNavImageView.class);
    target.rl_putDown = Utils.d(source, R.id.rl_putDown, "field 'rl_putDown'");
    target.one_putdown = Utils.e(source, R.id.one_putdown, "field 'one_putdown'", LyyNavImageView.class);
    // These three use a different helper from the lines above; keep that if these views are moved
    // or renamed.
    target.iv_anim = Utils.c(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.anim_name = Utils.c(source, R.id.anim_name, "field 'anim_name'", TextView.class);
    target.anim_container = Utils.c(source, R.id.anim_container, "field 'anim_container'", RelativeLayout.class);

    // Sizes are read once at bind time from the source view's context, so they follow that
    // context's density and configuration, not later changes.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize rounds to whole pixels and gives at least 1 for any nonzero size.
    target.mPadding = res.getDimensionPixelSize(R.dimen.padding_10);
    target.mVideoWidthOffset = res.getDimensionPixelSize(R.dimen.video_width_offset);
    target.mVideoControllerHeight = res.getDimensionPixelSize(R.dimen.video_controller_height);
    target.mVideoControllerMinHeight = res.getDimensionPixelSize(R.dimen.video_controller_min_height);
    // Title height reuses the padding_50 dimension, so editing padding_50 also moves anything laid
    // out from mTitleHeight.
    target.mTitleHeight = res.getDimensionPixelSize(R.dimen.padding_50);
  }

  /**
   * Only view references are cleared; the int sizes stay set on the activity after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking and clearing target first makes a repeated unbind fail fast with
    // IllegalStateException.
    LiveBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCoordinatorLayout = null;
    target.mAppBarLayout = null;
    target.mVideoCardContainer = null;
    target.mVideoCardView = null;
    target.mLiveBottom = null;
    target.mBottomControl = null;
    target.mVideoBottom = null;
    target.mNavyControl = null;
    target.mStartImg = null;
    target.startCatch = null;
    target.mGameHead = null;
    target.mGameNameContainer = null;
    target.mGameName = null;
    target.mTvMoney = null;
    target.mToyDetailContainer = null;
    target.mRoomNoContainer = null;
    target.tvRoomId = null;
    target.mRoomSwitch = null;
    target.mSignalContainer = null;
    target.ivSignal = null;
    target.tvSignal = null;
    target.cameraIcon = null;
    target.mToyDetail = null;
    target.mCallRoom = null;
    target.mCallImage = null;
    target.mCallTips = null;
    target.mAliPayParent = null;
    target.mTvQueueNum = null;
    target.tvTime = null;
    target.mIvSwichMusic = null;
    target.live_video = null;
    target.mBack = null;
    target.mSurfaceView = null;
    target.mProgressView = null;
    target.mSeekBar = null;
    target.tvShowProgress = null;
    target.iv_switch_chat = null;
    target.mRvUsers = null;
    target.mListView = null;
    target.catchDown = null;
    target.rl_putDown = null;
    target.one_putdown = null;
    target.iv_anim = null;
    target.anim_name = null;
    target.anim_container = null;
  }
}
