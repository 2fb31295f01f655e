/*
 * Drives the SMS login screen. sendSmsCode asks the AuthnHelper SDK to send a code and starts the
 * countdown when the SDK answers. requestTokenBySms exchanges phone and code for an SDK token
 * through LoginMessageTokenListener, which calls loginWithToken on success. loginWithToken posts
 * that token to the backend on the io scheduler and, on status 200, stores a Basic authorization
 * header, a user row, login flags and an encoded account history. The attached view is shared
 * state that detachView clears, so the asynchronous callbacks check it for null before using it.
 */
package app.login;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.util.Base64;
import android.util.Log;

import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.LoginBean;
import com.elvevan.telribex.info.LoginInfoBean;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.login.LoginMessageActivity;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.auth.TokenListener;

import app.db.UserDao;
import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.DateUtils;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.di.base.StringUtils;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

/**
 * 登录页面，短信登录
 */
public class LoginMessagePresenterImpl implements LoginMessagePresenter {
    public final LoginMessageActivity activity;
    public final PreferenceHelper preferences;
    public final AppDataBase database;

    public LoginMessageView view;
    /**
     * Created lazily by whichever of sendSmsCode or requestTokenBySms runs first, then reused.
     * loginWithToken also reads it, relying on requestTokenBySms having set it before the token
     * listener fires.
     */
    public AuthnHelper authHelper;

    @Inject
    public LoginMessagePresenterImpl(LoginMessageActivity activity,
                              PreferenceHelper preferences,
                              AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }

    @Override
    public void onUserAction() {
        view.navigateBack();
    }

    /**
     * 记录每日报活
     */
    public void showDailyNewsNotice() {
        // The flag is written before the log upload, so later logins skip the upload while the
        // flag stays true.
        if(!preferences.getBoolean("is_login_daily_news")) {
            preferences.put("daily_news", DateUtils.getCurrentDate());
            preferences.put("is_login_daily_news", true);
            CommonUtils.uploadLog(activity.getApplicationContext(), database,"每日报活", new String[]{null});
        }
    }

    /**
     * 短信登录
     * @param phone 电话号码
     * @param code 验证码
     */
    @Override
    public void requestTokenBySms(String phone, String code) {
        if (authHelper == null) {
            authHelper = AuthnHelper.getInstance(TelriBexApplication.context);
        }
        authHelper.getTokenSms(phone, code, new LoginMessageTokenListener(this, phone));
    }

    @Override
    public void attachView(LoginMessageView view) {
        this.view = view;
        // Prefills the form from the stored history and the last account. The history value is the
        // encoded form written by loginWithToken, not plain text.
        this.view.fillAccount(preferences.getString("phone_num_history"),
                preferences.getString("last_login_username"));
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void sendSmsCode(String phone, CountDownTimer countDownTimer) {
        // Shown before the SDK call; the callback below hides it and starts the view countdown.
        view.showLoading(2131689770);
        if (authHelper == null) {
            authHelper = AuthnHelper.getInstance(TelriBexApplication.context);
        }
        authHelper.setDebugMode(true);
        authHelper.init("YOUR_APP_ID", "YOUR_APP_KEY");
        authHelper.setTimeOut(10000);
        authHelper.sendSMS(phone, new TokenListener() {
            @Override
            public void onGetTokenComplete(JSONObject resultJson) {
                Log.e("LoginMessagePresenter", "requestMessageCode onGetTokenComplete:" +
                        resultJson);
                // The answer arrives asynchronously, so the view may already be detached by then.
                // The timer passed in still starts in that case, and a null timer is simply
                // skipped.
                if (LoginMessagePresenterImpl.this.view != null) {
                    LoginMessagePresenterImpl.this.view.hideLoading();
                    LoginMessagePresenterImpl.this.view.startCountdown();
                }
                if (countDownTimer != null) {
                    countDownTimer.start();
                }
            }
        });
    }

    /**
     * 向后台发送登录请求
     */
    @SuppressLint("CheckResult")
    public final void loginWithToken(String token, String account) {
        LoginInfoBean bean = new LoginInfoBean();
        // Pin type 5 is sent here, where the one-key flow in LoginPresenterImpl sends 13.
        bean.setPintype(5);
        bean.setToken(token);
        bean.setVersion(authHelper.getCoreSdkVersion());
        // The token is also passed to buildHeaders here, whereas the one-key flow builds headers
        // from the context alone.
        Observable<LoginBean> observable =
                ApiProvider.getInstance().getCommonRequest().messageLoginValidate(RequestHeaders.buildHeaders(activity.getApplicationContext(), token), bean);
        // 在io调度器上请求，若设置了io调度器钩子则先经过钩子
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<LoginBean>() {
            @Override
            public void onNext(LoginBean loginBean) {
                // If the view was detached, the whole result is ignored, including the storing of
                // credentials.
                if (view == null) {
                    return;
                }
                if (loginBean != null) {
                    view.hideLoading();
                    // Only a header status of exactly "200" counts as success; any other status
                    // shows the server's error message.
                    if (loginBean.getHeader().getStatus().equals("200")) {
                        StringBuilder sbBasic = new StringBuilder();
                        // Example: for account 12345678901 and token abc, the stored value is
                        // "Basic " followed by the Base64 of "mobile:12345678901:abc". NO_WRAP
                        // keeps it on a single line.
                        sbBasic.append("mobile:").append(account).append(":").append(loginBean.getData().getToken());
                        String strBasic =
                                "Basic " + Base64.encodeToString(sbBasic.toString().getBytes(), Base64.NO_WRAP);
                        preferences.put("authorization", strBasic);

                        // Base64 with DEFAULT flags appends a line break, and 8 random characters
                        // follow it.
                        String userName = Base64.encodeToString(account.getBytes(), Base64.DEFAULT) +
                                StringUtils.randomString(8);

                        UserEntity entity = new UserEntity();
                        entity.setId(loginBean.getData().getUserId());
                        entity.setName(userName);
                        entity.setToken(loginBean.getData().getToken());
                        // The DAO is cast to UserDaoImpl to reach insertUsers, so any other
                        // UserDao implementation would throw ClassCastException here.
                        UserDao userDao = database.userDao();
                        ((UserDaoImpl) userDao).insertUsers(new UserEntity[]{entity});

                        preferences.put("is_logined", true);
                        preferences.put("login_time", DateUtils.currentTimeMillis());

                        // 把本次登录账号加入历史账号列表
                        String history = preferences.getString("phone_num_history");
                        // A stored value with no comma and more than 8 characters is treated as
                        // encoded: its trailing 8 random characters are cut off and the rest is
                        // Base64-decoded into the comma-separated list. An empty or plain value is
                        // used as is.
                        if (!history.contains(",") && history.length() > 8) {
                            // 去掉8位随机后缀后再解码
                            history = new String(Base64.decode(history.substring(0, history.length() - 8).getBytes(), Base64.DEFAULT));
                        }
                        // Matching compares whole entries. An empty history splits into a single
                        // empty entry, which never equals a non-empty account.
                        String[] accounts = history.split(",");
                        boolean exists = false;
                        for (String item : accounts) {
                            if (item.equals(account)) {
                                exists = true;
                            }
                        }
                        if (!exists) {
                            // Each entry ends with a comma, so the list grows as "111," and then
                            // "111,222,".
                            history = history + account + ",";
                            // Past 42 characters, the oldest entry is dropped by cutting up to the
                            // first comma. With 11-digit numbers each entry takes 12 characters,
                            // so a fourth entry makes 48 and is trimmed back to 36, keeping 3.
                            if (history.length() > 42) {
                                history = history.substring(history.indexOf(",") + 1);
                            }
                        }
                        preferences.put("last_login_username", account);
                        // Saved re-encoded with a fresh 8-character random suffix. This is the
                        // form the decoding step above and fillAccount receive.
                        preferences.put("phone_num_history",
                                Base64.encodeToString(history.getBytes(), Base64.DEFAULT) + StringUtils.randomString(8));

                        view.showMessage(2131689823);
                        view.onLoginSuccess();
                        showDailyNewsNotice();
                    } else {
                        view.showError(loginBean.getHeader().getErrMsg());
                    }
                } else {
                    view.showMessage(2131689821);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport or parse failures only show a message, and only if a view is still
                // attached.
                if (view != null) {
                    view.showMessage(2131689998);
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
