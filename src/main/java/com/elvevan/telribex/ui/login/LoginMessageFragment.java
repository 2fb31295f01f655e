/*
 * Runs SMS-code login in two stages on one screen. In the phone stage phoneLayout and mLoginButton
 * are visible; in the code stage codeLayout is visible; codeStage records which, and handleClick
 * and goBack switch between them. A text watcher validates the number, enables the login button
 * and shows or hides the history list filled by fillAccount. The presenter sends codes through
 * sendSmsCode together with the shared countDownTimer and trades the phone and code for a token
 * through requestTokenBySms. Entering a complete six-digit code logs in without a button press.
 * initViews must run before any input, because it creates the timer, the dialog and every
 * listener.
 */
package com.elvevan.telribex.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.VerificationCodeView;

import app.login.LoginMessagePresenter;
import app.login.LoginMessageView;
import app.di.base.CommonUtils;
import app.di.base.PreferenceHelper;
import app.di.base.StringUtils;

import java.util.Arrays;
import java.util.Collections;

import javax.inject.Inject;

public class LoginMessageFragment extends BaseFragment implements LoginMessageView {

    public EditText mPhoneNum;
    public ImageView deleteView;
    public VerificationCodeView mMessageCodeEt;
    public Button mGetMessageBt;
    public ListView mPhoneNumList;
    public TextView lastPhoneNumTv;
    public Button mLoginButton;
    public LinearLayout phoneLayout;
    public LinearLayout codeLayout;

    @Inject public LoginMessageActivity activity;
    @Inject public LoginMessagePresenter presenter;

    public ProgressDialog progressDialog;
    /**
     * A 60-second timer that ticks once a second. Ticks disable mGetMessageBt and onFinish enables
     * it again, so requestCode reads a disabled button as "countdown still running".
     */
    public CountDownTimer countDownTimer;

    /**
     * Set by the phone watcher on every edit, and it directly drives whether mLoginButton is
     * enabled.
     */
    public boolean phoneValid;

    /**
     * Set only by fillAccount and read by the phone watcher; entries are in reverse of the stored
     * order.
     */
    public String[] historyPhoneNumbers;
    /**
     * Number used in the latest code request; requestCode compares against it to ignore repeats
     * during the countdown.
     */
    public String lastPhone = "";
    /**
     * True while codeLayout is shown. It decides whether the login button logs in and whether back
     * returns to the phone stage or closes the screen.
     */
    public boolean codeStage;
    /**
     * Result of the six-digit check on the last completed code entry.
     */
    public boolean codeValid;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login_message;
    }

    @Inject
    public LoginMessageFragment() {
    }

    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.login_message_back:
                goBack();
                break;
            case R.id.login_message_getMessage_bt:
                requestCode();
                break;
            // In the phone stage this button switches to the code stage and requests a code; in
            // the code stage it submits the login.
            case R.id.login_button_rightnow:
                if (codeStage) {
                    login();
                } else {
                    // The network is checked before the stage switch, so with no connection the
                    // screen stays in the phone stage.
                    if (!CommonUtils.isNetworkAvailable(activity)) {
                        // The toast overload of showMessage; showLoading(int) opens the progress
                        // dialog instead.
                        showMessage(R.string.login_network_unavailable, new Object[0]);
                    } else {
                        codeStage = true;
                        mLoginButton.setVisibility(View.GONE);
                        codeLayout.setVisibility(View.VISIBLE);
                        phoneLayout.setVisibility(View.GONE);
                        // The last four characters are taken for the notice, for example "1234"
                        // from an 11-digit number; this needs at least four characters, which the
                        // button's enablement by phoneValid is relied on to give.
                        String phoneNum = mPhoneNum.getText().toString().trim();
                        lastPhoneNumTv.setText(new StringBuilder("我们已经为您尾号为")
                                .append(phoneNum.substring(phoneNum.length() - 4)).append("的手机发送验证码").toString());
                        showKeyboard(mMessageCodeEt.getEditText());
                        // The code is requested after the switch, so requestCode's countdown check
                        // applies to this number; re-entering with the same number during a
                        // running countdown sends nothing new.
                        requestCode();
                    }
                }
                break;
        }
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        // Returning false leaves every key-up event to the default handling.
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        // The back key is always consumed here and passed to the presenter as a user action.
        presenter.onUserAction();
        return true;
    }

    public void clearCode() {
        mMessageCodeEt.clear();
    }

    @Override
    public void startCountdown() {
        // Returns early once the binding has cleared the field.
        if (mMessageCodeEt == null) {
            return;
        }
        // Posting on the code view with a 100 ms delay shows the keyboard on the UI thread after
        // the view has had time to settle.
        mMessageCodeEt.postDelayed(() -> showKeyboard(mMessageCodeEt.getEditText()), 100);
    }

    @Override
    public void navigateBack() {
        goBack();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops later ticks from updating the button after the fragment is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    public final void requestCode() {
        String phone = mPhoneNum.getText().toString().trim();
        // A disabled button means the countdown from an earlier request is still running.
        boolean enabled = mGetMessageBt.isEnabled();
        // While the countdown runs, a repeated request for the same number is ignored
        if (!enabled){
            if (lastPhone.equals(phone)) return;
            // For a different number the countdown is stopped and onFinish is called by hand,
            // because CountDownTimer.cancel does not call it; this restores the button before the
            // new request.
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        // lastPhone is stored before validation, so a rejected number also becomes the value the
        // next request compares against.
        lastPhone = phone;
        if (!StringUtils.isPhoneNumber(phone)) {
            showMessage(R.string.monitor_info_phone_number_illegal, new Object[0]);
            return;
        }
        mGetMessageBt.setBackground(null);
        // The 0x80 alpha makes the text half transparent while a request is pending; onFinish
        // later sets the fully opaque version.
        mGetMessageBt.setTextColor(0x8028B568);
        if (!CommonUtils.isNetworkAvailable(activity)) {
            showMessage(R.string.monitor_info_network_unavailable, new Object[0]);
            return;
        }
        // The presenter receives the shared timer along with the number; the button state above is
        // tied to that timer.
        presenter.sendSmsCode(phone, countDownTimer);
    }


    /**
     * Both checks run again here because this path can also be reached from the code field's
     * onFinish; each failure shows a toast and sends nothing.
     */
    public final void login() {
        String phoneNum = mPhoneNum.getText().toString().trim();
        if (!StringUtils.isPhoneNumber(phoneNum)) {
            showMessage(R.string.monitor_info_phone_number_illegal, new Object[0]);
            return;
        }
        String messageCode = mMessageCodeEt.getContent();
        if (!StringUtils.isSixDigits(messageCode)) {
            showMessage(R.string.monitor_info_code_illegal, new Object[0]);
            return;
        }
        presenter.requestTokenBySms(phoneNum, messageCode);
    }

    public final void goBack() {
        // Leaving the code stage restores the phone layout, hides the keyboard and clears the
        // entered code, but the countdown keeps running and lastPhone is kept.
        if (codeStage) {
            codeStage = false;
            mLoginButton.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            hideKeyboard(mMessageCodeEt.getEditText());
            phoneLayout.setVisibility(View.VISIBLE);
            clearCode();
        } else {
            // In the phone stage, back closes the whole activity.
            activity.finish();
        }
    }

    public void hideKeyboard(EditText et) {
        // The window token of the given field identifies which window's keyboard to hide.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showKeyboard(EditText et) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The field is focused first, because the input method shows the keyboard for the
            // focused view.
            et.requestFocus();
            imm.showSoftInput(et, 0);
        }
    }

    /**
     * Only KeyEvent.KEYCODE_BACK goes back, but true is returned for every key;
     * the activity passes only the back key here.
     */
    public boolean onBackKeyPressed(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack();
        }
        return true;
    }

    @Override
    public void initViews() {
        progressDialog = new ProgressDialog(activity);
        // The button stays disabled until the watcher sees a number that passes isPhoneNumber.
        mLoginButton.setEnabled(false);
        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The history list appears only while the field is not empty and the first history
                // entry is not empty; every other case falls through to hiding it.
                if (!TextUtils.isEmpty(mPhoneNum.getText().toString())) {
                    deleteView.setVisibility(View.VISIBLE);
                    if (historyPhoneNumbers.length > 0 && !TextUtils.isEmpty(historyPhoneNumbers[0])) {
                        mPhoneNumList.setVisibility(View.VISIBLE);
                        return;
                    }
                } else {
                    deleteView.setVisibility(View.GONE);
                }
                mPhoneNumList.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneNum = s.toString().trim();
                // afterTextChanged runs after onTextChanged, so it can hide the list again once
                // the number is valid.
                if (StringUtils.isPhoneNumber(phoneNum)) {
                    mGetMessageBt.setTextColor(0x8028B568);
                    mPhoneNumList.setVisibility(View.GONE);
                    phoneValid = true;
                } else {
                    mGetMessageBt.setTextColor(0xFFAFB2C1);
                    phoneValid = false;
                }
                // Eleven characters also hide the list, even when isPhoneNumber rejects the
                // number.
                if (phoneNum.length() == 11) {
                    mPhoneNumList.setVisibility(View.GONE);
                }
                // The login button follows phoneValid on every edit, including edits from setText.
                mLoginButton.setEnabled(phoneValid);
            }

        });
        mMessageCodeEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {

            @Override
            public void onTextChange(CharSequence s) {}

            @Override
            public void onFinish(CharSequence s) {
                String spCode = s.toString().trim();
                // A complete six-digit entry logs in straight away; any other completed entry only
                // updates codeValid.
                codeValid = StringUtils.isSixDigits(spCode);
                if (codeValid) {
                    login();
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text runs the watcher, which hides deleteView and disables the
                // login button.
                mPhoneNum.setText("");
            }
        });
        // 60000 ms with a 1000 ms interval gives a tick each second; a tick at 59500 ms left shows
        // 59, because the value is divided by 1000 as a long.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The guard returns once unbind has cleared the button, which can happen while the
                // timer is still running.
                if (mGetMessageBt == null) {
                    return;
                }
                mGetMessageBt.setEnabled(false);
                mGetMessageBt.setText(activity.getString(R.string.wait_reget_msg, (millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() {
                if (mGetMessageBt == null) {
                    return;
                }
                mGetMessageBt.setText(R.string.get_msg_code);
                // Full alpha here, against 0x80 while waiting, marks the button as usable again.
                mGetMessageBt.setTextColor(0xFF28B568);
                mGetMessageBt.setEnabled(true);
            }
        };
    }

    @Override
    public void showMessage(int resId, Object... args) {
        Toast.makeText(activity, getString(resId, args), Toast.LENGTH_SHORT).show();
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
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void fillAccount(String accountName, String phoneNum) {
        // Without a comma the list is Base64 encoded with an 8-character suffix
        if (!accountName.contains(",")) {
            // Only strings longer than eight characters are decoded; for example, a 20-character
            // value has its last eight characters cut and its first 12 decoded. Shorter values are
            // split as they are.
            if (accountName.length() > 8) {
                accountName = accountName.substring(0, accountName.length() - 8);
                accountName = new String(Base64.decode(accountName.getBytes(), Base64.DEFAULT));
            }
        }
        // Arrays.asList is backed by the array, so reversing the list also reverses
        // historyPhoneNumbers in place.
        historyPhoneNumbers = accountName.split(",");
        Collections.reverse(Arrays.asList(historyPhoneNumbers));
        ArrayAdapter adapter = new ArrayAdapter(activity, R.layout.simple_list_item_for_phone_account, historyPhoneNumbers);
        mPhoneNumList.setAdapter(adapter);
        // Picking an entry fills the field, puts the cursor at its end and closes the list;
        // setText also runs the watcher.
        mPhoneNumList.setOnItemClickListener((parent, view, position, id) -> {
            mPhoneNum.setText(historyPhoneNumbers[position]);
            mPhoneNum.setSelection(historyPhoneNumbers[position].length());
            mPhoneNumList.setVisibility(View.GONE);
        });
        // The prefilled number is set only when it is not empty, and only after the history
        // exists, so the watcher sees the history.
        if (!TextUtils.isEmpty(phoneNum)) {
            mPhoneNum.setText(phoneNum);
        }
    }

    @Override
    public void onLoginSuccess() {
        activity.finish();
        // A new PreferenceHelper is built from the activity, because this fragment has no injected
        // instance.
        new PreferenceHelper(activity).putBoolean("from_login_page", true);
        startActivity(new Intent(activity, MainActivity.class));
    }
}
