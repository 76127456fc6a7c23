/*
 * Shows a bottom-anchored charge dialog built from a JSON string passed in at construction. The
 * JSON holds integral exchange rules, daily tasks, common pay rules and top pay rules, and each
 * goes to its own RecyclerView. initView finds the views and sizes the window, then calls refresh
 * once with empty lists so the common and top adapters exist. It then calls applyChargeData, which
 * fills the lists, picks the pay type and refreshes again. Clicking a pay rule passes its rule id
 * and the selected pay type to the OnRoomPayListener. Clicking an integral rule asks for
 * confirmation, then exchanges it through CoinModel and updates the integral and coin counts kept
 * in ShareDataUtils.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ChargeBean;
import cn.norletor.game.bean.ChargeBeanContainer;
import cn.norletor.game.bean.ChargeIntegralRule;
import cn.norletor.game.bean.Newbie;
import cn.norletor.game.bean.PayType;
import cn.norletor.game.model.ICoinModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.ui.adapter.ChargeTopAdapter;
import cn.norletor.game.ui.adapter.CoinIntegralAdapter;
import cn.norletor.game.ui.adapter.DailyTaskAdapter;
import cn.norletor.game.ui.adapter.NewLiveChargeAdapter;
import cn.norletor.game.ui.fragment.index.NewbieViewHolder;
import cn.norletor.game.ui.viewholder.DailyTaskViewHolder;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareFirstUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class LiveChargeDialog extends BaseDialog implements View.OnClickListener {

    View integralParent;
    RecyclerView integralList;
    TextView integralText;
    View dailyParent;
    RecyclerView dailyTaskList;
    View payTypeContainer;
    TextView payTypeText;
    /**
     * Daily task rules, in the order built by applyChargeData: daily_first first, then the other
     * daily types, then daily_pay_bag.
     */
    private List dailyTasks;
    /**
     * Integral exchange rules; the integral adapter and onIntegralItemClick both index into this
     * same list.
     */
    private List integralRules;
    RecyclerView topChargeList;
    RecyclerView payRuleList;
    private DailyTaskViewHolder dailyTaskHolder;
    private DailyTaskAdapter dailyTaskAdapter;
    private CoinIntegralAdapter integralAdapter;
    private int integral;//积分
    private int coins;
    /**
     * Raw charge JSON from the constructor; initView parses it once through applyChargeData.
     */
    String chargeJson = null;
    private List commonRules;
    private NewLiveChargeAdapter liveChargeAdapter = null;
    private ChargeTopAdapter topChargeAdapter = null;
    private List topRules;
    /**
     * Pay type sent with every pay click; stays "" until updatePayTypes runs and may become null
     * if no type is enabled and none was saved.
     */
    private String selectedPayType = "";
    private NewbieViewHolder newbieHolder;
    private ICoinModel coinModel;
    /**
     * Receives the rule id of every pay click and, after a successful integral exchange, the new
     * coin total.
     */
    AlertDialogUtil.OnRoomPayListener payListener;

    /**
     * The lists are created here and never replaced, because the adapters keep references to these
     * same instances and only mutate or notify them. integral and coins start from ShareDataUtils,
     * with 0 if nothing is stored.
     */
    public LiveChargeDialog(Context context, String service, AlertDialogUtil.OnRoomPayListener listener) {
        super(context, R.style.dialog1);
        this.commonRules = new ArrayList();
        this.topRules = new ArrayList();
        this.dailyTasks = new ArrayList();
        this.integralRules = new ArrayList();
        this.context = context;
        payListener = listener;
        chargeJson = service;
        integral = ShareDataUtils.getInt(context, "integral", 0);
        coins = ShareDataUtils.getInt(this.context, "coins", 0);
    }

    /**
     * Binds the four lists to their views. The integral and daily sections are hidden when their
     * lists are empty. Each adapter is created on its first use and only updated after that.
     */
    private synchronized void refresh() {
        if (integralRules.isEmpty()) {
            integralParent.setVisibility(View.GONE);
            integralList.setVisibility(View.GONE);
        } else {
            integralParent.setVisibility(View.VISIBLE);
            integralList.setVisibility(View.VISIBLE);

            if (this.integralAdapter == null) {
                this.integralAdapter = new CoinIntegralAdapter(integralRules, integral);
                // The listener is set once, on creation; later calls reuse the adapter through
                // setNewData.
                this.integralAdapter.setOnItemClickListener((adapter, itemView, position) -> onIntegralItemClick(adapter, itemView, position));
                this.integralList.setAdapter(this.integralAdapter);
            } else {
                this.integralAdapter.setNewData(integralRules);
            }
        }
        if (dailyTasks.isEmpty()) {
            dailyParent.setVisibility(View.GONE);
        } else {
            // A holder is built on the decor view and its timer is started on each call that has
            // daily tasks; releaseDailyTask stops the timer of the holder held in this field.
            dailyTaskHolder = new DailyTaskViewHolder(getWindow().getDecorView());
            dailyTaskHolder.startTimer();
            dailyParent.setVisibility(View.VISIBLE);
            if (dailyTaskAdapter == null) {
                dailyTaskAdapter = new DailyTaskAdapter(dailyTasks);
                dailyTaskAdapter.setOnItemClickListener((adapter, itemView, position) -> onDailyItemClick(adapter, itemView, position));
                dailyTaskList.setAdapter(dailyTaskAdapter);
                View view = getLayoutInflater().inflate(R.layout.divider_6, dailyTaskList, false);
                // Adds a divider footer laid out horizontally, to match the horizontal daily list.
                dailyTaskAdapter.setFooterView(view, 0, LinearLayout.HORIZONTAL);
            } else {
                dailyTaskAdapter.setNewData(dailyTasks);
            }
        }
        // On the second call from applyChargeData these adapters already exist, so
        // notifyDataSetChanged is enough, because commonRules and topRules were changed in place.
        if (liveChargeAdapter == null) {
            liveChargeAdapter = new NewLiveChargeAdapter(context, commonRules);
            liveChargeAdapter.setOnItemClickListener(position -> onCommonItemClick(position));
            payRuleList.setAdapter(liveChargeAdapter);
        } else {
            liveChargeAdapter.notifyDataSetChanged();
        }
        if (topChargeAdapter == null) {
            topChargeAdapter = new ChargeTopAdapter(context, topRules);
            topChargeAdapter.setOnItemClickListener(position -> onTopItemClick(position));
            topChargeList.setAdapter(topChargeAdapter);
        } else {
            topChargeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * "A" shows the alipay label and colour; any other value, including null or "", shows the
     * weipay label. The null check covers calls before initView has found the text view.
     */
    private void updatePayType(String str) {
        if (payTypeText == null) return;
        if ("A".equals(str)) {
            payTypeText.setText(context.getString(R.string.paytype_alipay));
            payTypeText.setTextColor(context.getResources().getColor(R.color.alipay_text));
        } else {
            payTypeText.setText(context.getString(R.string.paytype_weipay));
            payTypeText.setTextColor(context.getResources().getColor(R.color.wepay_text));
        }
    }

    /**
     * Parses the JSON into the rule lists and then refreshes the views. A null container, for
     * example from JSON that does not parse, returns right after the clears, so the views keep the
     * state from the first refresh in initView.
     */
    private void applyChargeData(String service) {
        commonRules.clear();
        dailyTasks.clear();
        integralRules.clear();
        ChargeBeanContainer container = JsonUtils.fromJson(service, ChargeBeanContainer.class);
        if (container == null) {
            return;
        }
        // Pay types are settled before the rules, so selectedPayType is set even when the early
        // return on empty rules is taken below.
        updatePayTypes(container.getPayTypes());
        List<ChargeIntegralRule> integral = container.getIntegralRules();
        if (integral != null) {
            integralRules.addAll(integral);
        }
        List<ChargeBean> shareds = container.getDailyRules();
        if (shareds != null) {
            // Groups the daily rule lists by type. A duplicate type key keeps only the last
            // entry's list.
            HashMap<String, List<ChargeBean.LvUserPaymentRulesBean>> arrayMap = new HashMap<>();
            for (ChargeBean chargeBean : shareds) {
                arrayMap.put(chargeBean.getType(), chargeBean.getLvUserPaymentRules());
            }
            // daily first-charge rules go first and may be bought only once, pay bags go last
            List dailyFirst = arrayMap.remove("daily_first");
            if (dailyFirst != null) {
                for (Object obj : dailyFirst) {
                    ((ChargeBean.LvUserPaymentRulesBean) obj).setOneLimit(true);
                }
                dailyTasks.addAll(dailyFirst);
            }
            // Removing daily_pay_bag here keeps it out of the loop below, so it can be appended
            // last.
            List dailyBag = arrayMap.remove("daily_pay_bag");
            // The remaining types come out in HashMap order, which is unspecified. For example,
            // types daily_first, x and daily_pay_bag yield the daily_first rules (one-limit), then
            // x, then daily_pay_bag.
            Set<String> set = arrayMap.keySet();
            if (set.size() > 0) {
                for (String key : set) {
                    List typeRules = arrayMap.get(key);
                    if (typeRules != null) {
                        dailyTasks.addAll(typeRules);
                    }
                }
            }
            if (dailyBag != null) {
                dailyTasks.addAll(dailyBag);
            }
        }
        List<ChargeBean> items = container.getRules();
        // With no rules this returns before refresh() and before the newbie step.
        if (items == null || items.isEmpty()) return;
        for (ChargeBean payRule : items) {
            if (payRule != null && payRule.getType() != null) {
                String type = payRule.getType();
                // "common" rules fill the three-column grid; pay_bag, sign and daily_first go to
                // the top list; any other type, or a null entry or type, is skipped.
                switch (type) {
                    case "common":
                        if (payRule.getLvUserPaymentRules() != null && !payRule.getLvUserPaymentRules().isEmpty()) {
                            commonRules.addAll(payRule.getLvUserPaymentRules());
                        }
                        break;

                    case "pay_bag":
                    case "sign":
                    case "daily_first":
                        if (payRule.getLvUserPaymentRules() != null && !payRule.getLvUserPaymentRules().isEmpty()) {
                            topRules.addAll(payRule.getLvUserPaymentRules());
                        }
                        break;

                    default:
                        break;
                }
            }
        }
        refresh();
        Newbie newbie = container.getNewbie();
        // The holder is created once, and context must be an Activity for the cast. When a newbie
        // object is present, the top charge list is hidden.
        if (this.newbieHolder == null) {
            this.newbieHolder = new NewbieViewHolder((Activity) context, getWindow().getDecorView());
        }
        this.newbieHolder.setNewbie(newbie);
        topChargeList.setVisibility(newbie != null ? View.GONE : View.VISIBLE);
    }

    /**
     * Creates the CoinModel lazily and requests the exchange by rule id. The callback registers
     * its Disposable with the dialog through addDisposable. On success it subtracts the rule's
     * integral, adds its coins and persists both. For example, integral 500 and coins 100 with a
     * rule of 200 integral for 20 coins become 300 and 120. It then refreshes the adapter and
     * hands the new coin total to the listener through onRoomPayFailed before dismissing.
     */
    final void exchangeIntegral(ChargeIntegralRule rule) {
        if (coinModel == null) {
            coinModel = new CoinModel();
        }
        coinModel.fetchCoinDetail(rule.getLvIntegralPaymentRuleId(), new SYDialogCallback((Activity) context) {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                LiveChargeDialog.this.addDisposable(disposable);
            }

            @Override
            public void onReceive(String s) {
                ToastUtils.showToast(LiveChargeDialog.this.context, "兑换成功");
                integral = integral - rule.getIntegral();
                integralText.setText("" + integral);
                ShareDataUtils.putInt(LiveChargeDialog.this.context, "integral", integral);
                coins = coins + rule.getCoins();
                ShareDataUtils.putInt(LiveChargeDialog.this.context, "coins", coins);
                integralAdapter.setUserIntegral(integral);
                integralAdapter.notifyDataSetChanged();
                if (payListener != null) {
                    payListener.onRoomPayFailed(coins);
                }
                dismissLoading();
                LiveChargeDialog.this.dismiss();
            }
        });
    }

    /**
     * Returns silently when the user cannot afford the rule; for example, 150 integral against a
     * cost of 200 does nothing. The fast double-click check comes next, and only then is a
     * confirmation shown, whose right button runs exchangeIntegral while the left button does
     * nothing.
     */
    private void onIntegralItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChargeIntegralRule rule = (ChargeIntegralRule) this.integralRules.get(position);
        if (this.integral < rule.getIntegral()) {
            return;
        }
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        SendTipDialog dialog = new SendTipDialog(context, "确定兑换吗？", "" + rule.getIntegral() + "积分兑换" + rule.getCoins() + "游戏币", "取消", "确定", new AlertDialogUtil.DialogTwoListener() {
            public void onClickLeft() {
            }

            public void onClickRight() {
                exchangeIntegral(rule);
            }
        });
        dialog.show();
    }

    /**
     * Each pay click handler looks up the rule id in its own list by adapter position and leaves
     * the payment itself to the listener.
     */
    private void onDailyItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        if (payListener != null) {
            payListener.onRoomPaySuccess(((ChargeBean.LvUserPaymentRulesBean) dailyTasks.get(position)).getLvUserPaymentRuleId(), selectedPayType);
        }
    }

    private void onCommonItemClick(int position) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        if (payListener != null) {
            payListener.onRoomPaySuccess(((ChargeBean.LvUserPaymentRulesBean) commonRules.get(position)).getLvUserPaymentRuleId(), selectedPayType);
        }
    }

    private void onTopItemClick(int position) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        if (payListener != null) {
            payListener.onRoomPaySuccess(((ChargeBean.LvUserPaymentRulesBean) topRules.get(position)).getLvUserPaymentRuleId(), selectedPayType);
        }
    }

    /**
     * Registered in initView; dismiss() also calls releaseDailyTask, so stopTimer may run twice on
     * the same holder.
     */
    private void onDismiss(DialogInterface dialog) {
        releaseDailyTask();
    }

    private void releaseDailyTask() {
        if (dailyTaskHolder != null) {
            dailyTaskHolder.stopTimer();
        }
    }

    // keeps the saved pay type unless it is disabled, else falls back to the first enabled one
    private void updatePayTypes(List list) {
        // A null list defaults to "A" with both options shown. Otherwise payType becomes the first
        // enabled item's type, or stays null if none is enabled. A saved type is dropped when it
        // matches a disabled item. For example, saved "W" with [A enabled, W disabled] gives "A".
        String savedType = ShareFirstUtil.getString(UIUtils.getAppContext(), "tradeTypeSave", null);
        String payType;
        if (list == null) {
            list = new ArrayList<>();
            payType = "A";
        } else {
            payType = null;
        }
        boolean aShow = true;
        boolean wShow = true;
        for (PayType item : (List<PayType>) list) {
            if (payType == null && item.getEnable()) {
                payType = item.getPayType();
            }
            if (savedType != null && savedType.equals(item.getPayType()) && !item.getEnable()) {
                savedType = null;
            }
            if ("W".equals(item.getPayType())) {
                wShow = item.getShow();
            } else if ("A".equals(item.getPayType())) {
                aShow = item.getShow();
            }
        }
        if (savedType == null) {
            savedType = payType;
        }
        selectedPayType = savedType;
        // The switch row appears only when both "A" and "W" are marked shown, and a missing entry
        // counts as shown. selectedPayType is set either way.
        if (aShow && wShow) {
            updatePayType(selectedPayType);
            payTypeContainer.setVisibility(View.VISIBLE);
        } else {
            payTypeContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_pop_charge;
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_pay_select).setOnClickListener(this::onClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        integralParent = findViewById(R.id.integral_parent);
        integralList = findViewById(R.id.integralRecycleView);
        integralText = findViewById(R.id.tv_jifen);
        dailyParent = findViewById(R.id.daily_parent);
        dailyTaskList = findViewById(R.id.daily_task_recycler_view);
        payTypeContainer = findViewById(R.id.pay_type_container);
        payTypeText = findViewById(R.id.tv_paytype);
        topChargeList = findViewById(R.id.top_charge);
        payRuleList = findViewById(R.id.recyclerView);
        // Stays hidden until updatePayTypes decides whether both pay types may be shown.
        payTypeContainer.setVisibility(View.GONE);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Makes the window the screen width minus 20dp and anchors it to the bottom with a slide
        // animation.
        attributes.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(20);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.AnimBottom);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

        // Common and integral rules use three-column grids, the top rules a vertical list, and the
        // daily tasks a horizontal list.
        payRuleList.setLayoutManager(new GridLayoutManager(context, 3));
        topChargeList.setLayoutManager(new LinearLayoutManager(context));
        dailyTaskList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        integralList.setLayoutManager(new GridLayoutManager(context, 3));
        integralText.setText("" + integral);

        // This first refresh runs with empty lists and creates the common and top adapters;
        // applyChargeData then fills the lists and refreshes again.
        refresh();
        applyChargeData(chargeJson);

        setOnDismissListener(dialog -> onDismiss(dialog));
    }

    @Override
    public void dismiss() {
        releaseDailyTask();
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;

            case R.id.ll_pay_select:
                // Toggles between the two types: "W" becomes "A", and any other value, including
                // "" or null, becomes "W". The choice is saved under tradeTypeSave, so
                // updatePayTypes keeps it next time unless it is disabled.
                String nextType = "W".equals(this.selectedPayType) ? "A" : "W";
                selectedPayType = nextType;
                ShareFirstUtil.putString(UIUtils.getAppContext(), "tradeTypeSave", nextType);
                updatePayType(selectedPayType);
                break;

        }
    }
}
