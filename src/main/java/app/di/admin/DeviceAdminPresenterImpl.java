package app.di.admin;

import android.text.TextUtils;
import android.util.Base64;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.CheckDeviceLockRespBean;
import com.elvevan.telribex.bean.response.CheckLockStatusRespBean;
import com.elvevan.telribex.bean.response.CommonResponseBean;
import com.elvevan.telribex.bean.response.HeaderBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.DeviceAdminActivity;

import app.cloud.core.mvp.admin.DeviceAdminPresenter;
import app.cloud.core.mvp.admin.DeviceAdminView;
import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.di.base.StringUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

/**
 * The device-admin password, with the first stored user's token: asks whether one is set
 * (member/device/lock/checkDeviceLockStatus), sets it (setDeviceLockPassword), checks it
 * (checkDeviceLock), and for a forgotten one sends an SMS code to the user's phone
 * (smscode/send) and checks it (smscode/checkup) before a new password is set. Status "200" is
 * success; "1024" and "4001025" clear the login and send the user to the login screen.
 */
public class DeviceAdminPresenterImpl implements DeviceAdminPresenter {

    public final DeviceAdminActivity activity;
    public final PreferenceHelper preferences;
    public final AppDataBase database;
    public DeviceAdminView view;

    @Inject
    public DeviceAdminPresenterImpl(DeviceAdminActivity activity, PreferenceHelper preferences, AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }

    @Override
    public void attachView(DeviceAdminView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadPasswordState() {
        UserEntity user = currentUser();
        if (user == null) {
            return;
        }
        // No progress here: the fragment asks for the state before it makes its progress dialog.
        CommitInfo info = new CommitInfo();
        request(ApiProvider.getInstance().getCommonRequest()
                .checkLockStatus(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), info),
                CheckLockStatusRespBean::getHeader,
                bean -> view.showPasswordLayout(bean.isData()));
    }

    @Override
    public void setPassword(String type, String password) {
        UserEntity user = currentUser();
        if (user == null) {
            return;
        }
        view.showLoading(R.string.loading);
        CommitInfo info = new CommitInfo();
        info.setAction(type);
        info.setPassword(password);
        request(ApiProvider.getInstance().getCommonRequest()
                .setDeviceLockPassword(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), info),
                CommonResponseBean::getHeader,
                bean -> view.navigateToDeviceList());
    }

    @Override
    public void verifyPassword(String type, String password) {
        UserEntity user = currentUser();
        if (user == null) {
            return;
        }
        view.showLoading(R.string.loading);
        CommitInfo info = new CommitInfo();
        info.setAction(type);
        info.setPassword(password);
        request(ApiProvider.getInstance().getCommonRequest()
                .checkDeviceLock(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), info),
                CheckDeviceLockRespBean::getHeader,
                bean -> {
                    if (bean.isData()) {
                        view.navigateToDeviceList();
                    } else {
                        view.showToast(R.string.device_admin_password_wrong);
                    }
                });
    }

    @Override
    public void sendSmsCode() {
        UserEntity user = currentUser();
        if (user == null) {
            return;
        }
        String phone = phoneOf(user);
        view.showSmsPhone(StringUtils.maskPhoneNumber(phone));
        CommitInfo info = new CommitInfo();
        info.setMobile(phone);
        request(ApiProvider.getInstance().getCommonRequest()
                .send(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), info),
                CommonResponseBean::getHeader,
                bean -> view.showToast(R.string.device_admin_sms_sent));
    }

    @Override
    public void verifySmsCode(String code) {
        UserEntity user = currentUser();
        if (user == null) {
            return;
        }
        view.showLoading(R.string.loading);
        CommitInfo info = new CommitInfo();
        info.setMobile(phoneOf(user));
        info.setSmsCode(code);
        request(ApiProvider.getInstance().getCommonRequest()
                .checkup(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), info),
                CommonResponseBean::getHeader,
                bean -> view.showPasswordLayout(false));
    }

    /**
     * The first stored user, or null when nobody is signed in.
     */
    public UserEntity currentUser() {
        List<UserEntity> users = ((UserDaoImpl) database.userDao()).getAllUsers();
        return users.size() == 0 ? null : users.get(0);
    }

    /**
     * The user's phone number: names longer than 11 characters are stored Base64-encoded with an
     * 8-character suffix.
     */
    public String phoneOf(UserEntity user) {
        String name = user.getName();
        if (name != null && name.length() > 11) {
            name = new String(Base64.decode(name.substring(0, name.length() - 8).getBytes(), Base64.DEFAULT));
        }
        return name;
    }

    /**
     * Reads a header out of a response.
     */
    public interface HeaderOf<T> {
        HeaderBean header(T bean);
    }

    /**
     * Handles a response whose status is "200".
     */
    public interface OnSuccess<T> {
        void accept(T bean);
    }

    /**
     * Runs the call off the main thread and answers the view on it: "200" goes to onSuccess, an
     * expired login clears the stored login, other statuses show the server's message, failures
     * the network error.
     */
    public <T> void request(Observable<T> call, HeaderOf<T> headerOf, OnSuccess<T> onSuccess) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<T>() {
                    @Override
                    public void onNext(T bean) {
                        if (view == null) {
                            return;
                        }
                        view.dismissProgress();
                        HeaderBean header = bean == null ? null : headerOf.header(bean);
                        if (header == null) {
                            view.showToast(R.string.net_error);
                        } else if ("200".equals(header.getStatus())) {
                            onSuccess.accept(bean);
                        } else if ("1024".equals(header.getStatus()) || "4001025".equals(header.getStatus())) {
                            LoginStateCleaner.clearLoginState(database, preferences);
                            view.showToast(R.string.invalid_token);
                            view.navigateToLogin();
                        } else if (!TextUtils.isEmpty(header.getErrMsg())) {
                            view.showMessage(header.getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.dismissProgress();
                            view.showToast(R.string.net_error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
