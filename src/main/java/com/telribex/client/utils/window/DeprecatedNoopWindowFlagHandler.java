/*
 * Declares a window-flag handler whose applyFlags leaves the activity's window untouched.
 */
package com.telribex.client.utils.window;

import android.app.Activity;

import com.telribex.client.utils.WindowFlagHandler;

/**
 * The deprecation mark sits on the method, so callers only see it when calling applyFlags through
 * this class's type.
 */
public class DeprecatedNoopWindowFlagHandler  implements WindowFlagHandler {

    /**
     * 什么都不做
     * @param activity
     */
    @Override
    @Deprecated
    public void applyFlags(Activity activity) {

    }

}
