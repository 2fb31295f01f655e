/*
 * Drives a three-stage password reset on one screen: phone entry, SMS code entry, then a new
 * password. Each stage is shown by toggling phoneLayout, codeLayout and resetPasswordLayout, and
 * codeStage and resetStage record which one is current. handleBack walks the stages backwards and
 * leaves the screen only from the phone stage. A 60-second CountDownTimer, created in initViews
 * and handed to presenter.sendCode, locks the resend button while it runs. initViews must run
 * before requestCode or the progress calls, since it creates the timer and the progress dialog and
 * attaches the presenter.
 */
package com.elvevan.telribex.ui.forget;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.VerificationCodeView;

import app.core.base.mvp.forget.ForgetPresenter;
import app.core.base.mvp.forget.ForgetView;
import app.di.base.CommonUtils;
import app.di.base.StringUtils;

import javax.inject.Inject;

public class ForgetFragment extends BaseFragment implements ForgetView {

    public EditText mPhoneNum;
    
    public Button mGetMessageBt;
    
    public Button mLoginButton;
    
    public ImageView deleteView;

    public VerificationCodeView mMessageCodeEt;
    
    public EditText mResetPasswordEt1;
    
    public ImageView mShowPassword1;
    
    public EditText mResetPasswordEt2;

    public ImageView mShowPassword2;

    public Button mCommitButton;
    
    public LinearLayout codeLayout;

    public LinearLayout phoneLayout;

    public LinearLayout resetPasswordLayout;
    
    public TextView lastPhoneNumTv;
    
    /**
     * phoneValid enables the next-step button, and codeValid records whether the finished code has
     * six digits. The shown code never sets codeStage and resetStage true together; both false
     * means the phone stage.
     */
    public boolean phoneValid, codeValid, codeStage, resetStage;
    
    public boolean passwordVisible1 = false;
    
    public boolean passwordVisible2 = false;
    
    /**
     * Trimmed copies of the two password fields, kept current by their text watchers and compared
     * on commit.
     */
    public String password1;
    
    public String password2;
    
    /**
     * Shared by both password watchers: each sets lastText in beforeTextChanged and the selection
     * fields in afterTextChanged.
     */
    public CharSequence lastText;
    
    public int selectionStart;
    
    public int selectionEnd;
    
    /**
     * Number passed to the latest requestCode call, set even when that number then fails
     * validation.
     */
    public String lastPhone = "";
    
    @Inject
    public ForgetPresenter presenter;
    
    @Inject public ForgetFragment() {}
    
    @Inject
    public ForgetActivity activity;
    
    public ProgressDialog progressDialog;
    
    public CountDownTimer countDownTimer;
    
    @Override
    public void lazyLoad() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    public void clearCode(){
        mMessageCodeEt.clear();
    }

    /**
     * While the countdown runs the button is disabled, so a repeat request for the same number is
     * ignored. A different number cancels the timer and calls onFinish by hand, because cancel
     * alone does not run it, which resets the button first. If B is requested within 60 s of A,
     * the request for B goes ahead.
     */
    public final void requestCode() {
        final String phone = mPhoneNum.getText().toString().trim();
        if (!mGetMessageBt.isEnabled()) {
            if(lastPhone.equals(phone)) return;
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
        lastPhone = phone;
        boolean valideTel = StringUtils.isPhoneNumber(phone);
        if(!valideTel) {
            showToast(R.string.phone_invalid);
            return;
        }
        // The restyle happens before the network check, so an offline attempt keeps the new look.
        mGetMessageBt.setBackground(null);
        mGetMessageBt.setTextColor(0x8028B568);
        if(!CommonUtils.isNetworkAvailable(activity)) {
            showToast(R.string.no_network);
            return;
        }
        // This fragment never starts the timer itself; it only hands it to the presenter.
        presenter.sendCode(phone, countDownTimer);
        
    }

    /**
     * The code stage goes back to phone entry and clears the typed code. The reset stage goes back
     * to code entry and empties both password fields, whose watchers then set password1 and
     * password2 to empty strings. The phone stage passes back to the activity.
     */
    public final void handleBack() {
        if(codeStage) {
            codeStage = false;
            mLoginButton.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
            clearCode();
        } else if(resetStage) {
            resetStage = false;
            resetPasswordLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            codeStage = true;
            mResetPasswordEt1.setText("");
            mResetPasswordEt2.setText("");
        } else {
            activity.onBackPressed();
        }
    }
    
    /**
     * Reached only after a six-digit code, which stays in mMessageCodeEt so the commit click can
     * send it with the new password.
     */
    public final void showResetPasswordStage(){
        codeStage = false;
        resetStage = true;
        codeLayout.setVisibility(View.GONE);
        resetPasswordLayout.setVisibility(View.VISIBLE);
    }

    /**
     * HIDE_NOT_ALWAYS leaves a keyboard that was shown with the forced flag; the null check covers
     * a missing input method service.
     */
    public void hideKeyboard(EditText verificationCodeEditText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    verificationCodeEditText.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Focus is requested first because showSoftInput targets the view that should receive input.
     */
    public void showKeyboard(EditText verificationCodeEditText) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(
                Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            verificationCodeEditText.requestFocus();
            inputMethodManager.showSoftInput(verificationCodeEditText, 0);
        }
    }

    /**
     * Returns true for every key; ForgetActivity passes only the back key here.
     */
    public boolean handleKeyBack(int keyCode) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
        }
        return true;
    }
    

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showProgress(int resId) {
        progressDialog.setMessage(getString(resId));
        progressDialog.show();
    }

    /**
     * Dispatches the screen's clicks by view id.
     */
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.tv_customer:
                handleBack();
                break;
            case R.id.getMessageBt:
                requestCode();
                break;
            case R.id.commit_button:
                hideKeyboard(mResetPasswordEt1);
                hideKeyboard(mResetPasswordEt2);
                // The checks run in order and stop at the first failure: empty first password,
                // empty confirmation, mismatch, then length. Both passwords are equal by the
                // length check, so testing password2 covers both; 8 to 16 characters pass, so 7
                // fails and 16 passes.
                if(StringUtils.isEmpty(password1)) {
                    showToast(getString(R.string.enter_new_password));
                    return;
                }
                if(StringUtils.isEmpty(password2)) {
                    showToast(getString(R.string.please_confirm_your_password));
                    return;
                }
                if(!password1.equals(password2)) {
                    showToast(getString(R.string.password_inconsistent));
                    return;
                }
                if(TextUtils.isEmpty(password2) || password2.length() < 8 || password2.length() > 16) {
                    showToast(getString(R.string.password_invalid));
                    return;
                }
                String phone = mPhoneNum.getText().toString().trim();
                String code = mMessageCodeEt.getContent();
                // A missing phone or code ends the click with no message.
                if(StringUtils.isEmpty(phone)) {
                    break;
                }
                if(StringUtils.isEmpty(code)) {
                    break;
                }
                presenter.resetPassword(phone, password2, code);
                break;
            case R.id.login_button:
                // Ignored once the code stage is on.
                if (codeStage) {
                    break;
                }
                String phoneNum = mPhoneNum.getText().toString().trim();
                boolean validePhoneNum = StringUtils.isPhoneNumber(phoneNum);
                if(!validePhoneNum) {
                    showToast(R.string.please_enter_correct_phone);
                    return;
                }
                if(!CommonUtils.isNetworkAvailable(activity)) {
                    showToast(R.string.network_error);
                    break;
                }
                // Switches to the code stage before requesting; the label uses only the last four
                // digits of the number.
                codeStage = true;
                mLoginButton.setVisibility(View.GONE);
                codeLayout.setVisibility(View.VISIBLE);
                phoneLayout.setVisibility(View.GONE);
                lastPhoneNumTv.setText(new StringBuilder("\u6211\u4eec\u5df2\u7ecf\u4e3a\u60a8\u5c3e\u53f7\u4e3a")
                        .append(phoneNum.substring(phoneNum.length() - 4))
                        .append("\u7684\u624b\u673a\u53d1\u9001\u9a8c\u8bc1\u7801").toString());
                showKeyboard(mMessageCodeEt.getEditText());
                // requestCode re-reads and re-validates the same number; its lastPhone check skips
                // the request only while an earlier countdown for this number is still running.
                requestCode();
                break;
            case R.id.show_pasword_1:
                // HideReturnsTransformationMethod shows the text plainly and
                // PasswordTransformationMethod masks it; afterwards the cursor is put back at the
                // end of the text.
                if (!passwordVisible1) {
                    passwordVisible1 = true;
                    mResetPasswordEt1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPassword1.setBackgroundResource(R.drawable.iv_encrypted);
                } else {
                    passwordVisible1 = false;
                    mResetPasswordEt1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowPassword1.setBackgroundResource(R.drawable.iv_unencrypted);
                }
                mResetPasswordEt1.setSelection(mResetPasswordEt1.getText().length());
                break;
            case R.id.show_pasword_2:
                if(!passwordVisible2) {
                    passwordVisible2 = true;
                    mResetPasswordEt2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mShowPassword2.setBackgroundResource(R.drawable.iv_encrypted);
                } else {
                    passwordVisible2 = false;
                    mResetPasswordEt2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mShowPassword2.setBackgroundResource(R.drawable.iv_unencrypted);
                }
                mResetPasswordEt2.setSelection(mResetPasswordEt2.getText().length());
                break;
        }
    }
    
    @Override
    public void focusCodeInput() {
        // The field is null before binding and after unbinding, hence the check; the keyboard is
        // shown 100 ms later through the view's message queue.
        if(null==mMessageCodeEt) return;
        mMessageCodeEt.postDelayed(()->showKeyboard(mMessageCodeEt.getEditText()), 100);
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps onTick and onFinish from running after destruction; the timer and the
        // dialog are null if initViews never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void initViews() {
        // Stays disabled until the phone watcher sees a valid number.
        mLoginButton.setEnabled(false);
        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the field has text.
                if (mPhoneNum.getText().toString().length() > 0) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // phoneValid follows every edit, so erasing one digit from a valid number disables
                // the button again.
                String temp = s.toString().trim();
                if(StringUtils.isPhoneNumber(temp)) {
                    mGetMessageBt.setTextColor(0x8028B568);
                    phoneValid = true;
                } else {
                    mGetMessageBt.setTextColor(0xFFAFB2C1);
                    phoneValid = false;
                }
                mLoginButton.setEnabled(phoneValid);
            }
        });
        
        mMessageCodeEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {

            @Override
            public void onFinish(CharSequence s) {
                String temp = s.toString().trim();
                // Only a six-digit code moves on to the reset stage; anything else leaves the user
                // on the code stage with codeValid false.
                codeValid = StringUtils.isSixDigits(temp);
                if(codeValid) {
                    String phone = mPhoneNum.getText().toString();
                    showResetPasswordStage();
                    hideKeyboard(mMessageCodeEt.getEditText());
                }
            }

            @Override
            public void onTextChange(CharSequence chars) {

            }
        });
        
        mResetPasswordEt1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same cap as the exchange field but at 16: once the text seen in
                // beforeTextChanged is over 16, the character before the cursor is removed.
                // password1 is stored trimmed, so " abc12345 " is kept as "abc12345".
                selectionStart = mResetPasswordEt1.getSelectionStart();
                selectionEnd = mResetPasswordEt1.getSelectionEnd();
                if (lastText.length() > 16) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mResetPasswordEt1.setText(s);
                    mResetPasswordEt1.setSelection(tempSelection);
                }
                password1 = s.toString().trim();
            }
        });
        
        mResetPasswordEt2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastText = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = mResetPasswordEt2.getSelectionStart();
                selectionEnd = mResetPasswordEt2.getSelectionEnd();
                if (lastText.length() > 16) {
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart;
                    mResetPasswordEt2.setText(s);
                    mResetPasswordEt2.setSelection(tempSelection);
                }
                // Stored trimmed like password1, so leading or trailing spaces never cause a
                // mismatch.
                password2 = s.toString().trim();
            }
        });
        
        deleteView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing fires the phone watcher, which hides this icon and disables the
                // next-step button.
                mPhoneNum.setText("");
            }
        });
        presenter.attachView(this);
        progressDialog = new ProgressDialog(activity);
        // Runs 60 s in 1 s steps. Each tick disables the button and shows whole seconds left, so
        // 45500 ms shows 45, and onFinish re-enables it with the retry text. The null checks cover
        // ticks that arrive after the views are unbound.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                if (mGetMessageBt != null) {
                    mGetMessageBt.setText(R.string.get_message_code_again);
                    mGetMessageBt.setTextColor(0xFF28B568);
                    mGetMessageBt.setEnabled(true);
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (mGetMessageBt != null) {
                    mGetMessageBt.setEnabled(false);
                    mGetMessageBt.setText(activity.getString(R.string.delay_time_get_code,
                            (millisUntilFinished / 1000)));
                }
            }
        };
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int res) {
        // Resolves the string through the host activity's resources, so getActivity() must be
        // non-null at the time of the call.
        Toast.makeText(activity, getActivity().getResources().getString(res), Toast.LENGTH_SHORT).show();
    }
}
