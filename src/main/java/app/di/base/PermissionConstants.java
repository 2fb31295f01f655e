package app.di.base;

import android.Manifest;

/**
 * The dangerous permissions the app asks for at start and before entering a cloud phone:
 * storage, phone state, and coarse and fine location.
 */
public class PermissionConstants {
    public static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
}
