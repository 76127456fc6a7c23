/*
 * Bridge object whose @JavascriptInterface methods let scripts in a WebView call into the app.
 * Most of these methods wrap their arguments in a MessageEvent with a numeric code and post it to
 * the default EventBus for subscribers elsewhere. isCanRunApp, startApp and startTask check
 * whether a package is installed or its apk downloaded, and return "Y", "INSTALL", "DOWN" or null.
 * When storage permission is missing, a settings dialog is shown, never more than one at a time.
 */
package cn.norletor.game.bean;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.norletor.game.bean.event.MessageEvent;
import cn.norletor.game.os.Logger;
import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.utils.ApkUtils;
import cn.norletor.game.utils.PermissionManager;
import cn.norletor.game.utils.StringUtil;
import cn.norletor.game.utils.UIUtils;

import com.lzy.okserver.OkDownload;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public class AndroidInterface {

    private Dialog commonDialog;
    /**
     * Must be an Activity when storage permission is missing, because showNoStoreTip casts it.
     */
    private final Context mContext;

    public AndroidInterface(Context ctx) {
        mContext = new WeakReference<>(ctx).get();
    }

    /**
     * 充值
     *
     * @param money
     */
    @JavascriptInterface
    public void chargePay(long money, String imei) {
        Logger.debug("点击直接充值");
        // Message 132 carries the amount in its long parameter and the second argument in param1.
        MessageEvent messageEvent = MessageEvent.createMessage(132);
        messageEvent.setLongParam(money);
        messageEvent.setParam1(imei);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 支付
     */
    @JavascriptInterface
    public void pay() {
        EventBus.getDefault().post(MessageEvent.createMessage(129));
    }

    /**
     * 获取客户端版本号
     */
    @JavascriptInterface
    public String getClientVersion() {
        // A fixed string, not read from the package info, so it does not follow the installed
        // package version.
        return "3.5.1";
    }

    @JavascriptInterface
    public void getCoin() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setWhat(24);
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * 任务组
     */
    @JavascriptInterface
    public void groupTask(String tag) {
        MessageEvent msg = MessageEvent.createMessage(99);
        msg.setParam1(tag);
        EventBus.getDefault().post(msg);
    }

    /**
     * 判断应用能否运行
     */
    @JavascriptInterface
    public String isCanRunApp(String packageName, String tag) {
        // Pauses every OkDownload task before any check, so downloads stop even when the result is
        // null.
        OkDownload.getInstance().pauseAll();
        if (!AndPermission.hasPermission(mContext, Permission.STORAGE)) {
            showNoStoreTip();
            return null;
        }
        // Installed wins over downloaded: an app that is both installed and downloaded yields "Y".
        if (ApkUtils.isInstalled(UIUtils.getAppContext(), packageName)) {
            return "Y";
        }
        boolean canInstalled = ApkUtils.isApkDownloaded(packageName);
        if (canInstalled)
            return "INSTALL";
        return "DOWN";
    }

    /**
     * 没有存储权限时的提示
     */
    private void showNoStoreTip() {

        // Only one permission dialog at a time; if one is already showing, the call ends here.
        if (commonDialog != null && commonDialog.isShowing()) {
            return;
        }
        //都没有给权限，提示打开权限
        final SettingService setting = PermissionManager.getInstance().getSettingServiceSecond((Activity) mContext);
        // Without a settings service, no dialog is shown.
        if (setting == null)
            return;
        // The left button cancels the settings request; the right button opens it.
        commonDialog = AlertDialogUtil.createStoragePermissionDialog(mContext, new AlertDialogUtil.DialogTwoListener() {
            @Override
            public void onClickLeft() {
                setting.cancel();
            }

            @Override
            public void onClickRight() {
                setting.execute();
            }
        });
        if (commonDialog != null && mContext != null)
            commonDialog.show();

    }

    @JavascriptInterface
    public void gameImageShare(String imgUrl) {
        MessageEvent msg = MessageEvent.createMessage(128);
        msg.setParam1(imgUrl);
        EventBus.getDefault().post(msg);
    }

    /**
     * 分享仓库
     */
    @JavascriptInterface
    public void shareInventory() {
        EventBus.getDefault().post(MessageEvent.createMessage(81));
    }

    @JavascriptInterface
    public String startApp(String packageName, String tag) {
        // This also pauses downloads; a null result caused by missing storage permission is passed
        // straight back.
        String status = this.isCanRunApp(packageName, tag);
        if (status == null) {
            return null;
        }
        if ("Y".equals(status)) {
            mContext.startActivity(mContext.getPackageManager()
                    .getLaunchIntentForPackage(packageName));
            MessageEvent event = new MessageEvent();
            event.setParam1(packageName);
            event.setParam2(tag);
            event.setWhat(23);
            EventBus.getDefault().post(event);
            return "Y";
        } else {
            // "INSTALL" or "DOWN" is not returned directly; startTask checks again and also posts
            // an event.
            return startTask(packageName, tag);
        }
    }

    /**
     * 宠物任务
     */
    @JavascriptInterface
    public void petTask(String tag) {
        MessageEvent msg = MessageEvent.createMessage(98);
        msg.setParam1(tag);
        EventBus.getDefault().post(msg);
    }

    public String startTask(String packageName, String tag) {

        if (StringUtil.isEmpty(packageName) || StringUtil.isEmpty(tag)) {
            return null;
        }
        MessageEvent msg = new MessageEvent();
        msg.setParam1(packageName);
        msg.setParam2(tag);
        boolean canInstalled = ApkUtils.isApkDownloaded(packageName);
        if (canInstalled) {
            ApkUtils.installApk(mContext, packageName);
            msg.setWhat(18);
            EventBus.getDefault().post(msg);
            return "INSTALL";
        } else {
            msg.setWhat(20);
            EventBus.getDefault().post(msg);
            return "DOWN";
        }
    }


}
