/*
 * Shows a message list and acts on taps on its items. loadMessages fetches the list through
 * msgCenterModel, refills the shared messages list, switches between the empty view and the
 * top-right button, and adds or removes the notice board fragment; setupAdapter then refreshes the
 * RecyclerView. A tap on an item either claims a reward, which reloads the list, or routes on the
 * item's appForwardUrl to another screen, a payment, an event, or a web page whose URL is first
 * fetched through mainModel. Every request hands its Disposable to addDisposable, and two flags
 * stop repeated taps from starting a second page request.
 */
package cn.norletor.game.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.bean.InvitoryBean;
import cn.norletor.game.bean.MessageCenterBean;
import cn.norletor.game.bean.MessageCenterBeanContainer;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.IMainModel;
import cn.norletor.game.model.IMsgCenterModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.MainModel;
import cn.norletor.game.model.impel.MsgCenterModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.MessageCenterAdapter;
import cn.norletor.game.ui.fragment.NoticeBoardFragment;
import cn.norletor.game.ui.helper.PayHelper;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.view.toast.CustomToast;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息中心
 */
public class MessageActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView messageList;
    /**
     * Both models are created in initView only when still null, so one set earlier is kept; every
     * request in this class goes through one of them.
     */
    IMsgCenterModel msgCenterModel = null;
    IMainModel mainModel = null;

    private NoticeBoardFragment noticeBoardFragment;
    TextView rightButton;
    View emptyView;

    /**
     * setupAdapter hands this one instance to the adapter; later loads clear and refill it in
     * place and then only notify the adapter, so it is never reassigned.
     */
    private List messages = new ArrayList();
    private MessageCenterAdapter messageAdapter;
    /**
     * Set when the inventory or PK page request starts and cleared on its reply or in
     * dismissLoading; the click handler skips loadInvitoryPage while it is true.
     */
    private volatile boolean invitoryRequesting = false;
    /**
     * Same guard for loadMicroGamePage: a second micro_game tap is ignored until the first request
     * ends.
     */
    private volatile boolean microGameRequesting = false;

    /**
     * Runs when the user confirms the dialog: it calls fetchUnreadCount and, on any reply, reloads
     * the list; the reply body itself is not read.
     */
    private void clearAllMessages() {
        msgCenterModel.fetchUnreadCount(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                loadMessages();
            }
        });
    }

    /**
     * Joins the PK activity with this id through mainModel and opens the returned pkPath in
     * WebViewNewActivity as type 2 with an empty title.
     */
    private void openPkActivity(String activityId) {
        invitoryRequesting = true;
        mainModel.joinPkActivity(activityId,
                new SYDialogCallback(activity) {
                    @Override
                    public void addSelfDisposable(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void dismissLoading() {
                        super.dismissLoading();
                        // Also cleared when the request fails, so later taps are not ignored.
                        invitoryRequesting = false;
                    }

                    @Override
                    public void onReceive(String data) {
                        // The flag is cleared on any reply, whether or not a usable pkPath has
                        // come back.
                        invitoryRequesting = false;
                        InvitoryBean bean = JsonUtils.fromJson(data, InvitoryBean.class);
                        // An unparsable reply or an empty pkPath opens nothing and shows nothing.
                        if (bean != null && !StringUtil.isEmpty(bean.getPkPath())) {
                            startActivity(new Intent(context, WebViewNewActivity.class)
                                    .putExtra("type", 2)
                                    .putExtra("title", "")
                                    .putExtra("url", bean.getPkPath()));
                        }
                    }
                });
    }

    /**
     * Fetches the home summary and opens its beginURL, also passing endPicture to the web page;
     * both must be non-empty or nothing opens.
     */
    private void loadInvitoryPage() {
        invitoryRequesting = true;
        mainModel.fetchHomeSummary(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void dismissLoading() {
                super.dismissLoading();
                // Also cleared when the request fails, so later taps are not ignored.
                invitoryRequesting = false;
            }

            @Override
            public void onReceive(String data) {
                invitoryRequesting = false;
                Logger.info( "getInvitory  data=" + data);
                InvitoryBean bean = JsonUtils.fromJson(data, InvitoryBean.class);
                if (bean != null && !StringUtil.isEmpty(bean.getEndPicture()) && !StringUtil.isEmpty(bean.getBeginURL())) {
                    startActivity(new Intent(context, WebViewNewActivity.class)
                            .putExtra("type", 2)
                            .putExtra("title", "")
                            .putExtra("endPicture", bean.getEndPicture())
                            .putExtra("url", bean.getBeginURL()));
                }
            }
        });
    }

    /**
     * Fetches the home feed and opens its redirect_url in WebViewNewActivity, with the same flag
     * handling as loadInvitoryPage but on microGameRequesting.
     */
    private void loadMicroGamePage() {
        microGameRequesting = true;
        mainModel.fetchHomeFeed(new SYDialogCallback(activity) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void dismissLoading() {
                super.dismissLoading();
                // Also cleared when the request fails, so later taps are not ignored.
                microGameRequesting = false;
            }

            @Override
            public void onReceive(String data) {
                Logger.info( "getMicroGame  data=" + data);
                microGameRequesting = false;
                InvitoryBean bean = JsonUtils.fromJson(data, InvitoryBean.class);
                if (bean != null && !StringUtil.isEmpty(bean.getRedirect_url())) {

                    startActivity(new Intent(context, WebViewNewActivity.class)
                            .putExtra("type", 2)
                            .putExtra("title", "")
                            .putExtra("url", bean.getRedirect_url()));
                }
            }
        });
    }

    /**
     * Rebuilds the screen from the server list: the notice part goes to updateNoticeBoard, the
     * items replace messages, and the empty view and top-right button are switched to match.
     */
    private void loadMessages() {
        msgCenterModel.fetchMsgList(new SYDialogCallback(activity) {

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onReceive(String data) {
                // A reply is dropped while emptyView is unset, so the branches below can use
                // emptyView and rightButton without more checks.
                if (emptyView == null) {
                    return;
                }
                Logger.info( "paypay" + data);
                MessageCenterBeanContainer container = JsonUtils.fromJson(data, MessageCenterBeanContainer.class);
                List<MessageCenterBean> infoes = null;
                // An unparsable reply leaves infoes null and the notice board as it was, and falls
                // into the empty branch below.
                if (container != null) {
                    infoes = container.getList();
                    updateNoticeBoard(container.getNotice());
                }
                if (infoes == null || infoes.isEmpty()) {
                    // Without this clear, the previous rows would stay in the list while the empty
                    // view is shown.
                    messages.clear();
                    setupAdapter();
                    emptyView.setVisibility(View.VISIBLE);
                    rightButton.setVisibility(View.GONE);
                } else {
                    messages.clear();
                    emptyView.setVisibility(View.GONE);
                    rightButton.setVisibility(View.VISIBLE);
                    messages.addAll(infoes);
                    setupAdapter();
                }
            }
        });
    }

    /**
     * The first call, from initView, sets a vertical layout manager, builds the adapter over
     * messages and wires item taps; every later call only notifies the adapter that the data
     * changed.
     */
    private void setupAdapter() {
        if (messageAdapter == null) {
            messageList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            messageAdapter = new MessageCenterAdapter(context, messages);
            messageAdapter.setOnItemClickListener((pos, data) -> {
                // The first argument is switched on as an action code: 1 claims the tapped
                // message's reward, 2 follows its link, and any other value does nothing.
                switch (pos) {
                    case 1:
                        if (data != null) {
                            claimReward(data.getLvUserMessageId(), data.getMessageType());
                        }
                        break;
                    case 2:
                        // The check is on forwardUrl; the routing below switches on
                        // appForwardUrl, so a null one is skipped too.
                        if (data == null || StringUtil.isEmpty(data.getForwardUrl()) || data.getAppForwardUrl() == null) {
                            break;
                        }
                        // Routes on fixed keys; a key that matches none of them falls to default,
                        // which handles PK links and otherwise passes the route to ToWebViewUtils.
                        switch (data.getAppForwardUrl()) {
                            case "toy":
                                startActivity(new Intent(context, MyDollActivity.class));
                                break;
                            case "pay":
                                // With a payment rule id in the params, payment starts for that
                                // rule right away, narrowed with intValue; without one the charge
                                // screen opens instead.
                                if (data.getParams() != null && data.getParams().getLvUserPaymentRuleId() != null) {
                                    startPayment(data.getParams().getLvUserPaymentRuleId().intValue());
                                } else {
                                    startActivity(new Intent(context, ChargeActivity.class));
                                }
                                break;
                            case "comsuption":
                                startActivity(new Intent(context, PayListActivity.class));
                                break;
                            case "micro_game":
                                if (!microGameRequesting) {
                                    loadMicroGamePage();
                                }
                                break;
                            case "inventory":
                                if (!invitoryRequesting) {
                                    loadInvitoryPage();
                                }
                                break;
                            case "rank":
                                startActivity(new Intent(context, RankActivity.class));
                                break;
                            case "gift":
                                // The gift key opens no screen here; it posts an event with code
                                // 36 on the default EventBus for a subscriber to act on.
                                EventBus.getDefault().post(MessageEvent.createMessage(36));
                                break;
                            case "none":
                                break;
                            default:
                                if (!StringUtil.isEmpty(data.getAppForwardUrl()) && data.getAppForwardUrl().contains("pkActivityId=")) {
                                    // substring(13) drops the first 13 characters, the length of
                                    // "pkActivityId=", so the key "pkActivityId=88" passes "88" as
                                    // the activity id.
                                    openPkActivity(data.getAppForwardUrl().substring(13));
                                } else {
                                    ToWebViewUtils.handleRoute(activity, mainModel, data.getAppForwardUrl());
                                }
                                break;
                        }
                        break;
                    default:
                        break;
                }
            });
            messageList.setAdapter(messageAdapter);
        } else {
            messageAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Claims the reward of one message by id and type; on success it shows a toast and reloads the
     * whole list so the item's new state is shown.
     */
    private void claimReward(long lvUserMessageId, String type) {
        msgCenterModel.sendMsg(lvUserMessageId, type, new SYDialogCallback(activity) {

            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }


            @Override
            public void onReceive(String data) {
                CustomToast.show("领取成功");
                Logger.info( "领取消息奖励   data=" + data);
                loadMessages();
            }
        });
    }

    /**
     * Built once by showConfirmDialog and reused on later taps instead of being created again.
     */
    private Dialog dialog;

    /**
     * Asks before calling clearAllMessages: the right-hand choice calls it and the left-hand
     * handler does nothing. A dialog already on screen is left alone rather than shown twice.
     */
    private void showConfirmDialog() {
        if (activity == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
            return;
        }
        AlertDialogUtil.DialogTwoListener dialogTwoListener = new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickRight() {
                clearAllMessages();
            }

            @Override
            public void onClickLeft() {

            }

        };
        dialog = AlertDialogUtil.createTwoNoTitleMsgDialog(context, dialogTwoListener);
        dialog.show();
    }

    /**
     * Adds a NoticeBoardFragment into notice_board_container for a non-empty list and removes it
     * for a null or empty one. While one is attached, later non-empty lists are ignored, so the
     * board keeps the first list it was given. commitAllowingStateLoss lets the change go through
     * even if the reply arrives after the activity state was saved.
     */
    private void updateNoticeBoard(List msg) {
        if (msg == null || msg.isEmpty()) {
            if (noticeBoardFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(noticeBoardFragment).commitAllowingStateLoss();
                noticeBoardFragment = null;
            }
            return;
        }
        if (noticeBoardFragment != null) {
            return;
        }
        noticeBoardFragment = NoticeBoardFragment.newInstance(msg);
        getSupportFragmentManager().beginTransaction().add(R.id.notice_board_container, noticeBoardFragment, "通告栏").commitAllowingStateLoss();
    }

    private PayHelper payHelper;

    /**
     * The PayHelper is built on first use with the ali_pay_parent view and then reused for every
     * later payment.
     */
    public void startPayment(int lvUserPaymentRuleId) {
        if (payHelper == null) {
            payHelper = new PayHelper(this, findViewById(R.id.ali_pay_parent));
        }
        payHelper.startPay(lvUserPaymentRuleId);
    }

    /**
     * Binds the views, creates any missing model, and builds the adapter before the first
     * loadMessages, so the list already has an adapter when the reply comes back.
     */
    @Override
    protected void initView() {
        // The same right_button view is kept as rightButton, whose visibility loadMessages
        // switches to match the list's contents.
        findViewById(R.id.right_button).setOnClickListener(this);
        findViewById(R.id.left_button).setOnClickListener(this);
        messageList = findViewById(R.id.rv_msg);
        emptyView = findViewById(R.id.empty_view);
        rightButton = findViewById(R.id.right_button);
        if (msgCenterModel == null) {
            msgCenterModel = new MsgCenterModel();
        }
        if (mainModel == null) {
            mainModel = new MainModel();
        }
        setupAdapter();
        loadMessages();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_button:
                MessageActivity.this.finish();
                break;
            case R.id.right_button:
                showConfirmDialog();
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_center;
    }
}
