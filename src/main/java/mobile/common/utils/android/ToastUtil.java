package mobile.common.utils.android;

/**
 * Short toasts from a string resource or a text, from any thread: handed on to the app's
 * ToastUtil, which shows them on the main thread.
 */
public class ToastUtil {

    public static void show(int resId) {
        app.common.core.util.ToastUtil.show(resId);
    }

    public static void show(String message) {
        app.common.core.util.ToastUtil.show(message);
    }

    public static void showMessage(String message) {
        show(message);
    }
}
