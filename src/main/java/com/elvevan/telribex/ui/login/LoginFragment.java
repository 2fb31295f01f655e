/*
 * Acts as the view for LoginPresenter2 on the main login screen. Taps reach handleClick through
 * the generated binding. From there the fragment starts one-key login through the presenter, opens
 * the SMS or password login activities, or switches from login_auto_layout back to login_layout.
 * The presenter is attached on every resume and detached in onDestroy, and it reports back through
 * showLoading, hideLoading, showError, showMessage and onLoginSuccess. initViews must run before
 * the phone option or any loading call, because it creates both dialogs those paths use.
 */
package com.elvevan.telribex.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;
import com.elvevan.telribex.widget.OneKeyLoginRemindDialog;
import com.elvevan.telribex.widget.ProgressDialog;

import app.login.LoginPresenter2;
import app.login.LoginView;
import app.di.base.PreferenceHelper;

import javax.inject.Inject;

public class LoginFragment extends BaseFragment implements LoginView {

    @Inject public PreferenceHelper preferences;
    @Inject public LoginActivity activity;
    @Inject public LoginPresenter2 presenter;

    public RelativeLayout login_layout;
    public RelativeLayout login_auto_layout;
    public ProgressDialog progressDialog;
    public OneKeyLoginRemindDialog oneKeyDialog;
    /**
     * While true, both login_button and navigateBack return to login_layout instead of leaving,
     * and clear the flag.
     */
    public boolean showingAutoLogin = false;

    @Inject
    public LoginFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.login_layout_phone:
                // The stored "is_one_key_login" flag, false by default, skips the reminder dialog;
                // otherwise the dialog's confirm action starts the same presenter call.
                if (preferences.getBoolean("is_one_key_login", false)) {
                    presenter.oneKeyLogin();
                } else {
                    oneKeyDialog.show();
                }
                break;
            // This button starts one-key login directly, without the preference check used by the
            // phone option.
            case R.id.login_button_rightnow:
                presenter.oneKeyLogin();
                break;
            case R.id.login_layout_msg:
                startActivity(new Intent(activity, LoginMessageActivity.class));
                break;
            // Outside the auto-login view, this button behaves exactly like the back key and hands
            // control to the presenter.
            case R.id.login_button:
                if (showingAutoLogin) {
                    showingAutoLogin = false;
                    login_layout.setVisibility(View.VISIBLE);
                    login_auto_layout.setVisibility(View.GONE);
                } else {
                    handleBackPressed();
                }
                break;
            case R.id.login_button_back:
                activity.finish();
                break;
            case R.id.login_layout_psw:
                startActivity(new Intent(activity, PasswordLoginActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void navigateBack() {
        if (showingAutoLogin) {
            showingAutoLogin = false;
            login_layout.setVisibility(View.VISIBLE);
            login_auto_layout.setVisibility(View.GONE);
        } else {
            activity.finish();
        }
    }

    @Override
    public void initViews() {
        // Both dialogs are created here, so showLoading, hideLoading and the phone option all
        // depend on initViews having run first.
        progressDialog = new ProgressDialog(activity);
        oneKeyDialog = new OneKeyLoginRemindDialog(activity);
        // Each text is stored on the dialog and also pushed into its view; the null checks skip
        // any view the dialog has not set.
        oneKeyDialog.title = getString(R.string.dialog_title);
        String title = oneKeyDialog.title;
        if (title != null) {
            TextView titleView = oneKeyDialog.mTxtTitle;
            if (titleView != null) {
                titleView.setText(title);
            }
        }
        oneKeyDialog.message = getString(R.string.dialog_message);
        String message = oneKeyDialog.message;
        if (message != null) {
            TextView messageView = oneKeyDialog.mTxtMessage;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        oneKeyDialog.confirmText = getString(R.string.dialog_right);
        String confirmText = oneKeyDialog.confirmText;
        if (confirmText != null) {
            Button confirmButton = oneKeyDialog.mBtnConfirm;
            if (confirmButton != null) {
                confirmButton.setText(confirmText);
            }
        }
        oneKeyDialog.cancelText = getString(R.string.dialog_left);
        String cancelText = oneKeyDialog.cancelText;
        if (cancelText != null) {
            Button cancelButton = oneKeyDialog.mBtnCancel;
            if (cancelButton != null) {
                cancelButton.setText(cancelText);
            }
        }
        // With cancelable off, the back key and outside touches leave the dialog open, so only its
        // own actions close it.
        oneKeyDialog.setCancelable(false);
        // Only action 3 dismisses the dialog and starts one-key login; the listener returns true
        // for every action.
        oneKeyDialog.clickListener = (dialog, view, action, args) -> {
            if (action == 3) {
                oneKeyDialog.dismiss();
                presenter.oneKeyLogin();
            }
            return true;
        };
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Returning false leaves every key-up event to the default handling.
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        // The back key is always reported as consumed; what it does is left to the presenter.
        presenter.onBackPressed();
        return true;
    }

    @Override
    public void showError(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading(int resId) {
        progressDialog.setMessage(getString(resId));
        progressDialog.show();
    }

    @Override
    public void showMessage(int resId, Object... args) {
        Toast.makeText(activity, getString(resId, args), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Attaching on each resume while detaching only in onDestroy means the presenter stays
        // attached while the fragment is paused.
        presenter.attachView(this);
    }

    @Override
    public void onDestroy() {
        // progressDialog is still null if initViews never ran, so the dialog is dismissed only
        // when it exists.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onLoginSuccess() {
        // The login screen is finished, the "from_login_page" flag is stored, and then
        // MainActivity is started from the same activity context.
        activity.finish();
        preferences.putBoolean("from_login_page", true);
        startActivity(new Intent(activity, MainActivity.class));
    }
}
