/*
 * Shows a QR image from a URL in a dialog that closes through its close button, the back key or an
 * outside touch. A long press saves what the image view currently shows as a JPEG under
 * clawplay/MicroMsg/抓娃娃联盟/ on external storage. On Android 6 and later a storage permission
 * request comes first. The result is announced to the media scanner, and a toast reports success
 * or failure.
 */
package cn.norletor.game.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.PermissionManager;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * function:展示自定义图片--二维码
 */
public class SaveImgDialog extends BaseDialog implements View.OnClickListener {

    ImageView qrCodeView;
    private String qrUrl;

    @Override
    protected void initView() {
        findViewById(R.id.qr_close).setOnClickListener(this);
        qrCodeView = findViewById(R.id.qr_code);
        // Unlike the countdown dialog, this one may be dismissed by touching outside or pressing
        // back.
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        if (!StringUtil.isEmpty(qrUrl)) {
            // This is a plain load with no transformation, and it is skipped for a null or empty
            // URL.
            Glide.with(context).load(qrUrl).into(qrCodeView);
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
    }

    private void saveQrImage() {
        if (qrCodeView == null)
            return;
        // The bitmap is sized from the view's current layout, so the view needs a nonzero width
        // and height. RGB_565 stores no alpha.
        Bitmap bitmap = Bitmap.createBitmap(qrCodeView.getWidth(), qrCodeView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        qrCodeView.draw(canvas);

        String photoDir = Environment.getExternalStorageDirectory().getPath() + "/clawplay/MicroMsg/抓娃娃联盟/";
        //第一次，没有该目录，需手动创建
        File targetDir = new File(photoDir);
        if (!targetDir.exists()) {
            targetDir.mkdirs();//创建目录
        }
        // An empty return from saveBitmap means failure, and it gets its own toast.
        String filePath = saveBitmap(photoDir, bitmap);
        if (!StringUtil.isEmpty(filePath)) {
            ToastUtils.showToast(UIUtils.getAppContext(), "图片已保存至clawplay/MicroMsg/抓娃娃联盟/文件夹");
        } else {
            UIUtils.showToastMessage("图片保存失败");
        }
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
            mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
            //更新到图库
            Uri uri = Uri.fromFile(f);
            // The scan broadcast makes the new file visible to gallery apps.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri)); //使用intent传递uri参数
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception gives "", which saveQrImage turns into the failure toast.
            return "";
        } finally {
            // This closes the raw stream when an exception hit before bos.close. Errors from this
            // close are ignored.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (Exception ignored) {
                }
            }
        }
        return fileName;

    }

    /**
     * initView reads qrUrl, and a null or empty value skips the image load.
     */
    protected SaveImgDialog(Context context, String qrUrl) {
        super(context, R.style.dialog1);
        this.qrUrl = qrUrl;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_save_img;
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickUtils.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {

            // The close button is the only click target, and the double-click guard above filters
            // rapid repeat taps.
            case R.id.qr_close:
                dismiss();
                break;

        }

    }
}
