package mobile.common.utils.android;

import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts over the application context, from a string resource or a text.
 */
public class ToastUtil {

    public static void show(int resId) {
        show(Utils.getApp().getString(resId));
    }

    public static void show(String message) {
        Toast.makeText(Utils.getApp(), message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(String message) {
        show(message);
    }
}
