/*
 * Renders a ranking share card in a dialog and lets the user share it as an image or save it to
 * the device. show stores the content, fills the card views and displays the dialog. The user's
 * avatar URL and name are read from stored shared data once, in the constructor. Share and save
 * both capture the card layout as a bitmap at tap time, so the card must be filled first, and both
 * close the dialog 500 ms later.
 */
package cn.norletor.game.ui.viewholder;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.norletor.game.R;
import cn.norletor.game.app.SystemInfo;
import cn.norletor.game.bean.RankShareContent;
import cn.norletor.game.utils.ShareDataUtils;
import cn.norletor.game.utils.ShareUtil;
import cn.norletor.game.utils.ToastUtils;
import cn.norletor.game.utils.UIUtils;
import cn.norletor.game.utils.View2BitmapUtil;
import cn.norletor.game.utils.file.ExternalFileUtils;
import cn.norletor.game.utils.net.ImageLoader;
import cn.norletor.game.view.CircleImageView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.File;
import java.util.List;

public class RankShareDialog {

    private DownMatchDialog dialog;
    private Context context;
    private View view;
    private RankShareContent shareContent;
    /**
     * Read once at construction, so a later change to the stored avatar or name shows only in a
     * new dialog.
     */
    private String headImgUrl, username;
    ImageView qrCodeImage;
    TextView qrCodeTipsText, sloganText, totalCountText, toyNumText, registerDaysText;
    TextView proRankText, proNameText, rankText, rankNameText;
    CircleImageView avatarImage;
    TextView nameText, timeText;
    /**
     * The card area that becomes the shared or saved bitmap.
     */
    View parentLayout;

    public RankShareDialog(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.rank_share_dialog, null);
        dialog = new DownMatchDialog(this.context, view);
        View shareToWechat = view.findViewById(R.id.share_to_wechat);
        shareToWechat.setOnClickListener(this::onClick);
        View shareToSave = view.findViewById(R.id.share_to_save);
        shareToSave.setOnClickListener(this::onClick);
        View cancel = view.findViewById(R.id.cancel);
        cancel.setOnClickListener(this::onClick);
        qrCodeImage = view.findViewById(R.id.qr_code);
        qrCodeTipsText = view.findViewById(R.id.desc2);
        sloganText = view.findViewById(R.id.desc1);
        totalCountText = view.findViewById(R.id.count);
        toyNumText = view.findViewById(R.id.num);
        registerDaysText = view.findViewById(R.id.day);
        proRankText = view.findViewById(R.id.pro_rank);
        proNameText = view.findViewById(R.id.pro_rank_tips);
        rankText = view.findViewById(R.id.rank);
        rankNameText = view.findViewById(R.id.rank_tips);
        avatarImage = view.findViewById(R.id.avatar);
        nameText = view.findViewById(R.id.name);
        timeText = view.findViewById(R.id.time);
        parentLayout = view.findViewById(R.id.parent_layout);
        headImgUrl = ShareDataUtils.get(UIUtils.getAppContext(), "headImg", "");
        username = ShareDataUtils.get(UIUtils.getAppContext(), "username", "");
    }

    private void fillViews() {
        // Null content dismisses the dialog and fills nothing.
        if (shareContent == null) {
            dismiss();
            return;
        }
        timeText.setText(shareContent.getTime());
        //头像
        ImageLoader.loadWithDefaultPlaceholder(context, headImgUrl, avatarImage);
        nameText.setText(username);
        rankNameText.setText("斩获" + shareContent.getRankName());
        // Ranks are wrapped in the ordinal label text, e.g. rank 3 gives "第3名".
        rankText.setText("第" + shareContent.getRank() + "名");
        // The province rank pair shows only when a province name is present; the name gets a
        // leading comma so it reads as a continuation of the overall rank line.
        if (shareContent.getProName() != null) {
            proRankText.setVisibility(View.VISIBLE);
            proNameText.setVisibility(View.VISIBLE);
            proNameText.setText("，" + shareContent.getProName());
            proRankText.setText("第" + shareContent.getProRank() + "名");
        } else {
            proRankText.setVisibility(View.GONE);
            proNameText.setVisibility(View.GONE);
        }
        // Concatenating with "" hands setText a String built from each value.
        registerDaysText.setText("" + shareContent.getRegisterDays());
        toyNumText.setText("" + shareContent.getToyNum());
        totalCountText.setText("" + shareContent.getRankTotal());
        sloganText.setText(shareContent.getSlogan());
        qrCodeTipsText.setText(shareContent.getQrCodeTips());
        ImageLoader.loadWithDefaultPlaceholder(context, shareContent.getQrCodeUrl(), qrCodeImage);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_to_wechat:
                // Captures the card as it is rendered now and passes it to ShareUtil.shareImage
                // with the flag true; the dialog closes 500 ms later rather than at once.
                Bitmap bitmap = View2BitmapUtil.viewToBitmap(parentLayout);
                ShareUtil.shareImage(UIUtils.getAppContext(), true, bitmap);
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.share_to_save:
                // Below Android 10 (Q), writing to storage needs the runtime permission. If it is
                // missing, it is requested and this same click is replayed once it is granted; a
                // denied request does nothing and the dialog stays open.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && !AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    AndPermission.with(context).requestCode(200)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            .callback(new PermissionListener() {
                                @Override
                                public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                                    onClick(view);
                                }

                                @Override
                                public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {

                                }
                            })
                            .start();
                    return;
                }
                // The bitmap is first written under the app's download directory with a
                // millisecond-timestamp name such as 123456789.png. The string that step returns
                // is then passed to saveFileToDownloads, and the toast reports only that second
                // step's result.
                String path = SystemInfo.downloadDir + File.separator;
                String filename = System.currentTimeMillis() + ".png";
                Bitmap saveBitmap = View2BitmapUtil.viewToBitmap(parentLayout);
                String canale = View2BitmapUtil.saveBitmap(context, saveBitmap, path + filename);
                boolean saved = ExternalFileUtils.saveFileToDownloads(context, canale, filename);
                if (saved)
                    ToastUtils.showToast(context, "已保存到相册");
                else
                    ToastUtils.showToast(context, "保存失败");
                // Closes after the same short delay whether or not saving worked.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
                break;
        }
    }

    public void show(RankShareContent history) {
        this.shareContent = history;
        fillViews();
        dialog.show();
    }

    /**
     * Forwards to the dialog, so the listener fires on every dismissal path, including the delayed
     * ones.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        dialog.setOnDismissListener(onDismissListener);
    }
}
