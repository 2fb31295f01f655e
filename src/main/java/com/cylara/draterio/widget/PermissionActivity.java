package com.cylara.draterio.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.cylara.draterio.android.R;

import java.util.ArrayList;
import java.util.List;

import app.settings.ui.PermissionActivityClickListener;
import app.settings.ui.PermissionCallback;
import app.settings.ui.PermissionHelperClickListener;

/**
 * Window-less activity that asks for the permissions of PermissionHelper.requestPermissions and
 * reports the answer to its callback. A permission refused for good brings a dialog offering the
 * app's settings.
 */
public class PermissionActivity extends Activity {

    private static final int REQUEST_CODE = 1;

    public String[] denied = new String[0];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra("permissions");
        if (null == permissions || permissions.length == 0) {
            finish();
            return;
        }
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions.length == 0) {
            denied = getIntent().getStringArrayExtra("permissions");
            onDialogClick(this);
            return;
        }
        List<String> refused = new ArrayList<>();
        boolean forGood = false;
        for (int i = 0; i < permissions.length; i++) {
            if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused.add(permissions[i]);
                forGood |= !shouldShowRequestPermissionRationale(permissions[i]);
            }
        }
        if (refused.isEmpty()) {
            PermissionCallback callback = PermissionHelper.callback;
            PermissionHelper.callback = null;
            finish();
            if (null != callback) {
                callback.permissionGranted(permissions);
            }
            return;
        }
        denied = refused.toArray(new String[0]);
        if (!forGood) {
            onDialogClick(this);
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_denied_mutil_tips)
                .setPositiveButton(R.string.cmm_permission_go_setting, new PermissionHelperClickListener(this))
                .setNegativeButton(R.string.cmm_permission_give_up, new PermissionActivityClickListener(this))
                .setCancelable(false)
                .show();
    }

    /**
     * Ends the request as refused.
     */
    public static void onDialogClick(PermissionActivity activity) {
        PermissionCallback callback = PermissionHelper.callback;
        PermissionHelper.callback = null;
        activity.finish();
        if (null != callback) {
            callback.permissionDenied(activity.denied);
        }
    }
}
