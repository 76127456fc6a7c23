/*
 * System helpers: checking whether an activity class is on top of this app's first task, and
 * launching the system installer for a downloaded apk.
 */
package cn.norletor.game.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.List;

import cn.norletor.game.app.SystemInfo;

public class SystemTools {

    /** 本应用任务栈顶部的页面是否为 activityClass */
    public static boolean isActivityOnTop(Class<?> activityClass, Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // getAppTasks lists only this app's tasks, and only the first of them is inspected.
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName top = tasks.get(0).getTaskInfo().topActivity;
        // Fully qualified class names are compared exactly, so a subclass on top does not match.
        return top != null && activityClass.getName().equals(top.getClassName());
    }

    /** 打开系统安装界面安装 filePath 处的 apk；路径为空或文件不存在时不做处理 */
    public static void installApk(Context context, String filePath) {
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Uri data;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 on, a file Uri cannot be handed to another app, so a FileProvider
            // content Uri is used and read access is granted. The file must lie under a path
            // declared for SystemInfo.fileProviderAuthority, or getUriForFile throws.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            data = FileProvider.getUriForFile(context, SystemInfo.fileProviderAuthority, file);
        } else {
            data = Uri.fromFile(file);
        }
        intent.setDataAndType(data, "application/vnd.android.package-archive");
        // Needed when context is not an Activity, since such a context can start an activity only
        // in a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
