package j.h.a.g.callback;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.activity.DeviceCodeActivity;

import app.di.base.PermissionHelper2;
import app.prefs.AppUtils;

import j.c.a.a.n_2;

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
        n_2.a(R.string.permission_storage_phone_denied);
        AppUtils.openAppSettings();
    }
}
