/*
 * Requests the storage or image-reading permissions through AndPermission and reports the result
 * through the two-method Callback. It also hands out AndPermission setting dialogs that send the
 * user to the app's settings page, each tied to its own request code. checkPermissions and
 * requestStorage take the same path through request, which skips the system prompt when the
 * permissions are already granted.
 */
package cn.norletor.game.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Build;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * 运行时权限：检查、申请存储权限，以及打开应用设置页的服务
 */
public class PermissionManager {

    /**
     * The request code for every runtime-permission prompt issued here, whoever the caller is.
     */
    private static final int REQUEST_STORAGE = 200;
    /**
     * The request codes under which the settings page returns to the activity; callers tell the
     * two setting dialogs apart by them.
     */
    private static final int REQUEST_SETTING = 300;
    private static final int REQUEST_SETTING_SECOND = 301;

    private static final PermissionManager instance = new PermissionManager();

    public interface Callback {
        void onGranted();

        void onDenied();
    }

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return instance;
    }

    /** 读写图片所需的权限：Android 13 起为 READ_MEDIA_IMAGES */
    private static String[] storagePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** 启动时检查权限，缺少时向系统申请 */
    public void checkPermissions(Activity activity, Callback callback) {
        request(activity, storagePermissions(), callback);
    }

    /** 申请存储权限，已授予时直接回调 onGranted */
    public void requestStorage(Activity activity, Callback callback) {
        request(activity, storagePermissions(), callback);
    }

    private void request(Activity activity, String[] permissions, final Callback callback) {
        // This shortcut needs every permission in the array; if any one is missing, the prompt is
        // shown for the whole array.
        if (AndPermission.hasPermission(activity, permissions)) {
            callback.onGranted();
            return;
        }
        // onSucceed maps to onGranted and onFailed to onDenied. The lists of granted or denied
        // permissions are not passed on to the Callback.
        AndPermission.with(activity)
                .requestCode(REQUEST_STORAGE)
                .permission(permissions)
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        callback.onGranted();
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        callback.onDenied();
                    }
                })
                .start();
    }

    /** 打开应用设置页的服务；页面已关闭时返回 null */
    public SettingService getSettingService(Activity activity) {
        // A closing activity gets null rather than a dialog, so callers must check the result
        // before showing it.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return AndPermission.defineSettingDialog(activity, REQUEST_SETTING);
    }

    /** 同 getSettingService，设置页的结果以另一请求码返回 */
    public SettingService getSettingServiceSecond(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        return AndPermission.defineSettingDialog(activity, REQUEST_SETTING_SECOND);
    }
}
