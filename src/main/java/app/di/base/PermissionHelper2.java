package app.di.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.elvevan.telribex.ui.activity.PermissionDialogActivity;

/**
 * Runtime permission requests. Granted permissions answer at once; missing ones are asked for
 * by PermissionDialogActivity (extra "permissions"), which reports back through the callback
 * and shows the denial message with a way to the app's settings.
 */
public class PermissionHelper2 {
    /**
     * True while a PermissionDialogActivity is up, so a second request does not open another.
     */
    public static boolean isPermissionDialogShown;

    /**
     * Result of requestPermissions.
     */
    public interface PermissionCallback {
        void onGranted();

        void onDenied(String[] permissions);
    }

    /**
     * Result of runtimePermission.
     */
    public interface PermissionImpl {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);
    }

    /**
     * True when every given permission is granted (also for none).
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Calls onGranted when all permissions are held; otherwise asks for them, deniedMessage
     * being shown if the user refuses.
     */
    public static void requestPermissions(Activity activity, PermissionCallback callback, String deniedMessage,
            String... permissions) {
        if (hasPermissions(activity, permissions)) {
            if (callback != null) {
                callback.onGranted();
            }
            return;
        }
        if (isPermissionDialogShown) {
            return;
        }
        isPermissionDialogShown = true;
        PermissionDialogActivity.mDeniedMessage = deniedMessage;
        PermissionDialogActivity.mCallback = callback;
        Intent intent = new Intent(activity, PermissionDialogActivity.class);
        intent.putExtra("permissions", permissions);
        activity.startActivity(intent);
    }

    /**
     * requestPermissions for a PermissionImpl: granted goes to onHasPermission, refused to
     * onUserHasAlreadyTurnedDown.
     */
    public static void runtimePermission(Activity activity, PermissionImpl permissionImpl, String deniedMessage,
            String... permissions) {
        requestPermissions(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                permissionImpl.onHasPermission();
            }

            @Override
            public void onDenied(String[] denied) {
                permissionImpl.onUserHasAlreadyTurnedDown(denied);
            }
        }, deniedMessage, permissions);
    }
}
