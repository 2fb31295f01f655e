/*
 * Runs the one-key login. oneKeyLogin asks the AuthnHelper SDK for a token, switches to the UI
 * thread through the activity and, on result code 103000, posts the token to the backend, with
 * LoginObserver handling the reply. Known failure codes map to specific messages and any other
 * non-empty code to a general one. attachView sets the view and detachView clears it; the
 * callbacks check it before touching the UI, and LoginObserver reads the public preferences and
 * database fields directly.
 */
package app.login;

import android.text.TextUtils;

import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.info.LoginInfoBean;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.login.LoginActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;

import app.di.base.CommonUtils;
import app.di.base.DateUtils;
import app.di.base.Md5Util;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.di.base.StringUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录页面
 */
public class LoginPresenterImpl implements LoginPresenter2 {
    public final LoginActivity activity;
    public final PreferenceHelper preferences;
    public final AppDataBase database;

    public LoginView view;

    @Inject
    public LoginPresenterImpl(LoginActivity activity,
                       PreferenceHelper preferences,
                       AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * 返回上一页
     */
    @Override
    public void onBackPressed() {
        view.navigateBack();
    }

    /**
     * 记录每日报活
     */
    public void showDailyNewsNotice() {
        // LoginObserver calls this after a successful login. Because the flag is set before the
        // upload, the upload runs only while the flag is still false.
        if(!preferences.getBoolean("is_login_daily_news")) {
            preferences.put("daily_news", DateUtils.getCurrentDate());
            preferences.put("is_login_daily_news", true);
            CommonUtils.uploadLog(activity.getApplicationContext(), database,"每日报活", new String[]{null});
        }
    }

    /**
     * 一键登录
     */
    @Override
    public void oneKeyLogin() {
        // The dialog stays up until the SDK answers; the callback hides it and shows it again for
        // the backend request.
        view.showLoading(2131689833);
        AuthnHelper authHelper = AuthnHelper.getInstance(TelriBexApplication.context);
        authHelper.setDebugMode(true);
        authHelper.init("YOUR_APP_ID", "YOUR_APP_KEY");
        authHelper.setTimeOut(12000);
        authHelper.getTokenImp("3", result -> {
            if (result != null) {
                // View work is posted with runOnUiThread so it runs on the main thread, whichever
                // thread delivers the SDK result.
                activity.runOnUiThread(() -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoading();
                    // A result without a resultCode, or with an empty one, does nothing beyond
                    // hiding the loading dialog.
                    if (result.has("resultCode")) {
                        String resultCode = result.optString("resultCode");
                        if (!TextUtils.isEmpty(resultCode)) {
                            if (resultCode.equals("103000")) {
                                String token = result.optString("token");
                                view.showLoading(2131689833);
                                AuthnHelper mListenHelper = AuthnHelper.getInstance(TelriBexApplication.context);
                                LoginInfoBean bean = new LoginInfoBean();
                                // Pin type 13 is sent here, where the SMS flow sends 5.
                                bean.setPintype(Integer.valueOf("13"));
                                bean.setToken(token);
                                bean.setVersion(mListenHelper.getCoreSdkVersion());

                                Md5Util.md5(StringUtils.generateSerialNumber() + "YOUR_APP_SECRET");

                                // The request runs on the io scheduler and observeOn returns the
                                // reply to the main thread, where LoginObserver reads this
                                // presenter's view.
                                ApiProvider.getInstance().getCommonRequest().loginValidate(RequestHeaders.buildHeaders(activity.getApplicationContext()), bean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoginObserver(this));
                            } else if (resultCode.equals("102101") || resultCode.equals("102102") || resultCode.equals("102103") || resultCode.equals("200022")) {
                                // Codes 102101, 102102, 102103 and 200022 share one message,
                                // 200002 has its own, and every other non-empty code gets the
                                // general one below.
                                view.showMessage(2131689815);
                            } else if (resultCode.equals("200002")) {
                                view.showMessage(2131689816);
                            } else {
                                view.showMessage(2131689817);
                            }
                        }
                    }
                });
            }
        }, false);
    }

    @Override
    public void attachView(LoginView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
