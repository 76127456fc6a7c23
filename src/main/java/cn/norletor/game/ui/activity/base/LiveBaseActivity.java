/*
 * Runs the shared parts of a live game room screen. initView binds the models and the layout's
 * views and must run before anything else; subclasses supply the layout, presenters and reconnect
 * logic. The heartbeat, overtime and turn-countdown timers only post message codes to uiHandler on
 * the main looper, which sends heartbeats, detects timeouts and ends turns there. Direction, chat,
 * pay and cancel requests go out as Gson-encoded WebSocket messages. Coin balance, call state,
 * complaint options and order status come back through model callbacks. handleDialogEvent,
 * showDialogByType and several show methods first check that the activity is usable and that their
 * dialog is not already showing.
 */
package cn.norletor.game.ui.activity.base;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.CallBean;
import cn.norletor.game.bean.ChatSocketInfo;
import cn.norletor.game.bean.CommonSocketInfo;
import cn.norletor.game.bean.GetUnifiedorderInfo;
import cn.norletor.game.bean.HeartInfo;
import cn.norletor.game.bean.HomeMessage;
import cn.norletor.game.bean.LineUpListInfo;
import cn.norletor.game.bean.NavSocketInfo;
import cn.norletor.game.bean.OrderStatus;
import cn.norletor.game.bean.PayIconSocketInfo;
import cn.norletor.game.bean.PayPre;
import cn.norletor.game.bean.ShareLiveBean;
import cn.norletor.game.bean.UserInfo;
import cn.norletor.game.bean.alipay.PayResult;
import cn.norletor.game.bean.complain.RoomComplainListBean;
import cn.norletor.game.bean.event.ChangeToyShowEvent;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.ICoinModel;
import cn.norletor.game.model.ILiveModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.model.impel.LiveModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.LiveRoomPeopleAdapter;
import cn.norletor.game.ui.adapter.NewMessageAdapter;
import cn.norletor.game.ui.fragment.live.LiveDetailViewHolder;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AliPayH5Utils;
import cn.norletor.game.utils.BackgroundMusic;
import cn.norletor.game.utils.DeviceUtils;
import cn.norletor.game.utils.NetWorkUtils;
import cn.norletor.game.utils.PermissionManager;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.WebSocketUtils;
import cn.norletor.game.utils.socket.NewLyyView;
import cn.norletor.game.view.LyyNavControlLayout;
import cn.norletor.game.view.LyyNavImageView;
import cn.norletor.game.view.SingleLooperView;
import cn.norletor.game.view.dialog.LiveInputDialog;
import cn.norletor.game.view.dialog.LiveNoCatchDialog;
import cn.norletor.game.view.toast.CustomToast;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.yanzhenjie.permission.SettingService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 间接层
 */
public abstract class LiveBaseActivity extends BaseActivity {

    protected static long lastTime;
    protected TextView gameNameView;
    protected View animTopView;
    protected View gamingLayout;
    protected View putDownContainer;
    protected HorizontalScrollView gamingScrollView;
    /**
     * Current marquee animator for the player-name strip. It is set to null whenever it is
     * cancelled, so startScrollAnimation and cancelScrollAnimation can tell whether one is
     * running.
     */
    protected ValueAnimator scrollAnimator;
    /**
     * Scroll distance for the marquee. startScrollAnimation computes it once as content width
     * minus viewport width and reuses it while it is nonzero; a 600 px child in a 400 px viewport
     * gives 200.
     */
    protected int scrollTargetX;
    protected TextView moneyView;
    protected View toyDetailContainer;
    protected Dialog connectDialog;
    protected LiveDetailViewHolder detailViewHolder;
    protected Dialog rechargeDialog;
    protected TextView roomIdView;
    protected Dialog currentDialog;
    protected Dialog callDialog;
    protected View roomSwitchView;
    protected Dialog actionDialog;
    protected View signalContainer;
    /**
     * Last call state stored by updateCallState, stamped with its save time in seconds. Null stops
     * checkCallTimeout and skips the status checks in requestCall.
     */
    protected CallBean currentCallBean;
    protected ImageView signalIcon;
    protected LiveNoCatchDialog noCatchDialog;
    protected TextView signalText;
    protected View switchCameraView;
    protected RelativeLayout animContainer;
    protected View callRoomView;
    protected HomeMessage.DataBean roomData;
    protected View animContainerBg;
    protected View callRoomDivider;
    /**
     * Position code of the channel now playing. switchRoom skips the channel with this code and
     * then stores the code of the one it switches to.
     */
    protected String currentPosition;
    ViewGroup aliPayParent;
    protected ImageView callImage;
    protected String roomTitle;
    protected TextView callTips;
    protected long roomId;
    /**
     * Set once the tutorial tip of dialog type 7 has been created, so handleDialogEvent builds it
     * at most once per activity.
     */
    private boolean tipShown;
    protected TextView timeView;
    protected long lastStartTime;
    /**
     * Trade number of a payment that finishes outside this screen, through a mini program or an H5
     * page. checkOrderStatus queries it on resume and clears it once the order is confirmed.
     */
    private String pendingOutTradeNo;
    protected ImageView switchMusicIcon;
    protected long toyId;
    /**
     * Records that updateSignal has already met a delay of 70 ms or more and restarted the heart
     * timers. onHeartTimeout clears it, so the next slow reading restarts them again.
     */
    private boolean signalWarned;
    protected View musicContainer;
    protected LiveRoomPeopleAdapter peopleAdapter;
    protected TextView musicText;
    protected View liveVideoView;
    protected NewMessageAdapter messageAdapter;
    protected View liveVideoBg;
    private Dialog caughtDialog;
    protected View backView;
    protected ILiveModel liveModel;
    /**
     * Weak reference to the activity, created on the first payWithAliPay call, so the background
     * payment task does not hold the screen.
     */
    private WeakReference activityRef;
    protected NewLyyView videoView;
    protected ICoinModel coinModel;
    /**
     * Sent with pendingCatchToyId when claimShareReward calls joinLiveRoom.
     */
    protected volatile long shareTargetId;
    protected View progressView;
    protected Timer pollTimer;
    protected SeekBar liveSeekBar;
    protected int paddingSmall;
    protected TextView showProgressView;
    protected int videoWidthOffset;
    protected TextView progressText;
    /**
     * Cached coin balance. initView seeds it from saved preferences, and each fetchLiveBanners
     * reply in checkCoinsAndShow or refreshCoins replaces it. It is compared with
     * roomData.getCoins() before another round is started.
     */
    protected volatile int coins;
    protected int videoControllerHeight;
    protected View switchChatIcon;
    protected int videoControllerMinHeight;
    protected TextView switchChatText;
    protected int padding50;
    protected RecyclerView usersRecycler;
    protected int baseOffset;
    protected RecyclerView appBarRecycler;
    protected int padding10;
    protected LyyNavImageView catchDownView;
    protected LiveInputDialog inputDialog;
    protected int heightOffset;
    protected View catchDown2View;
    protected int extraOffset;
    protected SingleLooperView looperView;
    /**
     * Together with isNavEnabled, selects the layout in updateControlState. When it is set and
     * navigation is off, catchDown2View and the looper countdown replace the normal controls.
     */
    protected boolean isCatchRunning;
    protected long lastPing;
    protected TextView queueNumView;
    /**
     * Gates sendStopMove. Together with isNavEnabled it lets sendNavCommand send, and
     * updateControlState uses it to choose which control group is dimmed.
     */
    protected boolean isMyTurn;
    protected Integer queueSize;
    protected View onePutDownView;
    protected Integer countdownSeconds;
    protected CoordinatorLayout rootLayout;
    protected ImageView animImage;
    protected AppBarLayout appBarLayout;
    protected TextView animNameView;
    protected View videoCardContainer;
    protected View promiseContainer;
    protected View liveBottomView;
    protected TextView promiseText;
    protected View controlLayout;
    protected TextView tvRoomPriceView;
    protected View videoBottomView;
    protected TextView roomIntegralView;
    protected LyyNavControlLayout navControlLayout;
    protected View changeToyContainer;
    protected String lastMessage;
    protected TextView startCatchButton;
    protected TextView changeToyNumber;
    protected ImageView gameHeadView;
    protected View animBottomView;
    /**
     * Passed as activeCount > 0 to the tutorial tip dialog.
     */
    protected int activeCount = 0;
    /**
     * Passed to the no-catch dialog when createNoCatchDialog builds it.
     */
    protected int rechargeCount = 0;
    protected String statusText = "";
    /**
     * Formats to two decimals, so 12.5 becomes "12.50".
     */
    protected DecimalFormat priceFormat = new DecimalFormat("0.00");
    protected List toyList = new ArrayList<>();
    protected List catchRecords = new ArrayList<>();
    /**
     * Seconds left in the turn. Message 262 shows this value and then decrements it once per tick;
     * the tick that takes it below zero calls onGameTimeout.
     */
    protected int countdownSec = 0;
    protected volatile boolean isNavEnabled = false;
    protected boolean isSwitching = false;
    protected boolean isCatchStarted = false;
    protected long lastSyncTime = 0L;
    protected List pendingList = new ArrayList<>();
    protected long lastAccessTime = 0L;
    protected volatile boolean isInRoom = false;
    /**
     * Marks that a payment was started or a toy was caught. The next refreshCoins reply then
     * closes the recharge dialog if the balance rose, and refreshCoins clears the flag after every
     * reply.
     */
    protected volatile boolean hasPaid = false;
    protected volatile boolean isLoading = false;
    protected volatile int retryCount = 0;
    protected volatile long startTime = 0L;
    protected volatile long failCount = 0L;
    /**
     * Cleared by requestPay as soon as the order reply arrives.
     */
    protected volatile boolean isOrderPending = false;
    /**
     * Camera side chosen by switchRoom: CameraRight for channel position "BA", CameraMain for any
     * other position.
     */
    protected SwitchCameraNav cameraNav = SwitchCameraNav.CameraMain;
    /**
     * Set when the connect dialog is shown and again by onHeartTimeout.
     */
    protected volatile boolean isDisconnected = false;
    protected boolean isPromiseMode = false;
    protected float screenOffset = 0f;
    protected volatile boolean showNewTutor = false;
    /**
     * Id of the toy just caught, kept for claimShareReward. Zero means there is nothing to claim;
     * showDialogByType type 3 and claimShareReward reset it.
     */
    protected volatile long pendingCatchToyId = 0L;
    protected Timer countdownTimer = null;
    protected Timer overTimeTimer = null;
    protected Timer heartTimer = null;
    protected TimerTask overTimeTask = null;
    protected TimerTask heartTask = null;
    /**
     * Limit for heartbeat overtime in milliseconds. It is also both the first delay and the period
     * of the overtime check in startHeartTimers.
     */
    protected volatile long heartTimeoutMs = 10 * 1000L;
    /**
     * Period of HeartTask. Message 264 also subtracts it once from the time since start when no
     * ack has been recorded.
     */
    protected volatile long heartIntervalMs = 5 * 1000L;
    /**
     * Time of the last heartbeat sent. cancelTimers sets it to zero, which makes message 264
     * return without checking.
     */
    protected volatile long lastHeartSendTime = 0L;
    protected TimerTask countdownTask = null;
    /**
     * sendHeartbeat sets this to zero each time. A nonzero value makes message 264 measure ack
     * time minus send time instead of time since heartStartTime.
     */
    protected volatile long lastHeartAckTime = 0L;
    /**
     * Gates the silent call refresh of message 274.
     */
    protected volatile boolean isActive = false;
    /**
     * Set when startHeartTimers schedules the timers. It is the baseline for overtime until an ack
     * time is recorded.
     */
    protected volatile long heartStartTime = 0L;
    /**
     * Lets playAnimIn run the intro only once per activity.
     */
    protected volatile boolean animStarted = false;
    /**
     * Complaint options. They stay null until a nonempty list has loaded, and showDialogByType
     * type 4 loads them on demand.
     */
    List complainOptions = null;
    private int animContainerHeight = 0;
    private int minWidthPx = UIUtils.dpToPx(130);
    private int minHeightPx = UIUtils.dpToPx(75);

    /**
     * Bound to the main looper, so the Timer tasks below, which only post message codes, have
     * their work done on the UI thread. Each case handles one code.
     */
    protected Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 274:
                    // Re-fetches the call state without a dialog, and only while the screen is
                    // active and has a call view.
                    if (isActive) {
                        if (callRoomView != null) {
                            requestCall(false);
                        }
                    }
                    break;

                // Posted by HeartTask every heartIntervalMs.
                case 263:
                    sendHeartbeat();
                    break;

                case 264:
                    // Posted by OverTimerTask. It is skipped when no heartbeat has been sent or
                    // cancelTimers has reset the send time.
                    if (lastHeartSendTime == 0L) return;

                    long overtime = 0L;
                    // With no ack since the last send, overtime counts from heartStartTime minus
                    // one interval. Started at 0 with a 5000 ms interval, a check at 20000 ms
                    // gives 15000, which exceeds the 10000 ms limit.
                    if (lastHeartAckTime == 0L) {
                        overtime = (System.currentTimeMillis() - heartStartTime) - heartIntervalMs;
                        Logger.info("11111111overtime=" + overtime + ",heartRtt=" + heartTimeoutMs);
                    } else {
                        // Once an ack time is recorded, overtime is the round trip of that
                        // heartbeat.
                        overtime = lastHeartAckTime - lastHeartSendTime;
                        Logger.info("2222222overtime=" + overtime + ",heartRtt=" + heartTimeoutMs);
                    }

                    // A timeout opens the reconnect dialog through onHeartTimeout, then stops the
                    // heartbeat timers and drops their queued messages.
                    if (overtime >= heartTimeoutMs) {
                        onHeartTimeout(overtime, 0, "心跳超时,自动断开");
                        cancelTimers();
                    }
                    break;

                case 275:
                    // Fades out and disables the call button and drops the call state. This also
                    // stops checkCallTimeout from re-requesting.
                    if (callRoomView != null) {
                        callRoomView.animate().alpha(0.0F).start();
                        callRoomDivider.animate().alpha(0.0F).start();
                        callRoomView.setClickable(false);
                        currentCallBean = null;
                    }
                    break;

                case 262:
                    // Countdown tick from Chutdowntask. It shows the value first and decrements it
                    // after. With countdownSec 3 the ticks show 3S, 2S, 1S and 0S, and the fourth
                    // tick, about 3 s after start because the first tick fires at once, also calls
                    // onGameTimeout.
                    if (timeView != null) {
                        timeView.setText(countdownSec + "S");
                    }

                    if (--countdownSec < 0) {
                        onGameTimeout();
                    }
                    break;

                case 279:
                    // Posted one second after the intro fade-in ends; starts the exit animation.
                    playAnimOut();
                    break;

                case 265:
                    // Reconnects only when the network is up; otherwise the socket is left closed.
                    WebSocketUtils.getInstance(context).disconnect();
                    if (NetWorkUtils.isConnected(UIUtils.getAppContext())) {
                        WebSocketUtils.getInstance(context).disconnect();
                        reconnect(roomId);
                    }
                    break;
            }
        }
    };

    /**
     * Claims the reward for the toy just caught and refreshes coins when the reply parses. The id
     * is cleared as soon as the request is issued, not in the reply, so a second confirm before
     * the reply returns early.
     */
    private void claimShareReward() {
        if (pendingCatchToyId == 0L) {
            return;
        }

        liveModel.joinLiveRoom(pendingCatchToyId, shareTargetId, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(final String data) {
                Logger.info("分享成功后领币提示  data=" + data);
                ShareLiveBean shareLiveBean = JsonUtils.fromJson(data, ShareLiveBean.class);
                if (shareLiveBean != null) {
                    refreshCoins();
                }
            }
        });
        pendingCatchToyId = 0L;
    }

    /**
     * Creates an order and starts the payment flow named by the reply's trade type. payType is 1
     * from the recharge dialog and 2 from a no-catch pay rule.
     */
    private void requestPay(int payType, int payId, String tradeType) {
        coinModel.exchangeCoins(payType, payId, tradeType, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(final String data) {
                isOrderPending = false;
                GetUnifiedorderInfo.DataBean dataBean = JsonUtils.fromJson(data, GetUnifiedorderInfo.DataBean.class);
                if (dataBean != null) {
                    // Trade types not matched below start no payment.
                    switch (dataBean.getTradeType()) {
                        case "wechat": {
                            // Set before the install check, so the next refreshCoins can close the
                            // recharge dialog once the balance rises.
                            hasPaid = true;

                            IWXAPI api = Dollapplication.getWxApi(activity, ShareDataUtils.getString(activity, "weixinAppId", ""));

                            if (!api.isWXAppInstalled()) {
                                ToastUtils.showToast(activity, "您还未安装微信客户端");
                                return;
                            }

                            // With a mini program id the payment finishes outside the app. The
                            // trade number is kept so checkOrderStatus can confirm it on resume;
                            // otherwise the payment request is sent in-app.
                            if (dataBean.getMpGh() != null) {
                                pendingOutTradeNo = dataBean.getOutTradeNo();
                                ToWebViewUtils.launchMiniProgram(activity, dataBean);
                            } else {
                                payWithWechat(dataBean);
                            }
                        }
                        break;

                        case "A":
                            // Tries, in order, an H5 page embedded in aliPayParent (its trade
                            // number is kept for checkOrderStatus), a jump to a web page by id,
                            // and the SDK through payWithAliPay.
                            if (dataBean.getWapAlipayHtml() != null) {
                                pendingOutTradeNo = dataBean.getOutTradeNo();
                                AliPayH5Utils.loadPayPage(LiveBaseActivity.this, aliPayParent, dataBean.getWapAlipayHtml());
                            } else if (dataBean.getJumpId() != null) {
                                ToWebViewUtils.startPayBack(activity, dataBean.getJumpId());
                            } else {
                                payWithAliPay(dataBean.getOrderParam());
                            }
                            break;

                        case "switpass_wx":
                            hasPaid = true;
                            // Pays with the order's token id. The app id falls back to the literal
                            // default when none is saved.
                            RequestMsg msg = new RequestMsg();
                            msg.setTokenId(dataBean.getToken_id());
                            msg.setTradeType(MainApplication.WX_APP_TYPE);
                            msg.setAppId((String) ShareDataUtils.getParam(UIUtils.getAppContext(), "weixinAppId", "12345678"));
                            PayPlugin.unifiedAppPay(activity, msg);
                            break;

                    }
                }
            }
        });
    }

    /**
     * Fills a PayReq from the order reply and sends it through the API registered for the reply's
     * app id. Only the boolean result of sendReq is logged.
     */
    protected void payWithWechat(GetUnifiedorderInfo.DataBean dataBean) {
        PayReq req = new PayReq();

        req.appId = dataBean.getAppId();
        req.partnerId = dataBean.getPartnerId();
        req.prepayId = dataBean.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = dataBean.getNonceStr();
        req.timeStamp = dataBean.getTimeStamp();
        req.sign = dataBean.getSign();
        Logger.info("tester :" + Dollapplication.getWxApi(this, dataBean.getAppId()).sendReq(req));
    }

    /**
     * Camera side selected by switchRoom.
     */
    public enum SwitchCameraNav {
        CameraMain, CameraRight;
    }

    /**
     * Only posts message 279 one second later, which runs playAnimOut. playAnimIn calls it when
     * its fade-in ends.
     */
    private void scheduleCountdownTick() {
        if (uiHandler != null) {
            uiHandler.sendMessageDelayed(uiHandler.obtainMessage(279), 1000);
        }
    }

    /**
     * Last step of the intro: hides the overlay and its background, then calls the onLayoutReady
     * hook, which runs even when the container is missing.
     */
    private void hideAnimContainer() {
        if (animContainer != null) {
            animContainer.setVisibility(View.GONE);
            animContainerBg.setVisibility(View.GONE);
        }
        onLayoutReady();
    }

    /**
     * Click handler for the change-toy button. It broadcasts a ChangeToyShowEvent on the default
     * EventBus and ignores the view.
     */
    private static void postChangeToyEvent(View view) {
        EventBus.getDefault().post(new ChangeToyShowEvent());
    }

    /**
     * Returns the current-player strip to its start state and stops the marquee. It is
     * synchronized with updateCurrentPlayer, which sets the same views.
     */
    protected synchronized void resetGameUi() {
        gameHeadView.setImageResource(R.drawable.btn_start_40);
        gameNameView.setText("开始游戏");
        gamingLayout.setVisibility(View.GONE);
        gamingScrollView.setVisibility(View.INVISIBLE);
        cancelScrollAnimation();
    }

    private void onCatchDownClick(View v) {
        sendStopMove();
    }

    /**
     * Consumes every touch on the seek bar, so it can't be dragged, and opens dialog type 2
     * instead.
     */
    private boolean onSeekBarTouch(View v, MotionEvent event) {
        showDialogByType(2, null);
        return true;
    }

    private void onDialogDismiss(DialogInterface dialog) {
        // Shows the progress view again, which was faded out when dialog type 2 opened.
        progressView.animate().alpha(1).start();
    }

    /**
     * Start action of the tutorial tip: shows loading and sends the PU message. It does nothing
     * until the start button has been bound.
     */
    private void onStartGameClick() {
        if (startCatchButton != null) {
            showLoadingDialog();
            sendPayUpdate();
        }
    }

    /**
     * Moves the strip to each animated x. On reaching scrollTargetX it replaces the finished
     * animator with a new run from 0, so the marquee loops until it is cancelled.
     */
    private void onScrollAnimUpdate(ValueAnimator a) {
        int x = (int) a.getAnimatedValue();
        gamingScrollView.scrollTo(x, 0);

        if (x == scrollTargetX) {
            scrollAnimator.cancel();
            scrollAnimator = null;
            startScrollAnimation();
        }
    }

    /**
     * Looper countdown listener: ends the turn, detaches itself so it fires once, and refreshes
     * the controls.
     */
    private void resetCountdown() {
        isMyTurn = false;
        looperView.setAddCountDownListener(null);
        updateControlState();
    }

    /**
     * Only creates the error dialog; handleDialogEvent shows currentDialog afterwards. Confirming
     * finishes the activity.
     */
    private void showErrorDialog(String message) {
        currentDialog = AlertDialogUtil.createLiveErrorDialog(context, message, new AlertDialogUtil.DialogOneListener() {

            @Override
            public void onConfirm() {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    /**
     * Built once and reused for dialog type 4. Left sends FREE with the dialog's value, a pay rule
     * goes to requestPayRule, and right starts another round or rechecks coins.
     */
    private LiveNoCatchDialog createNoCatchDialog() {
        return AlertDialogUtil.nothSocket(context, new AlertDialogUtil.DialogHasPayListener() {

            @Override
            public void onClickLeft(int len) {
                sendCancelPlay(len);
            }

            @Override
            public void onPayRule(CommonSocketInfo.Rule rule) {
                requestPayRule(rule);
            }

            @Override
            public void onClickRight() {
                Logger.info("9没有抓到娃娃连玩模式提示   一局游戏的币数=" + roomData.getCoins() + ";剩余币数 =" + coins);
                // Uses the cached balance. For example, 30 coins against a 20-coin room sends PU
                // at once, while 10 coins goes to checkCoinsAndShow, which fetches the current
                // balance first.
                if (coins >= roomData.getCoins()) {
                    sendPayUpdate();
                    dismissDialogSafely(noCatchDialog);
                } else {
                    checkCoinsAndShow(noCatchDialog);
                }
            }
        }, isPromiseMode, rechargeCount);
    }

    /**
     * Permission dialog that finishes the activity after either button, cancelling or running the
     * setting service first. It can't be cancelled by back or outside touch. Without a setting
     * service no new dialog is made.
     */
    private void showExitDialog() {
        SettingService settingService = PermissionManager.getInstance().getSettingService(activity);
        if (settingService == null) {
            return;
        }
        currentDialog = AlertDialogUtil.createPhoneStatePermissionDialog(context, new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickLeft() {
                settingService.cancel();
                finish();
            }

            @Override
            public void onClickRight() {
                settingService.execute();
                finish();
            }
        });
        currentDialog.setCancelable(false);
        currentDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Result dialog after a catch. Middle sends FREE, the second left button opens the caught-toy
     * dialog, and right plays again under the same coin rule as the no-catch dialog.
     */
    private void showCatchResultDialog(CommonSocketInfo.DataBean catchData) {
        if (catchData == null) {
            return;
        }

        currentDialog = AlertDialogUtil.createLiveShareCatchToyDialog(context, catchData, new AlertDialogUtil.DialogThreeListener() {

            @Override
            public void onClickMiddle(int len) {
                sendCancelPlay(len);
            }

            @Override
            public void onClickLeft2() {
                showCaughtToyDialog(catchData);
            }

            @Override
            public void onClickRight() {
                Logger.info("6抓到娃娃连玩模式提示    一局游戏的币数=" + roomData.getCoins() + ";剩余币数 =" + coins);
                if (coins >= roomData.getCoins()) {
                    sendPayUpdate();
                    dismissDialogSafely(currentDialog);
                } else {
                    checkCoinsAndShow(currentDialog);
                }
            }
        });
    }

    private void showCaughtToyDialog(CommonSocketInfo.DataBean data) {
        // Ignored when the activity is invalid or this dialog is already showing.
        if (isActivityInvalidOrDialogShowing(caughtDialog)) return;
        caughtDialog = AlertDialogUtil.init(context, data, new AlertDialogUtil.DialogOneListener() {

            @Override
            public void onConfirm() {
                claimShareReward();
            }
        });
        if (!activity.isFinishing()) {
            // Stores the caught-toy id for claimShareReward, or zero without data. It also sets
            // hasPaid so the next coin refresh closes the recharge dialog when the balance rose.
            pendingCatchToyId = (data != null) ? data.getLvUserCatchedToyId() : 0L;
            caughtDialog.show();
            hasPaid = true;
        }
    }

    /**
     * Sends the chosen complaint text with the room id through startLive and only thanks the user
     * once a reply arrives.
     */
    private void submitComplaint(String description) {
        liveModel.startLive(roomId, description, new SYDialogCallback(activity) {

            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                CustomToast.show("感谢您的反馈！");
            }
        });
    }

    /**
     * Runs on the Timer thread and only posts message 263, so the heartbeat itself is sent from
     * the UI thread.
     */
    public class HeartTask extends TimerTask {

        @Override
        public void run() {
            if (uiHandler != null) {
                uiHandler.sendMessage(uiHandler.obtainMessage(263));
            }
        }
    }

    /**
     * Runs on the Timer thread and only posts message 264 for the overtime check.
     */
    public class OverTimerTask extends TimerTask {

        @Override
        public void run() {
            if (uiHandler != null) {
                uiHandler.sendMessage(uiHandler.obtainMessage(264));
            }
        }
    }

    /**
     * Starts one 4-second linear pass of the player-name marquee. Any running pass is replaced
     * first, and onScrollAnimUpdate chains the next pass.
     */
    private void startScrollAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }

        // Measured lazily because widths are only known after layout. The child at index 0 must
        // exist.
        if (scrollTargetX == 0) {
            scrollTargetX = gamingScrollView.getChildAt(0).getWidth() - gamingScrollView.getWidth();
        }
        // Content that fits the viewport gives 0, and then there is nothing to scroll.
        if (scrollTargetX == 0) {
            return;
        }

        scrollAnimator = ValueAnimator.ofInt(0, scrollTargetX).setDuration(4000L);
        scrollAnimator.setInterpolator(new LinearInterpolator());
        scrollAnimator.addUpdateListener(a -> LiveBaseActivity.this.onScrollAnimUpdate(a));
        scrollAnimator.start();
    }

    private void cancelScrollAnimation() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    /**
     * Confirms a payment finished outside the screen. It does nothing unless pendingOutTradeNo was
     * set by a mini program or H5 payment.
     */
    private void checkOrderStatus(boolean retry) {
        if (pendingOutTradeNo != null) {
            new CoinModel().transferCoins(pendingOutTradeNo, new SYDialogCallback() {
                @Override
                public void addSelfDisposable(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onReceive(String data) {
                    OrderStatus orderStatus = JsonUtils.fromJson(data, OrderStatus.class);
                    // A missing or unparsable reply, or an ok value that is null or false, counts
                    // as unconfirmed.
                    if (orderStatus == null || orderStatus.getOk() == null || !orderStatus.getOk()) {
                        // 未确认支付结果时 2 秒后再查一次
                        if (!retry) {
                            // Only the first check schedules a retry, 2 s later, so each resume
                            // makes at most two queries. The timer is registered for disposal with
                            // the screen.
                            addSelfDisposable(Observable.timer(2, TimeUnit.SECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(aLong -> retryOrderCheck(aLong)));
                        }
                        return;
                    }

                    // Cleared before the success event and toast, so a later resume does not query
                    // again.
                    pendingOutTradeNo = null;
                    EventBus.getDefault().post(MessageEvent.createMessage(130));
                    ToastUtils.showToast(LiveBaseActivity.this, "支付成功");
                }

                private void retryOrderCheck(Long aLong) {
                    checkOrderStatus(true);
                }
            });
        }
    }

    /**
     * Fetches complaint options. An empty or unparsable list leaves complainOptions null, so the
     * next dialog type 4 loads again.
     */
    private void loadComplainOptions() {
        liveModel.fetchLiveRoomList(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                RoomComplainListBean bean = JsonUtils.fromJson(data, RoomComplainListBean.class);
                if (bean != null && bean.getOptions() != null && !bean.getOptions().isEmpty()) {
                    complainOptions = bean.getOptions();
                }
            }
        });
    }

    protected void showCallDialog(CallBean callBean) {
        // Ignored for a null call or when the activity is invalid or this dialog is already
        // showing. Confirming drops the call state and re-fetches it silently.
        if (isActivityInvalidOrDialogShowing(callDialog) || callBean == null) return;
        callDialog = AlertDialogUtil.createLiveCallDialog(context, callBean, roomId, new AlertDialogUtil.DialogOneListener() {

            @Override
            public void onConfirm() {
                dismissDialogSafely(callDialog);
                currentCallBean = null;
                requestCall(false);
            }
        });
        if (!activity.isFinishing()) {
            callDialog.show();
        }
    }

    protected void showRechargeInfoDialog(String data) {
        if (isActivityInvalidOrDialogShowing(rechargeDialog)) return;
        // Success starts an order with payType 1 and the chosen index and trade type; failure only
        // refreshes the balance.
        rechargeDialog = AlertDialogUtil.createLiveChargeDialog(context, data, new AlertDialogUtil.OnRoomPayListener() {
            @Override
            public void onRoomPaySuccess(int rechargeIndex, String s) {
                requestPay(1, rechargeIndex, s);
            }

            @Override
            public void onRoomPayFailed(int code) {
                refreshCoins();
            }
        });
        if (!activity.isFinishing()) {
            rechargeDialog.show();
        }
    }

    /**
     * Uses actionDialog, separate from currentDialog, so these dialogs can open while a
     * handleDialogEvent dialog is up.
     */
    protected void showDialogByType(int type, Object data) {
        if (isActivityInvalidOrDialogShowing(actionDialog)) return;
        switch (type) {
            case 2:
                // Fades out the progress view while this tip is open; onDialogDismiss restores it.
                actionDialog = AlertDialogUtil.createSureCatchTipDialog(10, context);
                actionDialog.setOnDismissListener(dialog -> LiveBaseActivity.this.onDialogDismiss(dialog));
                progressView.animate().alpha(0).start();
                break;

            case 3:
                // Cleared so this caught-toy dialog, built without data or a listener, can't lead
                // to a reward claim.
                pendingCatchToyId = 0L;
                actionDialog = AlertDialogUtil.init(context, null, null);
                break;

            case 4:
                // The first request only starts loading; the user has to open the dialog again
                // once the options arrive.
                if (complainOptions == null) {
                    loadComplainOptions();
                    return;
                }
                actionDialog = AlertDialogUtil.createLiveQuestionDialog(context, complainOptions,
                        new AlertDialogUtil.DialogTextListener() {
                            @Override
                            public void onOptionSelected(RoomComplainListBean.OptionsBean option) {
                                // Options without a description are not submitted.
                                if (option != null && !StringUtil.isEmpty(option.getDescription())) {
                                    submitComplaint(option.getDescription());
                                }
                            }
                        });
                break;
        }
        if (actionDialog != null && !activity.isFinishing()) {
            actionDialog.show();
        }
    }

    /**
     * Fetches the current balance, stores and shows it, then starts a round only if it covers the
     * room price; otherwise it opens the recharge list. The given dialog is dismissed only when a
     * round starts.
     */
    protected synchronized void checkCoinsAndShow(Dialog dialog) {
        liveModel.fetchLiveBanners(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                UserInfo.DataBean dataBean = JsonUtils.fromJson(data, UserInfo.DataBean.class);
                if (dataBean != null) {
                    coins = dataBean.getCoins();
                    int requiredCoins = (roomData != null) ? roomData.getCoins() : 0;
                    // Missing room data or a price of 0 never starts a round. With 30 coins and a
                    // 20-coin room it sends PU; with 10 it loads the recharge options.
                    if (coins >= requiredCoins && requiredCoins > 0) {
                        sendPayUpdate();
                        dismissDialogSafely(dialog);
                    } else {
                        loadRechargeInfo();
                    }
                    ShareDataUtils.setParam(context, "coins", dataBean.getCoins());
                    if (moneyView != null) {
                        moneyView.setText(dataBean.getCoins() + "");
                    }
                }
            }

        });
    }

    /**
     * Only creates the insufficient-coins dialog, which handleDialogEvent type 2 then shows. Right
     * opens the recharge list; left does nothing.
     */
    protected void showRechargeConfirm() {
        currentDialog = AlertDialogUtil.createInsufficientCoinDialog(context, new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickLeft() {
            }

            @Override
            public void onClickRight() {
                loadRechargeInfo();
            }
        });
    }

    protected void handleDialogEvent(int type, Object data) {
        // Every type is ignored when the activity is invalid or currentDialog is already showing.
        if (isActivityInvalid(activity) || isDialogShowing(currentDialog)) return;
        switch (type) {
            case 1:
                showErrorDialog((String) data);
                break;

            case 2:
                showRechargeConfirm();
                break;

            case 3:
            case 5:
                showCatchResultDialog((CommonSocketInfo.DataBean) data);
                break;

            case 4:
                // The no-catch dialog is created once and shown with the new data. It returns
                // before the shared show step, so it never becomes currentDialog.
                CommonSocketInfo.DataBean noCatchData = (CommonSocketInfo.DataBean) data;
                if (noCatchData != null) {
                    if (noCatchDialog == null) {
                        noCatchDialog = createNoCatchDialog();
                    }
                    noCatchDialog.showWithData(noCatchData);
                }
                return;

            case 6:
                showExitDialog();
                break;

            case 7:
                // The tutorial tip is created only the first time; later requests return without
                // showing anything.
                if (!tipShown) {
                    currentDialog = AlertDialogUtil.createLiveNewTuitorTipDialog(context, activeCount > 0, () -> onStartGameClick(), baseOffset + padding10);
                    tipShown = true;
                } else {
                    return;
                }
                break;
        }
        // Shared show step for the dialogs just stored in currentDialog.
        if (currentDialog != null && !activity.isFinishing()) {
            currentDialog.show();
        }
    }

    @Override
    public abstract int getLayoutId();

    /**
     * Must run before the other methods, which use the models and views it sets up. Subclass hooks
     * run at fixed points: presenters before inflation, listeners after binding.
     */
    @Override
    protected void initView() {
        // Starts from the last saved balance, or 0 if none is saved, until a fetch replaces it.
        coins = ShareDataUtils.getInt(UIUtils.getAppContext(), "coins", 0);
        startTime = System.currentTimeMillis();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        liveModel = new LiveModel();
        coinModel = new CoinModel();
        showNewTutor = ShareFirstUtil.getBoolean(UIUtils.getAppContext(), "showNewTuitor", false);
        // The subclass hook runs after the models exist and before the layout is inflated.
        initPresenters();
        setContentView(getLayoutId());

        if (DeviceUtils.hasNavigationBar(this)) {
            // Extra height beyond a square area. For example, a 1920 px tall, 1080 px wide screen
            // with a 126 px navigation bar gives 966; without the bar it gives 840.
            screenOffset = DeviceUtils.getNavigationBarHeight(this) + DeviceUtils.getScreenHeight(this) - DeviceUtils.getScreenWidth(this);
        } else {
            screenOffset = DeviceUtils.getScreenHeight(this) - DeviceUtils.getScreenWidth(this);
        }
        paddingSmall = getResources().getDimensionPixelSize(R.dimen.padding_3);

        videoWidthOffset = getResources().getDimensionPixelSize(R.dimen.video_width_offset);

        videoControllerHeight = getResources().getDimensionPixelSize(R.dimen.video_controller_height);


        videoControllerMinHeight = getResources().getDimensionPixelSize(R.dimen.video_controller_min_height);

        padding50 = getResources().getDimensionPixelSize(R.dimen.padding_50);

        padding10 = getResources().getDimensionPixelSize(R.dimen.padding_10);

        // These lookups need the layout from setContentView above. Later methods use the fields
        // without null checks in several places.
        animContainer = (RelativeLayout) findViewById(R.id.anim_container);
        animContainerBg = findViewById(R.id.anim_container_bg);
        animNameView = (TextView) findViewById(R.id.anim_name);
        promiseContainer = findViewById(R.id.promise_container);
        promiseText = (TextView) findViewById(R.id.promise_text);
        tvRoomPriceView = (TextView) findViewById(R.id.tvRoomPrice);
        roomIntegralView = (TextView) findViewById(R.id.tvRoomIntegral);
        changeToyContainer = findViewById(R.id.change_toy_container);
        changeToyContainer.setOnClickListener(view -> postChangeToyEvent(view));
        changeToyNumber = (TextView) findViewById(R.id.change_toy_number);
        animBottomView = findViewById(R.id.anim_bottom);
        animTopView = findViewById(R.id.anim_top);
        animImage = (ImageView) findViewById(R.id.iv_anim);

        onePutDownView = findViewById(R.id.one_putdown);
        putDownContainer = findViewById(R.id.rl_putDown);
        catchDownView = (LyyNavImageView) findViewById(R.id.iv_catchdown);
        catchDown2View = findViewById(R.id.iv_catchdown2);
        catchDown2View.setOnClickListener(v -> onCatchDownClick(v));
        looperView = (SingleLooperView) findViewById(R.id.looperView);
        appBarRecycler = (RecyclerView) findViewById(R.id.appBarLayoutRecyclerView);
        usersRecycler = (RecyclerView) findViewById(R.id.rv_users);
        switchChatIcon = findViewById(R.id.iv_switch_chat);
        switchChatText = (TextView) findViewById(R.id.text_switch_chat);
        showProgressView = (TextView) findViewById(R.id.tv_showProgress);
        progressText = (TextView) findViewById(R.id.tv_progress);
        liveSeekBar = (SeekBar) findViewById(R.id.sb_live);
        progressView = findViewById(R.id.progress_view);
        videoView = (NewLyyView) findViewById(R.id.surfaceView);
        backView = findViewById(R.id.rl_back);
        liveVideoView = findViewById(R.id.live_video);
        liveVideoView.setVisibility(View.VISIBLE);
        liveVideoBg = findViewById(R.id.live_video_bg);
        switchMusicIcon = (ImageView) findViewById(R.id.swich_music);
        musicContainer = findViewById(R.id.music_container);
        musicText = (TextView) findViewById(R.id.music_text);

        timeView = (TextView) findViewById(R.id.tv_time);
        queueNumView = (TextView) findViewById(R.id.tv_queueNum);
        aliPayParent = (ViewGroup) findViewById(R.id.ali_pay_parent);
        callTips = (TextView) findViewById(R.id.call_tips);
        callImage = (ImageView) findViewById(R.id.call_image);
        callRoomView = findViewById(R.id.call_room);
        callRoomDivider = findViewById(R.id.call_room_divider);
        switchCameraView = findViewById(R.id.swich_camera);
        signalText = (TextView) findViewById(R.id.tv_signal);
        signalIcon = (ImageView) findViewById(R.id.signal_iv);
        signalContainer = findViewById(R.id.signal_container);
        roomSwitchView = findViewById(R.id.room_switch);
        roomIdView = (TextView) findViewById(R.id.tvRoomId);
        toyDetailContainer = findViewById(R.id.toy_detail_container);
        moneyView = (TextView) findViewById(R.id.tv_money);
        gameNameView = (TextView) findViewById(R.id.game_name);
        gameHeadView = (ImageView) findViewById(R.id.game_head);
        gamingLayout = findViewById(R.id.gaming);
        gamingScrollView = (HorizontalScrollView) findViewById(R.id.gaming2);
        startCatchButton = (TextView) findViewById(R.id.tv_start_catchdoll);
        navControlLayout = (LyyNavControlLayout) findViewById(R.id.navy_control);
        videoBottomView = findViewById(R.id.video_bottom);
        controlLayout = findViewById(R.id.ll_control);
        liveBottomView = findViewById(R.id.live_bottom);
        videoCardContainer = findViewById(R.id.video_card_container);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        rootLayout = (CoordinatorLayout) findViewById(R.id.rootLayout);
        // Subclass listener hook, called once every view field is bound.
        initListener();
        liveSeekBar.setOnTouchListener((view, event) -> onSeekBarTouch(view, event));
        // Switches between the cover image and the decoded stream. Each callback posts its view
        // changes to the UI thread.
        videoView.setOnFirstInitListener(new NewLyyView.OnFirstInitListener() {
            private void showVideoView() {
                if (liveVideoView.getVisibility() == View.GONE) {
                    liveVideoView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStopped() {
                runOnUiThread(() -> showVideoView());
            }

            @Override
            public void onStarted() {
                LiveBaseActivity.this.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (liveVideoView != null) {
                            // Playback started: hides the cover view, shows the background, may
                            // show the tutorial tip, and starts the room intro.
                            liveVideoView.setVisibility(View.GONE);
                            liveVideoBg.setVisibility(View.VISIBLE);
                        }
                        if (showNewTutor) {
                            LiveBaseActivity.this.handleDialogEvent(7, null);
                        }
                        playAnimIn();
                    }
                });
            }

            @Override
            public void onSurfaceCreated() {
            }

            @Override
            public void onDecoderError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A decoder error shows error dialog type 1, whose confirm finishes the
                        // screen.
                        LiveBaseActivity.this.handleDialogEvent(1, "连接断线了");
                    }
                });
            }
        });

        // Preloads complaint options so dialog type 4 can open on the first tap.
        loadComplainOptions();
    }

    /**
     * Hook called when the room intro has finished and its overlay is hidden.
     */
    protected void onLayoutReady() {
    }

    public abstract void initPresenters();

    protected void initListener() {
    }

    /**
     * Stops call polling, releases the shared music player, drops keep-screen-on and dismisses the
     * current dialog.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPollTimer();
        BackgroundMusic.getInstance(context).release();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dismissDialogSafely(currentDialog);
    }

    /**
     * Pauses music only if it is playing and stops call polling; onResume restarts both.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (BackgroundMusic.getInstance(context).isPlaying()) {
            BackgroundMusic.getInstance(context).pause();
        }
        cancelPollTimer();
    }

    /**
     * Closes the socket before asking the user. Retry reconnects only when the network is up, and
     * the other button finishes the screen. isDisconnected is set only once the dialog is shown.
     */
    protected void showConnectDialog() {
        if (isActivityInvalidOrDialogShowing(connectDialog)) return;

        WebSocketUtils.getInstance(context).disconnect();
        connectDialog = AlertDialogUtil.createLiveConnectDialog(context, new AlertDialogUtil.OnLiveConnnectListener() {
            @Override
            public void onConnect() {
                if (NetWorkUtils.isConnected(UIUtils.getAppContext())) {
                    WebSocketUtils.getInstance(context).disconnect();
                    reconnect(roomId);
                }
            }

            @Override
            public void onDisconnect() {
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        if (!activity.isFinishing()) {
            connectDialog.show();
            isDisconnected = true;
        }
    }

    /**
     * Restores music per the saved setting, confirms any external payment with one retry, and
     * restarts call polling.
     */
    @Override
    public void onResume() {
        super.onResume();

        updateMusicState();
        checkOrderStatus(false);
        startCallPolling();
    }

    /**
     * Handles a lost connection: opens the connect dialog, marks the game stopped and
     * disconnected, counts the failure, and hides the signal view. It clears signalWarned so a
     * later slow reading restarts the heart timers.
     */
    protected synchronized void onHeartTimeout(long overtime, int code, String message) {
        showConnectDialog();
        isCatchStarted = false;
        isDisconnected = true;
        ++failCount;
        if (signalIcon != null && signalText != null) {
            signalWarned = false;
            signalContainer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Stops both heart timers and their tasks and removes queued 263 and 264 messages. It then
     * zeroes both heartbeat times, so a message 264 still in flight returns early.
     */
    protected void cancelTimers() {
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }

        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }

        if (overTimeTimer != null) {
            overTimeTimer.cancel();
            overTimeTimer = null;
        }

        if (overTimeTask != null) {
            overTimeTask.cancel();
            overTimeTask = null;
        }

        if (uiHandler != null) {
            uiHandler.removeMessages(263);
            uiHandler.removeMessages(264);
        }
        lastHeartAckTime = 0;
        lastHeartSendTime = 0L;
    }

    /**
     * Sends a heartbeat of type "auto". Unlike sendHeartbeat, it records no send time, so the
     * overtime check ignores it.
     */
    protected void sendAutoHeart() {
        HeartInfo heartInfo = new HeartInfo();
        heartInfo.setType("auto");

        String data = new Gson().toJson(heartInfo);
        WebSocketUtils.getInstance(context).sendMessage(data);
    }

    /**
     * Calling it again while polling is running does nothing. It runs checkCallTimeout on the UI
     * thread now and then every 2 s.
     */
    protected void startCallPolling() {
        if (pollTimer != null) return;

        pollTimer = new Timer();
        pollTimer.schedule(new TimerTask() {

            @Override
            public void run() {
                runOnUiThread(() -> checkCallTimeoutSafely());
            }

            private void checkCallTimeoutSafely() {
                try {
                    // Exceptions are swallowed so that one failed check does not stop the polling.
                    checkCallTimeout();
                } catch (Exception e2) {
                }

            }
        }, 0L, 2000L);
    }

    /**
     * Re-fetches the call state once its waiting time has run out, measured in whole seconds since
     * updateCallState stamped it.
     */
    protected void checkCallTimeout() {
        if (currentCallBean != null) {
            int elapsed = (int) ((System.currentTimeMillis() / 1000L) - currentCallBean.getSaveTime());

            switch (currentCallBean.getStatus()) {
                case 2:
                case 3:
                    // Statuses 2 and 3 refresh after nextTime seconds.
                    if (elapsed >= currentCallBean.getNextTime()) {
                        requestCall(false);
                    }
                    break;

                case 1:
                    // Status 1 refreshes after 30 minus (maxTime − nextTime) seconds. For example,
                    // maxTime 40 and nextTime 25 give 15 s; if the difference exceeds 30, the next
                    // poll refreshes.
                    int maxWait = currentCallBean.getMaxTime() - currentCallBean.getNextTime();
                    if (elapsed >= 30 - maxWait) {
                        requestCall(false);
                    }
                    break;

            }
        }
    }

    /**
     * Also removes queued 262 ticks, so no countdown step lands after cancellation.
     */
    protected void cancelCountdownTimer() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }

        if (uiHandler != null) {
            uiHandler.removeMessages(262);
        }
    }

    protected void cancelPollTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
            pollTimer = null;
        }
    }

    /**
     * Ends the player's turn when the countdown runs out. "C" is sent before isNavEnabled is
     * cleared, because sendNavCommand drops commands once both gating flags are false.
     */
    protected void onGameTimeout() {
        sendNavCommand("C");
        isNavEnabled = false;
        cancelCountdownTimer();

        // Without these views the timer is stopped but the controls are left unchanged.
        if (catchDownView == null || onePutDownView == null) return;

        if (navControlLayout == null || timeView == null) return;

        navControlLayout.reset();

        timeView.setText("0S");
        controlLayout.setAlpha(0.4F);
        onePutDownView.setEnabled(false);
        onePutDownView.setClickable(false);
        // Set before updateControlState, so the looper branch dims the direction controls and
        // starts its countdown.
        isMyTurn = true;
        updateControlState();
    }

    /**
     * Only stops the looper countdown, and only when navigation is off while a catch is running.
     */
    protected void startLooper() {
        if (isNavEnabled || !isCatchRunning) return;
        looperView.stopCountdown();
    }

    /**
     * Switches the stream to the first channel whose position differs from the current one. It
     * needs at least two channels. The switch button is disabled during the change and enabled
     * again afterwards, and errors are only logged.
     */
    protected void switchRoom() {
        if (roomData == null) return;
        try {
            if (roomData.getLvChannelList().size() < 2) return;

            for (HomeMessage.DataBean.LvChannelListBean bean : roomData.getLvChannelList()) {
                if (bean.getPosition().equals(currentPosition)) continue;
                cameraNav = (bean.getPosition().equals("BA")) ? SwitchCameraNav.CameraRight : SwitchCameraNav.CameraMain;
                Logger.info("开始切换房间...");
                switchCameraView.setClickable(false);
                videoView.setWssUrl(bean);
                currentPosition = bean.getPosition();
                liveVideoView.setVisibility(View.VISIBLE);
                // Shows the background only if the decoder has not started yet.
                if (videoView.isDecoderStarted()) {
                    liveVideoBg.setVisibility(View.GONE);
                } else {
                    liveVideoBg.setVisibility(View.VISIBLE);
                }
                break;
            }
            switchCameraView.setClickable(true);
        } catch (Exception e) {
            Logger.info("切换出错...");
        }
    }

    /**
     * Sends FREE with the given value and closes the call dialog.
     */
    protected void sendCancelPlay(int len) {
        Logger.info("canclePlay+++++++++++++++++++++len=" + len);
        PayIconSocketInfo payIconSocketInfo = new PayIconSocketInfo();
        payIconSocketInfo.setType("FREE");
        payIconSocketInfo.setData(new PayIconSocketInfo.DataBean(String.valueOf(len)));
        String data = new Gson().toJson(payIconSocketInfo);
        WebSocketUtils.getInstance(context).sendMessage(data);
        dismissDialogSafely(callDialog);
    }

    /**
     * Fetches the delay for the no-catch dialog and resets its timer. It then either opens the
     * recharge list when there is no rule or pays for the rule with payType 2. Nothing happens if
     * the no-catch dialog was never built.
     */
    protected void requestPayRule(CommonSocketInfo.Rule rule) {
        coinModel.fetchCoinRecord(roomId, new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                if (noCatchDialog == null) return;
                PayPre payPre = JsonUtils.fromJson(data, PayPre.class);
                if (payPre != null) {
                    noCatchDialog.resetDelay(payPre.getDelayTime());
                    if (rule == null) {
                        loadRechargeInfo();
                    } else {
                        // Uses the last saved trade type, "A" if none is saved.
                        String tradeTypeSave = ShareFirstUtil.getString(UIUtils.getAppContext(), "tradeTypeSave", "A");
                        requestPay(2, (int) rule.getLvUserPaymentRuleId(), tradeTypeSave);
                    }
                }
            }
        });
    }

    /**
     * Music is on by default. Turning it on starts the looping track if it is not already playing;
     * turning it off here only dims the control and does not stop playback.
     */
    protected void updateMusicState() {
        boolean isPlay = (Boolean) ShareDataUtils.getParam(context, "musicPlay", Boolean.TRUE);
        if (isPlay) {
            if (!BackgroundMusic.getInstance(context).isPlaying()) {
                BackgroundMusic.getInstance(context).play("MyDoll.mp3", true);
            }
            musicContainer.setAlpha(1.0F);
            musicText.setText("音乐开");
        } else {
            musicContainer.setAlpha(0.5F);
            musicText.setText("音乐关");
        }
    }

    protected void sendCancelStart() {
        HeartInfo heartInfo = new HeartInfo();
        heartInfo.setType("CANCLE_START_RESULT");
        String data = new Gson().toJson(heartInfo);
        WebSocketUtils.getInstance(context).sendMessage(data);
    }

    protected void sendChatMessage(String message) {
        ChatSocketInfo chatSocketInfo = new ChatSocketInfo();
        chatSocketInfo.setType("CH");
        ChatSocketInfo.DataBean dataBean = new ChatSocketInfo.DataBean();
        dataBean.setMessage(message);
        chatSocketInfo.setData(dataBean);
        String data = new Gson().toJson(chatSocketInfo);
        WebSocketUtils.getInstance(context).sendMessage(data);
    }

    /**
     * The send time is stored before serializing because it is part of the payload. The ack time
     * is reset so the next overtime check measures from start until a new ack arrives.
     */
    protected void sendHeartbeat() {
        HeartInfo heartInfo = new HeartInfo();
        heartInfo.setType("HE");
        lastHeartSendTime = System.currentTimeMillis();
        heartInfo.setData(new HeartInfo.DataBean(lastHeartSendTime, roomId));
        String data = new Gson().toJson(heartInfo);
        WebSocketUtils.getInstance(context).sendMessage(data);
        Logger.info("发送心跳=" + data);
        lastHeartAckTime = 0L;
    }

    /**
     * 向服务器发送操控方向的socket信息
     *
     * @param command
     */
    protected void sendNavCommand(String command) {

        // Commands are sent only while navigation is enabled or it is the player's turn; otherwise
        // they are dropped silently.
        if (isNavEnabled || isMyTurn) {
            Logger.info("COCOCOOOOOOOOO+ direction=" + command);
            NavSocketInfo navSocketInfo = new NavSocketInfo();
            navSocketInfo.setType("CO");
            NavSocketInfo.DataBean dataBean = new NavSocketInfo.DataBean();
            dataBean.setDirection(command);
            navSocketInfo.setData(dataBean);
            String data = new Gson().toJson(navSocketInfo);
            WebSocketUtils.getInstance(context).sendMessage(data);
        }
    }

    /**
     * Asks the server to start a round for the current toy, sent as a string id.
     */
    protected void sendPayUpdate() {
        PayIconSocketInfo payIconSocketInfo = new PayIconSocketInfo();
        payIconSocketInfo.setType("PU");
        PayIconSocketInfo.DataBean dataBean = new PayIconSocketInfo.DataBean();
        dataBean.setLvToyId(toyId + "");
        payIconSocketInfo.setData(dataBean);
        String data = new Gson().toJson(payIconSocketInfo);
        WebSocketUtils.getInstance(context).sendMessage(data);
    }

    /**
     * Replaces any running countdown timer. The first tick fires at once and then once per second,
     * each posting message 262.
     */
    protected void startCountdown() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }

        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        countdownTimer = new Timer();
        countdownTask = new Chutdowntask();
        countdownTimer.schedule(countdownTask, 0L, 1000L);
    }

    /**
     * 勾爪操作
     */
    public void sendStopMove() {
        // Runs only on the player's turn. "A" goes out before isMyTurn is cleared, because
        // sendNavCommand drops it once both flags are false.
        if (!isMyTurn) return;
        sendNavCommand("A");
        isMyTurn = false;
        looperView.setAddCountDownListener(null);
        startLooper();
        navControlLayout.setAlpha(1);
        onePutDownView.setAlpha(1);
        controlLayout.setAlpha(0.4F);
    }

    /**
     * Runs the SDK payment on an IO thread because payV2 blocks until the user finishes. Only a
     * result status of "9000" posts message event 130.
     */
    public void payWithAliPay(String orderInfo) {
        if (activityRef == null) {
            activityRef = new WeakReference<>(activity);
        }
        // onTerminateDetach releases the observer references once the stream ends.
        Observable.fromArray(new String[]{orderInfo}).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).onTerminateDetach().subscribe(new Observer<String>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String s) {
                // Nothing is paid if the activity has already been collected.
                if (activityRef.get() != null) {
                    hasPaid = true;
                    Map<String, String> result = new PayTask((Activity) activityRef.get()).payV2(s, true);
                    String resultStatus = new PayResult(result).getResultStatus();
                    Logger.info("resultStatus=" + resultStatus);
                    if (TextUtils.equals(resultStatus, "9000")) {
                        EventBus.getDefault().post(MessageEvent.createMessage(130));
                    }
                }
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Plays the room intro once per activity, only when the views exist and the room has a toy
     * name. Fade-in, a 1 s hold through message 279, and fade-out follow in that order.
     */
    protected void playAnimIn() {
        Logger.info("开始动画1");
        if (animStarted) return;

        if (animContainer == null || animNameView == null || animImage == null) return;

        if (roomData == null || StringUtil.isEmpty(roomData.getToyName())) return;

        // Set before the animation starts, so a second call while it is running returns early.
        animStarted = true;
        Logger.info("开始动画2");
        animContainerHeight = animContainer.getHeight();

        if (isPromiseMode) {
            promiseContainer.setVisibility(View.VISIBLE);
            promiseText.setText(roomData.getPromiseTimes() + "局");
        } else {
            promiseContainer.setVisibility(View.GONE);
        }

        animNameView.setText(StringUtil.defaultIfEmpty(roomData.getToyName(), ""));
        tvRoomPriceView.setText(StringUtil.defaultIfEmpty(roomData.getCoins() + "", ""));
        roomIntegralView.setText(StringUtil.defaultIfEmpty(roomData.getIntegral() + "", ""));

        // The change-toy button appears only when the room has more than one toy.
        if (roomData.getToyTotal() > 1) {
            changeToyContainer.setVisibility(View.VISIBLE);
            changeToyNumber.setText(roomData.getToyTotal() + "");
        } else {
            changeToyContainer.setVisibility(View.GONE);
        }

        Glide.with(UIUtils.getAppContext())
                .load(roomData.getAnimationUrl())
                .into(animImage);

        // Start state: overlay transparent, top panel 1000 px above its place.
        animContainerBg.setAlpha(0F);
        animContainerBg.setVisibility(View.VISIBLE);
        animTopView.setAlpha(0F);
        animBottomView.setAlpha(0F);
        animTopView.setTranslationY(-1000F);
        animContainer.setVisibility(View.VISIBLE);

        animContainerBg.animate().setDuration(300).alpha(0.5F).start();
        LiveBaseActivity activity = this;
        // When the bottom fade ends, message 279 is queued to start the exit one second later.
        animBottomView.animate().setDuration(500).alpha(1F).withEndAction(() -> activity.scheduleCountdownTick()).start();
        animTopView.animate().setDuration(500).alpha(1F).translationY(0F).start();

    }

    /**
     * Reverses the intro. The end of the bottom fade hides the overlay and calls onLayoutReady.
     */
    protected void playAnimOut() {
        if (animBottomView == null || animTopView == null) return;

        animContainerBg.animate().setDuration(500).alpha(0F).start();
        LiveBaseActivity activity = this;
        animBottomView.animate().setDuration(500).alpha(0F).withEndAction(() -> activity.hideAnimContainer()).start();
        animTopView.animate().setDuration(500).alpha(0F).translationY(-1000F).start();
    }

    /**
     * Restarts the heartbeat from scratch, replacing any previous timers and tasks, so it can be
     * called again after a slow signal.
     */
    protected void startHeartTimers() {
        if (heartTimer != null) {
            heartTimer.cancel();
            heartTimer = null;
        }

        if (heartTask != null) {
            heartTask.cancel();
            heartTask = null;
        }

        if (overTimeTimer != null) {
            overTimeTimer.cancel();
            overTimeTimer = null;
        }

        if (overTimeTask != null) {
            overTimeTask.cancel();
            overTimeTask = null;
        }

        heartTimer = new Timer();
        overTimeTimer = new Timer();
        heartTask = new HeartTask();
        overTimeTask = new OverTimerTask();

        // The first heartbeat is sent at once, then every heartIntervalMs.
        heartTimer.schedule(heartTask, 0L, heartIntervalMs);
        // The first overtime check runs one timeout period in, for example at 10000 ms, and then
        // every period after that.
        overTimeTimer.schedule(overTimeTask, heartTimeoutMs, heartTimeoutMs);
        heartStartTime = System.currentTimeMillis();
    }

    /**
     * Chooses the control layout: a running looper countdown keeps its dimmed look; navigation off
     * during a catch shows the looper; otherwise the normal catch button and timer are shown.
     */
    protected void updateControlState() {

        if (looperView.isCountingDown()) {
            navControlLayout.setAlpha(0.4f);
            onePutDownView.setAlpha(0.4f);
            controlLayout.setAlpha(1f);
            return;
        }

        if (!isNavEnabled && isCatchRunning) {
            catchDown2View.setVisibility(View.VISIBLE);
            catchDownView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
            if (isMyTurn) {
                navControlLayout.setAlpha(0.4F);
                onePutDownView.setAlpha(0.4F);
                controlLayout.setAlpha(1);

                // On the player's turn the looper counts down and its listener ends the turn when
                // it fires.
                looperView.setCountdownTime(countdownSeconds);
                looperView.startCountdown();
                LiveBaseActivity activity = this;
                looperView.setAddCountDownListener(() -> activity.resetCountdown());
            } else {

                // When it is not the player's turn, the looper only displays the count from
                // countdownSeconds without a listener.
                navControlLayout.setAlpha(1);
                onePutDownView.setAlpha(1);

                controlLayout.setAlpha(0.4F);
                looperView.setAddCountDownListener(null);

                looperView.setCountdownTime(countdownSeconds);
                looperView.startCountdownFrom(countdownSeconds);
            }
            return;
        }

        // Normal play: the catch button and the turn timer replace the looper view.
        catchDown2View.setVisibility(View.GONE);
        catchDownView.setVisibility(View.VISIBLE);
        timeView.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the current player's avatar over https, with a default image on error, and the name or
     * an anonymous fallback, then starts the marquee.
     */
    protected synchronized void updateCurrentPlayer(LineUpListInfo info) {
        Glide.with(UIUtils.getAppContext())
                .load(UIUtils.toHttps(info.getHeadImg()))
                .apply(new RequestOptions().error(R.drawable.head_default))
                .into(gameHeadView);
        gameNameView.setText(StringUtil.defaultIfEmpty(info.getName(), "匿名用户"));
        gamingLayout.setVisibility(View.VISIBLE);
        gamingScrollView.setVisibility(View.VISIBLE);
        startScrollAnimation();
    }

    /**
     * q marks a user tap, which first checks the stored call status and shows messages; false
     * refreshes silently.
     */
    protected void requestCall(boolean q) {
        if (callRoomView == null) return;

        if (q && currentCallBean != null) {
            switch (currentCallBean.getStatus()) {
                // Status 1 only shows a toast, and status 2 cancels the request on the server and
                // marks it 3 locally.
                case 1:
                    ToastUtils.showToast(context, "小哥正在飞奔而来");
                    return;
                case 2:
                    liveModel.leaveLiveRoom(roomId, new SYDialogCallback() {

                        @Override
                        public void addSelfDisposable(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onReceive(String data) {
                            ToastUtils.showToast(context, "请求已取消");
                            currentCallBean.setStatus(3);
                            updateCallState(currentCallBean, false);
                        }
                    });
                    return;
                case 3:
                    // Remaining cooldown in seconds. For example, nextTime 60 saved 20 s ago
                    // leaves 40; at zero or below nothing is shown and nothing is fetched.
                    int elapsed = (int) ((System.currentTimeMillis() / 1000L) - currentCallBean.getSaveTime());
                    int remain = currentCallBean.getNextTime() - elapsed;
                    if (remain > 0) {
                        ToastUtils.showToast(context, "技能冷却中..." + remain + "s");
                    }
                    return;
            }
        }

        // Reached when there is no call state yet, on a silent refresh, or for other statuses.
        // Failures are shown only when the user asked.
        liveModel.fetchLiveStreamUrl(roomId, new StringCallback() {

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (q) {
                    ToastUtils.showToast(context, message);
                }
            }

            @Override
            public void onReceive(String data) {
                Logger.info("获取召唤小哥的信息 getCallInfo=" + data);
                CallBean callBean = JsonUtils.fromJson(data, CallBean.class);
                if (callBean != null) {
                    updateCallState(callBean, q);
                }
            }
        });
    }

    /**
     * Stores the call state with a fresh save time in seconds, which checkCallTimeout and
     * requestCall measure from.
     */
    public void updateCallState(CallBean callBean, boolean q) {
        if (callBean == null || callRoomView == null) return;

        currentCallBean = callBean;
        callBean.setSaveTime(System.currentTimeMillis() / 1000L);
        // Fades the button back in if it is hidden, including the alpha 0 set by message 275.
        if (callRoomView.getAlpha() < 0.3F) {
            callRoomView.animate().alpha(1F).start();
            callRoomDivider.animate().alpha(0.2F).start();
            callRoomView.setClickable(true);
        }

        switch (callBean.getStatus()) {
            case 1:
                Glide.with(this).load(R.drawable.man_run).into(callImage);
                callImage.animate().alpha(1F).start();
                callTips.setText("等待摆货");
                callTips.setTextColor(getResources().getColor(R.color.white));
                callTips.animate().alpha(1F).start();
                break;

            case 2:
                callImage.setImageResource(R.drawable.ic_call_cancel);
                callImage.animate().alpha(1F).start();
                callTips.setText("取消请求");
                callTips.setTextColor(getResources().getColor(R.color.call_cancel));
                callTips.animate().alpha(1F).start();

                break;

            case 3:
                callImage.setImageResource(R.drawable.ic_call_cant);
                callImage.animate().alpha(0.6F).start();
                callTips.setText("摆一摆");
                callTips.setTextColor(getResources().getColor(R.color.white));
                callTips.animate().alpha(0.6F).start();
                break;

            default:
                callImage.setImageResource(R.drawable.ic_call_cant);
                callImage.animate().alpha(1F).start();
                callTips.setText("摆一摆");
                callTips.setTextColor(getResources().getColor(R.color.white));
                callTips.animate().alpha(1F).start();
                break;
        }

        // Opens the call dialog only for user-initiated requests.
        if (q) {
            showCallDialog(callBean);
        }
    }

    /**
     * Shows the measured delay, capped at 460 ms. The first reading of 70 ms or more restarts the
     * heart timers and is not displayed. After that, readings above 150 are poor, below 70 normal,
     * otherwise general; for example, 500 shows 460ms in the poor colour.
     */
    protected synchronized void updateSignal(long delayMs) {
        if (signalIcon == null || signalText == null) return;

        if (delayMs > 460) {
            delayMs = 460;
        }

        if (!signalWarned && delayMs >= 70L) {
            signalWarned = true;
            startHeartTimers();
            return;
        }

        if (delayMs > 150L) {
            signalText.setTextColor(context.getResources().getColor(R.color.signal_poor));
            signalIcon.setImageResource(R.drawable.room_signal_poor);
        } else if (delayMs < 70L) {
            signalText.setTextColor(context.getResources().getColor(R.color.signal_normal));
            signalIcon.setImageResource(R.drawable.room_signal_normal);
        } else {
            signalText.setTextColor(context.getResources().getColor(R.color.signal_general));
            signalIcon.setImageResource(R.drawable.room_signal_genaral);
        }

        signalText.setText(String.format("%sms", delayMs));
        signalContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called by message 265 and the connect dialog's retry once the socket has been dropped.
     */
    public abstract void reconnect(long roomId);

    /**
     * An empty reply shows a failure toast instead of the recharge dialog.
     */
    protected void loadRechargeInfo() {
        coinModel.fetchCoinRules(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                if (StringUtil.isEmpty(data)) {
                    UIUtils.showToastMessage("获取充值信息失败");
                } else {
                    showRechargeInfoDialog(data);
                }
            }
        });
    }

    /**
     * Fetches and stores the balance, saves it to preferences and shows it.
     */
    protected synchronized void refreshCoins() {
        liveModel.fetchLiveBanners(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                UserInfo.DataBean dataBean = JsonUtils.fromJson(data, UserInfo.DataBean.class);
                if (dataBean != null) {
                    // 充值后金币增加则关闭充值弹窗
                    if (hasPaid && coins < dataBean.getCoins()) {
                        // For example, with hasPaid set, a cached 10 and a reply of 60 close the
                        // dialog; without hasPaid it stays open.
                        dismissDialogSafely(rechargeDialog);
                    }
                    coins = dataBean.getCoins();
                    ShareDataUtils.setParam(context, "coins", dataBean.getCoins());
                    if (moneyView != null) {
                        moneyView.setText(dataBean.getCoins() + "");
                    }
                }
                // Cleared after every reply, including one that does not parse.
                hasPaid = false;
            }
        });
    }

    /**
     * Runs on the Timer thread and only posts message 262 each second; the handler does the
     * countdown work.
     */
    private class Chutdowntask extends TimerTask {

        @Override
        public void run() {
            if (uiHandler != null) {
                uiHandler.sendMessage(Message.obtain(uiHandler, 262));
            }
        }
    }

}
