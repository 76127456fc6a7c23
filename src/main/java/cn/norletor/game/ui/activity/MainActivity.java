/*
 * Runs the app's main screen: three tab fragments share one container and are switched by hiding
 * and showing them, with tabViews kept in the same index order. initView starts a chain of
 * IMainModel requests whose JSON replies are parsed into beans and then saved to preferences,
 * broadcast to the fragments as EventBus MessageEvents, or shown as dialogs. Most dialogs go
 * through showDialogByType, which stores each one in currentDialog and checks it before building
 * the next. EventBus and the Unicorn unread listener are registered in onStart and removed in
 * onStop, and user info is fetched again on every onResume.
 */
package cn.norletor.game.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import cn.jpush.android.api.JPushInterface;
import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.HomePopup;
import cn.norletor.game.bean.HomePopupList;
import cn.norletor.game.bean.NewComerBean;
import cn.norletor.game.bean.NewPublicBean;
import cn.norletor.game.bean.PetBean;
import cn.norletor.game.bean.ReceiveBean;
import cn.norletor.game.bean.RoomBean;
import cn.norletor.game.bean.RoomIdBean;
import cn.norletor.game.bean.UpdateInfoBean;
import cn.norletor.game.bean.UserInfo;
import cn.norletor.game.bean.event.HomeTabEvent;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.bean.event.ToTopEvent;
import cn.norletor.game.bean.event.ToppingEvent;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.callback.SYStringCallback;
import cn.norletor.game.model.callback.StringCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.fragment.FragmentFactory;
import cn.norletor.game.ui.fragment.GiftChangeFragment;
import cn.norletor.game.ui.fragment.IndexFragment;
import cn.norletor.game.ui.fragment.MyFragment;
import cn.norletor.game.ui.helper.PayHelper;
import cn.norletor.game.ui.viewholder.HomePopupDialog;
import cn.norletor.game.ui.viewholder.HomePopupMessageDialog;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ChannelUtils;
import cn.norletor.game.utils.OkgoDownManager;
import cn.norletor.game.utils.PermissionManager;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.jpush.TagAliasOperatorHelper;
import cn.norletor.game.utils.statusbar.Eyes;
import cn.norletor.game.view.dialog.NewComerGraduateDialog;
import cn.norletor.game.view.dialog.ToyRoomsDialog;
import cn.norletor.game.view.dialog.TwoWithTitleDialog;

import com.qiyukf.nimlib.sdk.RequestCallback;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.UnreadCountChangeListener;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.qiyukf.unicorn.api.lifecycle.SessionLifeCycleOptions;
import com.yanzhenjie.permission.SettingService;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

// 主界面
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Dialog slot shared by showDialogByType and the helpers it calls; the permission and update
     * helpers only assign it, and showDialogByType shows it after its switch.
     */
    private Dialog currentDialog;

    /**
     * Assigned in getLayoutId rather than at declaration; every request helper dereferences it, so
     * none may run before getLayoutId.
     */
    private IMainModel mainModel;

    /**
     * Built by FragmentFactory in initView under indices 0, 1 and 2, the same indices used by
     * fragments, tabViews, currentTab and targetTab.
     */
    private IndexFragment indexFragment;
    private GiftChangeFragment giftChangeFragment;
    private MyFragment myFragment;
    private Fragment[] fragments;
    private TextView[] tabViews;
    /**
     * Callers set this before calling switchTab, which reads it and then copies it into
     * currentTab.
     */
    private volatile int targetTab;
    /**
     * Starts at 0 to match initView, which shows indexFragment and marks tab 0 selected.
     */
    protected volatile int currentTab = 0;
    /**
     * Set true only by selectGiftTab; selectMyTab and the index-tab click set it false.
     */
    protected volatile boolean giftTabActive = false;

    /**
     * Last ToTopEvent received; its isTop flag decides whether tab 0 becomes a back-to-top button
     * when the index tab is shown again or clicked.
     */
    private ToTopEvent toTopEvent;
    /**
     * Candidate room ids from joinRoom; roomIndex is the cursor that enterRoom's failure path
     * reads and advances.
     */
    protected String[] roomIds;
    protected volatile int roomIndex = 0;
    /**
     * Set by the first back press and cleared by exitRunnable 3000 ms later; a second press inside
     * that window exits.
     */
    protected boolean backPressedOnce = false;
    UserInfo.DataBean userInfo = null;

    /**
     * Set when the update dialog is built; onResume and onDestroy use it to decide whether to
     * touch OkgoDownManager.
     */
    private volatile boolean downloadingUpdate = false;
    /**
     * onResume restarts a download only when this is non-empty.
     */
    private String downloadUrl = "";

    /**
     * Bound to the main looper, so exitRunnable runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private Runnable exitRunnable = () -> resetBackPressed();

    /**
     * Forwards the Unicorn unread count to EventBus; attached in onStart and detached in onStop
     * through registerUnreadListener.
     */
    private UnreadCountChangeListener unreadListener = count -> postUnreadCount(count);

    /**
     * Filled from ChannelUtils in initView and sent with the home popup request.
     */
    private String channelCode;

    private NewComerGraduateDialog graduateDialog;

    /**
     * Seeded from the "isNewUser" preference in initView and overwritten on each applyUserInfo.
     */
    private boolean newUser = false;

    private ToyRoomsDialog toyRoomsDialog;

    private PayHelper payHelper;

    /**
     * Both popup dialogs are created on first use and reused; their dismiss listeners advance the
     * popup queue.
     */
    private HomePopupDialog homePopupDialog;
    private HomePopupMessageDialog homePopupMessageDialog;
    /**
     * Queue of HomePopup items consumed from the front by showNextHomePopup.
     */
    private List popupList;
    /**
     * Static, so it outlives a single activity instance for the life of the process. It is set
     * only in a successful reply, so a failed request is retried the next time the activity is
     * created.
     */
    private static boolean popupRequested;
    private String fansQrCode;

    /**
     * Returns without touching currentDialog when PermissionManager yields no SettingService. The
     * left button cancels; the right opens the settings through the service and then finishes this
     * activity.
     */
    private void showPermissionDeniedDialog() {
        SettingService service = PermissionManager.getInstance().getSettingService(activity);
        if (service == null) {
            return;
        }
        currentDialog = AlertDialogUtil.createPermissionDeniedDialog(context, new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickLeft() {
                service.cancel();
            }

            @Override
            public void onClickRight() {
                service.execute();
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Called from showDialogByType with 4 when its data is non-null and 0 otherwise. Type 4 makes
     * the dialog non-cancelable, and its left button finishes the activity after cancelling; type
     * 0 only cancels.
     */
    private void showPermissionRequestDialog(int type) {
        SettingService service = PermissionManager.getInstance().getSettingServiceSecond(activity);
        if (service == null) {
            return;
        }
        // The chained assignment keeps a local reference so setCancelable can be applied below.
        Dialog dialog = currentDialog = AlertDialogUtil.createStoragePermissionDialog(this.context, new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickLeft() {
                service.cancel();
                if (type == 4) {
                    MainActivity.this.activity.finish();
                }
            }

            @Override
            public void onClickRight() {
                service.execute();
            }
        });
        if (type == 4) {
            dialog.setCancelable(false);
        }
    }

    /**
     * Synchronized and driven by targetTab. When the tab changes, a single transaction hides the
     * current fragment, attaches the target if it is not yet added, and shows it.
     * commitAllowingStateLoss lets the commit proceed even after state is saved. Example:
     * currentTab 0 and targetTab 2 hide indexFragment, show myFragment, reset tab 0 to "首页",
     * unbold tab 0 and bold tab 2.
     */
    private synchronized void switchTab() {
        if (currentTab != targetTab) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.hide(fragments[currentTab]);
            // A fragment that is not added is removed and then added to the container before it is
            // shown.
            if (!fragments[targetTab].isAdded()) {
                transaction.remove(fragments[targetTab]);
                transaction.add(R.id.fragment_container, fragments[targetTab]);
            }
            transaction.show(fragments[targetTab]).commitAllowingStateLoss();
            // Only the index tab can keep the back-to-top look, and only when a ToTopEvent says
            // so; any other target restores the normal tab 0.
            if (targetTab == 0) {
                if (indexFragment != null) {
                    indexFragment.refreshOnShow();
                    if (toTopEvent != null) {
                        updateTopButton(toTopEvent.isTop());
                    }
                } else {
                    updateTopButton(false);
                }
            } else {
                updateTopButton(false);
            }
        }
        // Runs even when the tab did not change, so it re-applies the selection and bold style for
        // the same index.
        tabViews[currentTab].setSelected(false);
        tabViews[targetTab].setSelected(true);
        tabViews[currentTab].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tabViews[targetTab].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // currentTab is updated before posting, so HomeTabEvent carries the new index.
        currentTab = targetTab;
        EventBus.getDefault().post(new HomeTabEvent(currentTab));
    }

    /**
     * tabViews is null until initView builds it. true turns tab 0 into a back-to-top button and
     * hides the catch list.
     */
    private void updateTopButton(boolean top) {
        if (tabViews == null) {
            return;
        }
        if (top) {
            tabViews[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_index_to_top_bg, 0, 0);
            tabViews[0].setText("回到顶部");
            indexFragment.setCatchListHidden(true);
        } else {
            tabViews[0].setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.drawable.tab_index_bg, 0, 0);
            tabViews[0].setText("首页");
            indexFragment.setCatchListHidden(false);
        }
    }

    /**
     * Triggered by MessageEvent 32. It makes the same request as checkAppUpdate but skips the
     * once-per-version gate, and when no update exists it shows the latest-version dialog (type 6)
     * instead of going on to the red-packet check.
     */
    private void checkDailyUpdate() {
        mainModel.fetchHomeRooms(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("每日更新data=" + data);
                UpdateInfoBean.DataBean bean = JsonUtils.parseObject(data, UpdateInfoBean.DataBean.class);
                if (bean != null) {
                    if (bean.getUpdate().equals("1")) {
                        handleUpdateAvailable(bean);
                    } else {
                        showDialogByType(6, null);
                    }
                }
            }
        });
    }

    /**
     * Called with true in onStart and false in onStop, always with the same listener instance.
     */
    private void registerUnreadListener(boolean enable) {
        Unicorn.addUnreadCountChangeListener(unreadListener, enable);
    }


    /**
     * Does nothing without candidates. It asks the model about roomId; on success it opens
     * NewLiveModeActivity with that id, type name "全部" and type id 0. On failure it requests the
     * id at roomIndex while the cursor is in range, then increments the cursor, so the number of
     * follow-up attempts is bounded by roomIds.length.
     */
    private synchronized void enterRoom(long roomId) {
        if (roomIds == null || roomIds.length < 1) {
            return;
        }
        mainModel.fetchUserProfile(roomId, new StringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (roomIndex < roomIds.length) {
                    enterRoom(Long.parseLong(StringUtil.getOrDefault(roomIds[roomIndex], "0")));
                }
                // The increment runs after the next request is started; the callbacks are
                // asynchronous, so the new value is in place before that request can answer.
                roomIndex++;
            }

            @Override
            public void onReceive(String data) {
                Logger.info(" checkIsFull   data=" + data);
                startActivity(new Intent(activity, NewLiveModeActivity.class).putExtra("lvRoomId", roomId)
                        .putExtra("lvTypeName", "全部").putExtra("lvTypeId", 0L));
            }
        });
    }

    /**
     * The static flag stops a second fetch once any reply has arrived, even when that reply held
     * no popups.
     */
    private void requestHomePopups() {
        if (popupRequested) {
            return;
        }
        mainModel.fetchHomeByTag(channelCode, new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                // Set before parsing, so an empty or unparseable list still counts as fetched.
                popupRequested = true;
                HomePopupList homePopupList = JsonUtils.parseObject(data, HomePopupList.class);
                // popupList is replaced only by a non-empty list, and the queue is then started.
                if (homePopupList != null && homePopupList.getPopupList() != null && homePopupList.getPopupList().size() > 0) {
                    popupList = homePopupList.getPopupList();
                    showNextHomePopup();
                }
            }
        });
    }

    /**
     * Handles MessageEvent 33. If the server asks for the service QR code, its URL is shown in a
     * type 7 dialog; otherwise the profile is pushed to Unicorn, and the chat opens on success.
     */
    private void loadUserInfoForService() {
        mainModel.fetchMainMenu(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("更新用户信息   data=" + data);
                UserInfo.DataBean dataBean = JsonUtils.parseObject(data, UserInfo.DataBean.class);
                if (dataBean != null) {
                    if (dataBean.isShowServiceQr()) {
                        showDialogByType(7, dataBean.getServiceQrcodeUrl());
                    } else {
                        setUnicornUserInfo(dataBean);
                    }
                }
            }
        });
    }

    /**
     * Only the first element of the reply is offered, as a type 1 dialog. Claiming it calls
     * claimReceiveReward, which calls this method again, so rewards are offered one at a time
     * until the reply is empty or another dialog blocks showDialogByType.
     */
    private void showWeeklyCardReward() {
        mainModel.fetchHomeGuide(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("周卡福利+++++=data=" + data);
                List<ReceiveBean> receiveBeans = JsonUtils.parseArray(data, ReceiveBean.class);
                if (receiveBeans != null && !receiveBeans.isEmpty()) {
                    if (receiveBeans.get(0) != null) {
                        showDialogByType(1, receiveBeans.get(0));
                    }
                }
            }
        });
    }

    /**
     * The user id comes from the "user_id" long preference (0 gives "0") and the token from
     * "usrToken". Without a profile only these two are sent. On success a chat session opens
     * titled "首页", with options that allow closing the session and leaving the queue. Failures and
     * exceptions only show a toast.
     */
    private void setUnicornUserInfo(UserInfo.DataBean userInfo) {
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = String.valueOf(ShareDataUtils.getLong(UIUtils.getAppContext(), "user_id", 0L));
        ysfUserInfo.authToken = (String) ShareDataUtils.get(UIUtils.getAppContext(), "usrToken", "");
        if (userInfo != null) {

            // Builds a JSON array literal by hand. Each server string goes through escapeJson so
            // quotes, backslashes and control characters cannot break it. userId is inserted raw
            // because it comes from a long. The phone entry is hidden when the phone is empty.
            ysfUserInfo.data = "[{\"key\":\"real_name\", \"value\":\"" + escapeJson(userInfo.getName()) + "\"},{\"key\":\"mobile_phone\",\"value\":\"" +
                    escapeJson(userInfo.getPhone()) + "\", \"hidden\":" + StringUtil.isEmpty(userInfo.getPhone()) + "}, {\"key\":\"email\", \"hidden\":true}, {" +
                    "\"key\":\"avatar\", \"value\":\"" + escapeJson(userInfo.getHeadImg()) + "\"},{\"index\":0, \"key\":\"user_id\", \"label\":\"用户ID\", " +
                    "\"value\":" + "\"" + ysfUserInfo.userId + "\" " + ", \"href\":\"" + escapeJson(userInfo.getUserUrl()) +
                    "\"},{\"index\":1, \"key\":\"nick_name\", \"label\":\"游戏昵称\", \"value\":\"" + escapeJson(userInfo.getName()) + "\"},{\"index\":2, " +
                    "\"key\":\"owned_merchant\", \"label\":\"所属商户\", \"value\":\"" + escapeJson(userInfo.getAppName()) +
                    "\" },{\"index\":3, \"key\":\"accumulative_recharge\", \"label\":\"累计充值金额\", \"value\":\"" + escapeJson(userInfo.getPaymentAmount()) + "\"}," +
                    "{\"index\":4, \"key\":\"register_time\", \"label\":\"注册时间\", \"value\":\"" + escapeJson(userInfo.getCreated()) + "\" }," +
                    "{\"index\":5, \"key\":\"game_register\", \"label\":\"游戏记录\", " + " \"value\":\"游戏记录\" " + ", \"href\":\"" + escapeJson(userInfo.getGameUrl()) +
                    "\"},{\"index\":6, \"key\":\"transaction_record\", \"label\":\"交易记录\", \"value\":\"交易记录\" ," +
                    "\"href\":\"" + escapeJson(userInfo.getPaymentUrl()) + "\"}, " +
                    "{\"index\":7, \"key\":\"delivery_order\", \"label\":\"发货订单\", \"value\":\"发货订单\" ," +
                    "\"href\":\"" + escapeJson(userInfo.getBillUrl()) + "\"}]";
        }
        Unicorn.setUserInfo(ysfUserInfo, new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                ConsultSource consultSource = new ConsultSource(null, "首页", null);
                SessionLifeCycleOptions options = new SessionLifeCycleOptions();
                options.setCanCloseSession(true)
                        .setCanQuitQueue(true)
                        .setQuitQueuePrompt("确认退出么");
                consultSource.sessionLifeCycleOptions = options;
                Unicorn.openServiceActivity(context, "抓娃娃在线客服",
                        consultSource);
            }

            @Override
            public void onException(Throwable throwable) {
                ToastUtils.showToast(
                        MainActivity.this,
                        "设置用户信息错误，请重试：" + throwable.getMessage());
            }

            @Override
            public void onFailed(int code) {
                ToastUtils.showToast(MainActivity.this, "设置用户信息错误，请重试");
            }
        });
    }

    /**
     * The "isShowGraduate" preference marks that the server was already asked. It is written after
     * any parseable reply, whether or not the dialog appears. applyUserInfo calls this on every
     * refresh, so the flag limits the request to once until the preferences are cleared, for
     * example on logout.
     */
    private void showGraduateDialogIfNeeded() {
        boolean isShow = ShareDataUtils.getBoolean(UIUtils.getAppContext(), "isShowGraduate", false);
        if (isShow) {
            return;
        }
        mainModel.fetchAppConfig(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("检验弹出毕业弹框  data=" + data);
                PetBean petBean = JsonUtils.parseObject(data, PetBean.class);
                if (petBean != null) {
                    // Only the exact string "Y" shows the dialog; null or any other value only
                    // records the flag.
                    if ("Y".equals(petBean.getShowGraduate())) {
                        showGraduateDialog();
                    }
                    ShareDataUtils.putBoolean(UIUtils.getAppContext(), "isShowGraduate", true);//置为已经请求过
                }
            }
        });
    }

    private static String escapeJson(Object value) {
        String s = String.valueOf(value);
        StringBuilder sb = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private void resetBackPressed() {
        backPressedOnce = false;
    }

    /**
     * Static, so it carries no activity reference; it posts a what=37 event holding the count for
     * subscribers.
     */
    private static void postUnreadCount(int count) {
        MessageEvent msg = MessageEvent.createMessage(37);
        msg.setMsgCount(count);
        EventBus.getDefault().post(msg);
    }

    /**
     * Both dismiss handlers only advance the popup queue, so each popup appears only after the
     * previous one closes.
     */
    private void onPopupDismissed(DialogInterface dialog) {
        showNextHomePopup();
    }

    private void onMessagePopupDismissed(DialogInterface dialog) {
        showNextHomePopup();
    }

    /**
     * Runs after the new-comer dialog is confirmed. A successful claim leads straight to joinRoom,
     * which tries to open a recommended room.
     */
    private void claimNewComerReward() {
        mainModel.fetchStartupAd(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                // 领取新人红包后的处理逻辑
                joinRoom();
            }
        });
    }

    /**
     * After a successful claim, balances are refreshed and the next weekly-card reward is checked,
     * which forms the loop described at showWeeklyCardReward.
     */
    private void claimReceiveReward(long giftId) {
        // 调用领取接口
        mainModel.fetchUserHome(giftId, new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                refreshUserInfo();
                showWeeklyCardReward();// 判断是否可以领取周卡福利
            }
        });
    }

    /**
     * Sends one what=3 MessageEvent with balances, flags and fan fields to the fragments. It also
     * saves the balances and the new-user flag to preferences and stores the footer texts and
     * routes. Null footer fields are stored as "" through Objects.toString.
     */
    private void applyUserInfo(UserInfo.DataBean dataBean) {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setWhat(3);
        messageEvent.setIntegral(dataBean.getIntegral());
        messageEvent.setCoins(dataBean.getCoins());
        messageEvent.setToyDeposit(dataBean.getToyDeposit());
        messageEvent.setHasNewProps(dataBean.isHasNewProps());
        messageEvent.setHasNewToy(dataBean.isHasNewToy());
        messageEvent.setUserPropNum(dataBean.getUserPropNum());
        messageEvent.setNewUser(dataBean.isNewUser());
        // The field is updated before the check, so only users the server reports as not new reach
        // the graduate request.
        newUser = dataBean.isNewUser();
        if (!newUser) {
            showGraduateDialogIfNeeded();//是否需要弹出毕业弹框
        }
        fansQrCode = StringUtil.getOrDefault(dataBean.getFansQrCode(), "");
        messageEvent.setFansQrCode(fansQrCode);
        messageEvent.setFansTitle(dataBean.getFansTitle());
        messageEvent.setFansSubTitle(dataBean.getFansSubTitle());
        messageEvent.setFansRouter(dataBean.getFansRouter());
        EventBus.getDefault().post(messageEvent);

        ShareDataUtils.putInt(MainActivity.this, "coins", dataBean.getCoins());
        ShareDataUtils.putInt(MainActivity.this, "toyDeposit", dataBean.getToyDeposit());

        ShareDataUtils.putInt(MainActivity.this, "integral", dataBean.getIntegral());
        ShareDataUtils.putInt(MainActivity.this, "userPropNum", dataBean.getUserPropNum());
        ShareDataUtils.putBoolean(MainActivity.this, "isNewUser", dataBean.isNewUser());
        if (dataBean.getFooter() != null) {
            ShareDataUtils.put(MainActivity.this, "privacyText", Objects.toString(dataBean.getFooter().getPrivacyText(), ""));
            ShareDataUtils.put(MainActivity.this, "privacyRouter", Objects.toString(dataBean.getFooter().getPrivacyRouter(), ""));
            ShareDataUtils.put(MainActivity.this, "userAgreementText", Objects.toString(dataBean.getFooter().getUserAgreementText(), ""));
            ShareDataUtils.put(MainActivity.this, "userAgreementRouter", Objects.toString(dataBean.getFooter().getUserAgreementRouter(), ""));
            ShareDataUtils.put(MainActivity.this, "belongText", Objects.toString(dataBean.getFooter().getBelongText(), ""));
            ShareDataUtils.put(MainActivity.this, "belongRouter", Objects.toString(dataBean.getFooter().getBelongRouter(), ""));
            // 通知我的页面更新底部信息
            if (myFragment != null) {
                myFragment.updateFooter(dataBean);
            }
        }
    }

    /**
     * Empty values are skipped, so a blank server value leaves any earlier stored value in place.
     */
    private synchronized void saveNonEmptyPref(String key, String value) {
        if (!StringUtil.isEmpty(value)) {
            ShareDataUtils.put(UIUtils.getAppContext(), key, value);
        }
    }

    /**
     * Runs on the worker thread started by loadPublicInfo. Each postage entry is saved under
     * "dollPostage" plus its alias. dollPostageNum counts only values that are non-empty and parse
     * to a non-zero float. Example: values "10", "0" and "" store "10" and "0", skip "", and write
     * a count of 1. A null or empty list writes 0.
     */
    private synchronized void savePublicInfo(NewPublicBean newPublicBean) {
        if (newPublicBean.getPostageConfig() == null || newPublicBean.getPostageConfig().isEmpty()) {
            ShareDataUtils.putInt(UIUtils.getAppContext(), "dollPostageNum", 0);
        } else {
            int validPostageCount = 0;
            for (NewPublicBean.PostageConfigBean config : newPublicBean.getPostageConfig()) {
                saveNonEmptyPref(("dollPostage" + config.getAlia()), config.getValue());
                // A non-numeric value makes Float.parseFloat throw, which ends the loop before the
                // count is written.
                if (!StringUtil.isEmpty(config.getValue()) && Float.parseFloat(config.getValue()) != 0) {
                    validPostageCount++;
                }
            }
            ShareDataUtils.putInt(UIUtils.getAppContext(), "dollPostageNum", validPostageCount);
        }

        saveNonEmptyPref("shareUrl", newPublicBean.getShareUrl());
    }

    /**
     * Marks a download as possibly running so onDestroy releases OkgoDownManager. The dialog can
     * be closed neither by an outside touch nor by back; the force flag and download address go to
     * the dialog builder.
     */
    private void showUpdateDialog(UpdateInfoBean.DataBean dataBean) {
        downloadingUpdate = true;
        currentDialog = AlertDialogUtil.createApkWithTitleDialog(context, dataBean.getTitle(), dataBean.getTips(),
                dataBean.getForce(), dataBean.getDownloadaddress());
        currentDialog.setCanceledOnTouchOutside(false);
        currentDialog.setCancelable(false);
    }

    /**
     * Takes the head of the queue. Type 1 uses the image popup dialog. Type 2 with message info
     * uses the message dialog, whose receive action refreshes user info. Any other item is skipped
     * by recursing. Example: [type 3, type 1, type 2] skips the first and shows the type 1 popup;
     * its dismissal shows the type 2 popup, and the next dismissal finds the queue empty.
     */
    private void showNextHomePopup() {
        if (popupList == null || popupList.isEmpty()) {
            return;
        }
        HomePopup popup = (HomePopup) popupList.remove(0);
        if (popup.getPopupType() == 1) {
            if (homePopupDialog == null) {
                homePopupDialog = new HomePopupDialog(context);
                homePopupDialog.setOnDismissListener(dialog -> onPopupDismissed(dialog));
            }
            homePopupDialog.show(popup);
        } else if (popup.getPopupType() == 2 && popup.getMessageInfo() != null) {
            if (homePopupMessageDialog == null) {
                homePopupMessageDialog = new HomePopupMessageDialog(this);
                homePopupMessageDialog.setOnDismissListener(dialog -> onMessagePopupDismissed(dialog));
                homePopupMessageDialog.setOnReceiveListener(() -> refreshUserInfo());
            }
            homePopupMessageDialog.show(popup);
        } else {// 请求下一个弹框
            showNextHomePopup();
        }
    }


    /**
     * Creates the dialog once and reuses it. Confirming asks indexFragment to check for a recharge
     * activity.
     */
    private void showGraduateDialog() {
        if (isActivityInvalidOrDialogShowing(graduateDialog)) {
            return;
        }
        if (graduateDialog == null) {
            graduateDialog = AlertDialogUtil.createNewComerGraduateDialog(context, new AlertDialogUtil.DialogOneListener() {
                @Override
                public void onConfirm() {
                    if (indexFragment != null) {
                        indexFragment.checkRechargeActivity();
                    }
                }
            });
        }
        if (!activity.isFinishing()) {
            graduateDialog.show();
        }
    }

    /**
     * Reuses one ToyRoomsDialog and passes it the new room data on each call.
     */
    public void showToyRooms(RoomBean roomBean) {
        if (toyRoomsDialog == null) {
            toyRoomsDialog = new ToyRoomsDialog(this);
        }
        toyRoomsDialog.setRooms(roomBean);
    }

    /**
     * Also reached through MessageEvent 36. Unlike the tab click, this path leaves the status bar
     * color unchanged.
     */
    public void selectGiftTab() {
        targetTab = 1;
        switchTab();
        giftTabActive = true;
    }

    public void selectMyTab() {
        targetTab = 2;
        switchTab();
        giftTabActive = false;
    }

    /**
     * Writes the server's tutorial flag to "showNewTuitor" through ShareFirstUtil rather than
     * ShareDataUtils.
     */
    protected void refreshTutorialFlag() {
        mainModel.fetchMainMenu(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                UserInfo.DataBean dataBean = JsonUtils.parseObject(data, UserInfo.DataBean.class);
                if (dataBean != null) {
                    ShareFirstUtil.putBoolean(UIUtils.getAppContext(), "showNewTuitor", dataBean.isShowTutorial());
                }
            }
        });
    }

    /**
     * Called on every onResume and after rewards are claimed. The bean is applied first and then
     * cached in userInfo.
     */
    protected void refreshUserInfo() {
        mainModel.fetchMainMenu(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("更新用户信息   data=" + data);
                UserInfo.DataBean dataBean = JsonUtils.parseObject(data, UserInfo.DataBean.class);
                if (dataBean != null) {
                    applyUserInfo(dataBean);
                    userInfo = dataBean;

                }
            }
        });
    }

    /**
     * When the server offers the new-comer red packet, that flow runs. Otherwise the weekly-card
     * reward is checked, but only while the index tab is current.
     */
    protected void checkNewRedPacket() {
        mainModel.fetchMainMenu(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                UserInfo.DataBean userInfo = JsonUtils.parseObject(data, UserInfo.DataBean.class);
                if (userInfo != null && userInfo.isShowNewRedPacket()) {
                    showNewComerRedPacket();
                } else {
                    if (currentTab == 0) {
                        showWeeklyCardReward();// 判断是否可以领取周卡福利
                    }
                }
            }
        });
    }

    /**
     * Startup link of the dialog chain. An optional update (force 0) is shown only once per
     * version: "dialog_download_tip_" plus the version is set to 1 on the first show. Example:
     * version "2.1" reads 0 on first launch, stores 1 and shows the dialog; later launches read 1
     * and return silently, which also skips the red-packet check. A forced update is shown every
     * time, and no update leads to checkNewRedPacket.
     */
    protected void checkAppUpdate() {
        mainModel.fetchHomeRooms(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("每日更新data=" + data);
                UpdateInfoBean.DataBean bean = JsonUtils.parseObject(data, UpdateInfoBean.DataBean.class);
                if (bean != null && bean.getUpdate().equals("1")) {
                    if (bean.getForce() == 0) {// 可选更新,只显示一次，第一次启动的时候
                        long isShow = ShareDataUtils.getLong(context, "dialog_download_tip_" + bean.getVersion(), 0L);
                        if (isShow > 0) {
                            return;
                        } else {
                            ShareDataUtils.putLong(context, "dialog_download_tip_" + bean.getVersion(), 1L);
                        }
                    }
                    handleUpdateAvailable(bean);
                } else {
                    // 判断新用户是否领取礼包
                    checkNewRedPacket();
                }
            }
        });
    }

    /**
     * The reply is parsed only to confirm it is non-empty; the raw JSON string goes to the type 9
     * dialog, whose confirmation starts claimNewComerReward.
     */
    protected void showNewComerRedPacket() {
        mainModel.fetchHomeNotice(new SYStringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("新人红包   data=" + data);
                List<NewComerBean> receiveBeans = JsonUtils.parseArray(data, NewComerBean.class);
                if (receiveBeans != null && !receiveBeans.isEmpty()) {
                    showDialogByType(9, data);
                }
            }
        });
    }

    /**
     * Parsing happens in the callback, but the preference writes run on a new Thread through
     * savePublicInfo, which is synchronized.
     */
    protected void loadPublicInfo() {
        mainModel.fetchOnlineCount(new SYStringCallback() {
            private void persistPublicInfo(NewPublicBean newPublicBean) {
                savePublicInfo(newPublicBean);
            }

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("getPublicInfo  data==========" + data);
                NewPublicBean newPublicBean = JsonUtils.parseObject(data, NewPublicBean.class);
                if (newPublicBean != null) {
                    new Thread(() -> persistPublicInfo(newPublicBean)).start();// 启动一个新线程执行方法
                }
            }
        });
    }

    /**
     * The shared static sequence is incremented before each send, so every request carries a new
     * number. newUser true sends action 3 with enable true; false sends action 4 with enable
     * false. Logout calls this twice in a row, so it sends two requests with consecutive
     * sequences.
     */
    public void updateJPushTag(boolean newUser) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        TagAliasOperatorHelper.sequence++;
        if (newUser) {
            tagAliasBean.action = 3;
        } else {
            tagAliasBean.action = 4;
        }
        tagAliasBean.enable = newUser;
        TagAliasOperatorHelper.getInstance().send(UIUtils.getAppContext(), TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    @Override
    protected int getLayoutId() {
        // The model is created here because this method is the first of this class's overrides
        // that the base class is expected to call.
        mainModel = new MainModel();
        return R.layout.activity_new_main;
    }

    /**
     * Wires the three tab buttons, initialises Unicorn, reads the channel and new-user flag, and
     * starts four requests whose replies are handled later in their callbacks. It then adds all
     * three fragments in one commit with only indexFragment visible, builds tabViews and sets the
     * status bar color.
     */
    @Override
    protected void initView() {
        findViewById(R.id.btn_my).setOnClickListener(this);
        findViewById(R.id.btn_gift_exchange).setOnClickListener(this);
        findViewById(R.id.btn_index).setOnClickListener(this);
        Unicorn.initSdk();
        channelCode = ChannelUtils.getChannel(this);
        newUser = ShareDataUtils.getBoolean(UIUtils.getAppContext(), "isNewUser", false);
        refreshTutorialFlag();// 默认主页都有引导的标记
        // 获取app版本更新
        checkAppUpdate();
        // 首页弹框
        requestHomePopups();
        // 获取服务器公共信息
        loadPublicInfo();
        // 清除之前的通知
        JPushInterface.clearAllNotifications(this);
        indexFragment = (IndexFragment) FragmentFactory.create(0);
        giftChangeFragment = (GiftChangeFragment) FragmentFactory.create(1);
        myFragment = (MyFragment) FragmentFactory.create(2);
        fragments = new Fragment[]{indexFragment, giftChangeFragment, myFragment};
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, indexFragment)
                .add(R.id.fragment_container, giftChangeFragment)
                .add(R.id.fragment_container, myFragment)
                .hide(giftChangeFragment).hide(myFragment)
                .show(indexFragment).commit();
        // tabViews exists only from here on; until then updateTopButton returns early.
        tabViews = new TextView[3];
        tabViews[0] = (TextView) findViewById(R.id.btn_index);
        tabViews[1] = (TextView) findViewById(R.id.btn_gift_exchange);
        tabViews[2] = (TextView) findViewById(R.id.btn_my);
        tabViews[0].setSelected(true);
        Eyes.setTranslucentStatus(activity, getResources().getColor(R.color.theme));
        // From Android 13 on, the "STORAGE_PERMISSION_POST_NOTIFICATIONS" preference times a
        // custom notification prompt. A missing value (-1) shows the prompt and stores 0. A value
        // of 0 or below stores the current time with no prompt. A stored time more than 24 h old
        // shows the prompt again. Example: launch one prompts, launch two stores time T, and the
        // first launch after T plus 24 h prompts.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
                long isShow = ShareDataUtils.getLong(UIUtils.getAppContext(), "STORAGE_PERMISSION_POST_NOTIFICATIONS", -1L);
                if (isShow == -1) {
                    TwoWithTitleDialog twoWithTitleDialog = new TwoWithTitleDialog(this,
                            "允许向你发送通知？", "推送最新活动信息、最新商品信息",
                            "拒绝", "允许",
                            new AlertDialogUtil.DialogTwoListener() {
                                @Override
                                public void onClickLeft() {

                                }

                                @Override
                                public void onClickRight() {
                                    checkAndRequestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, null);
                                }
                            });
                    twoWithTitleDialog.show();
                    ShareDataUtils.put(UIUtils.getAppContext(), "STORAGE_PERMISSION_POST_NOTIFICATIONS", 0L);
                } else if (isShow <= 0) {
                    // Starts the 24-hour wait that is measured from this launch.
                    long ts = System.currentTimeMillis();
                    ShareDataUtils.put(UIUtils.getAppContext(), "STORAGE_PERMISSION_POST_NOTIFICATIONS", ts);
                } else if (System.currentTimeMillis() - isShow > 24 * 60 * 60 * 1000L) {
                    TwoWithTitleDialog twoWithTitleDialog = new TwoWithTitleDialog(this,
                            "允许向你发送通知？", "推送最新活动信息、最新商品信息",
                            "拒绝", "允许",
                            new AlertDialogUtil.DialogTwoListener() {
                                @Override
                                public void onClickLeft() {

                                }

                                @Override
                                public void onClickRight() {
                                    checkAndRequestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, granted -> {
                                        if (!granted) {
                                            // If the system request is denied, the value is reset
                                            // to 0, so the next launch stores a new time and the
                                            // 24-hour wait starts again.
                                            ShareDataUtils.put(UIUtils.getAppContext(), "STORAGE_PERMISSION_POST_NOTIFICATIONS", 0L);
                                        }
                                    });
                                }
                            });
                    twoWithTitleDialog.show();
                }
            }
        }
    }

    /**
     * Synchronized. The recommended rooms arrive as a comma-separated list, the cursor resets to
     * 0, and the first id is tried; failures are only logged. Example: "101,102" gives two
     * candidates and tries 101 first.
     */
    protected synchronized void joinRoom() {
        mainModel.fetchHomeRecommend(new StringCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.info("  joinRoom  result" + code + " msg=" + msg);
            }

            @Override
            public void onReceive(String data) {
                Logger.info(" joinroom   data=" + data);
                RoomIdBean roomIdBean = JsonUtils.parseObject(data, RoomIdBean.class);
                if (roomIdBean != null && !StringUtil.isEmpty(roomIdBean.getRoomIds())) {
                    // String.split drops trailing empty strings, so a reply such as ",," yields an
                    // empty array and the length check below skips it.
                    String[] ids = roomIdBean.getRoomIds().split(",");
                    if (ids.length > 0) {
                        roomIds = ids;
                        roomIndex = 0;
                        enterRoom(Long.parseLong(StringUtil.getOrDefault(roomIds[roomIndex], "0")));
                    }
                }
            }
        });
    }

    /**
     * The first press shows a toast and arms a 3000 ms window; a second press inside the window
     * falls through to the default back handling.
     */
    @Override
    public void onBackPressed() {
        if (!backPressedOnce) {
            ToastUtils.showToast(UIUtils.getAppContext(), String.format("再按一次返回键退出%s", getString(R.string.new_app_name)));
            backPressedOnce = true;
            mainHandler.postDelayed(exitRunnable, 3000);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Tapping the index tab while it is current only scrolls to top, and only when the last
     * ToTopEvent said top. Switching to the index tab also checks the weekly-card reward. Each tab
     * sets its own status bar color, and the gift and my tabs ignore taps while already selected.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_index:
                if (currentTab == 0) {
                    if (toTopEvent != null && toTopEvent.isTop()) {
                        // The cached event is cleared so later tab switches restore the normal tab
                        // 0.
                        toTopEvent.setTop(false);
                        updateTopButton(false);
                        if (indexFragment != null) {
                            indexFragment.lockAndScrollToTop();
                            EventBus.getDefault().post(new ToppingEvent());
                        }
                    }
                    return;
                }
                // 判断是否可以领取周卡福利
                showWeeklyCardReward();
                Eyes.setTranslucentStatus(activity, getResources().getColor(R.color.theme));
                targetTab = 0;
                switchTab();
                giftTabActive = false;
                break;
            case R.id.btn_gift_exchange:
                if (currentTab != 1) {
                    Eyes.setStatusBarColor(activity, getResources().getColor(R.color.giftbg));
                    selectGiftTab();
                }
                break;
            case R.id.btn_my:
                if (currentTab != 2) {
                    Eyes.setTranslucentStatus(activity, getResources().getColor(R.color.mybg));
                    selectMyTab();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // The downloader is released only if an update dialog was built during this instance; the
        // popup dialogs are then dropped.
        super.onDestroy();
        if (downloadingUpdate) {
            OkgoDownManager.getInstance().release();
        }
        homePopupDialog = null;
        homePopupMessageDialog = null;
    }

    /**
     * Delivered on the main thread; the event is kept so switchTab can reapply its state when the
     * index tab returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ToTopEvent toTopEvent) {
        this.toTopEvent = toTopEvent;
        updateTopButton(toTopEvent.isTop());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts a pending update download, then refreshes the user data on every resume.
        if (downloadingUpdate && !StringUtil.isEmpty(downloadUrl)) {
            OkgoDownManager.getInstance().startDownload(downloadUrl);
        }

        refreshUserInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered guard prevents EventBus from throwing when this activity is already
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        registerUnreadListener(true);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        registerUnreadListener(false);
    }

    /**
     * PayHelper is created once, bound to the ali_pay_parent container. payType is unboxed, so a
     * null argument throws.
     */
    public void payByAli(Long payType) {
        if (payHelper == null) {
            payHelper = new PayHelper(this, (ViewGroup) findViewById(R.id.ali_pay_parent));
        }
        payHelper.startPay(payType.intValue());
    }

    /**
     * Posts a what=48 event holding true before asking showDialogByType for the type 3 update
     * dialog.
     */
    protected void handleUpdateAvailable(UpdateInfoBean.DataBean dataBean) {
        if (dataBean != null) {
            MessageEvent messageEvent = MessageEvent.createMessage(48);
            messageEvent.setObject(true);
            EventBus.getDefault().post(messageEvent);
            showDialogByType(3, dataBean);
        }
    }

    /**
     * Returns early when the current dialog blocks another. Type codes: 1 weekly reward, 3 update,
     * 4 permission request, 5 permission denied, 6 already latest, 7 service QR, 8 daily deal, 9
     * new-comer packet, 10 group QR. The dialog is shown only while the activity is not finishing.
     */
    protected void showDialogByType(int type, Object data) {
        if (isActivityInvalidOrDialogShowing(currentDialog)) {
            return;
        }
        switch (type) {
            case 1:
                currentDialog = AlertDialogUtil.createReceiveDialog(activity, (ReceiveBean) data,
                        new AlertDialogUtil.DialogReceiveListener() {
                            @Override
                            public void onReceive(long receiveId) {
                                claimReceiveReward(receiveId);
                            }
                        });
                break;
            case 3:
                showUpdateDialog((UpdateInfoBean.DataBean) data);
                break;
            case 4:
                // Any non-null data selects the stricter variant: not cancelable, and cancelling
                // finishes the activity.
                showPermissionRequestDialog(data == null ? 0 : 4);
                break;
            case 5:
                showPermissionDeniedDialog();
                break;
            case 6:
                currentDialog = AlertDialogUtil.createLatestVersionDialog(context, null);
                break;
            case 7:
                currentDialog = AlertDialogUtil.createQrCodeDialog(context, (String) data);
                break;
            case 8:
                currentDialog = AlertDialogUtil.createDailyDealDialog(context, (ReceiveBean) data, new AlertDialogUtil.DialogReceiveListener() {
                    @Override
                    public void onReceive(long receiveId) {
                        if (activity != null) {
                            startActivity(new Intent(context, ChargeActivity.class));
                        }
                    }
                });
                // The show time is recorded through ShareFirstUtil when the daily-deal dialog is
                // built.
                ShareFirstUtil.putLong(UIUtils.getAppContext(), "showDailyTime", System.currentTimeMillis());
                break;
            case 9:
                currentDialog = AlertDialogUtil.createNewComerDialog(context, (String) data,
                        new AlertDialogUtil.DialogOneListener() {
                            @Override
                            public void onConfirm() {
                                claimNewComerReward();
                            }
                        });
                break;
            case 10:
                currentDialog = AlertDialogUtil.createJoinQunQRDialog(context, (String) data);
                break;
        }
        if (currentDialog != null && !activity.isFinishing()) {
            currentDialog.show();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Commands from other screens: 32 runs the update check, 34 shows a fixed group QR image,
        // 33 opens customer service, 4 logs out and 36 switches to the gift tab.
        switch (messageEvent.getWhat()) {
            case 32:// 判断是否更新APP
                checkDailyUpdate();
                break;
            case 34: // 跳转群
                showDialogByType(10, "https://static.example/20231024104457316.jpg?x-oss-process=style/400");
                break;
            case 33: // 获取联系客服
                loadUserInfoForService();
                break;
            case 4: // 退出登录
                // Logout clears the Unicorn session, wipes every ShareDataUtils preference,
                // including the once-only flags kept there, sends both push-tag requests, opens
                // LoginActivity and finishes this screen.
                Unicorn.clearCache();
                Unicorn.logout();
                ShareDataUtils.clearAll(MainActivity.this);
                updateJPushTag(true);
                updateJPushTag(false);
                startActivity(new Intent(activity, LoginActivity.class));
                finish();
                break;
            case 36:
                selectGiftTab();
                break;
            default:
                break;
        }
    }
}
