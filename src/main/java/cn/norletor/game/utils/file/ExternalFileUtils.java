/*
 * Saves an image that Glide has already cached into the device's public Downloads folder.
 * saveImage fetches the cached file on an IO thread, then on the main thread saveWithPermission
 * asks for storage write permission on releases before Q and calls saveToGallery. saveToGallery
 * names the copy, calls saveFileToDownloads and shows a toast with the result. A failure while
 * fetching the file ends in onSaveError's toast, and the runnable runs only after a successful
 * copy.
 */
package cn.norletor.game.utils.file;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import cn.norletor.game.utils.ToastUtils;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class ExternalFileUtils {

    private static File downloadBitmap(Context context, String url,Integer t) throws InterruptedException, ExecutionException {
        // Blocks on get(), so it must run off the main thread; onlyRetrieveFromCache(true) makes
        // an image that is not already in Glide's cache fail with an exception instead of being
        // downloaded.
        return (File) Glide.with(context)
                .downloadOnly()
                .apply(RequestOptions
                        .priorityOf(Priority.HIGH)
                        .onlyRetrieveFromCache(true))
                .load(url)
                .submit()
                .get();
    }

    private static void saveWithPermission(Context context, Runnable runnable,File sourceFile) {
        // From Q on, the MediaStore path in saveFileToDownloads is used and no permission is
        // requested here.
        if(android.os.Build.VERSION.SDK_INT<  android.os.Build.VERSION_CODES.Q){
            if (!AndPermission.hasPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                AndPermission.with(context)
                        .requestCode(200)
                        .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                        .callback(new PermissionListener() {
                            @Override
                            public void onSucceed(int requestCode, List grantedPermissions) {
                                saveToGallery(context, sourceFile, runnable);
                            }

                            // A denied request saves nothing and shows no message.
                            @Override
                            public void onFailed(int requestCode, List deniedPermissions) {

                            }
                        })
                        .start();
            } else {
                saveToGallery(context, sourceFile, runnable);
            }
        }else {
            saveToGallery(context, sourceFile, runnable);
        }
    }

    private static void onSaveError(Context context, Throwable e) {
        ToastUtils.showToast(context, "保存失败");
    }

   static void saveToGallery(Context context, File sourceFile, Runnable runnable) {
       // The name is the current time in milliseconds, e.g. 1234 gives 1234.jpg, so saves in
       // different milliseconds get different names.
       String fileName = System.currentTimeMillis() + ".jpg";

       boolean ok = saveFileToDownloads(context, sourceFile.getAbsolutePath(), fileName);

       ToastUtils.showToast(context, ok ? "已保存到相册" : "保存失败");

       // 保存成功后调用回调
       if (runnable != null && ok) runnable.run();
   }


    public static void saveImage(Context context, String url, Runnable runnable) {
        // just(1) only starts the chain: its value goes to downloadBitmap, any download error
        // reaches onSaveError, and the file is handed to saveWithPermission on the main thread.
        Observable.just(1)
                .map(t -> downloadBitmap(context, url, t))
                .subscribeOn(Schedulers.io()) // work thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> saveWithPermission(context, runnable, file), throwable -> onSaveError(context, throwable));
    }

    public static boolean saveFileToDownloads(Context context, String sourcePath, String fileName) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentResolver resolver = context.getContentResolver();
                ContentValues values = new ContentValues();
                // From Q on, a Downloads entry is inserted with its relative path, name and MIME
                // type, then the source bytes are copied into the returned URI; a null URI returns
                // false.
                values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/");
                values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
                values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");

                Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                if (uri == null) return false;
                try (OutputStream os = resolver.openOutputStream(uri)) {
                    Files.copy(Paths.get(sourcePath), os);
                }
            } else {
                // Before Q, the file is copied into the public Downloads directory, created if
                // missing, then registered with the image media store and announced to the media
                // scanner.
                File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                if (!downloads.exists()) downloads.mkdirs();

                String destPath = downloads.getAbsolutePath() + "/" + fileName;
                FileUtils.copy(sourcePath, destPath);

                MediaStore.Images.Media.insertImage(context.getContentResolver(), destPath, fileName, null);

                // 通知媒体扫描器
                context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + destPath)));
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }

}
