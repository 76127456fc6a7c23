/*
 * Loads recharge offers from the coin model, shows them in four lists (top offers, a coin grid,
 * daily challenge packs and integral exchanges), and starts a payment for the rule the user taps.
 * loadPayInfo parses the response into the shared rule lists, picks the pay type through
 * updatePayTypes, and calls refreshViews to bind the lists to adapters. Each item click passes a
 * rule id to startPay, which asks the server for an order and branches on its trade type to
 * WeChat, a mini program, PayPlugin, an Alipay H5 page, a web page or the Alipay SDK. The result
 * is checked in onResume through checkOrderStatus, or comes straight from the Alipay SDK. Success
 * posts MessageEvent 130, which this activity receives while started and finishes on. initView
 * relies on getLayoutId having already created coinModel and read the cached balances.
 */
package cn.norletor.game.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.base.BaseActivity;
import cn.norletor.game.base.Dollapplication;
import cn.norletor.game.bean.ChargeBean;
import cn.norletor.game.bean.ChargeBeanContainer;
import cn.norletor.game.bean.ChargeIntegralRule;
import cn.norletor.game.bean.GetUnifiedorderInfo;
import cn.norletor.game.bean.Newbie;
import cn.norletor.game.bean.OrderStatus;
import cn.norletor.game.bean.PayType;
import cn.norletor.game.bean.alipay.PayResult;
import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.model.ICoinModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.ChargeTopAdapter;
import cn.norletor.game.ui.adapter.CoinAdapter;
import cn.norletor.game.ui.adapter.CoinIntegralAdapter;
import cn.norletor.game.ui.adapter.DailyTaskAdapter;
import cn.norletor.game.ui.fragment.NoticeBoardFragment;
import cn.norletor.game.ui.fragment.index.NewbieViewHolder;
import cn.norletor.game.ui.viewholder.DailyTaskViewHolder;
import cn.norletor.game.utils.AliPayH5Utils;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.ToWebViewUtils;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.view.dialog.SendTipDialog;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.switfpass.pay.MainApplication;
import com.switfpass.pay.activity.PayPlugin;
import com.switfpass.pay.bean.RequestMsg;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeActivity extends BaseActivity  implements View.OnClickListener{
    RecyclerView coinRecycler, integralRecycler;
    RecyclerView topChargeRecycler,dailyTaskRecycler;
    TextView integralText, coinsText, centerButton, payTypeText;
    private CoinIntegralAdapter integralAdapter;
    private  NoticeBoardFragment noticeBoardFragment;
    private DailyTaskViewHolder dailyTaskViewHolder;
    private NewbieViewHolder newbieViewHolder;
    /**
     * Cached coin and integral balances, read from ShareDataUtils in getLayoutId and changed
     * locally only after an integral exchange, which also writes them back.
     */
    private int coins, integral;

    private  DailyTaskAdapter  dailyTaskAdapter;
    private ViewGroup aliPayParent;
    private ICoinModel coinModel;
    /**
     * Raw weak reference to the activity, created on the first payAlipay call and read on the io
     * thread before the Alipay SDK is started.
     */
    private   WeakReference  activityRef;
    /**
     * Order number polled by checkOrderStatus. It is set only by the mini program, Alipay H5 page
     * and jump-id branches of startPay; while it is null, checkOrderStatus does nothing.
     */
    private String outTradeNo;
    View payTypeContainer, integralParent, dailyParent;


    /**
     * Main-looper handler that logs msg.obj under the tag for what values -1 and 0 and ignores
     * every other value.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case -1: {
                    Log.e(tag, msg.obj + "");
                    break;
                }
                case 0: {
                    Log.e(tag, msg.obj + "");
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Volatile because it is written both on the main thread and on the io thread in payAlipay. It
     * is set once an order or Alipay result arrives and reset in onResume. While it is true,
     * loadPayInfo keeps the loading indicator up.
     */
    private volatile boolean payInProgress = false;
    private CoinAdapter coinAdapter = null;
    private ChargeTopAdapter topChargeAdapter = null;
    /**
     * The same list objects are handed to the adapters once. Later refreshes only notify the
     * adapters, so these lists must be changed in place and never reassigned.
     */
    private List<ChargeBean.LvUserPaymentRulesBean> coinRules = new ArrayList<>();
    private List<ChargeBean.LvUserPaymentRulesBean> topRules = new ArrayList<>();
    private List<ChargeBean.LvUserPaymentRulesBean> dailyRules = new ArrayList<>();
    private List<ChargeIntegralRule> integralRules = new ArrayList<>();
    /**
     * Pay type sent with every order: "A" or "W" after updatePayTypes or a toggle. It is empty
     * before the first load, and null if the server lists types but none is enabled and nothing is
     * saved.
     */
    private String payType = "";

    /**
     * Asks the server, through transferCoins, whether outTradeNo has been paid. When it has not, a
     * call with noRetry false schedules exactly one more check after 2 s with noRetry true, so
     * each call makes at most two checks. Example: onResume leads to check 1, which is not paid; 2
     * s later check 2 is not paid either, and polling stops.
     */
    private void checkOrderStatus(boolean noRetry) {
        if (null == outTradeNo) return;
        coinModel.transferCoins(outTradeNo, new SYDialogCallback() {
            @Override
            public void onReceive(String data) {
                OrderStatus orderStatus = (OrderStatus) JsonUtils.fromJson(data, OrderStatus.class);
                // getOk returns a Boolean, so both null checks are needed before it is unboxed. A
                // missing field counts as unpaid.
                if (orderStatus != null && orderStatus.getOk() != null && orderStatus.getOk()) {//OK
                    EventBus.getDefault().post(MessageEvent.createMessage(130));
                    ToastUtils.showToast(ChargeActivity.this, "支付成功");
                } else {//CHECK IT LATER
                    // The timer is registered through addDisposable along with the activity's
                    // other subscriptions, and its result arrives on the main thread before the
                    // retry runs.
                    if (!noRetry)
                        addSelfDisposable(Observable.timer(2, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(delay -> retryCheck(delay))); //延时2秒执行
                }
            }

            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            private void retryCheck(Long delay) {
                checkOrderStatus(true);
            }
        });
    }

    /**
     * Requests an order for the given rule with the current payType, then routes it by trade type.
     * payInProgress is set before parsing, so it stays true even when the bean is null, the trade
     * type is unknown or WeChat is missing.
     */
    private void startPay(int lvUserPaymentRuleId) {
        coinModel.exchangeCoins(1, lvUserPaymentRuleId, payType, new SYDialogCallback(activity) {
            @Override
            public void onReceive(String data) {
                Logger.info("getWFTWexinPayInfo  data=" + data);
                payInProgress = true;
                GetUnifiedorderInfo.DataBean bean = (GetUnifiedorderInfo.DataBean) JsonUtils.fromJson(data,
                        GetUnifiedorderInfo.DataBean.class);
                if (bean != null) {
                    switch (bean.getTradeType()) {
                        case "wechat":
                            // Both WeChat routes require the WeChat client. Returning here leaves
                            // no order to poll, because outTradeNo is not updated.
                            if (!Dollapplication.getWxApi(ChargeActivity.this, null).isWXAppInstalled()) {
                                ToastUtils.showToast(ChargeActivity.this, "您还未安装微信客户端");
                                return;
                            }
                            // An order with an mpGh value is paid in a mini program, and its
                            // outTradeNo is kept for polling on resume. Without mpGh it is paid
                            // through the native SDK request in payWeixin.
                            if (bean.getMpGh() != null) {
                                //微信小程序
                                outTradeNo = bean.getOutTradeNo();
                                ToWebViewUtils.launchMiniProgram(activity, bean);
                            } else {
                                payWeixin(bean);
                            }
                            break;
                        case "switpass_wx":
                            //微付通APP微信支付
                            RequestMsg msg = new RequestMsg();
                            // PayPlugin receives the server's token id and the WeChat app id saved
                            // under "weixinAppId". The literal is only the fallback used when
                            // nothing is saved.
                            msg.setTokenId(bean.getToken_id());
                            msg.setTradeType(MainApplication.WX_APP_TYPE);
                            msg.setAppId((String) ShareDataUtils.get(UIUtils.getAppContext(), "weixinAppId", "12345678"));// 微信的appid
                            PayPlugin.unifiedAppPay(activity, msg);
                            break;
                        case "A":// 支付宝H5页面
                            // Alipay is tried in order: HTML loaded into aliPayParent, then a jump
                            // id opened as a web page, then the SDK with orderParam. Only the
                            // first two record outTradeNo for polling.
                            if (bean.getWapAlipayHtml() != null) {
                                outTradeNo = bean.getOutTradeNo();
                                AliPayH5Utils.loadPayPage(ChargeActivity.this, aliPayParent, bean.getWapAlipayHtml());
                            } else if (bean.getJumpId() != null) {
                                outTradeNo = bean.getOutTradeNo();
                                ToWebViewUtils.startPayBack(activity, bean.getJumpId());
                            } else {
                                payAlipay(bean.getOrderParam());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Binds the rule lists to their views. initView calls it once before any data arrives, so the
     * coin and top adapters always exist afterwards and later calls only notify them. The integral
     * and daily sections are hidden while their lists are empty.
     */
    private void refreshViews() {

        if (integralRules.isEmpty()) {
            integralParent.setVisibility(View.GONE);
            integralRecycler.setVisibility(View.GONE);
        } else {
            integralParent.setVisibility(View.VISIBLE);
            integralRecycler.setVisibility(View.VISIBLE);
            // The integral adapter is built once with the balance at that moment. Later balance
            // changes reach it through setUserIntegral in exchangeIntegral.
            if (integralAdapter == null) {
                integralAdapter = new CoinIntegralAdapter(integralRules, integral);
                integralAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onIntegralItemClick(adapter, view, position);
                });
                integralRecycler.setAdapter(integralAdapter);
            } else {
                integralAdapter.setNewData(integralRules);
            }
        }
        if (dailyRules.isEmpty()) {
            dailyParent.setVisibility(View.GONE);
        }else{//每日挑战
            // Every call with daily rules builds a holder on the decor view and starts its timer.
            // onPause and onResume stop and restart the timer of the latest holder.
            dailyTaskViewHolder =new DailyTaskViewHolder(getWindow().getDecorView());
            dailyTaskViewHolder.startTimer();
            dailyParent.setVisibility(View.VISIBLE);
            if (dailyTaskAdapter == null) {
                dailyTaskAdapter = new DailyTaskAdapter(dailyRules);
                dailyTaskAdapter.setOnItemClickListener((adapter, view, position) -> {
                    onDailyItemClick(adapter, view, position);
                });
                dailyTaskRecycler.setAdapter(dailyTaskAdapter);
                // The divider footer is added only when the daily adapter is first created, so
                // refreshes do not stack footers.
                View footView= getLayoutInflater().inflate(R.layout.divider_6,dailyTaskRecycler,false);
                dailyTaskAdapter.setFooterView(footView,0,0);
            } else {
                dailyTaskAdapter.setNewData(dailyRules);
            }
        }

        if (coinAdapter == null) {
            coinAdapter = new CoinAdapter(context, coinRules);
            coinAdapter.setOnItemClickListener(position -> {
                onCoinItemClick(position);
            });
            coinRecycler.setAdapter(coinAdapter);
        } else {
            coinAdapter.notifyDataSetChanged();
        }
        if (topChargeAdapter == null) {
            topChargeAdapter = new ChargeTopAdapter(context, topRules);
            topChargeAdapter.setOnItemClickListener(new ChargeTopAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes topRules directly, so the list must still match what
                    // the adapter shows.
                    if (NoDoubleClickUtils.isFastDoubleClick()) {
                        return;
                    }
                    startPay(topRules.get(position).getLvUserPaymentRuleId());
                }
            });
            topChargeRecycler.setAdapter(topChargeAdapter);
        } else {
            topChargeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Any value other than "A", including "W", null or empty, shows the WeChat label and colour.
     */
    private void updatePayTypeText(String payType) {
        if (payTypeText == null) return;
        if ("A".equals(payType)) {
            payTypeText.setText(getString(R.string.paytype_alipay));
            payTypeText.setTextColor(context.getResources().getColor(R.color.alipay_text));
        } else {
            payTypeText.setText(getString(R.string.paytype_weipay));
            payTypeText.setTextColor(context.getResources().getColor(R.color.wepay_text));
        }
    }

    /**
     * Exchanges integral for coins through fetchCoinDetail. On success it does not parse the
     * reply. It subtracts the rule's integral, adds its coins, persists both and redraws. Example:
     * 500 integral and a rule of 300 integral for 30 coins leave 200 integral and 30 more coins.
     * The callback casts context to Activity.
     */
    final void exchangeIntegral(ChargeIntegralRule rule) {
        coinModel.fetchCoinDetail(rule.getLvIntegralPaymentRuleId(), new SYDialogCallback((Activity) context) {
            @Override
            public void onReceive(String data) {
                ToastUtils.showToast(context, "兑换成功");
                integral -= rule.getIntegral();
                integralText.setText("" + integral);
                ShareDataUtils.putInt(context, "integral", integral);
                coins += rule.getCoins();
                coinsText.setText(String.valueOf(coins));
                ShareDataUtils.putInt(context, "coins", coins);
                integralAdapter.setUserIntegral(integral);
                integralAdapter.notifyDataSetChanged();
            }

            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }
        });
    }

    /**
     * Taps on rules the user cannot afford are ignored silently. Otherwise a confirmation dialog
     * shows the cost and reward, and only its right button runs the exchange.
     */
    private void onIntegralItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChargeIntegralRule rule = integralRules.get(position);
        if (integral < rule.getIntegral()) return;
        if (NoDoubleClickUtils.isFastDoubleClick()) return;

        new SendTipDialog(context, "确定兑换吗？", rule.getIntegral()
                + "积分兑换" + rule.getCoins() + "游戏币", "取消", "确定", new
                AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickRight() {
                        exchangeIntegral(rule);
                    }

                    @Override
                    public void onClickLeft() {
                    }
                }).show();
    }

    private void onDailyItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        startPay(dailyRules.get(position).getLvUserPaymentRuleId());
    }

    private void onCoinItemClick(int position) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        startPay(coinRules.get(position).getLvUserPaymentRuleId());
    }

    /**
     * A null or empty list removes any shown board. A non-empty list adds the board only when none
     * exists, so new notices never replace a board already on screen. commitAllowingStateLoss lets
     * this run even after the activity state is saved.
     */
    private void showNotice(List notices) {
        if (null == notices || notices.isEmpty()) {
            if (null != noticeBoardFragment) {
                getSupportFragmentManager().beginTransaction().remove(noticeBoardFragment).commitAllowingStateLoss();
                noticeBoardFragment = null;
            }
            return;
        }
        if (null != noticeBoardFragment) return;
        noticeBoardFragment = NoticeBoardFragment.newInstance(notices);
        getSupportFragmentManager().beginTransaction().add(R.id.notice_board_container, noticeBoardFragment, "通告栏")
                .commitAllowingStateLoss();
    }

    private void updatePayTypes(List<PayType> payTypeList) {
        // The saved choice wins unless the server lists that type as disabled. A saved type that
        // is absent from the list is kept. The result is always written back.
        String savedType = ShareFirstUtil.getString(UIUtils.getAppContext(), "tradeTypeSave", null);
        String defaultType = null;
        // With no list from the server, Alipay becomes the default. The empty list then leaves
        // both visibility flags false, so the selector stays hidden.
        if (payTypeList == null || payTypeList.isEmpty()) {
            defaultType = "A";
            payTypeList = new ArrayList<>();
        }
        boolean aliVisible = false, wxVisible = false;
        for (PayType type : payTypeList) {
            // The default is the first enabled type in server order.
            if (defaultType == null) {
                if (type.getEnable()) defaultType = type.getPayType();
            }
            // a saved choice is dropped once its pay type is disabled
            if (savedType != null && savedType.equals(type.getPayType())) {
                if (!type.getEnable()) {
                    savedType = null;
                }
            }
            // If a type appears more than once, its last entry sets the visibility flag.
            if ("W".equals(type.getPayType())) {
                wxVisible = type.getShow();
            } else if ("A".equals(type.getPayType())) {
                aliVisible = type.getShow();
            }
        }
        // Example: saved "W" and a list of [A enabled and shown, W disabled and shown]. The
        // default becomes "A" and "W" is dropped, so payType is "A". Both types are shown, so the
        // selector appears with the Alipay label.
        payType = savedType == null ? defaultType : savedType;
        ShareFirstUtil.putString(UIUtils.getAppContext(), "tradeTypeSave", payType);
        // The toggle is offered only when both WeChat and Alipay are shown. Otherwise the chosen
        // type is used without any visible label.
        if (aliVisible && wxVisible) {
            updatePayTypeText(payType);
            payTypeContainer.setVisibility(View.VISIBLE);
        } else {
            payTypeContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Finds the views and sets layout managers before refreshViews, which needs the recyclers
     * ready. It shows the cached balances and then starts loading from the server.
     */
    @Override
    protected void initView() {
        findViewById(R.id.ll_pay_select).setOnClickListener(this::onClick);
        findViewById(R.id.rl_right).setOnClickListener(this::onClick);
        findViewById(R.id.rl_jifen).setOnClickListener(this::onClick);
        findViewById(R.id.left_button).setOnClickListener(this::onClick);
        aliPayParent = findViewById(R.id.ali_pay_parent);
        payTypeText = findViewById(R.id.tv_paytype);
        payTypeContainer = findViewById(R.id.pay_type_container);
        integralParent = findViewById(R.id.integral_parent);
        dailyParent = findViewById(R.id.daily_parent);
        dailyTaskRecycler =  findViewById(R.id.daily_task_recycler_view);
        integralRecycler = findViewById(R.id.integralRecycleView);
        integralText = findViewById(R.id.tv_jifen);
        coinRecycler = findViewById(R.id.recyclerView);
        topChargeRecycler = findViewById(R.id.top_charge);
        coinsText = findViewById(R.id.tvCoins);
        centerButton = findViewById(R.id.center_button);
        centerButton.setText("充值");
        payTypeContainer.setVisibility(View.GONE);
        topChargeRecycler.setLayoutManager(new LinearLayoutManager(context));
        coinRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        integralRecycler.setLayoutManager(new GridLayoutManager(context, 3));
        dailyTaskRecycler.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        coinsText.setText(String.valueOf(coins));
        dailyParent.setVisibility(View.GONE);
        integralText.setText("" + integral);

        refreshViews();
        loadPayInfo();
    }

    /**
     * Fetches balances, offers and pay types. The three callback hooks keep the loading indicator
     * in line with payInProgress and register the request's disposable with the activity.
     */
    protected void loadPayInfo() {
        coinModel.fetchCoinBalance(new SYDialogCallback(activity) {
            @Override
            public void dismissSelfLoad() {
                super.dismissSelfLoad();
                if (payInProgress) {
                    showLoading();
                } else {
                    dismissLoading();
                }
            }
            @Override
            public void addSelfDisposable(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onRequestFinished() {
                super.onRequestFinished();
                // onRequestFinished always dismisses loading after the superclass handling.
                dismissLoading();
            }

            @Override
            public void onReceive(String data) {
                Logger.infoFormatted("支付信息  data={}", data);
                // These three lists are emptied before parsing, even when the reply fails to parse
                // or has no rules.
                coinRules.clear();
                dailyRules.clear();
                integralRules.clear();
                ChargeBeanContainer container = (ChargeBeanContainer) JsonUtils.fromJson(data, ChargeBeanContainer.class);
                if (null != container) updatePayTypes(container.getPayTypes());
                List<ChargeBean> items = null;
                if (null != container) {
                    items = container.getRules();
                    showNotice(container.getNotice());
                }
                // Integral and daily rules are filled only when the main rules list is non-empty.
                // Otherwise refreshViews and the newbie update are skipped as well.
                if (items != null && !items.isEmpty()) {
                    List<ChargeIntegralRule> iRules = container.getIntegralRules();
                    if (iRules != null) integralRules.addAll(iRules);
                    List<ChargeBean> dailyRule = container.getDailyRules();
                    if(dailyRule!=null){//获取每日挑战充值信息
                        // Daily rules are ordered with daily_first first, each of them marked
                        // one-per-user, then any other daily types in HashMap order, which is
                        // unspecified, and daily_pay_bag last. A repeated type keeps only its last
                        // entry. Example: types [daily_pay_bag, x, daily_first] give daily_first's
                        // rules, then x's, then the pay bag's.
                        Map<String,List<ChargeBean.LvUserPaymentRulesBean>> dailyMap = new HashMap<>();
                        for(ChargeBean dailyBean : dailyRule){
                           dailyMap.put(dailyBean.getType(),dailyBean.getLvUserPaymentRules());
                       }
                        List<ChargeBean.LvUserPaymentRulesBean> dFirsts= dailyMap.remove("daily_first");
                        if(dFirsts!=null&& dFirsts.size()>0){
                            for(ChargeBean.LvUserPaymentRulesBean dFirsBean :dFirsts){
                                dFirsBean.setOneLimit(true);
                            }
                            dailyRules.addAll(dFirsts);
                        }
                        List<ChargeBean.LvUserPaymentRulesBean> payBags= dailyMap.remove("daily_pay_bag");
                      Set<String> dailykeys =  dailyMap.keySet();
                         if(dailykeys.size()>0){
                             for (String k: dailykeys){
                                 List<ChargeBean.LvUserPaymentRulesBean> list= dailyMap.get(k);
                                  if(list!=null&&list.size()>0) dailyRules.addAll(list);
                             }
                         }
                        if(payBags!=null&&payBags.size()>0){
                            dailyRules.addAll(payBags);
                        }
                    }
                    for (ChargeBean item : items) {
                        if (item == null || item.getType() == null) continue;
                        // sign, pay_bag and daily_first go to the top list and common goes to the
                        // coin grid. Other types, and a missing one, are dropped.
                        switch (item.getType()) {
                            case "sign":
                            case "pay_bag":
                            case "daily_first":
                                if (item.getLvUserPaymentRules() != null && !item.getLvUserPaymentRules().isEmpty())
                                    topRules.addAll(item.getLvUserPaymentRules());
                                break;
                            case "common":
                                if (item.getLvUserPaymentRules() != null && !item.getLvUserPaymentRules().isEmpty())
                                    coinRules.addAll(item.getLvUserPaymentRules());
                                break;
                            default:
                                break;
                        }
                    }
                    refreshViews();
                    // The newbie holder is created once and reused. The top offers list is hidden
                    // whenever the reply carries a newbie object.
                    Newbie newbie = container.getNewbie();
                    if (null == newbieViewHolder)
                        newbieViewHolder = new NewbieViewHolder(activity, getWindow().getDecorView());
                    newbieViewHolder.setNewbie(newbie);
                    topChargeRecycler.setVisibility(newbie != null ? View.GONE : View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the WeChat SDK pay request from the server's signed order fields. The package value
     * is the fixed "Sign=WXPay" that app payments use. Only the result of sendReq is logged.
     */
    protected void payWeixin(GetUnifiedorderInfo.DataBean bean) {
        PayReq req = new PayReq();
        req.appId = bean.getAppId();
        req.partnerId = bean.getPartnerId();
        req.prepayId = bean.getPrepayId();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = bean.getNonceStr();
        req.timeStamp = bean.getTimeStamp();
        req.sign = bean.getSign();

        Logger.info("dev :" + Dollapplication.getWxApi(this, bean.getAppId()).sendReq(req));
    }

    @Override
    public void onClick(View v) {

        // One double-click guard covers every button handled here.
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.left_button:
                finish();
                break;
            case R.id.rl_right:
                startActivity(new Intent(context, PayListActivity.class));
                break;
            case R.id.rl_jifen:
                startActivity(new Intent(context, UserIntegralActivity.class));
                break;
            case R.id.ll_pay_select:
                // The toggle maps "W" to "A" and any other value, including "A", null or empty, to
                // "W". It persists the choice under the same key that updatePayTypes reads.
                payType = "W".equals(payType) ? "A" : "W";
                ShareFirstUtil.putString(UIUtils.getAppContext(), "tradeTypeSave", payType);
                updatePayTypeText(payType);
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        // Event 130 is posted here after a confirmed payment, from checkOrderStatus or payAlipay.
        // Both 130 and 2 close the screen.
        switch (event.getWhat()) {
            case 130:
                finish();
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected  void onPause(){
        super.onPause();
         // Stops the daily countdown while the screen is hidden. onResume restarts it.
         if(dailyTaskViewHolder!=null) dailyTaskViewHolder.stopTimer();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Returning from any payment screen clears the flag and polls the pending order. On the
        // first resume this does nothing, because outTradeNo is still null.
        payInProgress = false;
        checkOrderStatus(false);
        if(dailyTaskViewHolder!=null) dailyTaskViewHolder.startTimer();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so events posted while the activity is
        // stopped are not delivered to it.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        // Besides returning the layout, this creates coinModel and reads the cached balances.
        // initView uses all three, so this must run first.
        coinModel = new CoinModel();
        coins = ShareDataUtils.getInt(context, "coins", 0);
        integral = ShareDataUtils.getInt(context, "integral", 0);
        return R.layout.activity_coin;
    }


    //-------------------------------阿里支付-----------------------------------

    public void payAlipay(String orderParams) {
        // The reference is created once and reused by later calls. If the activity has been
        // collected when the order runs, the payment is skipped.
        if(activityRef==null){
            activityRef =new WeakReference(activity);
        }
        // The single order string is handled on an io thread because payV2 blocks until the Alipay
        // flow ends. onTerminateDetach drops references once the stream finishes, and the
        // disposable is registered with the activity.
        Observable.fromArray(new String[]{orderParams})
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .onTerminateDetach()
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(final String orderParams) {
                        if(activityRef.get()!=null){
                            PayTask alipay = new PayTask((Activity)activityRef.get());
                            Map<String, String> result = alipay.payV2(orderParams, true);
                            PayResult payResult = new PayResult(result);
                            String resultInfo = payResult.getResultStatus();
                            Logger.info("resultStatus=" + resultInfo);
                            // Only status "9000" posts event 130. Every other status leaves the
                            // screen open.
                            if (TextUtils.equals(resultInfo, "9000")) {
                                EventBus.getDefault().post(MessageEvent.createMessage(130));
                            }
                            // The flag is set after every SDK return, whatever the status, so a
                            // concurrent load keeps its loading indicator until onResume clears
                            // it.
                            payInProgress = true;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



}
