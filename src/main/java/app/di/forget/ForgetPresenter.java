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
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.register.RegisterPresenterImpl;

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
        CommitInfo commitInfo = RegisterPresenterImpl.encryptedInfo(phone, null, null);
        if (commitInfo == null) {
            view.dismissProgress();
            view.showToast(R.string.get_sms_code_fail);
            return;
        }
        ApiProvider.getInstance()
                .getCommonRequest()
                .send(RequestHeaders.buildHeaders(activity.getApplicationContext()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply("sendCode", R.string.get_sms_code_fail) {
                    @Override
                    void onReply(CommonResponseBean bean) {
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
                });
    }

    @Override
    public void resetPassword(String phone, String password, String code) {
        view.showProgress(R.string.resetting_pass_word);
        CommitInfo commitInfo = RegisterPresenterImpl.encryptedInfo(phone, password, code);
        if (commitInfo == null) {
            view.dismissProgress();
            view.showToast(R.string.reset_password_fail);
            return;
        }
        ApiProvider.getInstance()
                .getCommonRequest()
                .initPassword(RequestHeaders.buildHeaders(activity.getApplicationContext()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Reply("resetPassword", R.string.reset_password_fail) {
                    @Override
                    void onReply(CommonResponseBean bean) {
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
                });
    }

    /**
     * The reply to one call: the progress goes when it ends; no reply or an error shows failText,
     * and a reply after detachView is dropped.
     */
    private abstract class Reply extends DisposableObserver<CommonResponseBean> {
        private final String call;
        private final int failText;

        Reply(String call, int failText) {
            this.call = call;
            this.failText = failText;
        }

        abstract void onReply(CommonResponseBean bean);

        @Override
        public void onNext(CommonResponseBean bean) {
            if (view == null) return;
            view.dismissProgress();
            if (bean == null) {
                view.showToast(failText);
                return;
            }
            onReply(bean);
        }

        @Override
        public void onError(Throwable e) {
            Log.e("ForgetPresenter", call + e.getMessage());
            if (view != null) {
                view.dismissProgress();
                view.showToast(failText);
            }
        }

        @Override
        public void onComplete() {
            if (view != null) {
                view.dismissProgress();
            }
        }
    }
}
