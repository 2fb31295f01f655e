/*
 * Serves resource lookups through one lazily created shared instance that holds a Context. init
 * must be called before any getter, since every getter reads mContext. getMipmap finds a mipmap by
 * name in the context's own package and returns 0 when none exists.
 */
package com.huawei.cloud.tvsdk.util;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.StringRes;

public class ResourcesUtil {

    public Context mContext;

    public static ResourcesUtil getInstance() {
        if (mInstance == null) {
            mInstance = new ResourcesUtil();
        }
        return mInstance;
    }

    public static ResourcesUtil mInstance;

    public void init(Context context) {
        this.mContext = context;
    }

    public int getColor(int colorId) {
        // The one-argument getColor and getDrawable resolve without a theme.
        return mContext.getResources().getColor(colorId);
    }

    public String getString(@StringRes int stringId) {
        return mContext.getResources().getString(stringId);
    }

    public String getString(@StringRes int stringId, Object... formatArgs) {
        return mContext.getResources().getString(stringId, formatArgs);
    }

    public Drawable getDrawable(int resId) {
        return mContext.getResources().getDrawable(resId);
    }

    public int getMipmap(String resourceName) {
        return mContext.getResources().getIdentifier(resourceName,
                "mipmap", mContext.getPackageName());
    }

}
