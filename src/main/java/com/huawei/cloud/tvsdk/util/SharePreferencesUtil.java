/*
 * Reads and writes one private preferences file, cloud_tvsdk_share_preferences_default, through
 * the global context from SdkApplication. Objects are stored as Gson JSON strings and read back by
 * parsing that string. Writes go through add, which commits synchronously and returns the commit
 * result; the put helpers discard that result. Reads fall back to the given default when no
 * preferences can be obtained.
 */
package com.huawei.cloud.tvsdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.huawei.cloud.tvsdk.SdkApplication;

public class SharePreferencesUtil {

    /**
     * 添加一条数据到SharePreferences中
     *
     * @param context
     * @param key
     * @param value
     * @return
     */
    public static boolean add(Context context, String key, Object value) {

        if (context == null) {
            return false;
        }

        SharedPreferences preferences = getSharePreferences(context);
        if (TextUtils.isEmpty(key) || preferences == null) {
            return false;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // Only Boolean, Float, Integer, Long and String values are written. For any other value,
        // including null, nothing is put for the key, yet the commit still runs and its result is
        // returned.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        }

        return editor.commit();
    }

    public static Context getGlobalContext() {
        return SdkApplication.getInstance().getGlobalContext();
    }

    public static int getInt(String key, int defValue) {
        SharedPreferences sharedPreferences = getSharePreferences();
        if (sharedPreferences != null) {
            return sharedPreferences.getInt(key, defValue);
        }

        return defValue;
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        T t = null;
        // A missing key gives the empty default, which is passed to Gson as is. Any parse
        // exception is caught and null returned.
        String jsonString = getString(key, "");
        try {
            t = new Gson().fromJson(jsonString, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    /**
     * 获取SharePreferences对象
     *
     * @param context
     * @return
     */
    public static SharedPreferences getSharePreferences(Context context) {
        if (context == null) {
            return null;
        }
        // MODE_PRIVATE restricts the file to the calling app.
        return context.getSharedPreferences("cloud_tvsdk_share_preferences_default",
                Context.MODE_PRIVATE);
    }

    public static String getString(String key, String defValue) {
        SharedPreferences sharedPreferences = getSharePreferences();
        if (sharedPreferences != null) {
            return sharedPreferences.getString(key, defValue);
        }

        return defValue;
    }

    public static void putInt(String key, int value) {
        add(getGlobalContext(), key, value);
    }

    public static void putObject(String key, Object obj) {
        // Serialised with a new Gson, so getObject must be called with a class Gson can map back
        // from this JSON.
        String jsonString = new Gson().toJson(obj);
        putString(key, jsonString);
    }

    public static void putString(String key, String value) {
        add(getGlobalContext(), key, value);
    }

    /**
     * Returns false for an empty key or missing preferences; otherwise returns the synchronous
     * commit result.
     */
    public static boolean remove(String key) {
        SharedPreferences preferences = getSharePreferences();
        if (TextUtils.isEmpty(key) || preferences == null) {
            return false;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    public static SharedPreferences getSharePreferences() {
        return getSharePreferences(getGlobalContext());
    }


}
