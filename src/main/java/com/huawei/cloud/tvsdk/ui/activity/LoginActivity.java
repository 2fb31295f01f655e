package com.huawei.cloud.tvsdk.ui.activity;

import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.manager.SdkJumpManager;
import com.huawei.cloud.tvsdk.mvp.contract.LoginContract;
import com.huawei.cloud.tvsdk.mvp.presenter.LoginPresenter;
import com.huawei.cloud.tvsdk.ui.widget.SdkTitleBar;

/**
 * SMS sign-in: sends a code to the number (with a 60 s countdown on the send button), turns the
 * number and code into the sign-in SDK's token, signs in to the service with it and opens the
 * home screen.
 */
@Route(path = "/tvsdk/LoginActivity")
public class LoginActivity extends SdkBaseMVPActivity<LoginContract.view, LoginPresenter>
        implements LoginContract.view {

    public static final int CODE_SHOW_TOAST = 1;
    public static final int CODE_LOGIN_SUCCESS = 2;
    public static final int CODE_LOGGING = 3;

    public SdkTitleBar mSdkTitleBar;
    public EditText mPhoneEt;
    public EditText mCodeEt;
    public TextView mSendSmsBtn;
    public TextView mLoginBtn;

    @Override
    public LoginPresenter initAttachPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public LoginContract.view initAttachView() {
        return this;
    }

    @Override
    public int getContentViewById() {
        return R.layout.ct_activity_login;
    }

    @Override
    public void initView() {
        mSdkTitleBar = findViewById(R.id.sdk_title_bar);
        mPhoneEt = findViewById(R.id.et_login_phone);
        mCodeEt = findViewById(R.id.et_login_code);
        mSendSmsBtn = findViewById(R.id.tv_send_sms);
        mLoginBtn = findViewById(R.id.tv_login_btn);
        initTitleStatusBar(mSdkTitleBar, true);
        mSdkTitleBar.addBackClickListener(view -> finish());
        setOnNoDoubleClickListener(R.id.tv_send_sms, R.id.tv_login_btn);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickNoDouble(View view) {
        String phone = mPhoneEt.getText().toString().trim();
        if (view.getId() == R.id.tv_send_sms) {
            if (phone.length() == 11) {
                mSendSmsBtn.setEnabled(false);
                mPresenter.doSendSms(phone);
            }
        } else if (view.getId() == R.id.tv_login_btn) {
            String code = mCodeEt.getText().toString().trim();
            if (phone.length() == 11 && !code.isEmpty()) {
                showLoadingDialog();
                mPresenter.doSmsLogin(phone, code);
            }
        }
    }

    @Override
    public void doSendSmsSuccess(String msg) {
        mHandler.obtainMessage(CODE_SHOW_TOAST, msg).sendToTarget();
        mPresenter.startCountDownTimer();
    }

    @Override
    public void doSendSmsFailed(String errMsg) {
        mHandler.obtainMessage(CODE_SHOW_TOAST, errMsg).sendToTarget();
        mSendSmsBtn.setEnabled(true);
    }

    @Override
    public void doSmsLoginSuccess(String token) {
        mPresenter.doThirdLogin(token);
    }

    @Override
    public void doSmsLoginFailed(String errMsg) {
        hideLoadingDialog();
        mHandler.obtainMessage(CODE_SHOW_TOAST, errMsg).sendToTarget();
    }

    @Override
    public void doThirdLoginSuccess() {
        mHandler.sendEmptyMessage(CODE_LOGIN_SUCCESS);
    }

    @Override
    public void doThirdLoginFailed(String errMsg) {
        mHandler.obtainMessage(CODE_SHOW_TOAST, errMsg).sendToTarget();
    }

    @Override
    public void doThirdLogging() {
        mHandler.sendEmptyMessage(CODE_LOGGING);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mSendSmsBtn.setText(getString(R.string.txt_send_sms_countdown, millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        mSendSmsBtn.setEnabled(true);
        mSendSmsBtn.setText(R.string.txt_send_sms);
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_SHOW_TOAST:
                hideLoadingDialog();
                Toast.makeText(this, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case CODE_LOGGING:
                showLoadingDialog();
                break;
            case CODE_LOGIN_SUCCESS:
                hideLoadingDialog();
                SdkJumpManager.getInstance().jumpHomeActivity();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        mPresenter.cancelCountDownTimer();
        super.onDestroy();
    }
}
