/*
 * Drives a four-digit admin password screen with four panels: first entry, confirmation, entry of
 * an existing password, and a forgotten-password panel that takes a six-digit SMS code. The
 * fragment is the DeviceAdminView for an injected DeviceAdminPresenter. initViews attaches it to
 * the presenter, wires the code inputs to enable their buttons, and asks the presenter for the
 * password state once the network is available. Clicks in handleClick switch panels or pass values
 * to the presenter, and the view callbacks show panels, messages, progress and navigation. The
 * step field tracks the shown panel, so the title-bar back item and the back key can return to the
 * previous panel before finishing the activity.
 */
package com.elvevan.telribex.ui.admin;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.elvevan.telribex.widget.ProgressDialog;
import com.elvevan.telribex.widget.TitleBar;
import com.elvevan.telribex.widget.VerificationCodeView;

import app.cloud.core.mvp.admin.DeviceAdminPresenter;
import app.cloud.core.mvp.admin.DeviceAdminView;
import app.di.base.CommonUtils;
import app.di.base.StatusBarUtils;
import app.di.base.StringUtils;

import javax.inject.Inject;

public class DeviceAdminFragment extends BaseFragment implements DeviceAdminView {

    public TitleBar mTitleBar;
    public LinearLayout firstSetPswLay;
    public LinearLayout secondSetPswLay;
    public LinearLayout inputPswLay;
    public LinearLayout forgetPswLay;

    /**
     * Click target for all five bound views; the step value set here is what back navigation later
     * reads. Example: pressing next on the first panel sets step 2, so a back press returns to the
     * first-entry panel.
     */
    public void handleClick(View v) {
        switch (v.getId()) {
            case R.id.next_button_first:
                firstSetPswLay.setVisibility(View.GONE);
                secondSetPswLay.setVisibility(View.VISIBLE);
                mSecondSetCodeEt.requestFocus();
                inputPswLay.setVisibility(View.GONE);
                forgetPswLay.setVisibility(View.GONE);
                step = 2;
                break;
            case R.id.next_button_second:
                // firstPassword and secondPassword are filled by the onFinish listeners of the two
                // code inputs; only a match is sent to the presenter, otherwise a toast reports
                // the mismatch.
                if (firstPassword.equals(secondPassword)) {
                    presenter.setPassword("0", firstPassword);
                } else {
                    showMessage("两次密码不一致");
                }
                break;
            case R.id.commit_button:
                presenter.verifyPassword("0", inputPassword);
                break;
            case R.id.forget_password:
                firstSetPswLay.setVisibility(View.GONE);
                secondSetPswLay.setVisibility(View.GONE);
                inputPswLay.setVisibility(View.GONE);
                forgetPswLay.setVisibility(View.VISIBLE);
                forgetPasswordEt.requestFocus();
                // Opening the forgotten-password panel also requests an SMS code right away
                // through startCountDown.
                step = 3;
                startCountDown();
                break;
            case R.id.get_message_bt:
                startCountDown();
                break;
            default:
                break;
        }
    }

    /**
     * Requests an SMS code and runs a 60-second countdown on the message button with one tick per
     * second; onTick disables the button, so the guard at the top stops a new request while a
     * countdown is running.
     */
    public final void startCountDown() {
        if (!mGetMessageBt.isEnabled()) return;
        mGetMessageBt.setBackground(null);
        // Android color ints are ARGB, so this is the same green as in onFinish with alpha 0x80,
        // about half opaque, while the countdown runs.
        mGetMessageBt.setTextColor(0x8028B568);
        presenter.sendSmsCode();
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mGetMessageBt.setEnabled(false);
                // Whole seconds left come from integer division, e.g. 59400 ms gives 59.
                mGetMessageBt.setText(activity.getString(R.string.did_get_message,
                        millisUntilFinished/1000));
            }

            @Override
            public void onFinish() {
                mGetMessageBt.setText(R.string.get_message);
                mGetMessageBt.setTextColor(0xFF28B568);
                mGetMessageBt.setEnabled(true);
            }
        }.start();
    }

    public Button nextButtonFirst;

    public Button nextButtonSecond;

    public Button commitButton;

    public VerificationCodeView mFirstSetCodeEt;

    public VerificationCodeView mSecondSetCodeEt;

    public VerificationCodeView mInputCodeEt;

    public VerificationCodeView forgetPasswordEt;

    public TextView smsWithPhoneTv;

    public Button mGetMessageBt;

    public RelativeLayout emptyLayout;
    public TextView emptyBt;

    @Inject
    public DeviceAdminPresenter presenter;
    @Inject
    public DeviceAdminActivity activity;
    /**
     * Set only by the onFinish callbacks of the matching code inputs in initViews.
     */
    public String firstPassword;
    public String secondPassword;
    public String inputPassword;
    /** 当前步骤：1 输入或首次设置密码，2 再次输入新密码，3 忘记密码 */
    public int step = 1;
    /**
     * Kept so onDestroy can cancel the countdown.
     */
    public CountDownTimer countDownTimer;
    public ProgressDialog progressDialog;

    /**
     * Empty constructor marked for injection so the activity can obtain this fragment from Dagger.
     */
    @Inject
    public DeviceAdminFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_device_admin;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public void lazyLoad() {
        // Tints the status bar with the common blue background in lazyLoad.
        Activity activity = this.activity;
        StatusBarUtils.setStatusBarColor(activity, true, activity.getColor(R.color.r_common_blue_bg));
    }

    @Override
    public void initViews() {
        // Position 0 is the back item and uses the same step logic as handleKeyUp: from step 3 or
        // 2 it goes back to a panel and resets step to 1, otherwise it finishes the activity.
        mTitleBar.setOnTitleBarClickListener((position, titleBarItem) -> {
            if (position == 0) {
                if (step == 3) {
                    showInputPswLayout();
                    step = 1;
                } else if (step == 2){
                    showFirstSetPswLayout();
                    step = 1;
                } else {
                    activity.finish();
                }
            }
        });
        presenter.attachView(this);

        mFirstSetCodeEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {
            @Override
            public void onTextChange(CharSequence s) {
                // Each input enables its button as soon as the trimmed text is four digits, but
                // the value used on click is stored only in onFinish.
                boolean flag = StringUtils.isFourDigits(s.toString().trim());
                nextButtonFirst.setEnabled(flag);
            }

            @Override
            public void onFinish(CharSequence s) {
                firstPassword = s.toString().trim();
                boolean flag = StringUtils.isFourDigits(firstPassword);
                nextButtonFirst.setEnabled(flag);
            }
        });

        mSecondSetCodeEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {
            @Override
            public void onTextChange(CharSequence s) {
                boolean flag = StringUtils.isFourDigits(s.toString().trim());
                nextButtonSecond.setEnabled(flag);
            }

            @Override
            public void onFinish(CharSequence s) {
                secondPassword = s.toString().trim();
                boolean flag = StringUtils.isFourDigits(secondPassword);
                nextButtonSecond.setEnabled(flag);
            }
        });

        mInputCodeEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {
            @Override
            public void onTextChange(CharSequence s) {
                boolean flag = StringUtils.isFourDigits(s.toString().trim());
                commitButton.setEnabled(flag);
            }

            @Override
            public void onFinish(CharSequence s) {
                inputPassword = s.toString().trim();
                boolean flag = StringUtils.isFourDigits(inputPassword);
                commitButton.setEnabled(flag);
            }
        });

        forgetPasswordEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {
            @Override
            public void onTextChange(CharSequence s) {

            }

            @Override
            public void onFinish(CharSequence s) {
                // This input is checked only when finished, and only a six-digit code goes to the
                // presenter; shorter or non-numeric input is dropped without a message.
                String string = s.toString().trim();
                if (StringUtils.isSixDigits(string)) {
                    presenter.verifySmsCode(string);
                }
            }
        });

        // Buttons start disabled until the listeners above see four digits.
        nextButtonFirst.setEnabled(false);
        nextButtonSecond.setEnabled(false);
        commitButton.setEnabled(false);
        // Without a network the empty layout replaces the first panel and its button repeats the
        // check; the password state is loaded only once a connection is present.
        if (!CommonUtils.isNetworkAvailable(activity)) {
            firstSetPswLay.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyBt.setOnClickListener(view -> {
                if (!CommonUtils.isNetworkAvailable(activity)) {
                    showToast(R.string.network_unavailable);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    presenter.loadPasswordState();
                }
            });
        } else {
            emptyLayout.setVisibility(View.GONE);
            presenter.loadPasswordState();
        }
        // The progress dialog is created here, so showLoading and dismissProgress depend on
        // initViews having run.
        progressDialog = new ProgressDialog(activity);
    }

    @Override
    public void dismissProgress() {
        progressDialog.dismiss();
    }

    @Override
    public void showLoading(int message) {
        progressDialog.setMessage(getString(message));
        progressDialog.show();
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showToast(int i) {
        Toast.makeText(activity, getActivity().getResources().getString(i), Toast.LENGTH_SHORT).show();
    }

    /**
     * Chooses the panel from hasPassword: an existing password shows the entry panel, none shows
     * the first-entry panel; step is left unchanged.
     */
    @Override
    public void showPasswordLayout(boolean hasPassword) {
        if (hasPassword) {
            showInputPswLayout();
        } else {
            showFirstSetPswLayout();
        }
    }

    @Override
    public void showSmsPhone(String phone) {
        smsWithPhoneTv.setText(phone);
    }

    /**
     * Finishes the host activity and opens the device list, so going back from the list does not
     * return to the password screen.
     */
    @Override
    public void navigateToDeviceList() {
        activity.finish();
        startActivity(new Intent(activity, DeviceListActivity.class));
    }

    @Override
    public void navigateToLogin() {
        startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Returns true for every key code, so all key-up events are consumed here; only the back key
     * changes the panel or finishes the activity.
     */
    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (step == 3) {
                showInputPswLayout();
                step = 1;
            } else if (step == 2){
                showFirstSetPswLayout();
                step = 1;
            } else {
                activity.finish();
            }
        }
        return true;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops onTick and onFinish from touching the message button after
        // the fragment is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer =  null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // The presenter is detached before the superclass teardown, ending the attachView call
        // made in initViews.
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * 显示输入密码布局
     */
    public final void showInputPswLayout() {
        firstSetPswLay.setVisibility(View.GONE);
        secondSetPswLay.setVisibility(View.GONE);
        inputPswLay.setVisibility(View.VISIBLE);
        mInputCodeEt.requestFocus();
        forgetPswLay.setVisibility(View.GONE);
    }

    /**
     * 显示设置密码布局
     */
    public final void showFirstSetPswLayout() {
        firstSetPswLay.setVisibility(View.VISIBLE);
        mFirstSetCodeEt.requestFocus();
        secondSetPswLay.setVisibility(View.GONE);
        inputPswLay.setVisibility(View.GONE);
        forgetPswLay.setVisibility(View.GONE);
    }
}
