/*
 * Non-cancelable reconnect prompt that asks the listener to reconnect every five seconds while
 * shown, and offers a two-tap quit. A java.util.Timer runs a task on its own thread, and the task
 * posts message 257 to a Handler on the main looper, so onConnect is called on the main thread.
 * The timer, task and handler are torn down on a confirmed quit and when the window detaches.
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
import cn.norletor.game.utils.AlertDialogUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 房间重连提示
 */

public class RoomConnectDialog extends BaseDialog implements View.OnClickListener {



    TextView quitButton;
    AlertDialogUtil.OnLiveConnnectListener listener;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private Handler handler;
    /**
     * False until the first tap on tv_quit; only the second tap disconnects.
     */
    private boolean confirming;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_room_reconnect;
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_quit).setOnClickListener(this);
        quitButton = (TextView) findViewById(R.id.tv_quit);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.gravity = Gravity.CENTER;
        if (window != null) {
            window.setAttributes(lp);
        }
        startCountdown();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_quit) {
            if (confirming) {
                if (listener != null)
                    listener.onDisconnect();
                // Releasing also removes any queued 257 message, so a pending onConnect is dropped
                // once onDisconnect has run.
                releaseTimers();
                dismiss();
            } else {
                // 第一次点击只切换为确认状态
                confirming = true;
                quitButton.setText("确认退出");
                quitButton.setTextColor(context.getResources().getColor(R.color.bg_red_ff5a7f));
            }
        }
    }

    private void startCountdown() {
        // Clears any earlier timer and task first, so repeated calls leave only one schedule
        // running.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        if (handler == null) {
            // Created once and kept across restarts. releaseTimers sets it to null, so the next
            // startCountdown builds a new one.
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.what == 257 && listener != null) {
                        listener.onConnect();
                    }
                }
            };
        }

        timer = new Timer();
        timerTask = new Chutdowntask();
        // A delay of 0 posts the first onConnect request right away, then another every 5000 ms.
        timer.schedule(timerTask, 0, 5000);
    }
    private void releaseTimers() {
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
     * Detaching covers dismissal paths other than the quit button, so the timer thread stops there
     * too.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseTimers();
    }

    protected RoomConnectDialog(Context context) {
        super(context, R.style.dialog1);
    }

    private class Chutdowntask extends TimerTask{

        @Override
        public void run() {

            // After releaseTimers the handler is null, so a run from then on posts nothing.
            if(handler !=null) {
                handler.sendMessage(handler.obtainMessage(257));
            }
        }
    }


}
