package app.di.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the app keeps images: the last screenshot of each cloud phone, its cache folder, and
 * bitmaps saved as JPEG files.
 */
public class ScreenshotUtil {

    /** The app's cache folder (external when mounted, else internal). */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /** The file the screenshot of the cloud phone deviceId is kept in. */
    public static String getScreenshotPath(Context context, String deviceId) {
        File dir = new File(getCachePath(context), "screenshot");
        dir.mkdirs();
        return new File(dir, deviceId + ".jpg").getAbsolutePath();
    }

    /**
     * Writes bitmap as a JPEG to path; a bare file name goes into the app's pictures folder.
     * Returns false when the file cannot be written.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(Utils.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES), path);
        }
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
