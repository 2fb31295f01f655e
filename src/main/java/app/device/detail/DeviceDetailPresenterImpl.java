/*
 * Fetches a device's lock and hide status from the server and posts changes to it, reporting each
 * outcome to an attached DeviceDetailView. Both requests sign their headers with the token of the
 * first user row in the local database, run on the io scheduler and deliver replies on the main
 * thread. Status 1024 or 4001025 clears the stored login and closes the page, while other failures
 * show the server's error message. attachView must come before loadDetail or updateLockStatus,
 * since both call the view before any null check.
 */
package app.device.detail;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.DeviceLockStatusBean;
import com.elvevan.telribex.bean.response.CommonResponseBean;
import com.elvevan.telribex.bean.response.DeviceDetailResponse;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.detail.DeviceDetailActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.util.ErrorReporter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class DeviceDetailPresenterImpl implements DeviceDetailPresenter {
    public final AppDataBase database;
    /**
     * Set by attachView and nulled by detachView; each callback checks it because a reply can
     * arrive after the screen is gone.
     */
    public DeviceDetailView view;
    public final PreferenceHelper sessionStore;
    public final DeviceDetailActivity activity;

    /**
     * Creates a new device detail presenter.
     */
    @Inject
    public DeviceDetailPresenterImpl(DeviceDetailActivity activity, PreferenceHelper sessionStore, AppDataBase database) {
        this.activity = activity;
        this.sessionStore = sessionStore;
        this.database = database;
    }


    @Override
    public void loadDetail(String deviceId) {
        // The spinner shown here is hidden by whichever callback later runs while a view is
        // attached.
        view.showLoading(R.string.progress_loading);
        CommitInfo commitInfo = new CommitInfo();
        commitInfo.setDeviceId(deviceId);

        UserDaoImpl userDao = (UserDaoImpl) database.userDao();
        List<UserEntity> userList = userDao.getAllUsers();
        // An empty user table makes get(0) throw IndexOutOfBoundsException here, before any
        // request is sent.
        UserEntity user = userList.get(0);

        Observable<DeviceDetailResponse> vendorObservable = ApiProvider.getInstance().getCommonRequest().detail(
                RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()),
                commitInfo
        );
        // subscribeOn puts the network call on an io thread; observeOn brings every callback back
        // to the main thread, where the view may be touched.
        vendorObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<DeviceDetailResponse>() {
            @Override
            public void onNext(DeviceDetailResponse response) {
                if (view == null) {
                    return;
                }
                view.hideLoading();

                if (response == null) {
                    view.showToast(R.string.data_err);
                    return;
                }
                // A 200 with null data falls through to the else branch and shows the header's
                // error message instead of a status.
                if (response.getHeader().getStatus().equals("200") && response.getData() != null) {
                    view.showLockStatus(response.getData().getLockStatus(), response.getData().getHideStatus());
                } else if (response.getHeader().getStatus().equals("1024") || response.getHeader().getStatus().equals("4001025")) {
                    // The login state is cleared before the toast and finishPage, so it is already
                    // gone by the time the page closes.
                    LoginStateCleaner.clearLoginState(database, sessionStore);
                    view.showToast(R.string.auto_login);
                    view.finishPage();
                } else {
                    view.showError(response.getHeader().getErrMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                // Any error shows the generic data error toast rather than the exception's
                // message.
                if(view != null){
                    view.showToast(R.string.data_err);
                    view.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                // On success this runs after onNext, so hideLoading is called twice for one reply.
                if(view != null) {
                    view.hideLoading();
                }
            }
        });

    }

    @Override
    public void attachView(DeviceDetailView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void executeCommand(String encryptedData, String... command) {
        // Forwards the varargs command array to CommonUtils.uploadLog with the application context
        // and database; the view is not used.
        CommonUtils.uploadLog(activity.getApplicationContext(), database, encryptedData, command);
    }

    /**
     * Same flow as loadDetail, but sends the given lock and hide states to setDeviceLockStatus
     * without any range check.
     */
    @Override
    public void updateLockStatus(String deviceId, int lockState, int status) {
        view.showLoading(R.string.progress_loading);
        DeviceLockStatusBean bean = new DeviceLockStatusBean();
        bean.setDeviceId(deviceId);
        bean.setLockStatus(lockState);
        bean.setHideStatus(status);

        UserDaoImpl userDao = (UserDaoImpl) database.userDao();
        List<UserEntity> userList = userDao.getAllUsers();
        UserEntity user = userList.get(0);

        Observable<CommonResponseBean> vendorObservable = ApiProvider.getInstance().getCommonRequest().setDeviceLockStatus(
                RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()),
                bean
        );
        vendorObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CommonResponseBean>() {
            @Override
            public void onNext(CommonResponseBean commonResponseBean) {
                if (view == null) {
                    return;
                }
                view.hideLoading();

                if (commonResponseBean == null) {
                    view.showToast(R.string.data_err);
                    return;
                }
                if (ErrorReporter.headerStatusMatches(commonResponseBean, "200")) {
                    // Success is reported by calling showError with an empty string; there is no
                    // separate success callback.
                    view.showError("");
                } else if (ErrorReporter.headerStatusMatches(commonResponseBean, "1024") || ErrorReporter.headerStatusMatches(commonResponseBean, "4001025")) {
                    LoginStateCleaner.clearLoginState(database, sessionStore);
                    view.showToast(R.string.auto_login);
                    view.finishPage();
                } else {
                    view.showError(commonResponseBean.getHeader().getErrMsg());
                }

            }

            @Override
            public void onError(Throwable e) {
                if(view != null){
                    view.showToast(R.string.data_err);
                    view.hideLoading();
                }
            }

            @Override
            public void onComplete() {
                if(view != null) {
                    view.hideLoading();
                }
            }
        });
    }
}
