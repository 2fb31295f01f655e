/*
 * Applies extra window flags by looking up Window.addExtraFlags through reflection and calling it
 * on the activity's window.
 */
package com.telribex.client.utils.window;

import android.app.Activity;
import android.view.Window;

import com.telribex.client.utils.WindowFlagHandler;

import java.lang.reflect.Method;

public class ExtraFlagsWindowFlagHandler implements WindowFlagHandler {

    /**
     * 反射方法
     * @param activity
     */
    @Override
    public void applyFlags(Activity activity) {

        // Any exception from the lookup or the call is caught and ignored, so the window simply
        // stays as it was.
        try {
            /**
             * 通过反射调用 addExtraFlags 设置窗口附加标志
             */
            Method addExtroflags = Window.class.getMethod("addExtraFlags", int.class);
            // The flag value is passed unchanged as the single int argument.
            addExtroflags.invoke(activity.getWindow() ,1792);

        } catch (Exception e) {

        }
    }

}
