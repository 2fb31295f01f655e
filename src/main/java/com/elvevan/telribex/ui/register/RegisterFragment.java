/*
 * Runs a three-step sign-up: step 1 takes a phone number, step 2 a password of at least 8
 * characters, and step 3 a six-digit SMS code, after which presenter.register is called.
 * handleClick and onBackKey move the shared step counter. updateStep shows the matching layout,
 * clears later inputs and, on entering step 3, requests the code. A 60-second CountDownTimer locks
 * the get-code button between requests, and presenter callbacks return through RegisterView
 * methods such as onSmsSent, showProgress and showError. initViews must run before any clicks
 * arrive, since it creates the timer, the dialog and the listeners.
 */
package com.elvevan.telribex.ui.register;

import android.content.Context;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.text.Editable;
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

import androidx.annotation.NonNull;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.VerificationCodeView;

import app.register.RegisterPresenter;
import app.register.RegisterView;
import app.di.base.CommonUtils;
import app.di.base.StringUtils;

import javax.inject.Inject;

public class RegisterFragment extends BaseFragment implements RegisterView {

    public TextView lastPhoneNumTv;
    public LinearLayout phoneLayout;
    public LinearLayout codeLayout;
    public EditText mPhoneNum;
    public VerificationCodeView mMessageCodeEt;
    public ImageView deleteView;
    public Button nextButton;
    public Button mGetMessageBt;
    public LinearLayout passwordLayout;
    public EditText mPasswordEt;
    public Button commitButton;
    public ImageView mPasswordImgSee;

    /**
     * Current step. Values 1 to 3 show a layout, and any other value makes updateStep finish the
     * activity; for example, back from step 1 gives 0.
     */
    public int step = 1;
    public CountDownTimer countDownTimer;

    @Inject
    public RegisterActivity activity;

    @Inject
    public RegisterPresenter presenter;

    @Inject
    public RegisterFragment() {
        // Requires empty public constructor
    }


    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_register;
    }

    @Override
    public void initViews() {
        presenter.attachView(this);
        // The dialog is created here so showProgress and hideProgress can use it; onDestroy
        // dismisses it.
        progressDialog = new ProgressDialog(activity);
        mMessageCodeEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {
            @Override
            public void onTextChange(CharSequence s) {
            }

            @Override
            public void onFinish(CharSequence editContent) {
                // Fires when the code view is filled. All three inputs are checked again because
                // the phone and password fields can change after stepping back, and register runs
                // only if every check passes.
                if (StringUtils.isSixDigits(editContent.toString().trim())) {
                    final String userName = mPhoneNum.getText().toString();
                    if (!StringUtils.isPhoneNumber(userName)) {
                        showError(R.string.error_not_phone_num);
                        return;
                    }
                    final String password = mPasswordEt.getText().toString();
                    if (password.length() < 8) {
                        showErrorMessage(getString(R.string.error_not_phone_pwd));
                        return;
                    }
                    final String messageCode = mMessageCodeEt.getContent();
                    if (!StringUtils.isSixDigits(messageCode)) {
                        showError(R.string.verificaion_code_error);
                        return;
                    }
                    presenter.register(userName, password, messageCode);

                }
            }
        });
        // The next button starts disabled and is enabled only by the phone watcher below while
        // isPhoneNumber accepts the number. This is what gives step 3 a number to take the last
        // four characters from.
        nextButton.setEnabled(false);
        commitButton.setEnabled(true);
        mPhoneNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit recolours the get-code button and toggles the next button, so their
                // state follows the current text.
                String phone = editable.toString().trim();
                if (StringUtils.isPhoneNumber(phone)) {
                    mGetMessageBt.setBackgroundResource(R.drawable.vip_buy);
                    mGetMessageBt.setTextColor(0xFF28B568);
                    nextButton.setEnabled(true);
                } else {
                    mGetMessageBt.setBackgroundResource(R.drawable.btn_common_gray);
                    mGetMessageBt.setTextColor(0xFFAFB2C1);
                    nextButton.setEnabled(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The delete icon is shown only while the field has text.
                if (mPhoneNum.getText().toString().length() > 0) {
                    deleteView.setVisibility(View.VISIBLE);
                } else {
                    deleteView.setVisibility(View.GONE);
                }
            }
        });
        mPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                passwordSequence = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // passwordSequence is stored by beforeTextChanged. When it is longer than 16, the
                // text from one before the selection start up to the selection end is cut, which
                // removes the character just typed when the cursor is collapsed, and the text is
                // set back.
                passwordSelectionStart = mPasswordEt.getSelectionStart();
                passwordSelectionEnd = mPasswordEt.getSelectionEnd();

                // Limit the password to 16 characters
                if (passwordSequence.length() > 16) {
                    s.delete(passwordSelectionStart - 1, passwordSelectionEnd);
                    int tempSelection = passwordSelectionStart;
                    mPasswordEt.setText(s);
                    mPasswordEt.setSelection(tempSelection);
                }
            }
        });
        // Runs 60000 ms with 1000 ms ticks. Each tick disables the button and shows the whole
        // seconds left (45000 ms left shows 45), and onFinish restores the label, colour and
        // enabled state. The null checks cover ticks that arrive after the view fields were
        // cleared.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                if (mGetMessageBt == null) {
                    return;
                }
                mGetMessageBt.setEnabled(false);
                mGetMessageBt.setText(activity.getString(R.string.get_message_remind2, millisUntilFinished / 1000));

            }

            @Override
            public void onFinish() {
                if (mGetMessageBt == null) {
                    return;
                }
                mGetMessageBt.setText(R.string.get_message_btn);
                mGetMessageBt.setTextColor(0xFF28B568);
                mGetMessageBt.setEnabled(true);
            }
        };
    }

    public final void showKeyboard(EditText editText) {
        // Requests focus before showSoftInput, because the input method opens for the focused
        // view. Nothing happens if the service is unavailable.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    @Override
    public void showError(int nameId) {
        Toast.makeText(activity, getActivity().getResources().getString(nameId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorMessage(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    public CharSequence passwordSequence;
    public int passwordSelectionStart;
    public int passwordSelectionEnd;

    @Override
    public void lazyLoad() {

    }

    @Override
    public void showProgress(int s) {
        progressDialog.setMessage(getString(s));
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks from touching the button after the fragment is gone.
        // The dialog is dismissed so it does not outlive its window.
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

    public boolean passwordVisible = false;

    public void handleClick(View view) {
        // flag stays true unless the password check fails, and only a true flag lets commit move
        // to the next step.
        boolean flag = true;
        switch (view.getId()) {
            case R.id.img_delete_phone:
                mPhoneNum.setText("");
                break;
            case R.id.getMessage:
                requestVerificationCode();
                break;
            case R.id.loginImgPwd:
                if (!passwordVisible) {
                    passwordVisible = true;
                    mPasswordEt.setTransformationMethod(HideReturnsTransformationMethod
                            .getInstance());
                    // 点击后以图片显示
                    mPasswordImgSee
                            .setBackgroundResource(R.mipmap.login_eye_open);

                } else {
                    passwordVisible = false;
                    mPasswordEt.setTransformationMethod(PasswordTransformationMethod
                            .getInstance());
                    mPasswordImgSee
                            .setBackgroundResource(R.mipmap.login_eye_close);
                }
                // Moves the cursor to the end after the transformation swap, so typing continues
                // after the last character.
                mPasswordEt.setSelection(mPasswordEt.getText().length());
                break;

            case R.id.loginBtnCommit:
                String password = mPasswordEt.getText().toString();
                // A password under 8 characters stays on step 2, shows an error and hides the
                // keyboard. Otherwise commit advances to step 3, which requests the code.
                if (password.length() < 8) {
                    showErrorMessage(getString(R.string.error_not_phone_pwd));
                    flag = false;
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(mPasswordEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
                if (flag) {
                    step++;
                    updateStep();
                }
                break;
            // Back decrements without a lower bound; at step 0 updateStep finishes the activity.
            case R.id.btn_back:
                step--;
                updateStep();
                break;
            case R.id.bt_next:
                step++;
                updateStep();
                break;
        }
    }

    public final void requestVerificationCode() {
        String phone = mPhoneNum.getText().toString();
        // While the countdown runs, only a changed number restarts the request
        if (!mGetMessageBt.isEnabled()) {
            if (lastPhoneNumber.equals(phone)) {
                return;
            }
            countDownTimer.cancel();
        }
        // The number is saved before validation, so even an invalid number becomes the one
        // compared on the next request.
        lastPhoneNumber = phone;
        if (!StringUtils.isPhoneNumber(phone)) {
            showError(R.string.error_not_phone_num);
            return;
        }
        // Removing the background and dimming the text mark the button as used before the network
        // check and the request.
        mGetMessageBt.setBackground(null);
        mGetMessageBt.setTextColor(0x8028B568);

        if (!CommonUtils.isNetworkAvailable(activity)) {
            showError(R.string.no_network);
            return;
        }
        // The timer is passed along with the number; this fragment itself never starts it.
        presenter.requestSmsCode(phone, countDownTimer);
    }

    @Override
    public void onSmsSent() {
        if (mMessageCodeEt == null) {
            return;
        }
        // Posting through the code view runs the keyboard call on the UI thread 100 ms later
        // rather than immediately.
        mMessageCodeEt.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(mMessageCodeEt.getEditText());
            }
        }, 100);
    }

    public String lastPhoneNumber = "";

    public ProgressDialog progressDialog;

    public final void updateStep() {
        // Steps 1 and 2 clear the code view, and step 1 also clears the password, so going back
        // discards input entered in later steps.
        if (step == 1) {
            phoneLayout.setVisibility(View.VISIBLE);
            passwordLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.GONE);
            showKeyboard(mPhoneNum);
            mMessageCodeEt.clear();
            mPasswordEt.setText("");
        } else if (step == 2) {
            phoneLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.VISIBLE);
            codeLayout.setVisibility(View.GONE);
            showKeyboard(mPasswordEt);
            mMessageCodeEt.clear();
        } else if (step == 3) {
            phoneLayout.setVisibility(View.GONE);
            passwordLayout.setVisibility(View.GONE);
            codeLayout.setVisibility(View.VISIBLE);
            showKeyboard(mMessageCodeEt.getEditText());
            String phone = mPhoneNum.getText().toString();
            // Shows the last four characters of the number; a number ending 5678 shows 5678.
            // Entering step 3 also sends a code request, which requestVerificationCode skips if
            // the countdown is running for the same number.
            lastPhoneNumTv.setText(new StringBuilder("我们已经为您尾号为").append(phone.substring(phone.length() - 4)).append("的手机发送验证码").toString());
            requestVerificationCode();
        } else {
            // Any step outside 1 to 3, such as 0 after back from step 1, closes the activity.
            activity.finish();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {

        return false;
    }

    public boolean onBackKey(int keyCode) {
        // Back moves one step back, and from step 1 it finishes the activity. Every key returns
        // true; RegisterActivity passes only the back key here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back from step 3 returns to step 2 and clears the entered code.
            step--;
            updateStep();
            return true;
        }
        return true;
    }
}
