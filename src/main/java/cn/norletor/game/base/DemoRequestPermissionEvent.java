/*
 * Answers the SDK's permission request events with a two-button explanation dialog before any
 * system prompt. Scene type 10 asks, on Android 13 and later, whether to allow notifications and
 * requests POST_NOTIFICATIONS through AndPermission on 允许, never calling back to the SDK. Every
 * other scene lists the requested permissions by display name and reports the choice through the
 * EventCallback: continue on 允许, intercept on 拒绝. Nothing is shown when the context is not an
 * Activity or is finishing.
 */
package cn.norletor.game.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import cn.norletor.game.utils.AlertDialogUtil;
import cn.norletor.game.view.dialog.TwoWithTitleDialog;

import com.qiyukf.unicorn.api.event.EventCallback;
import com.qiyukf.unicorn.api.event.UnicornEventBase;
import com.qiyukf.unicorn.api.event.entry.RequestPermissionEventEntry;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 请求系统权限事件接口
 */
public class DemoRequestPermissionEvent implements UnicornEventBase<RequestPermissionEventEntry> {
    /**
     * Several permissions share one display name: both storage permissions map to 存储 and the three
     * media permissions map to 多媒体文件.
     */
    private Map permissionNames = new HashMap();
    private Context context;

    public DemoRequestPermissionEvent(Context context) {
        this.context = context;
        permissionNames.put("android.permission.RECORD_AUDIO", "麦克风");
        permissionNames.put("android.permission.CAMERA", "相机");
        permissionNames.put("android.permission.READ_EXTERNAL_STORAGE", "存储");
        permissionNames.put("android.permission.WRITE_EXTERNAL_STORAGE", "存储");
        permissionNames.put("android.permission.READ_MEDIA_AUDIO", "多媒体文件");
        permissionNames.put("android.permission.READ_MEDIA_IMAGES", "多媒体文件");
        permissionNames.put("android.permission.READ_MEDIA_VIDEO", "多媒体文件");
        permissionNames.put("android.permission.POST_NOTIFICATIONS", "通知栏权限");
    }

    //处理权限文案拼接
    private String buildPermissionText(List<String> permissionList) {
        if (permissionList == null || permissionList.size() == 0) {
            return "";
        }
        // The set drops repeated names, so READ and WRITE_EXTERNAL_STORAGE yield one 存储.
        // Permissions without a mapped name are skipped, and HashSet order is unspecified, so
        // names may appear in a different order than requested.
        HashSet set = new HashSet();
        for (int i = 0; i < permissionList.size(); i++) {
            if (!TextUtils.isEmpty((CharSequence) permissionNames.get(permissionList.get(i)))) {
                set.add((String) permissionNames.get(permissionList.get(i)));
            }
        }
        // Empty when no requested permission has a display name; onEvent then shows 相关 instead.
        if (set.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String name = (String) iterator.next();
            builder.append(name).append("、");
        }
        // 删除最后一个顿号
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @Override
    public boolean onDenyEvent(Context context, RequestPermissionEventEntry event) {
        return false;
    }

    @Override
    public void onEvent(RequestPermissionEventEntry event, Context context, EventCallback callback) {
        // 场景类型10：通知权限
        if (event.getScenesType() == 10) {
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU), so older
            // versions show nothing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (context instanceof Activity) {
                    if (((Activity) context).isFinishing()) {
                        return;
                    }
                    new TwoWithTitleDialog(context, "允许向你发送通知？",
                            "推送最新活动信息、最新商品信息",
                            "拒绝", "允许", new AlertDialogUtil.DialogTwoListener() {
                        @Override
                        public void onClickRight() {
                            // Request code 300 differs from the code 0 that BaseActivity's
                            // onRequestPermissionsResult answers, so that listener flow never sees
                            // this request.
                            AndPermission.with(context).permission("android.permission.POST_NOTIFICATIONS")
                                    .requestCode(300).start();
                        }

                        @Override
                        public void onClickLeft() {
                        }
                    }).show();
                }
            }
        } else {
            String permissionText = buildPermissionText(event.getPermissionList());
            // Outside an Activity no dialog is shown and the callback is never called for this
            // event.
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                    return;
                }
                // For example, camera plus audio permissions read "需要使用您的：相机、麦克风权限", though the
                // order of names may vary.
                TwoWithTitleDialog dialog = new TwoWithTitleDialog(context, "为保证功能正常使用", "需要使用您的：" + (TextUtils.isEmpty(permissionText) ? "相关" : permissionText) + "权限\n\n拒绝或取消不影响使用其他服务", "拒绝", "允许", new AlertDialogUtil.DialogTwoListener() {
                    @Override
                    public void onClickRight() {
                        // 通知七鱼SDK继续处理
                        callback.onProcessEventSuccess(event);
                    }

                    @Override
                    public void onClickLeft() {
                        // 拦截该事件，不继续申请权限
                        callback.onInterceptEvent();
                    }
                });
                dialog.show();
            }
        }
    }
}
