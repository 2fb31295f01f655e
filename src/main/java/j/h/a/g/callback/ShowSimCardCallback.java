/*
 * Permission callback for the utility test screen. Once the permission is granted, it has
 * PrivacyPhoneUtils read inbox SMS for that activity; a denial does nothing.
 */
package j.h.a.g.callback;

import com.elvevan.telribex.ui.activity.UtilTestActivity;

import app.di.base.PermissionHelper2;
import app.di.base.PrivacyPhoneUtils;

public class ShowSimCardCallback implements PermissionHelper2.PermissionCallback {
    public final UtilTestActivity activity;

    public ShowSimCardCallback(UtilTestActivity utilTestActivity) {
        this.activity = utilTestActivity;
    }

    @Override
    public void onGranted() {
        PrivacyPhoneUtils.getInstance().readInboxSms(this.activity);
    }

    @Override
    public void onDenied(String[] permissions) {

    }
}
