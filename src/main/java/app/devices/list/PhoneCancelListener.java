/*
 * Dialog button listener that, when button 2 is pressed, logs a manual cancel and hides the
 * fragment's progress indicator.
 */
package app.devices.list;

import android.view.View;

import app.config.ui.dialog.BaseDialog;

import com.blankj.utilcode.util.LogUtils;
import com.elvevan.telribex.ui.phone.PhoneFragment;

public class PhoneCancelListener implements BaseDialog.OnButtonClickListener {
    public final PhoneFragment fragment;

    public PhoneCancelListener(PhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onButtonClick(BaseDialog baseDialog, View v, int button, Object... args) {
        // Buttons other than 2 are ignored.
        if (button == 2) {
            LogUtils.d(new Object[]{"手动取消----"});
            fragment.hideProgress();
        }
        return false;
    }
}
