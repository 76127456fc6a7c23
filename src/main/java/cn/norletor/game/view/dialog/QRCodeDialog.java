/*
 * Shows an image loaded from a URL and saves a copy to external storage when the image is
 * long-pressed. Saving draws the ImageView into a bitmap and writes it as a JPEG into a fixed
 * folder. It then asks the media scanner to index the file and shows a toast naming the folder
 * when a path comes back. The close button is guarded against fast double taps.
 */
package cn.norletor.game.view.dialog;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.norletor.game.R;
import cn.norletor.game.utils.NoDoubleClickUtils;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;

import com.bumptech.glide.Glide;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 二维码弹窗,长按保存图片
 */

public class QRCodeDialog extends BaseDialog implements View.OnClickListener {


    ImageView qrImageView;

    String url;

    public QRCodeDialog(Context context,String url) {
        super(context, R.style.dialog1);
        // Stores the context so saveBitmap can send the media-scan broadcast through it.
        this.context = context;
        this.url = url;
    }

    @Override
    public int getLayoutId() {

        return R.layout.dialog_qr_code;
    }

    @Override
    protected void initView() {
        findViewById(R.id.qr_close).setOnClickListener(this);
        qrImageView = (ImageView) findViewById(R.id.qr_code);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();

        lp.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // Glide loads with the application context, so the request follows the application's
        // lifecycle rather than the dialog's.
        Glide.with(UIUtils.getAppContext()).load(url).into(qrImageView);
        qrImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Saves for any storage state other than MEDIA_UNMOUNTED. Returning false leaves
                // the long press unconsumed.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_UNMOUNTED)) {
                    saveQrCode();
                }
                return false;
            }
        });
    }


    @Override
    public void onClick(View v) {
        // A second tap within the NoDoubleClickUtils window is dropped before the switch runs.
        if(NoDoubleClickUtils.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.qr_close:
                dismiss();
                break;
        }
    }


    private void saveQrCode() {
        if(qrImageView == null)
            return;
        // Captures what the view currently shows at its laid-out size; if width or height is 0,
        // createBitmap throws IllegalArgumentException. RGB_565 keeps no alpha channel.
        final Bitmap bitmap = Bitmap.createBitmap(qrImageView.getWidth(), qrImageView.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        qrImageView.draw(canvas);
        String saveDir = Environment.getExternalStorageDirectory().getPath() + "/dollbox/MicroMsg"+ "/抓娃娃联盟"+"/";
        File file = new File(saveDir);
        // mkdirs also creates missing parent folders. If the folder still does not exist, opening
        // the file in saveBitmap fails, the path comes back empty and no toast appears.
        if (!file.exists()) {
            file.mkdirs();
        }
        String insertImagePath = saveBitmap(saveDir, bitmap);
        if(!StringUtil.isEmpty(insertImagePath))
            ToastUtils.showToast(UIUtils.getAppContext(),"图片已保存至dollbox/MicroMsg/抓娃娃联盟/文件夹");
    }

    public String saveBitmap(String saveDir, Bitmap bitmap){
        // The name is the current millisecond timestamp plus .jpg, so two saves in the same
        // millisecond write to the same file.
        String mFilePath = saveDir + System.currentTimeMillis() + ".jpg";
        try {
            File file = new File(mFilePath);
            if (!file.exists()) {
                file.createNewFile();
            }
            FileOutputStream fos = new FileOutputStream(mFilePath);
            BufferedOutputStream bos = new BufferedOutputStream(fos);
            try {
                // Quality 100 is the highest JPEG setting. The finally block closes the stream
                // even if compress or flush throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG,100,bos);

                bos.flush();
            } finally {
                bos.close();
            }

            //发送更新图库的广播
            Uri data = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, data));
            return mFilePath;
        }catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }


}
