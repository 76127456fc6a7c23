/*
 * Recharge prompt that lists payment rules fetched from the coin model and closes itself when a
 * countdown runs out. initView starts the once-per-second countdown, binds the adapter to an empty
 * list, then requests the rules; the response refills that same list and notifies the adapter.
 * Picking a row sends the rule id to payListener's success callback and closes the dialog. The
 * close icon sends the last raw response to its error callback. Timer ticks only post message 272,
 * and the handler updates the text and the counter.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.bean.ChargeBean;
import cn.norletor.game.model.ICoinModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.CoinModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.ui.adapter.LiveSuperChargeAdapter;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveSuperChargeDialog extends BaseDialog implements View.OnClickListener {
    ProgressBar progressBar;
    TextView recTimeView;
    RecyclerView chargeList;
    protected ICoinModel coinModel;
    private LiveSuperChargeAdapter chargeAdapter;
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Seconds left; the handler shows the value and then decrements it, so a start value of 0
     * shows "0" once and closes on the first tick.
     */
    int countdownSeconds;
    private List chargeRules;
    AlertDialogUtil.OnSuperChargePayListener payListener;
    /**
     * Raw JSON of the last non-empty response, handed to onSuperChargeError on close; it is null
     * until a response arrives.
     */
    private String lastData;
    /**
     * Built with no Looper argument, so it binds to the looper of the thread that creates the
     * dialog; its view updates need that to be the UI thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 272:
                    recTimeView.setText(String.format("%s秒内完成充值可以继续游戏哦", String.valueOf(countdownSeconds)));
                    countdownSeconds--;
                    if (countdownSeconds < 0) {
                        dismiss();
                        stopCountdown();
                    }
                    break;
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.dialog_super_charge;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);
        progressBar = findViewById(R.id.progressBar);
        recTimeView = findViewById(R.id.tv_rec_time);
        chargeList = findViewById(R.id.top_charge);
        // Creates a CoinModel only when none is present, so a model assigned earlier is kept.
        if (coinModel == null) {
            coinModel = new CoinModel();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        chargeList.setLayoutManager(new LinearLayoutManager(context));
        //开始倒计时
        startCountdown();
        //初始化充值信息
        if (chargeRules == null) {
            chargeRules = new ArrayList();
        }
        // Binds the adapter before loading so the list starts out empty; chargeRules must already
        // exist because the adapter keeps that list instance.
        refreshChargeList();
        loadChargeData();
    }

    protected void loadChargeData() {
        coinModel.fetchCoinRules(new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable disposable) {
                addDisposable(disposable);
            }


            @Override
            public void onRequestFinished() {
                if (null != progressBar) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceive(String data) {
                // An empty response counts as a failure: a toast says the recharge info could not
                // be fetched, and the dialog closes.
                if (StringUtil.isEmpty(data)) {
                    UIUtils.showToastMessage("获取充值信息失败");
                    dismiss();
                } else {
                    // Clears the list before parsing, so a repeated response replaces the rules
                    // instead of adding to them.
                    chargeRules.clear();
                    lastData = data;
                    Logger.info("getInRechargeListInfo " + " data=" + data);
                    List rechargeBeans = JsonUtils.parseList(data, ChargeBean.class);
                    if (rechargeBeans == null || rechargeBeans.isEmpty()) {
                        return;
                    }
                    for (int i = 0; i < rechargeBeans.size(); i++) {
                        ChargeBean bean = (ChargeBean) rechargeBeans.get(i);
                        if (bean == null) {
                            continue;
                        }
                        // Only "pay_bag" and "daily_first" beans with a non-empty rule list
                        // contribute; any other type falls through the switch. For example, a
                        // pay_bag with 3 rules and a daily_first with 2 give 5 rows, in that
                        // order.
                        switch (bean.getType()) {
                            //付费礼包
                            case "pay_bag":
                            case "daily_first":
                                if (bean.getLvUserPaymentRules() == null || bean.getLvUserPaymentRules().isEmpty()) {
                                    continue;
                                }
                                chargeRules.addAll(bean.getLvUserPaymentRules());
                                break;
                        }
                    }
                    refreshChargeList();
                }
            }

            @Override
            public void dismissSelfLoad() {
                if (null != progressBar) {
                    progressBar.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Creates the adapter once over chargeRules and afterwards only notifies it, so the list must
     * be changed in place and never replaced.
     */
    synchronized private void refreshChargeList() {
        if (chargeAdapter == null) {
            chargeAdapter = new LiveSuperChargeAdapter(context, chargeRules);
            chargeAdapter.setOnItemClickListener(new LiveSuperChargeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    if (NoDoubleClickUtils.isFastDoubleClick()) return;
                    if (payListener != null) {
                        // Reads the tapped rule from the shared list and sends its id. Without a
                        // payListener the tap does nothing and the dialog stays open.
                        payListener.onSuperChargeSuccess(((ChargeBean.LvUserPaymentRulesBean) chargeRules.get(position)).getLvUserPaymentRuleId());
                        dismiss();
                    }
                }
            });
            chargeList.setAdapter(chargeAdapter);
        } else {
            chargeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Cancels the timer and task and drops any queued 272 messages, so no tick runs after the
     * dialog is gone.
     */
    final void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeMessages(272);
        }
    }

    /**
     * Cancels any earlier timer first so only one ticks; the first tick runs at once, then one per
     * second.
     */
    private void startCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        timer = new Timer();
        timerTask = new Chutdowntask();
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            if (null != payListener) {
                payListener.onSuperChargeError(lastData);
            }
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
    }

    protected LiveSuperChargeDialog(Context context) {
        super(context, R.style.dialog1);
    }

    /**
     * Runs on the Timer thread and only posts 272, so the views are changed only on the handler's
     * thread.
     */
    private class Chutdowntask extends TimerTask {
        @Override
        public void run() {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(272));
            }
        }
    }
}
