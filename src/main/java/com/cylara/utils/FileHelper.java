package com.cylara.utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONObject;

/**
 * File helpers: copy an asset out of the APK, read a JSON file, close quietly.
 */
public final class FileHelper {

    /**
     * Copies the asset to destDir under the asset's own file name. Returns false when it fails.
     */
    public static boolean copyAssetsFile(Context context, String assetName, String destDir) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File dir = new File(destDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            in = context.getAssets().open(assetName);
            out = new FileOutputStream(new File(dir, new File(assetName).getName()));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            Log.error("FileHelper", "copyAssetsFile " + assetName + ": " + e);
            return false;
        } finally {
            safeClose(in);
            safeClose(out);
        }
    }

    /**
     * The file's content as JSON, or null when it is missing or not valid JSON.
     */
    public static JSONObject readJsonFile(File file) {
        if (file == null || !file.exists()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] data = new byte[(int) file.length()];
            int off = 0;
            int n;
            while (off < data.length && (n = in.read(data, off, data.length - off)) > 0) {
                off += n;
            }
            return new JSONObject(new String(data, 0, off, "UTF-8"));
        } catch (Exception e) {
            return null;
        } finally {
            safeClose(in);
        }
    }

    public static void safeClose(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
