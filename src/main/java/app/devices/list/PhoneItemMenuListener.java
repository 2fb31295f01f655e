/*
 * Dialog button listener for one phone in the list. When button 3 is pressed it asks the presenter
 * to bind the phone at the stored position, passing a token from the dialog's arguments.
 */
package app.devices.list;

import android.view.View;

import app.config.ui.dialog.BaseDialog;
import app.di.base.CommonUtils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.phone.PhoneFragment;

public class PhoneItemMenuListener implements BaseDialog.OnButtonClickListener {
    public final PhoneFragment fragment;
    public final int position;

    public PhoneItemMenuListener(PhoneFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public boolean onButtonClick(BaseDialog baseDialog, View v, int button, Object... args) {
        // Without arguments an empty token is sent; a non-empty first argument is cast to String.
        String token = args.length > 0 ? (String) args[0] : "";
        if (3 == button) {
            // The warning does not stop the step below; bindPhone is called either way.
            if (!CommonUtils.isNetworkAvailable(fragment.activity)) {
                fragment.showFormattedMessage(R.string.no_network);
            }
            fragment.presenter.bindPhone(fragment.phoneList.get(position).getPhoneId(), token);
        }
        return false;
    }
}
