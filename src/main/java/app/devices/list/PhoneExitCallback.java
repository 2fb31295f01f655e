/*
 * Receives the result of stopping an emulator from DeviceManager and, on success, shows the
 * stop-success text and finishes the fragment's host activity; a failed stop does nothing.
 */
package app.devices.list;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import app.di.base.DeviceManager;

public class PhoneExitCallback implements DeviceManager.EmulatorListener {
    public final PhoneFragment fragment;

    public PhoneExitCallback(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean success) {
        // The toast and finish touch the UI, so they run on the main thread whichever thread
        // reports the result.
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    fragment.showToast(fragment.getString(R.string.stop_phone_success));
                    fragment.activity.finish();
                }
            }
        });
    }
}
