/*
 * Result dialog after a catch that shows the toy's picture, name and a catch message, then counts
 * down and reports to the listener on its own when time runs out. A Timer thread fires every
 * second and only posts message 259 to a main-looper Handler, which updates the text and
 * decrements countdownSeconds on the UI thread. The listener gets onClickMiddle on timeout or
 * give-up, onClickRight for the start area and onClickLeft2 for share. initView starts the
 * countdown last, and stopCountdown also runs when the window detaches.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.bean.CommonSocketInfo;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.taransform.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Timer;
import java.util.TimerTask;

public class LiveShareCatchToyDialog extends BaseDialog implements View.OnClickListener {
    AlertDialogUtil.DialogThreeListener listener;
    TextView startTimeView;
    /**
     * 娃娃名
     */
    TextView toyNameView;
    ImageView toyImageView;
    TextView catchNumView;
    private Timer timer;
    /**
     * Seconds shown on the next tick; the constructor replaces it with the bean's delay time. With
     * a null bean it stays 5, but initView then returns before the countdown starts.
     */
    private int countdownSeconds = 5;
    private TimerTask timerTask;
    /**
     * The main looper is needed because the Timer calls in from its own thread, and views may only
     * be touched on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 259:
                    if (startTimeView != null) {
                        // The value is shown before the decrement: with 5 seconds, the ticks at 0s
                        // through 5s show 5, 4, 3, 2, 1, 0.
                        startTimeView.setText(String.format("%ss", countdownSeconds));
                    }
                    countdownSeconds--;
                    // After the tick that shows 0 the count becomes -1, so a 5-second delay ends
                    // about five seconds after the start and reports 0 to the listener.
                    if (countdownSeconds < 0) {
                        if (null != listener) {
                            listener.onClickMiddle(0);
                        }
                        dismiss();
                        stopCountdown();
                    }
                    break;
            }

        }
    };
    private CommonSocketInfo.DataBean dataBean;
    private boolean needTwoConfirmation;
    TextView cancelView;
    View shareButton;

    public LiveShareCatchToyDialog(Context context, CommonSocketInfo.DataBean dataBean, AlertDialogUtil.DialogThreeListener listener) {
        super(context, R.style.dialog1);
        this.context = context;
        this.listener = listener;
        // With a null bean only the context and listener are kept, and the other fields keep their
        // defaults.
        if (dataBean == null) return;
        this.dataBean = dataBean;
        this.needTwoConfirmation = dataBean.isNeedTwoConfirmation();
        this.countdownSeconds = dataBean.getDelayTime();
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_catch;
    }

    @Override
    protected void initView() {
        findViewById(R.id.share_button).setOnClickListener(this::onClick);
        findViewById(R.id.start_container).setOnClickListener(this::onClick);
        findViewById(R.id.cancel).setOnClickListener(this::onClick);
        cancelView = findViewById(R.id.cancel);
        startTimeView = findViewById(R.id.start_time);
        shareButton = findViewById(R.id.share_button);
        toyNameView = findViewById(R.id.toy_name);
        toyImageView = findViewById(R.id.toy_image);
        catchNumView = findViewById(R.id.catch_num);
        setCanceledOnTouchOutside(false);
        // Neither back nor an outside tap closes it, so the user must act or wait out the
        // countdown.
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        if (null == dataBean) { return; }
        // isCatch picks the message: the catch count followed by the caught text, or otherwise a
        // fixed congratulation text.
        if (dataBean.isCatch()) {
            catchNumView.setText(dataBean.getCatchNum() + "次下爪就抓到了");
        } else {
            catchNumView.setText("恭喜通过保夹获得一个娃娃");
        }
        if (!StringUtil.isEmpty(dataBean.getToyPictureUrl())) {
            Glide.with(UIUtils.getAppContext())
                    .load(dataBean.getToyPictureUrl())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.ALL)).dontAnimate())
                    .into(toyImageView);
        }
        toyNameView.setText(StringUtil.valueOrDefault(dataBean.getToyName(), ""));
        if (dataBean.isShare()) {
            // Uses GONE rather than INVISIBLE, so the layout closes the gap when sharing is off.
            shareButton.setVisibility(View.VISIBLE);
        } else {
            shareButton.setVisibility(View.GONE);
        }
        startCountdown();
    }

    protected void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeMessages(259);
        }
    }

    /**
     * Cancels any earlier timer and task first so two timers never tick the same counter; the
     * first tick fires at once (delay 0), then every 1000 ms.
     */
    protected void startCountdown() {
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
    public void onClick(View v) {
        // Quick repeat taps are dropped, so a fast double tap cannot pass both steps of the cancel
        // confirmation.
        if (NoDoubleClickUtils.isFastDoubleClick()) { return; }
        switch (v.getId()) {
            case R.id.cancel:
                // Two-step give-up: when confirmation is required, the first tap only clears the
                // flag and restyles the button to the "确认放弃" confirm state, so the second tap is
                // the one that reports.
                if (needTwoConfirmation) {
                    needTwoConfirmation = false;
                    cancelView.setText("确认放弃");
                    cancelView.setTextColor(Color.WHITE);
                    cancelView.setBackgroundResource(R.drawable.live_no_catch_cancel_bg_confirm);
                }else {
                    if (null != listener) {
                        // Passes the seconds still left, already decremented by the last tick.
                        listener.onClickMiddle(countdownSeconds);
                    }
                    dismiss();
                    if (timer != null) { timer.cancel();}
                }
                break;
            case R.id.start_container:
                if (null != listener) {
                    listener.onClickRight();
                }
                break;
            case R.id.share_button:
                if (null != listener) {
                    listener.onClickLeft2();
                }
                break;
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopCountdown();
    }

    /**
     * Runs on the Timer thread and only posts message 259; all counting happens in the handler.
     */
    private class Chutdowntask extends TimerTask {
        @Override
        public void run() {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(259));
            }
        }
    }
}
