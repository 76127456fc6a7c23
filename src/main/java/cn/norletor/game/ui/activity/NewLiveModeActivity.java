/*
 * Runs one live room of a remote claw machine. It loads the room through liveModel and stores the
 * parsed result in roomData, then connects the WebSocket at the address that result supplies. The
 * initial snapshot goes to onInMessage, and later pushes go to onMessage2, which dispatches on the
 * "type" field. Those handlers switch the screen between an idle layout (app bar scrolls, chat and
 * queue visible) and a playing layout (app bar locked, control pad active) through setPlayingMode.
 * Most view and game-state fields are declared in the LiveBaseActivity hierarchy and are shared by
 * every handler here. EventBus is registered only between onStart and onStop, so events posted
 * while the activity is stopped are not received.
 */
package cn.norletor.game.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.norletor.game.R;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.CommonSocketInfo;
import cn.norletor.game.bean.GamePlayingSocketInfo;
import cn.norletor.game.bean.HeartInfo;
import cn.norletor.game.bean.LineUpListInfo;
import cn.norletor.game.bean.HomeMessage;
import cn.norletor.game.bean.HomeStatusSocketInfo;
import cn.norletor.game.bean.MessageBean;
import cn.norletor.game.bean.OsBean;
import cn.norletor.game.bean.PayCoinSuccessSocketInfo;
import cn.norletor.game.bean.WebSocketBean;
import cn.norletor.game.bean.base.StringListData;
import cn.norletor.game.bean.event.ChangeToyEvent;
import cn.norletor.game.bean.event.FrameEvent;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.bean.event.NextRoomEvent;
import cn.norletor.game.bean.event.ToyTotalEvent;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.udp.UdpClient;
import cn.norletor.game.ui.activity.base.LiveBaseActivity;
import cn.norletor.game.ui.adapter.LiveRoomPeopleAdapter;
import cn.norletor.game.ui.adapter.NewMessageAdapter;
import cn.norletor.game.ui.entity.CustomMultiItem;
import cn.norletor.game.ui.fragment.live.LiveDetailViewHolder;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.BackgroundMusic;
import cn.norletor.game.utils.DimenUtils;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.WebSocketUtils;
import cn.norletor.game.utils.socket.VideoHelper;
import cn.norletor.game.utils.statusbar.Eyes;
import cn.norletor.game.view.LyyNavControlLayout;
import cn.norletor.game.view.LyyNavImageView;
import cn.norletor.game.view.decoration.Padding3ItemDecoration;
import cn.norletor.game.view.dialog.RoomDescDialog;

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Serves as the callback target for the WebSocket helper, the direction pad, the catch button and
 * every click listener that initView registers, so all of these paths mutate the same inherited
 * state.
 */
public class NewLiveModeActivity extends LiveBaseActivity implements WebSocketUtils.IwebSocketInterface,
        LyyNavImageView.ImageButtonOnListener, View.OnClickListener, LyyNavControlLayout.OnNavAndSpeedListener {
    /**
     * Only onNavigate writes this field. Once a direction is stored, a repeat of that same
     * direction is not sent again until a different direction has been sent in between.
     */
    private String lastNavDirection = null;
    /**
     * Copied from each FrameEvent. It selects which room-label format the event handler writes.
     */
    private boolean notEnough;
    /**
     * The list is static, so every instance of this activity in the process shares the keywords
     * fetched once by showSelectDialog. After the first successful fetch, the list is never null.
     */
    private static List menuItems;
    /**
     * Filled from the home-info response. onLayoutReady shows it in a RoomDescDialog only if the
     * response has already arrived by then.
     */
    private HomeMessage.LvRoomDesc roomDesc;
    /**
     * Assigned together with lastStartTime in initPresenters and onResume. reconnect finishes the
     * activity when the two values no longer match.
     */
    private long roomIdCache;
    /**
     * Holds the "lvTypeName" intent extra.
     */
    private String sessionTag;
    /**
     * Set to false whenever a ChangeToyEvent is handled.
     */
    private boolean isToyInfoLoaded;

    /**
     * Sets a translucent status bar in the theme colour and makes this activity the WebSocket
     * listener. It also loads the signed-in user id into shareTargetId, defaulting to 0, which
     * refreshLineUp uses to find the user's own queue entry.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Eyes.setTranslucentStatus(activity, getResources().getColor(R.color.theme));
        WebSocketUtils.getInstance(context).setListener(this);
        shareTargetId = ShareDataUtils.getLong(context, "user_id", 0L);

    }

    /**
     * Rebuilds catchRecords from toyList and expects the caller to have cleared catchRecords
     * first, as updateLineUp does. Every entry is cast to LineUpListInfo. A list with fewer than
     * two entries is copied unchanged. Otherwise, entries matching the current user move to the
     * front. Example: toyList [A, me, B] puts "me" at index 0, leaves [A, B], then inserts those
     * at index 1, giving [me, A, B].
     */
    private synchronized void refreshLineUp() {
        if (toyList.size() < 2) {
            catchRecords.addAll(toyList);
        } else {
            for (int i = 0; i < toyList.size(); i++) {
                if (shareTargetId == ((LineUpListInfo) toyList.get(i)).getLvUserId()) {
                    catchRecords.add(0, toyList.get(i));
                    toyList.remove(i);
                }
            }
            // Other users go after the user's own entry only when that entry was found. With no
            // match, they keep their server order.
            if (catchRecords.size() > 0) {
                catchRecords.addAll(1, toyList);
            } else {
                catchRecords.addAll(toyList);
            }
        }

        // peopleAdapter was given catchRecords in initUI, so this notify is what makes the rebuilt
        // queue appear.
        peopleAdapter.notifyDataSetChanged();
    }

    /**
     * Tears down in a fixed order: the open dialog, video playback, countdown and heartbeat
     * timers, the VideoHelper (passing lastPing), and the WebSocket singleton. Only after all of
     * that does super.onDestroy run.
     */
    @Override
    protected void onDestroy() {
        if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
        isSwitching = false;
        if (videoView != null) {
            videoView.stopPlayback();
        }
        cancelCountdownTimer();
        cancelTimers();
        VideoHelper.getInstance().release(lastPing);
        WebSocketUtils.getInstance(context).release();
        super.onDestroy();
    }

    /**
     * Puts the screen into the "waiting after a catch" state. Input is disabled, the countdown
     * stops, and the control panel stays visible but is dimmed to 0.4 alpha and cannot be clicked.
     */
    private void resetGameState() {

        // These flags and the timer cancel happen before the null checks below, so they take
        // effect even when the views are not yet bound.
        isInRoom = true;
        isNavEnabled = false;
        cancelCountdownTimer();
        if (controlLayout == null | navControlLayout == null)
            return;
        if (liveBottomView == null || timeView == null) {
            return;
        }
        navControlLayout.disableNav();
        controlLayout.setAlpha(0.4f);
        onePutDownView.setEnabled(false);//一键下爪
        onePutDownView.setClickable(false);
        controlLayout.setVisibility(View.VISIBLE);
        // Besides locking the app bar, this also calls requestCall(false) and startCallPolling.
        lockAppBarExpanded();
        controlLayout.setClickable(false);
        liveBottomView.setVisibility(View.INVISIBLE);
        // Resets the countdown label to "0S" so no stale remaining time shows.
        timeView.setText("0S");
    }

    /**
     * Creates the chat adapter on first use. After that, it assumes exactly one item was just
     * appended to pendingList and notifies only that last position.
     */
    private void refreshMessageList() {
        if (messageAdapter == null) {
            messageAdapter = new NewMessageAdapter(pendingList);
            appBarRecycler.setAdapter(messageAdapter);
            appBarRecycler.setItemAnimator(new DefaultItemAnimator());
            messageAdapter.notifyDataSetChanged();
        } else {
            messageAdapter.notifyItemInserted(messageAdapter.getItemCount() - 1);
        }
        // Skips the scroll on an empty list, because position itemCount-1 would then be -1.
        if (pendingList.size() > 0) {
            appBarRecycler.smoothScrollToPosition(messageAdapter.getItemCount() - 1);
        }
    }

    /**
     * Toggles the one-tap drop button's visibility, clickability and enabled state together. It
     * requires both onePutDownView and putDownContainer to be bound, although only the first is
     * changed. Home info calls it with autoPlay == "Y".
     */
    private void setStartButtonEnabled(boolean enabled) {
        if (onePutDownView != null && putDownContainer != null) {
            if (enabled) {
                onePutDownView.setVisibility(View.VISIBLE);
                onePutDownView.setClickable(true);
                onePutDownView.setEnabled(true);
            } else {
                onePutDownView.setVisibility(View.GONE);
                onePutDownView.setClickable(false);
                onePutDownView.setEnabled(false);
            }
        }
    }

    /**
     * Builds a new detail holder for the current toyId and roomId. A toyId of 0 (the intent
     * default) leaves the previous holder in place.
     */
    private void initDetailView() {
        if (toyId > 0) {
            detailViewHolder = new LiveDetailViewHolder(this, toyDetailContainer, toyId, roomId);
        }
    }

    /**
     * The playing counterpart of showIdleView: a fully opaque, clickable control panel, a locked
     * app bar and an enabled direction pad and drop buttons.
     */
    private void showPlayingView() {
        controlLayout.setVisibility(View.VISIBLE);
        controlLayout.setClickable(true);
        controlLayout.setAlpha(1.0f);
        lockAppBarExpanded();
        isInRoom = true;
        liveBottomView.setVisibility(View.INVISIBLE);
        navControlLayout.enableNav();
        catchDownView.setClickable(true);
        onePutDownView.setClickable(true);
        onePutDownView.setEnabled(true);
    }

    /**
     * Sizes the video card for a 640:480 portrait frame. Example: a short side of 1080 with
     * videoWidthOffset 60 gives (1020*640)/480 = 1360. The multiplication happens before the
     * integer division, so no precision is lost early.
     */
    private void adjustLayoutSizes() {
        baseOffset = ((Dollapplication.screenShortSide - videoWidthOffset) * 640) / 480;
        videoCardContainer.getLayoutParams().height = baseOffset + padding10;

        animContainer.getLayoutParams().height = baseOffset + padding10;
        // extraOffset is the collapsible app-bar height. unlockAppBarScroll restores it, and
        // lockAppBarExpanded uses it in its overflow calculation.
        extraOffset = baseOffset + padding10 + videoControllerHeight;

        ViewGroup.LayoutParams params = appBarLayout.getLayoutParams();
        params.height = extraOffset;
        appBarLayout.setLayoutParams(params);

        // The control panel takes six ninths of the short side, for example 720 px for 1080.
        // lockAppBarExpanded may shrink it later.
        heightOffset = (Dollapplication.screenShortSide * 6) / 9;
        controlLayout.getLayoutParams().height = heightOffset;


    }

    /**
     * Ignores empty input and sends the trimmed text as a chat message. It is the callback given
     * to the input dialog in showSelectDialog.
     */
    private void sendDialogText(String text) {
        if (StringUtil.isEmpty(text)) return;
        sendChatMessage(text.trim());
    }

    /**
     * Prepares the room label and the horizontal queue-avatar list. It runs once from initView, so
     * the item decoration is added once.
     */
    private void initUI() {
        if (null != roomTitle) {
            roomIdView.setText(String.format("NO.%s", roomTitle));
        }


        roomIdView.setVisibility(View.VISIBLE);
        if (usersRecycler != null) {
            usersRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            usersRecycler.addItemDecoration(new Padding3ItemDecoration(paddingSmall));
        }
        if (peopleAdapter == null) {
            peopleAdapter = new LiveRoomPeopleAdapter();
        }
        // refreshLineUp rebuilds this same catchRecords list in place and then notifies
        // peopleAdapter.
        peopleAdapter.setDataList(catchRecords);
        usersRecycler.setAdapter(peopleAdapter);
    }

    /**
     * Calls toggleKeyboard on the dialog created by showSelectDialog. showSelectDialog posts this
     * call 200 ms after the dialog is shown.
     */
    private void hideInputDialog() {
        if (inputDialog != null) {
            inputDialog.toggleKeyboard();
        }
    }

    /**
     * lastSyncTime holds the next room's id taken from the home-info response. A non-positive
     * value means no next room is known, and the method does nothing.
     */
    private void switchToNextRoom() {
        if (lastSyncTime <= 0) return;
        roomId = lastSyncTime;
        // Clearing the id right after use means repeated taps do nothing until a new home-info
        // response supplies another one.
        lastSyncTime = 0;
        EventBus.getDefault().post(new NextRoomEvent(roomId));
        liveVideoView.setVisibility(View.VISIBLE);
        // Clears the old room's socket address and disconnects before loading, so connectWebSocket
        // can attach to the new room's address once the load succeeds.
        WebSocketUtils.getInstance(context).setUrl("");
        WebSocketUtils.getInstance(context).disconnect();

        loadHomeInfo(roomId);
    }

    /**
     * Fetches the keyword list once, then re-enters itself to show the input dialog with those
     * keywords. Later calls in the process reuse the static cache.
     */
    private void showSelectDialog() {
        if (menuItems == null || menuItems.isEmpty()) {
            liveModel.fetchLiveCategories(new SYStringCallback() {

                @Override
                public void addSelfDisposable(Disposable disposable) {
                    addDisposable(disposable);
                }

                @Override
                public void onReceive(String data) {
                    StringListData dataBean = JsonUtils.fromJson(data, StringListData.class);
                    if (dataBean != null) {
                        menuItems = dataBean.getList();
                    }
                    // Ensures menuItems is non-null before the recursive call, so the isEmpty
                    // check in the re-entered call cannot throw.
                    if (menuItems == null) {
                        menuItems = new ArrayList<>();
                    }
                    showSelectDialog();
                }


            });
        } else {
            // A method reference is passed so that text confirmed in the dialog goes through
            // sendDialogText.
            inputDialog = AlertDialogUtil.createLiveInputDialog(context, this::sendDialogText);
            inputDialog.showWithKeywords(menuItems);
            uiHandler.postDelayed(this::hideInputDialog, 200);
        }

    }


    /**
     * Expands the app bar to fill the parent and clears the child's scroll flags, so the video
     * cannot collapse away while the user is playing.
     */
    private void lockAppBarExpanded() {
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();

        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        appBarLayout.setLayoutParams(layoutParams);
        View appBar_child_view = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams appBar_child_layoutParams = (AppBarLayout.LayoutParams) appBar_child_view.getLayoutParams();
        appBar_child_layoutParams.setScrollFlags(0);
        appBar_child_view.setLayoutParams(appBar_child_layoutParams);
        // queueSize is computed once and cached. null means not yet computed, long screens get 0,
        // and later calls only apply the cached value to videoBottomView.
        if (queueSize == null) {   //长屏不需要加
            if (Dollapplication.isLongScreen(this)) {
                queueSize = 0;
            } else {
                // Measures overflow as app bar without the controller, plus the control panel,
                // minus the root's measured height. Example: 1500 - 120 + 720 - 1900 = 200 px. The
                // measured height is zero before the first layout pass.
                queueSize = extraOffset - videoControllerHeight + heightOffset - rootLayout.getMeasuredHeight();

                if (queueSize > 0) {
                    // The panel shrinks by the overflow but not below videoControllerMinHeight or
                    // 190 dp. Example: 720 - 200 = 520 stays as it is if both limits are lower.
                    // Then the overflow is recomputed, giving 0 in that example.
                    heightOffset = heightOffset - queueSize;
                    if (heightOffset < videoControllerMinHeight) {
                        heightOffset = videoControllerMinHeight;
                    }
                    heightOffset = Math.max(heightOffset, DimenUtils.dp2px(this, 190));
                    controlLayout.getLayoutParams().height = heightOffset;
                    controlLayout.setLayoutParams(controlLayout.getLayoutParams());
                    queueSize = extraOffset - videoControllerHeight
                            + heightOffset - rootLayout.getMeasuredHeight();
                }
            }

        } else {
            videoBottomView.getLayoutParams().height = queueSize;
            videoBottomView.setLayoutParams(videoBottomView.getLayoutParams());
        }
        // The room-switch button is hidden while the layout is locked. unlockAppBarScroll shows it
        // again only when a next room id is known.
        roomSwitchView.setVisibility(View.GONE);
        requestCall(false);
        startCallPolling();


    }

    /**
     * Reverses lockAppBarExpanded. The app bar goes back to its computed extraOffset height, with
     * scroll and snap flags, so it can collapse.
     */
    private void unlockAppBarScroll() {
        ViewGroup.LayoutParams layoutParams = appBarLayout.getLayoutParams();
        layoutParams.height = extraOffset;
        appBarLayout.setLayoutParams(layoutParams);
        View appBar_child_view = appBarLayout.getChildAt(0);
        AppBarLayout.LayoutParams appBar_child_layoutParams = (AppBarLayout.LayoutParams) appBar_child_view.getLayoutParams();

        appBar_child_layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP);
        appBar_child_view.setLayoutParams(appBar_child_layoutParams);

        // Zeroes the spacer under the video that lockAppBarExpanded sized from queueSize.
        videoBottomView.getLayoutParams().height = 0;
        videoBottomView.setLayoutParams(videoBottomView.getLayoutParams());
        if (lastSyncTime > 0) {
            roomSwitchView.setVisibility(View.VISIBLE);
        }        currentCallBean = null;
        startCallPolling();

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_live_mode;
    }


    /**
     * Replaces the queue contents with the server's list, then rebuilds the display order. A null
     * list throws here.
     */
    private void updateLineUp(List lineUpList, int queueNum) {
        int total = lineUpList.size();
        toyList.clear();

        catchRecords.clear();
        toyList.addAll(lineUpList);

        refreshLineUp();

        //2. 显示排队
        if (queueNumView != null) {
            // The badge counts people beyond the first four. Example: seven entries show "+3", and
            // four or fewer hide it. total is taken from the incoming list before any reordering.
            if (total > 4) {
                queueNumView.setText("+" + (total - 4));
                queueNumView.setVisibility(View.VISIBLE);
            } else {
                queueNumView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Re-fetches the WebSocket address for room id. It first finishes the activity if
     * lastStartTime has changed since roomIdCache was taken.
     */
    @Override
    public void reconnect(long id) {
        if (lastStartTime != roomIdCache) {
            finish();
            return;
        }
        liveModel.fetchLiveViewers(id, lastStartTime, new StringCallback() {


            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            // A blank address leaves the socket as it is. A response that does not parse finishes
            // the activity. The onFailure branch above does nothing.
            @Override
            public void onReceive(String data) {
                Logger.info("getWebSocket   data=" + data);
                WebSocketBean bean = JsonUtils.fromJson(data, WebSocketBean.class);
                if (bean != null) {
                    if (StringUtil.isBlank(bean.getWssUrl())) return;
                    WebSocketUtils.getInstance(context).setUrl(bean.getWssUrl());
                    WebSocketUtils.getInstance(context).connect2();

                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Loads room info with no toy-change event, so the detail view is rebuilt only if the server
     * reports a different toy.
     */
    protected synchronized void loadHomeInfo(final long lvRoomId) {
        loadHomeInfoWithEvent(lvRoomId, null);
    }

    /**
     * @param event    if not null, indicate we change toy
     */

    protected synchronized void loadHomeInfoWithEvent(final long lvRoomId, ChangeToyEvent event) {
        // A room id of 0 (the intent default) makes no request at all.
        if (lvRoomId == 0) return;
        // The label is refreshed from the cached title before the request, and again from the
        // response's room number.
        if (roomIdView != null && null != roomTitle) {
            roomIdView.setText(String.format("NO.%s", roomTitle));
        }
        Logger.info("getNetHomeInfo === ");
        // Requests room info for this room, toy and the "lvTypeId" extra. A failure opens dialog
        // type 1 with the server's message.
        liveModel.sendLiveReward(lvRoomId, toyId, lastAccessTime,
                new SYStringCallback() {
                    @Override
                    public void onFailure(int code, String errorMsg) {
                        handleDialogEvent(1, errorMsg);
                    }

                    @Override
                    public void addSelfDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onReceive(String data) {
                        Logger.info("getNetHomeInfo === " + data);
                        HomeMessage.DataBean bean = JsonUtils.fromJson(data, HomeMessage.DataBean.class);
                        // A response that cannot be parsed finishes the activity.
                        if (bean == null) {
                            finish();
                            return;
                        }
                        // "N" in the available field shows the room-full message and stops here.
                        // No other state changes, and no socket is opened.
                        if (bean.getAvailable() != null && bean.getAvailable().equals("N")) {
                            handleDialogEvent(1, "房间人数已满");
                            return;
                        }
                        // A null airGet counts as false. When true, a missing or non-positive
                        // countdown falls back to 10 seconds.
                        Boolean airGet = bean.getAirGet();
                        isCatchRunning = airGet != null && airGet;
                        if (isCatchRunning) {
                            countdownSeconds = bean.getAirGetTimes();
                            if (countdownSeconds == null || countdownSeconds <= 0) {
                                countdownSeconds = 10;
                            }
                        }
                        EventBus.getDefault().post(new ToyTotalEvent(bean.getToyTotal()));
                        // In promise mode, activeCount is the number of plays that the promise
                        // threshold represents, using integer division. Example: 100 promise coins
                        // at 30 per play gives 3.
                        if (bean.getIsPromise() != null && bean.getIsPromise().equals("Y")) {
                            isPromiseMode = true;
                            rechargeCount = bean.getCoins();
                            activeCount = bean.getPromiseCoins() / rechargeCount;
                            if (showProgressView != null) {
                                showProgressView.setText("?");
                                progressText.setText("" + activeCount);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            isPromiseMode = false;
                            if (progressView != null) {
                                progressView.setVisibility(View.GONE);
                            }
                        }
                        // The timeout uses the server's RTT only when that value is positive and
                        // larger than the interval. Otherwise it is twice the interval. Example:
                        // interval 5000 and RTT 3000 gives 10000, while RTT 12000 gives 12000. A
                        // non-positive interval keeps the previous values.
                        if (bean.getHeartInterval() > 0) {
                            heartIntervalMs = bean.getHeartInterval();
                            if (bean.getHeartRtt() > 0 && bean.getHeartRtt() > heartIntervalMs) {
                                heartTimeoutMs = bean.getHeartRtt();
                            } else {
                                heartTimeoutMs = heartIntervalMs * 2;
                            }
                        }
                        setStartButtonEnabled("Y".equals(bean.getAutoPlay()));
                        // This local variable shadows the field, which is why the comparison and
                        // the assignment use NewLiveModeActivity.this.toyId.
                        long toyId = bean.getLvToyId();
                        // The detail view is rebuilt when the toy changes or a toy change event is handled.
                        if (toyId > 0 && (NewLiveModeActivity.this.toyId != toyId || event != null)) {
                            NewLiveModeActivity.this.toyId = toyId;
                            initDetailView();
                        }
                        roomTitle = bean.getRoomNo();
                        if (roomIdView != null && null != roomTitle) {
                            roomIdView.setText(String.format("NO.%s", roomTitle));
                        }
                        // lastSyncTime stores the next room's id, which switchToNextRoom consumes.
                        // A null id hides the switch button.
                        if (bean.getNextLvRoomId() != null) {
                            lastSyncTime = bean.getNextLvRoomId();
                            roomSwitchView.setVisibility(View.VISIBLE);
                        } else {
                            roomSwitchView.setVisibility(View.GONE);
                        }
                        // roomData is replaced before the channel check, so it is updated even
                        // when the maintenance dialog is shown below.
                        roomData = bean;
                        if (roomData.getLvChannelList() == null ||
                                roomData.getLvChannelList().isEmpty()) {
                            handleDialogEvent(1, "稍后再进，房间维护中...");
                            return;
                        }
                        // Picks the channel whose position is "FR" as the main camera. If several
                        // match, each overwrites the previous one, so the last match wins.
                        boolean findPosition = false;
                        for (HomeMessage.DataBean.LvChannelListBean b : roomData.getLvChannelList()) {
                            if (b.getPosition().equals("FR")) {
                                cameraNav = SwitchCameraNav.CameraMain;
                                currentPosition = b.getPosition();
                                if (videoView != null) {
                                    videoView.setWssUrl(b);
                                }
                                findPosition = true;
                            } else {
                                continue;
                            }
                        }
                        if (!findPosition) {
                            //没有正前方的
                            currentPosition = roomData.getLvChannelList().get(0).getPosition();
                            if (videoView != null) {
                                videoView.setWssUrl(roomData.getLvChannelList().get(0));
                            }
                            // The fallback channel's position decides the camera mode. "BA"
                            // selects CameraRight, and onNavigate then remaps the pad directions
                            // for that mode.
                            if (bean.getLvChannelList().get(0).getPosition().equals("BA")) {

                                cameraNav = SwitchCameraNav.CameraRight;
                            } else {
                                cameraNav = SwitchCameraNav.CameraMain;
                            }
                        }


                        // The price label is updated only for a non-zero per-play price.
                        if (roomData.getCoins() != 0) {
                            statusText = roomData.getCoins() + "";
                            startCatchButton.setText(statusText);  //文字上面显示单词数量
                        }

                        // Shows the idle layout, running resetGameUi only when the room status is
                        // "FR".
                        setPlayingMode(false, "FR".equals(roomData.getStatus()));

                        isActive = "Y".equals(roomData.getCanCall());
                        // The socket is opened only after every check above has passed. Each early
                        // return leaves it disconnected.
                        connectWebSocket();
                        roomDesc = bean.getLvRoomDesc();
                        // Only a toy change (non-null event) plays the entry animation.
                        if (event != null) {
                            playAnimIn();
                        }

                    }
                });
    }

    /**
     * Collapsing rotates the arrow to 180° and fades the chat list to alpha 0, then sets it GONE
     * when the fade ends or is cancelled. Expanding makes it visible before fading in.
     */
    protected void setSwitchChatCollapsed(boolean collapse) {
        if (switchChatIcon == null) {
            return;
        }
        if (collapse) {
            switchChatIcon.animate()
                    .rotation(180f)
                    .start();
            switchChatText.setText("展开");
            appBarRecycler.animate().alpha(0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    if (appBarRecycler != null) {
                        appBarRecycler.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (appBarRecycler != null) {
                        appBarRecycler.setVisibility(View.GONE);
                    }
                }
            }).start();
        } else {

            switchChatIcon.animate()
                    .rotation(0f)
                    .start();
            appBarRecycler.setVisibility(View.VISIBLE);
            switchChatText.setText("折叠");
            // The listener on a view's property animator persists across animations. Clearing it
            // stops the collapse listener from hiding the list again when this fade-in ends.
            appBarRecycler.animate().alpha(1).setListener(null).start();
        }
        // The preference is persisted so that onResume restores it and the toggle button can flip
        // it.
        ShareDataUtils.put(UIUtils.getAppContext(), "closeSwitchChat", collapse);
    }

    @Override
    public void onNavigate(String nav) {
        // With the CameraRight view, pad directions are rotated to match the machine: L→B, R→F,
        // F→L, B→R. Any other value passes through unchanged.
        if (LiveBaseActivity.SwitchCameraNav.CameraRight == cameraNav) {
            //切换为第三人称摄像头
            if ("L".equals(nav)) {
                nav = "B";
            } else if ("R".equals(nav)) {
                nav = "F";
            } else if ("F".equals(nav)) {
                nav = "L";
            } else if ("B".equals(nav)) {
                nav = "R";
            }
        } else {
            Logger.info("main   nav=" + nav);
        }
        // The first direction is always sent. After that, only a change of direction is sent.
        if (TextUtils.isEmpty(lastNavDirection)) {
            lastNavDirection = nav;
            sendNavCommand(nav);//发送指令
        } else {
            if (!lastNavDirection.equals(nav)) {
                lastNavDirection = nav;
                sendNavCommand(nav);//发送指令

            }
        }
    }

    /**
     * Releasing the pad sends nothing and leaves lastNavDirection unchanged.
     */
    @Override
    public void onNavRelease() {

    }

    /**
     * Sends catch command "C", then locks all input and stops the countdown, so no more moves can
     * be sent for this play.
     */
    @Override
    public void onCatch() {//抓娃娃
        sendNavCommand("C");
        catchDownView.setClickable(false);
        navControlLayout.disableNav();
        isNavEnabled = false;
        cancelCountdownTimer();
        controlLayout.setAlpha(0.4f);
        if (onePutDownView != null) {
            onePutDownView.setClickable(false);
            onePutDownView.setEnabled(false);//一键下爪
        }

        isMyTurn = true;
        updateControlState();


    }

    /**
     * Hides the control panel, restores the scrollable app bar and shows the bottom bar.
     * resetGameUi runs only when reset is true. Nothing happens if controlLayout is not bound.
     */
    protected void showIdleView(boolean reset) {
        if (controlLayout == null) {
            return;
        }
        controlLayout.setClickable(false);
        controlLayout.setVisibility(View.GONE);
        unlockAppBarScroll();
        isInRoom = false;
        liveBottomView.setVisibility(View.VISIBLE);
        if (reset) {
            resetGameUi();
        }
    }

    /**
     * Reads only "type" with JSONObject, then re-parses the whole text with Gson into the bean for
     * that type. Any exception, such as a missing type or null data, is caught and printed, so
     * only that one message is dropped. Unknown types are ignored.
     */
    @Override
    public void onMessage2(String string) {
        Logger.info("NewLiveModeActivity-onTextMessage :" + string);
        //On getting the message from webService
        try {
            JSONObject jsonObject = new JSONObject(string);
            String type = jsonObject.getString("type");
            switch (type) {
                case "LI":
                    //1. 队列
                    CommonSocketInfo queueSocketInfo = new Gson().fromJson(string, CommonSocketInfo.class);
                    // The LI message updates the queue from its data.
                    updateLineUp(queueSocketInfo.getData().getLineUpList(), queueSocketInfo.getData().getQueueNum());
                    break;

                case "ST":
                    // A status push is ignored while controls are enabled, so it cannot interrupt
                    // the user's own play.
                    if (isNavEnabled) {
                        return;
                    }
                    if (onePutDownView != null) {
                        onePutDownView.setClickable(true);
                        onePutDownView.setEnabled(true);//一键下爪
                    }
                    dismissProgressDialog();
                    HomeStatusSocketInfo homeStatusSocketInfo = new Gson().fromJson(string, HomeStatusSocketInfo.class);
                    // Always shows the idle layout, resetting the game UI only when the pushed
                    // status is "ST".
                    if (homeStatusSocketInfo.getData().getStatus().equals("ST")) {
                        setPlayingMode(false, true);
                    } else {
                        setPlayingMode(false, false);
                    }
                    break;
                case "RE":
                    // RE is the play result. startLooper runs before parsing.
                    startLooper();
                    CommonSocketInfo commonSocketInfo = new Gson().fromJson(string, CommonSocketInfo.class);
                    if (commonSocketInfo == null) {
                        return;
                    }
                    // Neither a catch nor a finished promise opens dialog 4. Otherwise a shareable
                    // result opens 3, and anything else opens 5.
                    if (!commonSocketInfo.getData().isCatch() && !commonSocketInfo.getData().isPromiseFinish()) {
                        handleDialogEvent(4, commonSocketInfo.getData());
                    } else {
                        if (commonSocketInfo.getData().isShare()) {
                            handleDialogEvent(3, commonSocketInfo.getData());
                        } else {
                            handleDialogEvent(5, commonSocketInfo.getData());
                        }

                    }
                    // In promise mode, the progress bar resets to 0 of 100 with an unknown count,
                    // ready for the next play.
                    if (isPromiseMode) {
                        liveSeekBar.setMax(100);
                        liveSeekBar.setProgress(0);
                        showProgressView.setText("?");
                        progressText.setText("" + activeCount);
                    }

                    if (uiHandler != null) {
                        uiHandler.sendMessage(uiHandler.obtainMessage(275));
                    }
                    break;
                case "PRR":
                    //投币成果的推送
                    Logger.info("++++++++++++++++++收到推送的投币结果");
                    // sendCancelStart runs before the PRR status is read, for success and failure
                    // alike.
                    sendCancelStart();
                    PayCoinSuccessSocketInfo payCoinSuccessSocketInfo = new Gson().fromJson(string, PayCoinSuccessSocketInfo.class);
                    if ("SU".equals(payCoinSuccessSocketInfo.getData().getStatus())) {
                        isNavEnabled = true;//可以发控制指令
                        dismissProgressDialog();
                        showPlayingView();
                        setPlayingMode(true, true);
                        // A game time of 0 in the push falls back to 30 seconds.
                        countdownSec = payCoinSuccessSocketInfo.getData().getGametime() != 0 ? payCoinSuccessSocketInfo.getData().getGametime() : 30;
                        Logger.info("游戏时间 :" + countdownSec + "秒");
                        startCountdown();
                        updateControlState();
                        timeView.setVisibility(View.VISIBLE);
                        int useCoins = roomData.getCoins();
                        // The balance is deducted locally and clamped at zero. Example: 50 coins
                        // at 30 per play leaves 20, and because 20 < 30 the balance is refreshed
                        // from the server. While showNewTutor is set, nothing is deducted.
                        if (!showNewTutor) {
                            coins = coins - useCoins >= 0 ? coins - useCoins : 0;
                            if (coins < useCoins) {
                                refreshCoins();
                            }
                        }

                        ShareDataUtils.put(UIUtils.getAppContext(), "coins", coins);
                        if (isPromiseMode) {
                            retryCount = payCoinSuccessSocketInfo.getData().getPromiseCurrentCoins();
                            liveSeekBar.setMax(payCoinSuccessSocketInfo.getData().getPromiseTotalCoins());
                            liveSeekBar.setProgress(retryCount);
                            // The progress count uses integer division. Example: 60 current
                            // promise coins at 30 per play shows 2.
                            int currentCount = retryCount / rechargeCount;
                            showProgressView.setText(currentCount + "");
                            progressText.setText("" + activeCount);
                        } else {
                            retryCount = 0;
                        }

                        refreshCoinsText();
                        // The tutorial flag is cleared here and saved as false, so the exemption
                        // from deduction above applies to one successful start.
                        if (showNewTutor) {
                            showNewTutor = false;
                            ShareFirstUtil.putBoolean(UIUtils.getAppContext(), "showNewTuitor", false);
                        }

                        if (uiHandler != null) {

                            uiHandler.sendMessage(uiHandler.obtainMessage(274));
                        }

                    } else { //投币失败
                        isNavEnabled = false;
                        dismissProgressDialog();

                        cancelCountdownTimer();

                        if ("FA".equals(payCoinSuccessSocketInfo.getData().getStatus())) {
                            UIUtils.showToastMessage(StringUtil.getOrDefault(payCoinSuccessSocketInfo.getData().getDesc(), "投币失败"));
                            setPlayingMode(false, true);
                        } else if ("NM".equals(payCoinSuccessSocketInfo.getData().getStatus())) { //余额不足
                                // For "NM", nothing happens when the local balance is more than
                                // one play's price.
                                if (roomData!=null &&roomData.getCoins()<coins){
                                    return;
                                }
                            // When the balance is not above the price, this returns to the idle
                            // layout and runs the coin check.
                            setPlayingMode(false, true);
                            checkCoinsAndShow(null);
                        }
                    }
                    break;
                case "HE":
                    Logger.info("收到心跳 =" + string);
                    HeartInfo heartInfo = JsonUtils.fromJson(string, HeartInfo.class);
                    // Works out a signal delay from the timestamp in the message. A message older
                    // than the latest send (heartStartTime) reports the time since that send
                    // instead. Example: stamp 1000 and now 1080 reports 80 ms, records the ack,
                    // and moves heartStartTime to the last send.
                    if (heartInfo != null && heartInfo.getData() != null && heartInfo.getData().getTime() != 0) {
                        long now = System.currentTimeMillis();
                        long ps = now - heartInfo.getData().getTime();
                        if (heartStartTime > heartInfo.getData().getTime()) {
                            updateSignal(now - heartStartTime);
                        } else {
                            updateSignal(ps);
                            lastHeartAckTime = now;
                            heartStartTime = lastHeartSendTime;
                        }

                    }
                    break;
                case "IG":
                    GamePlayingSocketInfo gamePlayingSocketInfo = new Gson().fromJson(string, GamePlayingSocketInfo.class);
                    // The queue avatars are shown for any IG message with data, but the current
                    // player changes only for status "ING".
                    if (gamePlayingSocketInfo.getData() != null) {
                        usersRecycler.setVisibility(View.VISIBLE);
                        if ("ING".equals(gamePlayingSocketInfo.getData().getStatus())) {
                            updateCurrentPlayer(gamePlayingSocketInfo.getData());
                            dismissProgressDialog();
                        }
                    }
                    break;
                case "BO":
                    MessageBean messageBean = new Gson().fromJson(string, MessageBean.class);
                    if (messageBean != null && pendingList != null) {
                        CustomMultiItem itemBean;
                        // A service of "catched" makes a type-2 item, and anything else a type-1
                        // item. refreshMessageList runs even when nothing was added.
                        itemBean = new CustomMultiItem(
                                messageBean.getData(),
                                !("catched".equals(messageBean.getService())) ?
                                        1 :
                                        2);
                        pendingList.add(itemBean);

                    }
                    refreshMessageList();
                    break;

                case "OS":

                    OsBean os = new Gson().fromJson(string, OsBean.class);
                    // Only the "callRoom" service acts, by calling requestCall(false).
                    if ("callRoom".equals(os.getService())) {
                        requestCall(false);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When notEnough is set and a title exists, the label uses "NO %s" without the dot. Every
     * other case uses "NO.%s".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)// 在ui线程执行
    public void event(FrameEvent event) {
        notEnough = event.isNotEnough();
        if (notEnough && null != roomTitle) {
            roomIdView.setText(String.format("NO %s", roomTitle));
        } else {
            roomIdView.setText(String.format("NO.%s", roomTitle));
        }
    }

    /**
     * Does nothing without room data or with a blank address. Otherwise it points the shared
     * WebSocket at this room's address and connects.
     */
    protected void connectWebSocket() {
        if (roomData == null || StringUtil.isBlank(roomData.getWssUrl()
        )) {
            return;
        }
        WebSocketUtils.getInstance(context).setUrl(roomData.getWssUrl());
        WebSocketUtils.getInstance(context).connect2();
    }

    /**
     * Attaches the direction pad and the catch button to this activity, which supplies onNavigate,
     * onNavRelease and onCatch.
     */
    @Override
    protected void initListener() {
        super.initListener();

        if (navControlLayout != null) {
            navControlLayout.setNavOnClickListener(this);
        }
        if (catchDownView != null) {
            catchDownView.setListener(this);
        }

    }

    /**
     * Every click listener routes into onClick, so the double-click guard there covers each of
     * them.
     */
    @Override
    protected void initView() {
        Logger.info("initView act");
        super.initView();
        findViewById(R.id.room_switch).setOnClickListener(this::onClick);
        findViewById(R.id.call_room).setOnClickListener(this::onClick);
        findViewById(R.id.iv_switch_chat_container).setOnClickListener(this::onClick);
        findViewById(R.id.one_putdown).setOnClickListener(this::onClick);
        findViewById(R.id.progress_view).setOnClickListener(this::onClick);
        findViewById(R.id.iv_share).setOnClickListener(this::onClick);
        findViewById(R.id.music_container).setOnClickListener(this::onClick);
        findViewById(R.id.question_container).setOnClickListener(this::onClick);

        findViewById(R.id.swich_camera).setOnClickListener(this::onClick);
        findViewById(R.id.tv_start_img).setOnClickListener(this::onClick);
        findViewById(R.id.icon_charge_yellow).setOnClickListener(this::onClick);
        findViewById(R.id.rl_back).setOnClickListener(this::onClick);


        initUI();
        appBarRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        messageAdapter = new NewMessageAdapter(pendingList);
        appBarRecycler.setAdapter(messageAdapter);
        appBarRecycler.setItemAnimator(new DefaultItemAnimator());
        // The idle layout is applied before adjustLayoutSizes. The app-bar height set by
        // adjustLayoutSizes then replaces whatever unlockAppBarScroll set.
        setPlayingMode(false, true);

        // The load is asynchronous. Its callback later replaces toyId, the camera and the play
        // mode set here.
        loadHomeInfo(roomId);
        adjustLayoutSizes();
        // Uses the toy id from the intent. Home info rebuilds the holder if the server reports a
        // different toy.
        initDetailView();
    }

    /**
     * A closed socket takes the same path as a heartbeat timeout, with 0 as the first argument.
     * onResume uses -1.
     */
    @Override
    public void onClosed(boolean closed, int code, String reason) {
        onHeartTimeout(0, code, reason);
    }

    /**
     * Refreshes the price label when a non-zero price is known, and the balance label from coins.
     */
    protected void refreshCoinsText() {
        if (roomData != null && startCatchButton != null && roomData.getCoins() != 0) {
            statusText = roomData.getCoins() + "";
            startCatchButton.setText(statusText);
        }
        if (moneyView != null) {
            moneyView.setText(coins + "");
        }
    }

    @Override
    public void onInMessage(String message) {
        Logger.info("初始化链接的数据======" + message);
        // Setting isCatchStarted is what allows the coin button in onClick to send a payment.
        // Until this snapshot arrives, that button only shows a connecting toast.
        isCatchStarted = true;
        isDisconnected = false;
        startHeartTimers();
        if (connectDialog != null) {
            connectDialog.dismiss();
        }
        isSwitching = true;
        CommonSocketInfo commonSocketInfo = new Gson().fromJson(message, CommonSocketInfo.class);
        String status = commonSocketInfo.getData().getStatus();
        // In promise mode, progress resets before the status branch. "ING" and "OC" then overwrite
        // it with the real totals.
        if (isPromiseMode) {

            liveSeekBar.setMax(100);
            liveSeekBar.setProgress(0);
            showProgressView.setText("?");
            progressText.setText("" + activeCount);
        }
        switch (status) {
            case "ST": //待机，可使用APP发送启动指令
                setPlayingMode(false, true);
                break;
            case "ING": //游戏中,可使用APP发送控制指令
                if (uiHandler != null) {

                    uiHandler.sendMessage(uiHandler.obtainMessage(274));
                }
                dismissProgressDialog();
                // With zero game time left, this sends catch command "C" and enters the post-catch
                // state instead of starting play.
                if (commonSocketInfo.getData().getGameTime() == 0) {
                    isNavEnabled = true;
                    sendNavCommand("C");
                    resetGameState();
                    updateControlState();
                } else {

                    // Play starts only if no local countdown is running (countdownSec ≤ 0).
                    // Otherwise the running countdown is left alone.
                    if (countdownSec <= 0) {
                        isNavEnabled = true;//可以发控制指令
                        dismissProgressDialog();
                        showPlayingView();
                        setPlayingMode(true, true);
                        countdownSec = commonSocketInfo.getData().getGameTime();
                        startCountdown();
                        updateControlState();
                        timeView.setVisibility(View.VISIBLE);
                        if (isPromiseMode) {
                            liveSeekBar.setMax(roomData.getPromiseCoins());
                            liveSeekBar.setProgress(commonSocketInfo.getData().getPromiseCurrentCoins());
                            int currentCount = commonSocketInfo.getData().getPromiseCurrentCoins() / rechargeCount;
                            showProgressView.setText(currentCount + "");
                            progressText.setText("" + activeCount);
                        }

                    }
                }
                break;
            // In a queue, the idle layout is shown without reset. The first queued player becomes
            // the current one, and an empty queue is silently ignored.
            case "QU": //排队中
                //未开始
                if (liveBottomView != null) {
                    liveBottomView.setVisibility(View.VISIBLE);
                    setPlayingMode(false, false);
                    try {
                        updateCurrentPlayer(commonSocketInfo.getData().getLineUpList().get(0));
                    } catch (Exception e) {
                    }
                }
                if (controlLayout != null) {
                    controlLayout.setVisibility(View.GONE);
                    unlockAppBarScroll();
                    isInRoom = false;

                }
                break;
            // OC ends a game. It shows promise totals if applicable, enters the post-catch state,
            // and opens dialog 4 for a miss or 3 otherwise.
            case "OC"://结束游戏
                if (isPromiseMode) {
                    liveSeekBar.setMax(roomData.getPromiseCoins());
                    liveSeekBar.setProgress(commonSocketInfo.getData().getPromiseCurrentCoins());
                    int currentCount = commonSocketInfo.getData().getPromiseCurrentCoins() / rechargeCount;
                    showProgressView.setText(currentCount + "");
                    progressText.setText("" + activeCount);
                }
                dismissProgressDialog();
                resetGameState();
                if (!commonSocketInfo.getData().isCatch() && !commonSocketInfo.getData().isPromiseFinish()) {
                    handleDialogEvent(4, commonSocketInfo.getData());
                } else {
                    handleDialogEvent(3, commonSocketInfo.getData());
                }
                break;
        }

        // Runs after every status, including ones with no case above.
        updateLineUp(commonSocketInfo.getData().getLineUpList(), commonSocketInfo.getData().getQueueNum());
        updateMusicState();
    }

    /**
     * reset matters only for the idle layout. The playing layout ignores it.
     */
    protected void setPlayingMode(boolean playing, boolean reset) {
        if (!playing) {
            showIdleView(reset);
        } else {
            showPlayingView();
        }
    }


    @Override
    protected void onLayoutReady() {
        super.onLayoutReady();
        // Returns early if the activity is already destroyed, so no dialog is attached to a dead
        // window.
        if (activity.isDestroyed()) {
            return;
        }
        if (roomDesc != null) {

            new RoomDescDialog(context, roomDesc).show();
        }
    }

    @Override
    public void initPresenters() {
        // Reads the intent extras. lastStartTime and roomIdCache are both set to now, which is the
        // pairing that reconnect checks.
        Intent intent = getIntent();
        if (intent != null) {
            roomId = intent.getLongExtra("lvRoomId", 0);
            lastStartTime = System.currentTimeMillis();
            roomIdCache = lastStartTime;
            roomTitle = intent.getStringExtra("roomNo");
            // A missing "lvToyId" leaves 0, so initDetailView builds nothing until home info
            // supplies a toy.
            toyId = intent.getIntExtra("lvToyId", 0);
            lastAccessTime = intent.getLongExtra("lvTypeId", 0);
            sessionTag = intent.getStringExtra("lvTypeName");
            if (intent.hasExtra("singleMoney")) {
                // When "singleMoney" is present, the per-play label becomes that value followed by
                // "币/次".
                statusText = intent.getStringExtra("singleMoney") + "币/次";
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Result code 22 is the same one the back button in onClick sets.
        setResult(22);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rl_back: setResult(22); finish();break;
            case R.id.question_container:
                showDialogByType(4, null);
                break;
            case R.id.music_container:
                // Flips the background music and saves the choice under "musicPlay", dimming the
                // button to 0.5 alpha when it is off.
                BackgroundMusic manager = BackgroundMusic.getInstance(context);
                if (manager.isPlaying()) {
                    manager.stop();
                    ShareDataUtils.put(context, "musicPlay", false);
                    musicContainer.setAlpha(0.5f);
                    musicText.setText("音乐关");
                } else {
                    manager.play("MyDoll.mp3", true);
                    ShareDataUtils.put(context, "musicPlay", true);
                    musicContainer.setAlpha(1f);
                    musicText.setText("音乐开");
                }
                break;
            case R.id.call_room:
                requestCall(true);
                break;
            case R.id.iv_switch_chat_container:
                // Reads the saved collapse state and applies the opposite, and
                // setSwitchChatCollapsed saves the new state.
                boolean originState = (boolean) ShareDataUtils.get(UIUtils.getAppContext(), "closeSwitchChat", false);
                setSwitchChatCollapsed(!originState);
                break;
            case R.id.room_switch: //切换房间
                switchToNextRoom();
                break;
            case R.id.one_putdown: //一键下爪
                sendAutoHeart();
                break;
            case R.id.progress_view: //进度视图
                showDialogByType(2, null);
                break;
            case R.id.iv_share: //分享
                showDialogByType(3, null);
                break;
            case R.id.swich_camera: //切换摄像头
                switchRoom();
                break;
            case R.id.tv_start_img: //投币
                // Payment needs the initial socket snapshot first. Then it proceeds during the
                // tutorial or when the balance covers the price. Example: 20 coins at a price of
                // 30 opens dialog 2 and refreshes the balance instead.
                if (isCatchStarted) {
                    if (showNewTutor || (roomData != null && coins >= roomData.getCoins())) {
                        showLoadingDialog();//投币 加载框
                        sendPayUpdate();
                    } else {
                        handleDialogEvent(2, null);
                        refreshCoins();
                    }

                } else {
                    ToastUtils.showToast(context, "正在连接，请稍后再试");
                }
                break;
            case R.id.icon_charge_yellow: //充币
                loadRechargeInfo();
                break;
        }
    }


    /**
     * what 2 dismisses the recharge dialog if it is showing, and what 130 dismisses it through
     * dismissDialogSafely. Other values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)// 在ui线程执行
    public void onMessageEvent(MessageEvent event) {

        switch (event.getWhat()) {
            case 2:
                Logger.info("msg pay++++++++++++++++");

                if (rechargeDialog != null && rechargeDialog.isShowing()) {
                    Logger.info("dismiss dialog++++++++++++++++");
                    rechargeDialog.dismiss();
                }
                break;
            case 130:
                dismissDialogSafely(rechargeDialog);
                break;

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        videoView.setCanStop(true);
        if (videoView != null) {
            videoView.stopView();
        }
        // isOrderPending becomes true in onResume. Any pause after a resume therefore drops the
        // socket and timers, which onResume then restores.
        if (isOrderPending) {
            WebSocketUtils.getInstance(context).disconnect();
            if (connectDialog != null) {
                connectDialog.dismiss();
            }
            cancelTimers();
        }
        // The UDP client is disconnected on every pause, whatever the socket state.
        UdpClient.getInstance().unConnect();

    }

    @Override
    public void onResume() {
        super.onResume();
        videoView.setCanStop(false);
        videoView.reconnectVideo();
        // Resets the reconnect pair to the same new time, so a later reconnect does not see a
        // mismatch from this resume.
        lastStartTime = System.currentTimeMillis();
        roomIdCache = lastStartTime;
        // isOrderPending is still false on the first resume after creation. So this reconnect only
        // runs on later resumes, and only when a room address is already known.
        if (isOrderPending) {
            if (roomData != null && !StringUtil.isBlank(roomData.getWssUrl())) {

                onHeartTimeout(-1, 0, "应用从后台进入前台，自动重连");
            }
        }
        isOrderPending = true;
        // Refreshes the balance and reapplies the saved chat-collapse state each time the activity
        // returns.
        isLoading = false;
        refreshCoins();
        setSwitchChatCollapsed((boolean) ShareDataUtils.get(context, "closeSwitchChat", false));
    }


    @Override
    protected void onStart() {
        super.onStart();
        // The guard avoids registering the same subscriber twice if onStart runs again without a
        // matching onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(ChangeToyEvent event) {
        // toyId is updated before the request so that it is sent for the new toy. Home info then
        // sees an unchanged id, so the rebuild of the detail view relies on the non-null event.
        toyId = event.getLvToyId();
        liveVideoView.setVisibility(View.VISIBLE);
        WebSocketUtils.getInstance(context).setUrl("");
        // The old socket is cleared and disconnected so that connectWebSocket attaches to the
        // reloaded room's address.
        WebSocketUtils.getInstance(context).disconnect();
        loadHomeInfoWithEvent(roomId, event);
        isToyInfoLoaded = false;
    }
}
