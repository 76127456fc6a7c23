/*
 * Offers up to three call options from a CallBean, sends the chosen one for the target id through
 * LiveModel, and enforces a cooldown between calls. When the bean says calling is not allowed,
 * initView shows a cooldown overlay and starts a one-second Timer. The Timer's task posts a
 * message to a main-thread Handler, which redraws the seconds and counts remainingSeconds down
 * until it goes negative, then stops the timer and hides the overlay. Option clicks are ignored
 * while remainingSeconds is above zero. A successful call response clears the cooldown and
 * notifies the DialogOneListener, and the timer is also cancelled when the dialog leaves its
 * window.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.CallBean;
import cn.norletor.game.model.ILiveModel;
import cn.norletor.game.model.callback.SYDialogCallback;
import cn.norletor.game.model.impel.LiveModel;
import cn.norletor.game.mvp.util.JsonUtils;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;
import cn.norletor.game.view.toast.CustomToast;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LiveCallDialog extends BaseDialog implements View.OnClickListener{

    TextView tipView;
    TextView call2Button;
    TextView call1Button;
    TextView callButton;
    TextView disabledSecond;
    View disabledContainer;
    private CallBean callBean;

    AlertDialogUtil.DialogOneListener listener;
    private long targetId;

    private ILiveModel liveModel;
    private TimerTask countdownTask;
    private Timer countdownTimer;
    /**
     * Seconds left in the cooldown. Option clicks are blocked while it is above 0, and the
     * countdown ends once it drops below 0.
     */
    private int remainingSeconds = 0;

    /**
     * Bound to the main looper so that ticks posted from the Timer's background thread can update
     * views.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x111){
                // Shows the value before decrementing it. With nextTime 3 the overlay reads 3, 2,
                // 1, 0 a second apart, and the tick that shows 0 drops the value to -1, stops the
                // timer and hides the overlay.
                disabledSecond.setText("技能冷却中...\n" +remainingSeconds + "s");
                remainingSeconds -= 1;
                if (remainingSeconds < 0){
                    cancelCountdown();
                    updateDisabledView(remainingSeconds);
                }

            }
        }
    };

    public LiveCallDialog(Context context, CallBean callBean, long targetId, AlertDialogUtil.DialogOneListener listener) {
        super(context, R.style.dialog1);
        this.context = context;
        this.listener = listener;
        this.callBean = callBean;
        this.targetId = targetId;
    }

    /**
     * Stops the timer and task and removes any queued tick, so no late message redraws the overlay
     * after it has been hidden.
     */
    private void cancelCountdown(){
        if (countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null){
            countdownTask.cancel();
            countdownTask = null;
        }
        if (handler != null){
            handler.removeMessages(0x111);
        }
    }
    /**
     * Cancels any previous timer first so only one task ticks at a time; the first tick fires at
     * once and then every 1000 ms.
     */
    private void startCountdown(){
        if (countdownTimer != null){
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null){
            countdownTask.cancel();
            countdownTask = null;
        }
        countdownTimer = new Timer();
        countdownTask = new Chutdowntask();
        countdownTimer.schedule(countdownTask, 0,1000);
    }

    /**
     * A negative value hides the overlay; zero or more shows it with that count.
     */
    private void updateDisabledView(int second){
        if (second < 0){
            disabledContainer.setVisibility(View.GONE);
        }else {
            disabledContainer.setVisibility(View.VISIBLE);
            disabledSecond.setText("技能冷却中...\n" + second + "s");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_call;
    }
    @Override
    public void onClick(View view) {
        // Rapid repeat taps are dropped before any cooldown check.
        if (NoDoubleClickUtils.isFastDoubleClick()){
            return;
        }
        switch (view.getId()){
            case R.id.tv_call2:
                if (remainingSeconds > 0){
                    return;
                }
                // Each button sends the option at its own index. initView hides any button whose
                // index is past the end of the option list, so get() is only reached for entries
                // that exist.
                requestCall(callBean.getCallOption().get(2));
                break;
            case R.id.tv_call1:
                if (remainingSeconds > 0){
                    return;
                }
                requestCall(callBean.getCallOption().get(1));

                break;
            case R.id.tv_call:
                if (remainingSeconds > 0){
                    return;
                }
                requestCall(callBean.getCallOption().get(0));

                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    private void requestCall(String option){
        // The model is normally created in initView; this check keeps requestCall usable even
        // without that.
        if (liveModel == null){
            liveModel = new LiveModel();
        }
        liveModel.sendLiveMessage(targetId, option, new SYDialogCallback() {
            @Override
            public void addSelfDisposable(Disposable d) {
                LiveCallDialog.this.addDisposable(d);
            }

            @Override
            public void onReceive(String data) {
                Logger.info("开始召唤 data=" + data);
                CallBean cBean = JsonUtils.fromJson(data, CallBean.class);
                // Only a parsed response whose call result is "Y" counts as success; anything
                // else, including data that fails to parse, is ignored without feedback.
                if (cBean != null && "Y".equals(cBean.getCallResult())) {
                    CustomToast.showToast("召唤成功啦~小哥正在飞奔而来");
                    // Success ends any running cooldown and hides the overlay, but the dialog
                    // itself stays open.
                    cancelCountdown();
                    updateDisabledView(-1);
                    if (listener != null){
                        listener.onConfirm();
                    }
                }
            }
        });
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_call2).setOnClickListener(this::onClick);
        findViewById(R.id.tv_call1).setOnClickListener(this::onClick);
        findViewById(R.id.tv_call).setOnClickListener(this::onClick);
        findViewById(R.id.iv_close).setOnClickListener(this::onClick);

        tipView = findViewById(R.id.tv_tip);
        call2Button = findViewById(R.id.tv_call2);
        call1Button = findViewById(R.id.tv_call1);
        callButton = findViewById(R.id.tv_call);
        disabledSecond = findViewById(R.id.disabled_second);
        disabledContainer = findViewById(R.id.disabled_container);
        if (liveModel == null){
            liveModel = new LiveModel();
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DeviceUtils.getScreenWidth(UIUtils.getAppContext()) - UIUtils.dpToPx(40);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        // A canCall of "Y" hides the overlay. Otherwise nextTime seeds the display,
        // remainingSeconds and the countdown.
        if ("Y".equals(callBean.getCanCall())){
            updateDisabledView(-1);
        }else {
            Logger.info("nextTime="+callBean.getNextTime());
            updateDisabledView(callBean.getNextTime());
            remainingSeconds = callBean.getNextTime();
            startCountdown();
        }
        // The tip shows the bean's maxTime as the cooldown length in seconds.
        tipView.setText(String.format("该技能 %ss 冷却，滥用者会被禁用", String.valueOf(callBean.getMaxTime())));
        List<String> callOption = callBean.getCallOption();
        int optionSize = callOption.size();
        // Buttons map to options by index: callButton to 0, call1Button to 1 and call2Button to 2.
        // For example, two options show the first two buttons and hide call2Button.
        if (optionSize > 0){
            callButton.setVisibility(View.VISIBLE);
            callButton.setText(callOption.get(0));
        }else {
            callButton.setVisibility(View.GONE);
        }
        if (optionSize > 1){
            call1Button.setVisibility(View.VISIBLE);
            call1Button.setText(callOption.get(1));
        }else {
            call1Button.setVisibility(View.GONE);
        }

        if (optionSize > 2){
            call2Button.setVisibility(View.VISIBLE);
            call2Button.setText(callOption.get(2));
        }else {
            call2Button.setVisibility(View.GONE);
        }

    }

    /**
     * Runs on the Timer thread, so it only posts message 0x111 to the handler and never touches
     * views itself.
     */
    private class Chutdowntask extends TimerTask{
        @Override
        public void run() {
            if (handler != null){
                handler.sendMessage(handler.obtainMessage(0x111));
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the timer once the dialog leaves its window, so ticks stop arriving for a detached
        // view.
        cancelCountdown();
    }
}
