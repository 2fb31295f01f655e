package app.di.forget;

import android.os.CountDownTimer;
import android.util.Log;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.CommonResponseBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.forget.ForgetActivity;

import app.core.base.mvp.forget.ForgetView;
import app.di.base.Crypto;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * 忘记密码: sends the SMS code for the phone (smscode/send), then the new password with that code
 * (public/resetpassword). Phone, password and code go encrypted, as in registration; results go to
 * the attached view.
 */
public class ForgetPresenter implements app.core.base.mvp.forget.ForgetPresenter {
    public final ForgetActivity activity;
    public final PreferenceHelper preferences;
    public final AppDataBase database;

    public ForgetView view;

    @Inject
    public ForgetPresenter(ForgetActivity activity, PreferenceHelper preferences, AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }

    private static boolean hasStatus(CommonResponseBean bean, String status) {
        return bean.getHeader().getStatus().equals(status);
    }

    @Override
    public void attachView(ForgetView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void sendCode(String phone, CountDownTimer countDownTimer) {
        view.showProgress(R.string.getting_sms_code);
        CommitInfo commitInfo = new CommitInfo();
        String encryptedPhone = "";
        try {
            encryptedPhone = Crypto.encrypt(phone);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commitInfo.setMobile(encryptedPhone);
        commitInfo.setEncrypt(true);
        ApiProvider.getInstance()
                .getCommonRequest()
                .send(RequestHeaders.buildHeaders(activity.getApplicationContext()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponseBean>() {
                    @Override
                    public void onNext(CommonResponseBean bean) {
                        if (view == null) return;
                        view.dismissProgress();
                        if (bean == null) {
                            view.showToast(R.string.get_sms_code_fail);
                            return;
                        }
                        if (hasStatus(bean, "200")) {
                            view.focusCodeInput();
                            if (countDownTimer != null) {
                                countDownTimer.start();
                            }
                        } else if (hasStatus(bean, "1024") || hasStatus(bean, "4001025")) {
                            // 这两种状态码不提示
                        } else {
                            view.showToast(bean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ForgetPresenter", "sendCode" + e.getMessage());
                        if (view != null) {
                            view.dismissProgress();
                            view.showToast(R.string.get_sms_code_fail);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.dismissProgress();
                        }
                    }
                });
    }

    @Override
    public void resetPassword(String phone, String password, String code) {
        view.showProgress(R.string.resetting_pass_word);
        CommitInfo commitInfo = new CommitInfo();
        String encryptedPhone = "";
        String encryptedPassword = "";
        String encryptedSmsCode = "";
        try {
            encryptedPhone = Crypto.encrypt(phone);
            encryptedPassword = Crypto.encrypt(password);
            encryptedSmsCode = Crypto.encrypt(code);
        } catch (Exception e) {
            e.printStackTrace();
        }
        commitInfo.setMobile(encryptedPhone);
        commitInfo.setPassword(encryptedPassword);
        commitInfo.setSmsCode(encryptedSmsCode);
        commitInfo.setEncrypt(true);
        ApiProvider.getInstance()
                .getCommonRequest()
                .initPassword(RequestHeaders.buildHeaders(activity.getApplicationContext()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponseBean>() {
                    @Override
                    public void onNext(CommonResponseBean bean) {
                        if (view == null) return;
                        view.dismissProgress();
                        if (bean == null) {
                            view.showToast(R.string.reset_password_fail);
                            return;
                        }
                        if (hasStatus(bean, "200") && bean.isData()) {
                            view.showToast(R.string.reset_password_success);
                            activity.finish();
                        } else if (hasStatus(bean, "1024") || hasStatus(bean, "4001025")) {
                            // 这两种状态码不提示
                        } else if (hasStatus(bean, "200")) {
                            view.showToast(R.string.reset_password_fail);
                        } else {
                            view.showToast(bean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("ForgetPresenter", "resetPassword" + e.getMessage());
                        if (view != null) {
                            view.dismissProgress();
                            view.showToast(R.string.reset_password_fail);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (view != null) {
                            view.dismissProgress();
                        }
                    }
                });
    }
}
