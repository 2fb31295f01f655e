/*
 * Loads the list of lock devices from the server and hands it to an attached DeviceListView. The
 * request is signed with the token of the first stored user, runs on the io scheduler and is
 * handled on the main thread. Status 200 shows the list, 1024 or 4001025 clears the login and
 * closes the page, and anything else shows a generic error toast. attachView must come first,
 * since the view is used before any null check.
 */
package app.device.list;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.GetDeviceLockListRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.admin.device.DeviceListActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class DeviceListPresenterImpl implements DeviceListPresenter {
    public final DeviceListActivity activity;
    public final AppDataBase database;
    public final PreferenceHelper sessionStore;
    public DeviceListView view;

    /**
     * Creates a new device list presenter.
     */
    @Inject
    public DeviceListPresenterImpl(DeviceListActivity activity, PreferenceHelper sessionStore, AppDataBase database) {
        this.activity = activity;
        this.sessionStore = sessionStore;
        this.database = database;
    }

    @Override
    public void loadLockList() {
        view.showLoading(R.string.querying_cloud_details);
        // CommitInfo is sent with no fields set, so the list request carries no device filter.
        CommitInfo commitInfo = new CommitInfo();

        // With no stored user the method returns before any request, so no callback ever runs.
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        // The user table is read a second time here; the first stored user's token signs the
        // request.
        UserEntity user = (UserEntity) ((UserDaoImpl) database.userDao()).getAllUsers().get(0);

        Observable<GetDeviceLockListRespBean> vendorObservable = ApiProvider.getInstance().getCommonRequest().getLockDeviceList(
                RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()),
                commitInfo
        );
        vendorObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<GetDeviceLockListRespBean>() {
            @Override
            public void onNext(GetDeviceLockListRespBean bean) {
                // the view may already be detached when the response arrives
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (bean == null) {
                    view.showToast(R.string.data_err);
                    return;
                }
                // Only the status is checked, so bean.getData() reaches showDeviceList even when
                // it is null.
                if (bean.getHeader().getStatus().equals("200")) {
                    view.showDeviceList(bean.getData());
                } else if (bean.getHeader().getStatus().equals("1024") || bean.getHeader().getStatus().equals("4001025")) {
                    LoginStateCleaner.clearLoginState(database, sessionStore);
                    view.showToast(R.string.auto_login);
                    view.finishPage();
                } else {
                    // Unlike the detail presenter, other statuses show the generic data error
                    // toast, not the server's message.
                    view.showToast(R.string.data_err);
                }
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed even when the view is already gone.
                e.printStackTrace();
                if (view == null) {
                    return;
                }
                view.hideLoading();
                view.showToast(R.string.data_err);
            }

            // Nothing happens here; the spinner is hidden in onNext or onError instead.
            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void attachView(DeviceListView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
