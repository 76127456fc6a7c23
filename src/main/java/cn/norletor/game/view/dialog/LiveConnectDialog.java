/*
 * Shows a centered, non-cancelable dialog that starts a Timer from initView. The timer fires at
 * once and then every five seconds. Each tick posts message 257 to a main-looper Handler, which
 * calls the listener's onConnect on the main thread. Tapping tv_left calls onDisconnect, releases
 * the timer and dismisses the dialog, and detaching from the window also releases it.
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
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.DeviceUtils;

import java.util.Timer;
import java.util.TimerTask;

public class LiveConnectDialog extends BaseDialog implements View.OnClickListener {

    TextView titleText;

    private Timer timer = null;
    private TimerTask timerTask = null;
    AlertDialogUtil.OnLiveConnnectListener listener;


    /**
     * Volatile because the timer thread reads this field while release() sets it to null on the
     * main thread; once it is null, later ticks post nothing.
     */
    private volatile Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 257 && LiveConnectDialog.this.handler != null) {
                if (listener != null) {
                    listener.onConnect();
                    Logger.info("onConnect+++++++++++++++++++LiveConnectDialog");
                }
            }
        }
    };

    public LiveConnectDialog(Context context, AlertDialogUtil.OnLiveConnnectListener listener) {
        super(context, R.style.dialog1);
        this.listener = listener;
    }

    /**
     * Can be called more than once; after it, the handler stays null, so a new countdown on this
     * instance would post no messages.
     */
    private void release() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        if (handler != null) {
            handler.removeMessages(257);
            handler = null;
        }
    }

    /**
     * Cancels any previous timer so only one runs. A delay of 0 makes the first onConnect arrive
     * right away, then one every 5000 ms.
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
        Chutdowntask task = new Chutdowntask();
        timerTask = task;
        timer.schedule(task, 0, 5 * 1000);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_connect;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_left).setOnClickListener(this::onClick);
        // titleText is the same tv_left view that acts as the button.
        titleText = findViewById(R.id.tv_left);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        int width = DeviceUtils.getScreenWidth(UIUtils.getAppContext());
        int margin = UIUtils.dpToPx(40);
        attributes.width = width - margin;
        // -2 is WindowManager.LayoutParams.WRAP_CONTENT.
        attributes.height = -2;
        attributes.gravity = Gravity.CENTER;
        if (window != null) {
            window.setAttributes(attributes);
        }

        startCountdown();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_left) {
            if (listener != null) {
                listener.onDisconnect();
            }
            release();
            dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        release();
    }

    private class Chutdowntask extends TimerTask {

        @Override
        public void run() {
            // Copies the field to a local so the null check and the send use the same reference
            // even if release() runs in between.
            Handler h = handler;
            if (h != null) {
                Message message = h.obtainMessage();
                message.what = 257;
                h.sendMessage(message);
            }
        }
    }


}
