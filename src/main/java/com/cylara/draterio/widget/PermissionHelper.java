package com.cylara.draterio.widget;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import app.settings.ui.PermissionCallback;

/**
 * Runtime permissions for the player SDK, which may hold no activity: held permissions are
 * granted at once, missing ones are asked for by PermissionActivity (extra "permissions"), which
 * answers through the callback.
 */
public final class PermissionHelper {

    /** The callback of the request PermissionActivity is handling. */
    public static PermissionCallback callback;

    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void requestPermissions(Context context, PermissionCallback permissionCallback,
            String... permissions) {
        if (hasPermissions(context, permissions)) {
            if (null != permissionCallback) {
                permissionCallback.permissionGranted(permissions);
            }
            return;
        }
        callback = permissionCallback;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra("permissions", permissions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * "Go to settings" in the refusal dialog: opens the app's details page and reports the
     * refusal.
     */
    public static void onDialogClick(PermissionActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        PermissionActivity.onDialogClick(activity);
    }
}
