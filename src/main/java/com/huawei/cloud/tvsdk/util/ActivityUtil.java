/*
 * Wraps ARouter navigation. Every startActivity and startActivityForResult overload forwards to
 * start, which builds a Postcard for a route path, attaches extras and picks a navigation call.
 * Extras come either from a map, whose values setIntentParams puts one by one by runtime type, or
 * from a single Bundle nested under the key "Bundle". When both are given, only the map is used. A
 * negative request code means a plain launch, while zero or more launches for a result and needs
 * the context to be an Activity.
 */
package com.huawei.cloud.tvsdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;
import java.util.Map;

public class ActivityUtil {

    /**
     * 根据参数类型设置传递的参数
     *
     * @param postcard
     * @param params
     */
    public static void setIntentParams(Postcard postcard, Map<String, Object> params) {
        // Checks run in order, so a value matching several types takes the first branch. A Bundle
        // is also Parcelable but goes through withBundle, and a value that is both Serializable
        // and Parcelable is put as Serializable. A Short, for example, is a Serializable Number,
        // so it is put through withSerializable rather than as a primitive. Null values and types
        // matching no branch are skipped without error.
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object paramObject = entry.getValue();
            if (paramObject instanceof String) {
                postcard.withString(entry.getKey(), (String) entry.getValue());
            } else if (paramObject instanceof Integer) {
                postcard.withInt(entry.getKey(), (int) entry.getValue());
            } else if (paramObject instanceof Long) {
                postcard.withLong(entry.getKey(), (long) entry.getValue());
            } else if (paramObject instanceof Float) {
                postcard.withFloat(entry.getKey(), (float) entry.getValue());
            } else if (paramObject instanceof Double) {
                postcard.withDouble(entry.getKey(), (double) entry.getValue());
            } else if (paramObject instanceof Byte) {
                postcard.withByte(entry.getKey(), (byte) entry.getValue());
            } else if (paramObject instanceof Boolean) {
                postcard.withBoolean(entry.getKey(), (boolean) entry.getValue());
            } else if (paramObject instanceof Character) {
                postcard.withChar(entry.getKey(), (char) entry.getValue());
            } else if (paramObject instanceof Bundle) {
                postcard.withBundle(entry.getKey(), (Bundle) entry.getValue());
            } else if (paramObject instanceof Serializable) {
                postcard.withSerializable(entry.getKey(), (Serializable) entry.getValue());
            } else if (paramObject instanceof Parcelable) {
                postcard.withParcelable(entry.getKey(), (Parcelable) entry.getValue());
            }
        }
    }


    public static void start(Context context, String path,
                             Map<String, Object> params, Bundle bundle,
                             int requestCode, NavigationCallback callback) {
        Postcard postcard = ARouter.getInstance().build(path);
        // params wins whenever it is non-null, even when the map is empty; bundle is then ignored.
        if (params != null) {
            setIntentParams(postcard, params);
        } else if (bundle != null) {
            // The whole bundle is nested under the fixed key "Bundle", so the target must read it
            // back under that key rather than expect its entries at top level.
            postcard.withBundle("Bundle", bundle);
        }
        // Any negative value, such as the -1 the plain overloads pass, selects a launch without
        // result. With a null callback the no-argument navigation is used and the context is not
        // read at all, which is why those overloads pass null.
        if (requestCode < 0) {
            if (callback == null) {
                postcard.navigation();
            } else {
                postcard.navigation(context, callback);
            }
        } else {
            if (callback == null) {
                // The cast requires an Activity whenever requestCode is zero or above, which is
                // why the ForResult overloads take an Activity parameter.
                postcard.navigation((Activity) context, requestCode);
            } else {
                postcard.navigation((Activity) context, requestCode, callback);
            }
        }
    }

    /**
     * 启动指定Activity
     *
     * @param path
     */
    public static void startActivity(String path) {
        // A null context and a -1 request code make start take the no-result, no-callback branch.
        start(null, path, null, null, -1, null);
    }

    /**
     * 启动指定Activity
     *
     * @param activity
     * @param path
     * @param requestCode
     */
    public static void startActivityForResult(Activity activity, String path, int requestCode) {
        start(activity, path, null, null, requestCode, null);
    }


    /**
     * 启动指定Activity
     *
     * @param path
     * @param params
     */
    public static void startActivity(String path, Map<String, Object> params) {
        start(null, path, params, null, -1, null);
    }

    /**
     * 启动指定Activity
     *
     * @param activity
     * @param path
     * @param params
     * @param requestCode
     */
    public static void startActivityForResult(Activity activity, String path,
                                              Map<String, Object> params, int requestCode) {
        start(activity, path, params, null, requestCode, null);
    }


    /**
     * 启动指定Activity
     *
     * @param path
     * @param bundle
     */
    public static void startActivity(String path, Bundle bundle) {
        // Passing null params lets start reach the branch that nests the bundle under "Bundle".
        start(null, path, null, bundle, -1, null);
    }

    /**
     * 启动指定Activity
     *
     * @param activity
     * @param path
     * @param bundle
     * @param requestCode
     */
    public static void startActivityForResult(Activity activity, String path,
                                              Bundle bundle, int requestCode) {
        start(activity, path, null, bundle, requestCode, null);
    }
}
