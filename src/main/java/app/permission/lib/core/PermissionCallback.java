package app.permission.lib.core;

/**
 * Outcome of PermissionUtils.requestPermissions, reported by the permission dialog.
 */
public interface PermissionCallback {

    void onGranted();

    void onDenied(String[] permissions);

    void onCancel();
}
