/*
 * Handles a tap on a phone card. It warns when there is no network, then starts play through the
 * fragment's permission check or, if permission is already granted, directly. Finally it sends the
 * presenter a start-phone command whose label joins a resource string with the phone's name.
 */
package app.devices.list;

import android.os.Build;

import app.di.base.CommonUtils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.adapter.ViewPagerTwoAdapter;
import com.elvevan.telribex.ui.phone.PhoneFragment;

public class PhoneTabSelectListener implements ViewPagerTwoAdapter.DeviceClickListener {
    public final PhoneFragment fragment;

    public PhoneTabSelectListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDeviceClick(int position) {
        // The warning does not stop the steps below.
        if (!CommonUtils.isNetworkAvailable(fragment.activity)) {
            fragment.showFormattedMessage(R.string.no_network);
        }
        // Both play paths take the same position and phone id.
        if (!fragment.permissionGranted) {
            int sdkInt = Build.VERSION.SDK_INT;
            fragment.checkPermissionsAndPlay(position, fragment.phoneList.get(position).getPhoneId());
        } else {
            fragment.startPlay(position, fragment.phoneList.get(position).getPhoneId());

        }
        // The phone at the tapped position is looked up again here for its name.
        fragment.presenter.executeCommand(fragment.getString(R.string.start_phone), fragment.getString(2131689793) + fragment.phoneList.get(position).getPhoneName());
    }
}
