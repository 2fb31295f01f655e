/*
 * Runnable that posts to the UI thread a request asking the presenter to save the name of the
 * phone at the fragment's current index.
 */
package app.devices.list;

import com.blankj.utilcode.util.ThreadUtils;
import com.elvevan.telribex.ui.phone.PhoneFragment;

public class PhoneListRefresher implements Runnable {
    public final PhoneFragment fragment;

    public PhoneListRefresher(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // currentIndex is read when the posted task runs, not when run() is called.
        ThreadUtils.runOnUiThread(() -> fragment.presenter.saveDeviceName(fragment.phoneList.get(fragment.currentIndex).getPhoneId()));
    }
}
