package app.permission.lib.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.PermissionChecker;

import com.talronix.android.permission.PermissionDialogActivity;

import java.lang.ref.WeakReference;

/**
 * Runtime permissions through the permission dialog: held permissions answer at once, missing
 * ones are asked for by PermissionDialogActivity (extra "permissions"), which reports back
 * through the callback.
 */
public class PermissionUtils {

    /**
     * True while a PermissionDialogActivity is up, so a second request does not open another;
     * the dialog clears it in onDestroy.
     */
    public static boolean isRequesting = false;

    /**
     * True when every given permission is granted (also for none).
     */
    public static boolean hasPermissions(WeakReference<Context> contextRef, String[] permissions) {
        Context context = contextRef.get();
        if (context == null) {
            return false;
        }
        for (String permission : permissions) {
            if (PermissionChecker.checkSelfPermission(context, permission) != PermissionChecker.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls onGranted when all permissions are held; otherwise opens the permission dialog.
     */
    public static void requestPermissions(WeakReference<Context> contextRef, PermissionCallback callback,
            String... permissions) {
        Context context = contextRef.get();
        if (context == null) {
            return;
        }
        if (hasPermissions(contextRef, permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (isRequesting) {
            return;
        }
        isRequesting = true;
        PermissionDialogActivity.callback = callback;
        Intent intent = new Intent(context, PermissionDialogActivity.class);
        intent.putExtra("permissions", permissions);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
