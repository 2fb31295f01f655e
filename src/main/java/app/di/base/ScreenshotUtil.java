package app.di.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the cloud phones' screenshots and other cache files live, and saving a picture to the
 * gallery folder.
 */
public class ScreenshotUtil {

    /**
     * The app's external cache folder, or its internal one when there is no external storage.
     */
    public static String getCachePath(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * The file the screenshot stream writes for deviceId.
     */
    public static String getScreenshotPath(Context context, String deviceId) {
        return getCachePath(context) + "/screenshot/" + deviceId + ".jpg";
    }

    /**
     * Writes bitmap as a JPEG named fileName into the pictures folder.
     */
    public static void saveBitmap(Bitmap bitmap, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
