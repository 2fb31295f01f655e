package app.player;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import app.prefs.AppUtils;

/**
 * Screen and window helpers of the custom player screen: display size, dp conversion and the
 * full-screen, screen-on window setup.
 */
public final class ScreenUtils {

    public static DisplayMetrics getDisplayMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Hides the status and navigation bars (immersive sticky).
     */
    public static void setFullScreen(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AppUtils.setImmersiveMode(window);
    }

    public static void keepScreenOn(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * The player window: full screen and kept on.
     */
    public static void setupWindow(Window window) {
        setFullScreen(window);
        keepScreenOn(window);
    }
}
