/*
 * Reacts to a permission request made from the device-code screen. When the permission is granted,
 * it starts saving the QR code through the activity. When it is denied, it shows the storage/phone
 * denial toast and then calls AppUtils.openAppSettings.
 */
package j.h.a.g.callback;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.activity.DeviceCodeActivity;

import app.di.base.PermissionHelper2;
import app.prefs.AppUtils;

import com.blankj.utilcode.util.ToastUtils;

public class DeviceCodeCallback implements PermissionHelper2.PermissionCallback {
    public final DeviceCodeActivity activity;

    public DeviceCodeCallback(DeviceCodeActivity deviceCodeActivity) {
        this.activity = deviceCodeActivity;
    }

    @Override
    public void onGranted() {
        DeviceCodeActivity.startSaveQrCode(this.activity);
    }

    @Override
    public void onDenied(String[] permissions) {
        ToastUtils.showShort(R.string.permission_storage_phone_denied);
        AppUtils.openAppSettings();
    }
}
