/*
 * Permission callback for the utility test screen. Once the permission is granted, it asks
 * PrivacyPhoneUtils to build a call-log bean for the activity, passing null and 0; a denial is
 * ignored.
 */
package j.h.a.g.callback;

import com.elvevan.telribex.ui.activity.UtilTestActivity;

import app.di.base.PermissionHelper2;
import app.di.base.PrivacyPhoneUtils;

public class ShowSimPickerCallback implements PermissionHelper2.PermissionCallback {
    public final UtilTestActivity activity;

    public ShowSimPickerCallback(UtilTestActivity utilTestActivity) {
        this.activity = utilTestActivity;
    }

    @Override
    public void onGranted() {
        PrivacyPhoneUtils.getInstance().buildCallLogBean(this.activity, null, 0);
    }

    @Override
    public void onDenied(String[] permissions) {

    }
}
