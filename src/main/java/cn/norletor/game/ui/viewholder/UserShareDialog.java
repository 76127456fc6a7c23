/*
 * Builds an invite card dialog from an inflated layout, fills it from an InviteContent in
 * bindContent (which also shows it), and lets the user share or save an image of the card. Sharing
 * and saving both render parentLayout to a bitmap at click time, so the image shows whatever
 * bindContent last set. Below Android 10, saving first asks for write-storage permission and
 * re-enters the click handler once it is granted. After a share or save, the dialog closes half a
 * second later.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.norletor.game.R;
import cn.norletor.game.app.SystemInfo;
import cn.norletor.game.bean.InviteContent;
import cn.norletor.game.ui.adapter.UserShareAdapter;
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

public class UserShareDialog {

    private Context context;
    private DownMatchDialog dialog;
    private View contentView;
    TextView totalCoins;
    RecyclerView recyclerView;
    TextView shareTips;
    ImageView qrCode;
    TextView qrCodeTips;
    TextView slogan;
    TextView coins;
    CircleImageView avatar;
    TextView name;
    View parentLayout;
    private UserShareAdapter adapter;

    public UserShareDialog(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.user_share_dialog, null);
        dialog = new DownMatchDialog(this.context, contentView, -1);
        // All three buttons go to onClick, which picks its action by the clicked view's id.
        contentView.findViewById(R.id.share_to_wechat).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.share_to_save).setOnClickListener(this::onClick);
        contentView.findViewById(R.id.cancel).setOnClickListener(this::onClick);
        // This layout is the region captured as the shared or saved image.
        parentLayout = contentView.findViewById(R.id.parent_layout);
        this.totalCoins = contentView.findViewById(R.id.total_coins);
        this.recyclerView = contentView.findViewById(R.id.recycler_view);
        this.shareTips = contentView.findViewById(R.id.share_tips);
        this.qrCode = contentView.findViewById(R.id.qr_code);
        this.qrCodeTips = contentView.findViewById(R.id.desc2);
        this.slogan = contentView.findViewById(R.id.desc1);
        this.coins = contentView.findViewById(R.id.coins);
        this.avatar = contentView.findViewById(R.id.avatar);
        this.name = contentView.findViewById(R.id.name);
        // The adapter starts with no data, and bindContent supplies the invited-user list later.
        adapter = new UserShareAdapter(null);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(adapter);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_to_wechat:
                // The snapshot is taken at click time, so it reflects the current bound content.
                Bitmap thum1 = View2BitmapUtil.viewToBitmap(parentLayout);
                ShareUtil.shareImage(UIUtils.getAppContext(),true,thum1);
                // Dismissal is posted through the clicked view and delayed 500 ms instead of
                // running at once after the share call.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismiss();
                    }
                }, 500);
                break;
            case R.id.share_to_save:
                // Writing to external storage needs the runtime permission only below Android 10
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (!AndPermission.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        AndPermission.with(context).requestCode(200).permission(Manifest.permission.WRITE_EXTERNAL_STORAGE).callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List grantPermissions) {
                                // When permission is granted, this re-runs the same case with the
                                // same view; the permission check then passes and the save goes
                                // ahead.
                                onClick(view);
                            }

                            // On denial nothing happens and the dialog stays open.
                            @Override
                            public void onFailed(int requestCode, List deniedPermissions) {
                            }
                        }).start();
                        // The return stops the save until the permission callback arrives.
                        return;
                    }
                }
                // The bitmap is first written to user_share.png in downloadDir, overwriting any
                // earlier copy, and is then copied to Downloads under a name made of the current
                // epoch milliseconds plus .png.
                String path = SystemInfo.downloadDir + File.separator;
                Bitmap thum = View2BitmapUtil.viewToBitmap(parentLayout);
                String filePath = View2BitmapUtil.saveBitmap(context,thum, path + "user_share.png");
                boolean hasSaved = ExternalFileUtils.saveFileToDownloads(context,filePath,System.currentTimeMillis() + ".png");
                // The toast text depends only on the result of the copy to Downloads.
                ToastUtils.showToast(context,hasSaved ? "已保存到相册" :"保存失败");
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
        }
    }

    /**
     * Calling this is what shows the dialog; bean must be non-null because its getters are called
     * without a check.
     */
    public void bindContent(InviteContent bean) {
        ImageLoader.loadWithDefaultPlaceholder(context, bean.getHeadImg(), avatar);
        name.setText(bean.getName());
        coins.setText(bean.getCoins() + "游戏币");
        slogan.setText(bean.getSlogan());
        qrCodeTips.setText(bean.getQrCodeTips());
        // The same per-invite coin value is shown both in the coins label and in this tip.
        shareTips.setText("新朋友48小时内充值满10元，你即可获得" + bean.getCoins() + "游戏币奖励");
        ImageLoader.loadWithDefaultPlaceholder(context, bean.getQrCodeUrl(), qrCode);
        adapter.setNewData(bean.getInviteUsers());
        // The horizontal list is hidden whenever the adapter reports no items after the new data
        // is set.
        if (adapter.getItemCount() == 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
        totalCoins.setText("累计获得奖励：" + bean.getCoinsTotal() + "游戏币");
        dialog.show();
    }

    /**
     * The listener is forwarded to the underlying dialog, so it runs on every dismiss path,
     * whether cancel, share or save.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.dialog.setOnDismissListener(onDismissListener);
    }

}
