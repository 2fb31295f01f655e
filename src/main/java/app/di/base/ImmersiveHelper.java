package app.di.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

/**
 * Keeps a dialog over a full-screen activity full-screen too.
 */
public class ImmersiveHelper {

    /**
     * Gives the dialog's window the system UI flags of the activity's window.
     */
    public static void apply(Activity activity, Dialog dialog) {
        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.getDecorView().setSystemUiVisibility(activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
