/*
 * Receives the SDK result of an SMS code check. When resultCode is 103000, it passes the returned
 * token and the remembered phone number to the presenter's loginWithToken. Any other code shows
 * resultDesc on the view, if one is attached.
 */
package app.login;

import android.util.Log;

import com.cmic.sso.sdk.auth.TokenListener;

import org.json.JSONObject;

/**
 * sdk短信登录后token监听器
 */
public class LoginMessageTokenListener implements TokenListener {
    /**
     * 业务处理类
     */
    public final LoginMessagePresenterImpl presenter;
    /**
     * 电话号码
     */
    public final String phone;

    public LoginMessageTokenListener(LoginMessagePresenterImpl presenter, String phone) {
        this.presenter = presenter;
        this.phone = phone;
    }

    @Override
    public void onGetTokenComplete(JSONObject resultJson) {
        Log.e("LoginMessagePresenter", "getTokenSms onGetTokenComplete:" +
                resultJson.optString("resultCode"));
        // optString turns a missing resultCode into an empty string, which falls into the error
        // branch.
        if (resultJson.optString("resultCode").equals("103000")) {
            String token = resultJson.optString("token");
            presenter.loginWithToken(token, phone);
        } else {
            if (presenter.view != null) {
                presenter.view.showError(resultJson.optString("resultDesc"));
            }
        }
    }
}
