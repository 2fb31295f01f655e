package app.ui.my.mvp;

import android.content.Intent;

import com.elvevan.telribex.ui.activity.ScanActivity;
import com.elvevan.telribex.ui.my.MyFragment;

import app.di.base.PermissionHelper2;

/**
 * Result of the camera and storage permission request of the "my" tab's scan entry: once granted
 * it opens ScanActivity. On refusal the permission screen has already shown its message.
 */
public class QrScanHandler implements PermissionHelper2.PermissionCallback {

    public final MyFragment fragment;

    public QrScanHandler(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        fragment.startActivity(new Intent(fragment.mainActivity, ScanActivity.class));
    }

    @Override
    public void onDenied(String[] permissions) {
    }
}
