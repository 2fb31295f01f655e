/*
 * Two callbacks, each receiving the array of permissions that were granted or denied.
 */
package app.settings.ui;

/**
 * 权限回调
 */
public interface PermissionCallback {

    void permissionGranted(String[] permissions);

    void permissionDenied(String[] permissions);
}
