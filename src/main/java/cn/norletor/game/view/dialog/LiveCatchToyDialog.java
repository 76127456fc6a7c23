/*
 * Shows a QR image from a URL with rounded corners, in a dialog that back and outside touches
 * cannot close. A long press renders the image view into a JPEG on external storage, after a
 * storage permission request on Android 6 and later. A Timer fires CountdownTask every second,
 * which posts message 261 to handler so that CatchToyHandler can update the right button and close
 * the dialog at zero. For that reason rightButton, remainingSeconds, listener and trackCancel are
 * package-visible. The left button needs two taps to abandon. cancelCountdown stops the timer and
 * drops queued ticks, and it runs on timeout and on window detach.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norletor.game.R;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.AppUtils;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.PermissionManager;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.taransform.RoundedCornersTransformation;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * function:展示自定义uri图片
 */
public class LiveCatchToyDialog extends BaseDialog implements View.OnClickListener {
    /**
     * onClickLeft gets the seconds left when the user abandons, or 0 on timeout. onClickRight gets
     * no arguments.
     */
    AlertDialogUtil.DialogHasTwoListener listener;

    TextView rightButton;
    ImageView qrCodeView;
    private Timer countdownTimer;
    private TimerTask countdownTask;
    /**
     * Shown and decremented once per tick, and also reported to the listener and to tracking.
     */
    int remainingSeconds;
    /**
     * True until the first left tap, which only arms the confirm state.
     */
    private boolean abandonPending = true;
    private String qrUrl;
    /**
     * Receives tick messages from CountdownTask. While it is null, the ticks are dropped.
     */
    private Handler handler;
    TextView leftButton;

    @Override
    protected void initView() {
        findViewById(R.id.tv_right).setOnClickListener(this);
        findViewById(R.id.tv_left).setOnClickListener(this);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        qrCodeView = findViewById(R.id.qr_code);
        // Combined with setCancelable(false) below, only the buttons or the countdown can close
        // the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        if (!StringUtil.isEmpty(qrUrl)) {
            // The image is loaded only when the URL is non-empty, so otherwise the view keeps its
            // layout content.
            Glide.with(UIUtils.getAppContext()).load(qrUrl)
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(5, 0, RoundedCornersTransformation.CornerType.ALL)).dontAnimate())
                    .into(qrCodeView);
        }
        qrCodeView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // The cast requires the dialog to have been built with an Activity context.
                    PermissionManager.getInstance().requestStorage((Activity) context, new PermissionManager.Callback() {
                        @Override
                        public void onGranted() {
                            // Any storage state other than MEDIA_UNMOUNTED goes on to the save.
                            if (!Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
                                saveQrImage();
                            }
                        }

                        @Override
                        public void onDenied() {
                            UIUtils.showToastMessage("未开启存储权限");
                        }
                    });
                } else {
                    if (!Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
                        saveQrImage();
                    }
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
        // The countdown begins as the last step of view setup.
        startCountdown();

    }

    private void saveQrImage() {
        if (qrCodeView == null)
            return;
        // The bitmap is sized from the view's current layout, so the view must already have a
        // nonzero width and height. RGB_565 drops alpha, so transparent corners come out opaque.
        Bitmap bitmap = Bitmap.createBitmap(qrCodeView.getWidth(), qrCodeView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        qrCodeView.draw(canvas);

        String photoDir = Environment.getExternalStorageDirectory().getPath() + "/clawplay/MicroMsg/抓娃娃联盟/";
        //第一次，没有该目录，需手动创建
        File targetDir = new File(photoDir);
        if (!targetDir.exists()) {
            targetDir.mkdirs();//创建目录
        }
        // Only success produces a toast. A failed save stays silent.
        String filePath = saveBitmap(photoDir, bitmap);
        if (!StringUtil.isEmpty(filePath)) {
            ToastUtils.showToast(UIUtils.getAppContext(), "图片已保存至clawplay/MicroMsg/抓娃娃联盟/文件夹");
        }
    }

    /**
     * This also removes queued 261 messages, so a tick already posted before cancellation never
     * reaches the handler.
     */
    protected void cancelCountdown() {

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        if (handler != null) {
            handler.removeMessages(261);
        }
    }

    /**
     * Any earlier timer and task are cancelled first, so at most one countdown runs from here. A
     * delay of 0 means the first tick fires immediately, and the next ones follow every 1000 ms.
     */
    protected void startCountdown() {

        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        countdownTimer = new Timer();
        countdownTask = new CountdownTask();
        countdownTimer.schedule(countdownTask, 0, 1000);
    }


    //保存到相册
    public String saveBitmap(String photoDir, Bitmap mBitmap) {
        String fileName;
        // The name is the current millisecond time, so a time of 1234 gives photoDir + "1234.jpg".
        String name = photoDir + System.currentTimeMillis() + ".jpg"; //保存路径
        fileName = name;
        //使用io流
        File f = new File(fileName);
        FileOutputStream fOut = null;
        try {
            if (!f.exists()) {
                f.createNewFile();
            }
            fOut = new FileOutputStream(fileName);
            BufferedOutputStream bos = new BufferedOutputStream(fOut);
            // Quality 100 is the highest JPEG setting.
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            //更新到图库
            Uri uri = Uri.fromFile(f);
            // The media scanner broadcast makes the new file show up in gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)); //使用intent传递uri参数
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception gives "", which callers detect with isEmpty.
            return "";
        }
        return fileName;

    }

    /**
     * initView reads qrUrl, and a null or empty value skips the image load.
     */
    protected LiveCatchToyDialog(Context context, String qrUrl) {
        super(context, R.style.dialog1);
        this.qrUrl = qrUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_catch_toy;
    }

    /**
     * Runs on the Timer's own thread, so it only posts a message and never touches views.
     */
    private class CountdownTask extends TimerTask {

        @Override
        public void run() {
            if (handler != null) {
                handler.sendMessage(handler.obtainMessage(261));
            }


        }
    }

    //打点，记录剩余秒数
    protected void trackCancel(int remainingSeconds) {
        // The event records how many seconds were left when the user gave up.
        Map data = new HashMap<>();
        data.put("剩余秒数", remainingSeconds);
        AppUtils.onEvent("取消霸机", data);
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_left:

                // The first tap only changes the button's text and style. The second tap notifies
                // the listener, records the event, dismisses the dialog and stops the timer.
                if (abandonPending) {
                    abandonPending = false;
                    leftButton.setText("确认放弃");
                    leftButton.setTextColor(Color.WHITE);
                    leftButton.setBackground(context.getResources().getDrawable(R.drawable.shape_rec_btn));
                } else {
                    if (listener != null) {
                        listener.onClickLeft(remainingSeconds);
                    }
                    trackCancel(remainingSeconds);
                    dismiss();
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                }

                break;
            // This forwards to the listener without dismissing the dialog or stopping the
            // countdown.
            case R.id.tv_right:
                if (listener != null) {
                    listener.onClickRight();
                }
                break;

        }

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This stops ticks once the window is gone, whatever way the dialog was closed.
        cancelCountdown();
    }
}
