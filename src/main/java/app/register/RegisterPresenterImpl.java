/*
 * Validates registration input, encrypts it into a CommitInfo body and sends it through the shared
 * API client, reporting progress and outcome to the attached RegisterView. Both requestSmsCode and
 * register validate on the caller's thread, run the request on the io scheduler and handle the
 * reply on the Android main thread. The view is set by attachView and cleared by detachView, and
 * the response callbacks check it again because a reply can arrive after detach. Status "200"
 * counts as success.
 */
package app.register;

import android.os.CountDownTimer;
import android.util.Log;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.CommonResponseBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.register.RegisterActivity;

import app.di.base.Crypto;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class RegisterPresenterImpl implements RegisterPresenter {
    /**
     * Used for the application context in request headers and, after a successful registration, to
     * finish the screen.
     */
    public final RegisterActivity activity;
    /**
     * Null before attachView and after detachView; the validation branches dereference it
     * directly, so attachView must come first.
     */
    public RegisterView view;

    @Inject
    public RegisterPresenterImpl(RegisterActivity activity, PreferenceHelper prefs, AppDataBase db) {
        this.activity = activity;
    }

    /**
     * Compares the response header's status with equals, so callers pass statuses as strings such
     * as "200".
     */
    private static boolean hasStatus(CommonResponseBean bean, String status) {
        return bean.getHeader().getStatus().equals(status);
    }

    /**
     * The request body with the phone, and the password and code when a password is given,
     * encrypted. If one encrypt call throws, null is returned and no body is built.
     */
    public static CommitInfo encryptedInfo(String phone, String password, String smsCode) {
        CommitInfo commitInfo = new CommitInfo();
        String encryptedPhone = "";
        String encryptedPassword = "";
        String encryptedSmsCode = "";
        try {
            encryptedPhone = Crypto.encrypt(phone);
            // The password and SMS code are encrypted together only when a password is given;
            // requestSmsCode passes null for both, so its body carries only the encrypted phone.
            if (password != null) {
                encryptedPassword = Crypto.encrypt(password);
                encryptedSmsCode = Crypto.encrypt(smsCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        commitInfo.setMobile(encryptedPhone);
        if (password != null) {
            commitInfo.setPassword(encryptedPassword);
            commitInfo.setSmsCode(encryptedSmsCode);
        }
        // The encrypt flag is set on every body that is returned, including the phone-only one.
        commitInfo.setEncrypt(true);
        return commitInfo;
    }

    @Override
    public void attachView(RegisterView view) {
        this.view = view;
    }

    @Override
    public void requestSmsCode(String phone, CountDownTimer countDownTimer) {
        // The checks run in order, and the first failure shows its message and stops, so no
        // request is sent.
        if (phone == null || phone.isEmpty()) {
            view.showError(R.string.phone_required);
            return;
        }
        // Only the length is checked: exactly 11 characters pass.
        if (phone.length() != 11) {
            view.showError(R.string.phone_invalid);
            return;
        }
        // Progress is shown before encryption, so the encryption-failure branch below has to hide
        // it again.
        view.showProgress(R.string.progress_text);
        CommitInfo commitInfo = encryptedInfo(phone, null, null);
        if (commitInfo == null) {
            view.hideProgress();
            view.showError(R.string.request_fail);
            return;
        }
        // The request is subscribed on io and observed on the main thread, so the callbacks below
        // can update the view.
        ApiProvider.getInstance()
                .getCommonRequest()
                .send(RequestHeaders.buildHeaders(activity.getApplicationContext()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponseBean>() {
                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.hideProgress();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("ExchangeCodePresenter", "exchange" + e.getMessage());
                        if (view != null) {
                            view.hideProgress();
                            // Any error from the request ends with the generic request_fail
                            // message after progress is hidden.
                            view.showError(R.string.request_fail);
                        }
                    }

                    @Override
                    public void onNext(CommonResponseBean commonResponseBean) {
                        if (view == null) return;
                        view.hideProgress();
                        if (commonResponseBean == null) {
                            view.showError(R.string.request_fail);
                            return;
                        }
                        // On success the view is told first, then the timer is started if one was
                        // given; a null timer is allowed.
                        if (hasStatus(commonResponseBean, "200")) {
                            view.onSmsSent();
                            if (null != countDownTimer) {
                                countDownTimer.start();
                            }
                        } else if (hasStatus(commonResponseBean, "1024") || hasStatus(commonResponseBean, "4001025")) {
                            // 这两种状态码不提示
                        } else {
                            // Any other status shows the server's own error text instead of a
                            // resource string.
                            view.showErrorMessage(commonResponseBean.getHeader().getErrMsg());
                        }
                    }
                });
    }

    @Override
    public void register(String phone, String password, String smsCode) {
        // The validation order decides the message: with phone "123" and an empty password,
        // phone_invalid is shown because the length check comes before the password check.
        if (phone == null || phone.isEmpty()) {
            view.showError(R.string.phone_required);
            return;
        }
        if (phone.length() != 11) {
            view.showError(R.string.phone_invalid);
            return;
        }
        if (password == null || password.isEmpty()) {
            view.showError(R.string.password_required);
            return;
        }
        if (smsCode == null || smsCode.isEmpty()) {
            view.showError(R.string.register_verify_code_required);
            return;
        }
        // Unlike requestSmsCode, no progress is shown here, so an encryption failure only shows
        // register_failed.
        CommitInfo commitInfo = encryptedInfo(phone, password, smsCode);
        if (commitInfo == null) {
            view.showError(R.string.register_failed);
            return;
        }
        ApiProvider.getInstance()
                .getCommonRequest()
                .registerAccount(RequestHeaders.buildHeaders(activity.getApplicationContext()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponseBean>() {
                    @Override
                    public void onComplete() {
                    }
                    @Override
                    public void onError(Throwable e) {
                        Log.e("ExchangeCodePresenter", "exchange" + e.getMessage());
                        if (view != null) {
                            view.showError(R.string.register_failed);
                        }
                    }

                    @Override
                    public void onNext(CommonResponseBean commonResponseBean) {
                        if (view == null) return;
                        view.hideProgress();
                        if (commonResponseBean == null) {
                            view.showError(R.string.register_failed);
                            return;
                        }
                        // Success needs both status "200" and a true data flag; with "200" and
                        // false data, the else branch shows register_failed.
                        if (hasStatus(commonResponseBean, "200") && commonResponseBean.isData()) {
                            // The success text is shown through showError, then the hosting
                            // activity is finished.
                            view.showError(R.string.register_success);
                            activity.finish();
                        } else if (hasStatus(commonResponseBean, "1024") || hasStatus(commonResponseBean, "4001025")) {
                            // 这两种状态码不提示
                        } else {
                            view.showError(R.string.register_failed);
                        }
                    }
                });
    }

    @Override
    public void detachView() {
        // Pending callbacks check for null, so replies that arrive after this are dropped.
        view = null;
    }
}
