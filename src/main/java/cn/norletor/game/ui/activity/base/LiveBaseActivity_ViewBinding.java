/*
 * Binds LiveBaseActivity to its layout and resources. The constructor looks up views by id and
 * writes each into a field of the activity, then reads five dimensions from the source view's
 * resources as pixel sizes. Every lookup except the last three throws when its id is absent, so
 * the layout must contain those views; the three animation views may be missing and then stay
 * null. unbind reverses the view assignments exactly once and leaves the integer dimensions in
 * place.
 */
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

public class LiveBaseActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind treats a null value as a repeated call.
   */
  private LiveBaseActivity target;

  @UiThread
  public LiveBaseActivity_ViewBinding(LiveBaseActivity target, View source) {
    // The fields are written directly from this class, so they cannot be private in
    // LiveBaseActivity.
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted description if the id is
    // not found under source or the view has the wrong class. The quoted names only feed that
    // message and need not match the Java field name.
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.rootLayout, "field 'mCoordinatorLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    // Looked up without a type, so the field receives a plain View with no class check.
    target.videoCardContainer = Utils.findRequiredView(source, R.id.video_card_container, "field 'mVideoCardContainer'");
    target.mVideoCardView = Utils.findRequiredViewAsType(source, R.id.video_card, "field 'mVideoCardView'", CardView.class);
    target.liveBottomView = Utils.findRequiredView(source, R.id.live_bottom, "field 'mLiveBottom'");
    target.controlLayout = Utils.findRequiredView(source, R.id.ll_control, "field 'mBottomControl'");
    target.videoBottomView = Utils.findRequiredView(source, R.id.video_bottom, "field 'mVideoBottom'");
    target.navControlLayout = Utils.findRequiredViewAsType(source, R.id.navy_control, "field 'mNavyControl'", LyyNavControlLayout.class);
    target.mStartImg = Utils.findRequiredViewAsType(source, R.id.tv_start_img, "field 'mStartImg'", ImageView.class);
    target.startCatchButton = Utils.findRequiredViewAsType(source, R.id.tv_start_catchdoll, "field 'startCatch'", TextView.class);
    target.gameHeadView = Utils.findRequiredViewAsType(source, R.id.game_head, "field 'mGameHead'", ImageView.class);
    target.mGameNameContainer = Utils.findRequiredView(source, R.id.game_name_container, "field 'mGameNameContainer'");
    target.gameNameView = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'mGameName'", TextView.class);
    target.moneyView = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.toyDetailContainer = Utils.findRequiredView(source, R.id.toy_detail_container, "field 'mToyDetailContainer'");
    target.mRoomNoContainer = Utils.findRequiredView(source, R.id.room_no_container, "field 'mRoomNoContainer'");
    target.roomIdView = Utils.findRequiredViewAsType(source, R.id.tvRoomId, "field 'tvRoomId'", TextView.class);
    target.roomSwitchView = Utils.findRequiredView(source, R.id.room_switch, "field 'mRoomSwitch'");
    target.signalContainer = Utils.findRequiredView(source, R.id.signal_container, "field 'mSignalContainer'");
    target.signalIcon = Utils.findRequiredViewAsType(source, R.id.signal_iv, "field 'ivSignal'", ImageView.class);
    target.signalText = Utils.findRequiredViewAsType(source, R.id.tv_signal, "field 'tvSignal'", TextView.class);
    target.switchCameraView = Utils.findRequiredViewAsType(source, R.id.swich_camera, "field 'cameraIcon'", ImageView.class);
    target.mToyDetail = Utils.findRequiredView(source, R.id.iv_product, "field 'mToyDetail'");
    target.callRoomView = Utils.findRequiredView(source, R.id.call_room, "field 'mCallRoom'");
    target.callImage = Utils.findRequiredViewAsType(source, R.id.call_image, "field 'mCallImage'", ImageView.class);
    target.callTips = Utils.findRequiredViewAsType(source, R.id.call_tips, "field 'mCallTips'", TextView.class);
    target.aliPayParent = Utils.findRequiredViewAsType(source, R.id.ali_pay_parent, "field 'mAliPayParent'", ViewGroup.class);
    target.queueNumView = Utils.findRequiredViewAsType(source, R.id.tv_queueNum, "field 'mTvQueueNum'", TextView.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.switchMusicIcon = Utils.findRequiredViewAsType(source, R.id.swich_music, "field 'mIvSwichMusic'", ImageView.class);
    target.liveVideoView = Utils.findRequiredView(source, R.id.live_video, "field 'live_video'");
    target.backView = Utils.findRequiredView(source, R.id.rl_back, "field 'mBack'");
    // The surface lookup casts to NewLyyView, so the layout must place that class, or a subclass,
    // at this id.
    target.videoView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", NewLyyView.class);
    target.progressView = Utils.findRequiredView(source, R.id.progress_view, "field 'mProgressView'");
    // The seek bar and its progress text are bound separately; nothing here links them with a
    // listener.
    target.liveSeekBar = Utils.findRequiredViewAsType(source, R.id.sb_live, "field 'mSeekBar'", SeekBar.class);
    target.showProgressView = Utils.findRequiredViewAsType(source, R.id.tv_showProgress, "field 'tvShowProgress'", TextView.class);
    target.switchChatIcon = Utils.findRequiredViewAsType(source, R.id.iv_switch_chat, "field 'iv_switch_chat'", ImageView.class);
    target.usersRecycler = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'mRvUsers'", RecyclerView.class);
    target.appBarRecycler = Utils.findRequiredViewAsType(source, R.id.appBarLayoutRecyclerView, "field 'mListView'", RecyclerView.class);
    // Both put-down controls are cast to LyyNavImageView; a plain ImageView at these ids would
    // fail the cast and throw.
    target.catchDownView = Utils.findRequiredViewAsType(source, R.id.iv_catchdown, "field 'catchDown'", LyyNavImageView.class);
    target.putDownContainer = Utils.findRequiredView(source, R.id.rl_putDown, "field 'rl_putDown'");
    target.onePutDownView = Utils.findRequiredViewAsType(source, R.id.one_putdown, "field 'one_putdown'", LyyNavImageView.class);
    // Optional lookups return null when the layout lacks the id, so code reading animImage,
    // animNameView or animContainer must handle null. A view that is present but of a different
    // class still throws.
    target.animImage = Utils.findOptionalViewAsType(source, R.id.iv_anim, "field 'iv_anim'", ImageView.class);
    target.animNameView = Utils.findOptionalViewAsType(source, R.id.anim_name, "field 'anim_name'", TextView.class);
    target.animContainer = Utils.findOptionalViewAsType(source, R.id.anim_container, "field 'anim_container'", RelativeLayout.class);

    // Dimensions come from the source view's context, so they follow that context's density and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    // getDimensionPixelSize scales each dimen to pixels and rounds to an int, keeping any non-zero
    // value at least 1. For example, 1.5 px after scaling becomes 2, and 0.3 px becomes 1.
    target.padding10 = res.getDimensionPixelSize(R.dimen.padding_10);
    target.videoWidthOffset = res.getDimensionPixelSize(R.dimen.video_width_offset);
    target.videoControllerHeight = res.getDimensionPixelSize(R.dimen.video_controller_height);
    target.videoControllerMinHeight = res.getDimensionPixelSize(R.dimen.video_controller_min_height);
    target.padding50 = res.getDimensionPixelSize(R.dimen.padding_50);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be cleared before the views are released,
    // which makes any later unbind call fail fast.
    LiveBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are reset; the five dimension ints set in the constructor stay on the
    // activity. No listeners were attached, so none need removing.
    target.rootLayout = null;
    target.appBarLayout = null;
    target.videoCardContainer = null;
    target.mVideoCardView = null;
    target.liveBottomView = null;
    target.controlLayout = null;
    target.videoBottomView = null;
    target.navControlLayout = null;
    target.mStartImg = null;
    target.startCatchButton = null;
    target.gameHeadView = null;
    target.mGameNameContainer = null;
    target.gameNameView = null;
    target.moneyView = null;
    target.toyDetailContainer = null;
    target.mRoomNoContainer = null;
    target.roomIdView = null;
    target.roomSwitchView = null;
    target.signalContainer = null;
    target.signalIcon = null;
    target.signalText = null;
    target.switchCameraView = null;
    target.mToyDetail = null;
    target.callRoomView = null;
    target.callImage = null;
    target.callTips = null;
    target.aliPayParent = null;
    target.queueNumView = null;
    target.timeView = null;
    target.switchMusicIcon = null;
    target.liveVideoView = null;
    target.backView = null;
    target.videoView = null;
    target.progressView = null;
    target.liveSeekBar = null;
    target.showProgressView = null;
    target.switchChatIcon = null;
    target.usersRecycler = null;
    target.appBarRecycler = null;
    target.catchDownView = null;
    target.putDownContainer = null;
    target.onePutDownView = null;
    // The optional views are cleared like the rest, which does nothing when they were never found.
    target.animImage = null;
    target.animNameView = null;
    target.animContainer = null;
  }
}
