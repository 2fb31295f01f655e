/*
 * Checks a phone number and password, encrypts both and sends them to the password-login endpoint
 * on the IO scheduler. The reply is handled on the main thread. On status 200 it stores a Basic
 * authorization value and saves a user row with the returned token. It then updates the
 * phone-number history and login flags in preferences, tells the view to finish and records a
 * one-time daily log event. attachView sets the view and detachView clears it, and each callback
 * checks it before using it, so replies that arrive after detach change nothing on screen.
 */
package account.password;

import android.util.Base64;
import android.util.Log;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.PasswordLoginRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.password.PasswordLoginActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.Crypto;
import app.di.base.DateUtils;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.di.base.StringUtils;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PasswordLoginPresenterImpl implements PasswordLoginPresenter {
    public final PasswordLoginActivity activity;

    public PasswordLoginView view;

    public final PreferenceHelper preferences;
    public final AppDataBase database;

    @Inject
    public PasswordLoginPresenterImpl(PasswordLoginActivity activity, PreferenceHelper preferences,
                               AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }

    /**
     * Runs only while the is_login_daily_news flag is false. It stores today's date, sets the flag
     * and then uploads the event, and nothing shown here resets the flag, so later logins skip
     * this step.
     */
    public void showDailyNewsOnce() {
        boolean loginStatus = this.preferences.getBoolean("is_login_daily_news");
        if (!loginStatus) {
            this.preferences.put("daily_news", DateUtils.getCurrentDate());
            this.preferences.put("is_login_daily_news", true);
            showNotice("每日报活", "");
        }
    }

    @Override
    public void login(String num, String pw) {
        // Checks run in this order and stop at the first failure. Numbers that are not exactly 11
        // characters long are rejected.
        if (num == null || "".equals(num)) {
            view.showMessage("手机号不能为空");
            return;
        } else if (num.length() != 11) {
            view.showMessage("手机号必须为11位");
            return;
        } else if (pw == null || "".equals(pw)) {
            view.showMessage("密码不能为空");
            return;
        }
        // Once validation passes a progress message is shown, and the observer's hideLoading calls
        // end it.
        view.showMessageRes(R.string.logging);
        CommitInfo commitInfo = new CommitInfo();
        String encodedPassword = "";
        String encodedPhone = "";
        // If encryption throws, the exception is only printed and the empty strings set above are
        // sent, with the encrypt flag still set to true.
        try {
            encodedPhone = Crypto.encrypt(num);
            encodedPassword = Crypto.encrypt(pw);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commitInfo.setMobile(encodedPhone);
        commitInfo.setPassword(encodedPassword);
        commitInfo.setEncrypt(true);

        // The headers are built from the application context alone, with no token. Network work
        // runs on the IO scheduler and the callbacks run on the main thread, where the view is
        // touched.
        ApiProvider.getInstance().getCommonRequest()
                .loginByPassword(
                        RequestHeaders.buildHeaders(activity.getApplicationContext()),
                        commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PasswordLoginRespBean>() {
                    @Override
                    public void onNext(PasswordLoginRespBean bean) {
                        if (view == null) {
                            return;
                        }
                        // hideLoading runs before the null-body check, so loading ends on every
                        // reply that reaches an attached view.
                        view.hideLoading();
                        if (bean == null) {
                            view.showErrorRes(R.string.g_network_error);
                            return;
                        }
                        String code = bean.getHeader().getStatus();
                        if (code.equals("200")) {
                            // The stored value is "Basic " plus the unwrapped Base64 of
                            // mobile:<number>:<token>. For example, number 13800000000 and token
                            // abc give the Base64 of mobile:13800000000:abc.
                            String auth = "mobile:" + num + ":" + bean.getData().getAccessToken();
                            preferences.put("authorization", "Basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP));

                            // The user name is the number in Base64 with DEFAULT flags, which end
                            // the output with a newline, followed by 8 random characters.
                            String name = Base64.encodeToString(num.getBytes(), Base64.DEFAULT) + StringUtils.randomString(8);
                            UserEntity user = new UserEntity();
                            // Long.parseLong throws NumberFormatException if the returned uid is
                            // not a decimal long, which ends the handler before the user row,
                            // history and flags are written.
                            user.setId(Long.parseLong(bean.getData().getMember().getUid()));
                            user.setName(name);
                            user.setToken(bean.getData().getAccessToken());
                            ((UserDaoImpl) database.userDao()).insertUsers(user);

                            insertPhoneNum(num);
                            preferences.put("is_logined", true);
                            preferences.put("login_time", DateUtils.currentTimeMillis());
                            view.showErrorRes(R.string.login_success);
                            view.finishLogin();
                            showDailyNewsOnce();
                        } else if (bean.getHeader().getStatus().equals("1024") || bean.getHeader().getStatus().equals("4001025")) {
                            // nothing is shown for these status codes
                        } else {
                            view.showMessage(bean.getHeader().getErrMsg());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is logged before the view check, so it is recorded even after
                        // detach.
                        Log.e("ExchangeCodePresenter", "exchange" + e.getMessage());
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                        view.showErrorRes(R.string.g_network_error);
                    }

                    @Override
                    public void onComplete() {
                        if (view == null) {
                            return;
                        }
                        view.hideLoading();
                    }
                });

    }

    @Override
    public void attachView(PasswordLoginView view) {
        this.view = view;
        // fillHistory gets the stored strings as they are. After insertPhoneNum has run, the
        // history is in its encoded form and not a plain comma list.
        this.view.fillHistory(preferences.getString("phone_num_history"), preferences.getString("last_login_username"));
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * Keeps a comma-terminated list of recent numbers, stored as Base64 followed by 8 random
     * characters, and records the last number that logged in.
     */
    private void insertPhoneNum(String phoneNum) {
        String phoneNumBase64 = preferences.getString("phone_num_history");
        // A stored value with no comma and longer than 8 characters is treated as the encoded
        // form. The 8 trailing characters are cut off and the rest is Base64-decoded back into the
        // list. Base64 output never contains a comma, so a plain list that has entries is left as
        // it is.
        if (!phoneNumBase64.contains(",") && phoneNumBase64.length() > 8) {
            String decodeStr = phoneNumBase64.substring(0, phoneNumBase64.length() - 8);
            phoneNumBase64 = new String(Base64.decode(decodeStr.getBytes(), Base64.DEFAULT));
        }
        // A number that is already present is not added again. An empty history splits into a
        // single empty entry, which never matches an 11-digit number.
        boolean exist = false;
        for (String e : phoneNumBase64.split(",")) {
            if (e.equals(phoneNum)) {
                exist = true;
            }
        }
        if (!exist) {
            phoneNumBase64 = "" + phoneNumBase64 + phoneNum + ",";
            // Each 11-digit entry takes 12 characters, so three entries make 36 and a fourth makes
            // 48. That exceeds 42, so the oldest entry is dropped up to its first comma. Only one
            // entry is removed per call.
            if (phoneNumBase64.length() > 42) {
                phoneNumBase64 = phoneNumBase64.substring(phoneNumBase64.indexOf(",") + 1);
            }
        }
        preferences.put("last_login_username", phoneNum);
        preferences.put("phone_num_history", (Base64.encodeToString(phoneNumBase64.getBytes(), Base64.DEFAULT)) + StringUtils.randomString(8));
    }


    /**
     * Passes the event type and parameters to CommonUtils.uploadLog, together with the application
     * context and the database.
     */
    public void showNotice(String msgType, String... param) {
        CommonUtils.uploadLog(activity.getApplicationContext(), database, msgType, param);
    }

}
