/*
 * Permission callback for the utility test screen that writes SIM details to the error log once
 * the permission is granted. It logs the SIM info read by PrivacyPhoneUtils, then the activity's
 * active-SIM count, its multiple-call-account check and its phone count. A denial does nothing.
 */
package j.h.a.g.callback;

import android.util.Log;

import com.elvevan.telribex.ui.activity.UtilTestActivity;

import app.di.base.PermissionHelper2;
import app.di.base.PrivacyPhoneUtils;

public class SimInfoLogCallback implements PermissionHelper2.PermissionCallback {
    public final UtilTestActivity activity;

    public SimInfoLogCallback(UtilTestActivity utilTestActivity) {
        this.activity = utilTestActivity;
    }

    @Override
    public void onGranted() {
        Log.e("", "mySimInfoBean:" + PrivacyPhoneUtils.getInstance().readSimInfo(this.activity));
        Log.e("", "sim_count:" + this.activity.countActiveSims(this.activity));
        Log.e("", "isMultiSim:" + this.activity.hasMultipleCallAccounts(this.activity));
        Log.e("", "count:" + this.activity.getPhoneCount(this.activity));
    }

    @Override
    public void onDenied(String[] permissions) {

    }
}
