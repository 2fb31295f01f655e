package app.common.core.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.elvevan.telribex.ui.app.TelriBexApplication;

/**
 * Short toasts over the application context, from any thread (shown on the main thread).
 */
public final class ToastUtil {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtil() {
    }

    public static void show(int resId) {
        show(TelriBexApplication.appContext.getString(resId));
    }

    public static void show(String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(TelriBexApplication.appContext, message, Toast.LENGTH_SHORT).show();
        } else {
            MAIN.post(() -> Toast.makeText(TelriBexApplication.appContext, message, Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * A message from the server or the push channel.
     */
    public static void showMessage(String message) {
        show(message);
    }
}
