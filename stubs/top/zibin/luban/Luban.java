// Stand-in for Luban (top.zibin.luban): no registry serves it in a version whose API the app uses.
// Compresses an image file: decodes it scaled down (longest side at most 1280 px, EXIF rotation applied)
// and writes a JPEG into the app's cache dir; files of 100 KB or less are returned as they are.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class Luban {
    private static final int MAX_SIDE = 1280;
    /**
     * Fixed at 100 KB in this stub; real Luban sets this size threshold through its builder's
     * ignoreBy option, which defaults to 100 KB.
     */
    private static final long IGNORE_BYTES = 100 * 1024;
    private static final int QUALITY = 60;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        /** Compresses the image at path and returns the compressed file. */
        public File get(String path) throws IOException {
            File source = new File(path);
            if (!source.isFile()) throw new IOException("no such image file: " + path);
            if (source.length() <= IGNORE_BYTES) return source;

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int width = options.outWidth, height = options.outHeight;
            if (width <= 0 || height <= 0) throw new IOException("not an image: " + path);
            int longest = Math.max(width, height);
            int sample = 1;
            while (longest / (sample * 2) >= MAX_SIDE) sample *= 2;
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) throw new IOException("cannot decode image: " + path);

            Matrix matrix = new Matrix();
            int decodedLongest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (decodedLongest > MAX_SIDE) {
                float scale = MAX_SIDE / (float) decodedLongest;
                matrix.postScale(scale, scale);
            }
            int degrees = rotationOf(path);
            if (degrees != 0) matrix.postRotate(degrees);
            if (!matrix.isIdentity()) {
                Bitmap transformed = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                if (transformed != bitmap) bitmap.recycle();
                bitmap = transformed;
            }

            // This stub always writes into this cache subfolder, whereas real Luban's builder also
            // accepts a different target folder.
            File dir = new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.exists() && !dir.mkdirs() && !dir.isDirectory()) throw new IOException("cannot create " + dir);
            File target = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            try (FileOutputStream out = new FileOutputStream(target)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                    throw new IOException("cannot write " + target);
                }
            } finally {
                bitmap.recycle();
            }
            return target;
        }

        private static int rotationOf(String path) {
            try {
                int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_NORMAL);
                switch (orientation) {
                    case ExifInterface.ORIENTATION_ROTATE_90:
                        return 90;
                    case ExifInterface.ORIENTATION_ROTATE_180:
                        return 180;
                    case ExifInterface.ORIENTATION_ROTATE_270:
                        return 270;
                    default:
                        return 0;
                }
            } catch (IOException e) {
                return 0;
            }
        }
    }
}
