/*
 * Runs the device-list screen. It keeps the device instances returned by the server, shows them on
 * an attached PhoneView, and sends per-device requests over RxJava: root toggle, reset, reboot,
 * lock check, rename, auth and screen-capture session. Network work runs on background schedulers
 * and results are handled on the Android main thread. Most requests are sent only when the local
 * user table has a row, and they use the first row's token. Responses share one pattern: status
 * "200" is success, "1024" or "4001025" clears the login state and calls onLoginExpired, and any
 * other status toasts the header's error message. attachView must run before any method that
 * indexes the device list, because attachView creates that list.
 */
package app.devices.list;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.core.content.ContextCompat;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.AppState;
import app.di.base.CommonUtils;
import app.di.base.DateUtils;
import app.di.base.LoginStateCleaner;
import app.di.base.PageRouter;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.di.base.ScreenshotUtil;
import app.di.base.StringUtils;
import app.di.base.ThreadPoolUtils;
import app.upgrade.UpgradeFacade;
import com.telribex.client.api.TelriBexClient;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.BookRecordParams;
import com.elvevan.telribex.bean.request.CommonParams;
import com.elvevan.telribex.bean.request.RootRequestBean;
import com.elvevan.telribex.bean.request.UpdateReqParams;
import com.elvevan.telribex.bean.response.AuthRespBean;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.bean.response.CheckDeviceLockRespBean;
import com.elvevan.telribex.bean.response.CommonResponseBean;
import com.elvevan.telribex.bean.response.RootRespBean;
import com.elvevan.telribex.bean.response.ScreenCapInfoResponse;
import com.elvevan.telribex.bean.response.UpgradePkgInfoBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.upgrade.bean.UpdateInfoBean;
import app.util.ErrorReporter;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DevicePresenter implements PhonePresenter {
    /**
     * Hosting screen, used as the Context for the permission and network checks, string lookups
     * and the content resolver, and finished on a second back press.
     */
    public final MainActivity activity;
    public final AppDataBase appDatabase;
    /**
     * Stays null until the first attachView. Each successful load clears it and refills it in
     * place. The index-based methods read positions from it, so callers must pass an index inside
     * its current size.
     */
    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> devices;
    /**
     * Created on each attachView and registered on the downloads URI by updateVersion; its change
     * callback refreshes the shown download progress.
     */
    public DownloadObserver downloadObserver;
    /**
     * Delivery handler for downloadObserver callbacks, recreated on every attachView.
     */
    public WeakHandler handler;
    /**
     * Makes creating the device list a one-time step, so detaching and re-attaching a view keeps
     * the list already loaded.
     */
    public boolean initialized;
    /**
     * True after a successful list load. While it is false and no load is running, attachView
     * shows the loading indicator. attachView clears it when the login flag is false, and
     * scrollToPage(1, -1) also clears it.
     */
    public boolean listLoaded;
    /**
     * Time of the first press of the current back-press window; zero means no press has been
     * recorded yet.
     */
    public long lastBackPressTime;
    /**
     * Set by deletePhone before it starts a list load. The load callbacks reset it, and so does
     * the no-network branch, so repeated calls do not start overlapping loads.
     */
    public boolean loading;
    public final PreferenceHelper prefs;
    /**
     * Set when auth in saveDeviceName returns an empty status; the next successful auth there
     * hides the progress view and resets it.
     */
    public boolean pendingAfterAuth = false;
    /**
     * Null while detached; every anonymous callback in this class checks it before touching the
     * view, since a response can arrive after detachView.
     */
    public PhoneView presenterView;
    /**
     * Device most recently picked by position in removePhoneAt, openPhoneDetail or setPhoneState.
     */
    public BooksRecordRespBean.DataBean.PhoneInstanceListBean selectedDevice;
    /**
     * Filled by toUpdateInfo; updateVersion starts a download only when this is non-null and
     * updatePending is true.
     */
    public UpdateInfoBean updateInfo = null;
    /**
     * Read by updateVersion together with updateInfo to decide whether to start a download.
     */
    public boolean updatePending;

    /**
     * Handler built with the no-argument Handler constructor, so it binds to the looper of the
     * thread that creates it, which is the thread calling attachView.
     */
    public class WeakHandler extends Handler {
        public WeakHandler(Activity activity) {
            new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message message) {
        }
    }

    /**
     * Observes a content URI and runs on the given handler's thread. The boolean argument is
     * ignored: every change notification only re-reads the download progress.
     */
    public class DownloadObserver extends ContentObserver {
        public DownloadObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean z) {
            DevicePresenter.this.checkDownloadStatus();
        }
    }

    /**
     * Dependencies come from injection. The device list is not created here but on the first
     * attachView.
     */
    @Inject
    public DevicePresenter(MainActivity mainActivity, PreferenceHelper preferenceHelper, AppDataBase appDataBase) {
        this.activity = mainActivity;
        this.prefs = preferenceHelper;
        this.appDatabase = appDataBase;
    }

    /**
     * Records the device at position i and asks the view to show a dialog for its phone id, with a
     * fixed title literal and an empty body; no request is sent from here.
     */
    @Override
    public void removePhoneAt(int i) {
        this.selectedDevice = this.devices.get(i);
        if (this.presenterView != null) {
            this.presenterView.showRenamed(this.selectedDevice.getPhoneId(), "设备恢复出厂设置", "");
        }
    }

    /**
     * Called after a successful auth in setPhoneEnabled. z chooses which of two body strings is
     * shown, and i and z are passed to the view unchanged.
     */
    public void showRootDialog(int i, boolean z) {
        PhoneView phoneView = this.presenterView;
        if (phoneView != null) {
            phoneView.showDialog(i, z, ResourcesUtil.getInstance().getString(2131690070), z ? ResourcesUtil.getInstance().getString(2131689912) : ResourcesUtil.getInstance().getString(2131689627));
        }
    }

    /**
     * Reloads the device list when the login flag is set. Without a view nothing happens. When
     * logged out, the list is emptied on screen. When a load is already running, only the spinner
     * is turned off. Otherwise the method checks the network and calls loadDevices(i), which after
     * reloading connects to position i if it still exists.
     */
    @Override
    public void deletePhone(int i) {
        if (this.presenterView != null) {
            if (isUploading()) {
                if (!this.loading) {
                    if (this.prefs.getBoolean("is_logined")) {
                        this.loading = true;
                        // Usable only with the INTERNET permission and an available active network
                        Context context = this.activity;
                        boolean available;
                        ConnectivityManager connectivityManager;
                        NetworkInfo activeNetworkInfo;
                        // checkSelfPermission returns -1 for a denied permission, so any other
                        // result counts as granted. Short-circuit evaluation yields false without
                        // calling isAvailable when the service is missing or there is no active
                        // network.
                        if (ContextCompat.checkSelfPermission(context, "android.permission.INTERNET") != -1
                                && (connectivityManager = (ConnectivityManager) context.getSystemService("connectivity")) != null
                                && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null) {
                            available = activeNetworkInfo.isAvailable();
                        } else {
                            available = false;
                        }
                        if (available) {
                            // loading stays true on this path; the callbacks of loadDevices reset
                            // it when the request finishes or fails.
                            if (isUploading()) {
                                loadDevices(i);
                                return;
                            }
                            return;
                        }
                        // No network: the spinner is stopped, a message is shown, and loading is
                        // reset so a later call can try again.
                        this.presenterView.setLoading(false);
                        this.presenterView.showFormattedMessage(2131690002, new Object[0]);
                        this.loading = false;
                        return;
                    }
                }
                // Reached when a load is already running or the login flag reads false.
                this.presenterView.setLoading(false);
                return;
            }
            // Logged out: the shown list becomes empty. The list object itself is reused, so the
            // view keeps the same reference.
            this.devices.clear();
            this.presenterView.showPhones(this.devices);
            this.presenterView.setLoading(false);
        }
    }

    /**
     * Records the device at position i and asks the view for a confirmation with two string
     * resources as title and body; no request is sent here.
     */
    @Override
    public void openPhoneDetail(int i) {
        this.selectedDevice = this.devices.get(i);
        if (this.presenterView != null) {
            this.presenterView.showConfirm(this.selectedDevice.getPhoneId(), this.activity.getString(2131690007), this.activity.getString(2131690006));
        }
    }

    /**
     * Reads the progress text from the upgrade facade. The second view argument is true only when
     * that text matches one particular string resource, compared ignoring case. Runs on the
     * handler thread when triggered by DownloadObserver.
     */
    public void checkDownloadStatus() {
        String downloadProgress = UpgradeFacade.SingletonHolder.INSTANCE.getDownloadProgress(this.activity);
        if (this.presenterView != null) {
            this.presenterView.showLoading(downloadProgress, downloadProgress.equalsIgnoreCase(this.activity.getString(2131689700)));
        }
    }

    /**
     * Enables refresh only after setRefreshing has stored its flag; before that the stored default
     * of false applies. presenterView is not checked for null, so a view must be attached.
     */
    @Override
    public void requestLoad() {
        this.presenterView.setRefreshEnabled(this.prefs.getBoolean("network_tips_is_gone", false));
    }

    /**
     * Starts the download with the prepared update info and then watches every row under the
     * downloads URI. notifyForDescendants is true, so a change to any single download triggers
     * checkDownloadStatus.
     */
    @Override
    public void updateVersion() {
        if (this.updatePending && this.updateInfo != null) {
            Log.e("", "111");
            UpgradeFacade.SingletonHolder.INSTANCE.startUpdate(this.activity, this.updateInfo, false);
            this.activity.getContentResolver().registerContentObserver(Uri.parse("content://downloads/all_downloads"), true, this.downloadObserver);
        }
    }

    /**
     * Sends a version check with app type 0 and the given version string. The headers are built
     * without a user token, so this request does not depend on the user table. The reply goes to
     * UpgradeObserver.
     */
    @Override
    public void requestPhone(String str) {
        UpdateReqParams updateReqParams = new UpdateReqParams();
        updateReqParams.setAppType(0);
        updateReqParams.setVersion(str);
        ApiProvider.getInstance().getCommonRequest().update(RequestHeaders.buildHeaders(this.activity.getApplicationContext()), updateReqParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UpgradeObserver(this));
    }

    /**
     * Asks the server to switch root on or off for the device at position i. Success requires
     * status "200" and a true data flag. It shows the message matching z and reloads the list with
     * i, so after the reload position i is connected again if it still exists.
     */
    @Override
    public void setPhoneState(final int i, final boolean z) {
        this.selectedDevice = this.devices.get(i);
        RootRequestBean rootRequestBean = new RootRequestBean();
        rootRequestBean.setDeviceId(this.selectedDevice.getPhoneId());
        rootRequestBean.setRoot(z);
        // With no stored user the request is not sent and the view gets no feedback.
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
            ApiProvider.getInstance().getCommonRequest().root(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token), rootRequestBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<RootRespBean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                }

                @Override
                public void onNext(RootRespBean rootRespBean) {
                    if (DevicePresenter.this.presenterView != null) {
                        // A null response and a "200" response with a false data flag both lead to
                        // the same failure message.
                        if (rootRespBean == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131690069, new Object[0]);
                        } else if (rootRespBean.getHeader().getStatus().equals("200")) {
                            if (rootRespBean.isData()) {
                                DevicePresenter.this.presenterView.showFormattedMessage(z ? 2131690071 : 2131690068, new Object[0]);
                                DevicePresenter.this.loadDevices(i);
                            } else {
                                DevicePresenter.this.presenterView.showFormattedMessage(2131690069, new Object[0]);
                            }
                        } else if (rootRespBean.getHeader().getStatus().equals("1024") || "4001025".equals(rootRespBean.getHeader().getStatus())) {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        } else {
                            DevicePresenter.this.presenterView.showToast(rootRespBean.getHeader().getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Requests a reset of the given phone id, stamped with the current time as a string. A "200"
     * response with a false data flag shows nothing, and transport errors show the generic failure
     * message.
     */
    public final void requestReset(String str) {
        CommonParams commonParams = new CommonParams();
        commonParams.setPhoneId(str);
        commonParams.setTimestamp(DateUtils.currentTimeMillisString());
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
            ApiProvider.getInstance().getCommonRequest().reset(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token), commonParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CommonResponseBean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                    }
                }

                @Override
                public void onNext(CommonResponseBean commonResponseBean) {
                    if (DevicePresenter.this.presenterView != null) {
                        if (commonResponseBean == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                        } else if (commonResponseBean.getHeader().getStatus().equals("200")) {
                            if (commonResponseBean.isData()) {
                                DevicePresenter.this.presenterView.showFormattedMessage(2131690011, new Object[0]);
                            }
                        } else if (commonResponseBean.getHeader().getStatus().equals("1024") || "4001025".equals(commonResponseBean.getHeader().getStatus())) {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        } else {
                            DevicePresenter.this.presenterView.showToast(commonResponseBean.getHeader().getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Same request and response shape as requestReset, sent to the reboot endpoint. Null responses
     * use their own failure message, while transport errors use the generic one.
     */
    public final void requestReboot(String str) {
        CommonParams commonParams = new CommonParams();
        commonParams.setPhoneId(str);
        commonParams.setTimestamp(DateUtils.currentTimeMillisString());
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
            ApiProvider.getInstance().getCommonRequest().reboot(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token), commonParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CommonResponseBean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                    }
                }

                @Override
                public void onNext(CommonResponseBean commonResponseBean) {
                    if (DevicePresenter.this.presenterView != null) {
                        if (commonResponseBean == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131690008, new Object[0]);
                        } else if (commonResponseBean.getHeader().getStatus().equals("200")) {
                            if (commonResponseBean.isData()) {
                                DevicePresenter.this.presenterView.showFormattedMessage(2131690009, new Object[0]);
                            }
                        } else if (commonResponseBean.getHeader().getStatus().equals("1024") || "4001025".equals(commonResponseBean.getHeader().getStatus())) {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        } else {
                            DevicePresenter.this.presenterView.showToast(commonResponseBean.getHeader().getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Shows a progress message before it checks for a stored user, so with an empty user table
     * that message stays up and no request is sent. The lock check carries the device id and
     * password. On success with a true data flag, showCode(str) is called; every other outcome
     * dismisses the dialog and calls showStatus(str) or reports the error.
     */
    @Override
    public void bindPhone(final String str, String str2) {
        this.presenterView.showMessageRes(2131689645);
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
            CommitInfo commitInfo = new CommitInfo();
            commitInfo.setDeviceId(str);
            commitInfo.setPassword(str2);
            ApiProvider.getInstance().getCommonRequest().checkDeviceLock(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token), commitInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<CheckDeviceLockRespBean>() {
                @Override
                public void onComplete() {
                    // onComplete follows onNext, so dismissDialog can be called twice for one
                    // response; the second call comes after the dialog is already closed.
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.dismissDialog();
                    }
                }

                @Override
                public void onError(Throwable th) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.dismissDialog();
                        DevicePresenter.this.presenterView.showFormattedMessage(2131689941, new Object[0]);
                    }
                }

                @Override
                public void onNext(CheckDeviceLockRespBean checkDeviceLockRespBean) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.dismissDialog();
                        if (checkDeviceLockRespBean == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689941, new Object[0]);
                            DevicePresenter.this.presenterView.showStatus(str);
                        } else if (checkDeviceLockRespBean.getHeader().getStatus().equals("200")) {
                            if (checkDeviceLockRespBean.isData()) {
                                DevicePresenter.this.presenterView.showFormattedMessage(2131689942, new Object[0]);
                                DevicePresenter.this.presenterView.showCode(str);
                                return;
                            }
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689941, new Object[0]);
                            DevicePresenter.this.presenterView.showStatus(str);
                        } else if (checkDeviceLockRespBean.getHeader().getStatus().equals("1024") || checkDeviceLockRespBean.getHeader().getStatus().equals("4001025")) {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        } else {
                            DevicePresenter.this.presenterView.showToast(checkDeviceLockRespBean.getHeader().getErrMsg());
                        }
                    }
                }
            });
        }
    }


    /**
     * Maps the server package info into a fresh UpdateInfoBean and stores it in updateInfo before
     * filling it, with force set to false and a fixed apk file name. Long.parseLong turns a
     * versionCode of "123" into 123. A non-numeric value throws NumberFormatException after
     * updateInfo already points at the partly filled object.
     */
    public final UpdateInfoBean toUpdateInfo(UpgradePkgInfoBean upgradePkgInfoBean) {
        this.updateInfo = new UpdateInfoBean();
        this.updateInfo.desc = upgradePkgInfoBean.getData().getContent();
        this.updateInfo.force = false;
        this.updateInfo.url = upgradePkgInfoBean.getData().getDownloadURL();
        this.updateInfo.versionCode = Long.parseLong(upgradePkgInfoBean.getData().getVersionCode());
        this.updateInfo.apkName = "TelriBex.apk";
        this.updateInfo.versionName = upgradePkgInfoBean.getData().getNewVersion();
        return this.updateInfo;
    }

    /**
     * Returns the stored "is_logined" flag, with the store's default when it is absent.
     * deletePhone and attachView use it as their logged-in check.
     */
    @Override
    public boolean isUploading() {
        return this.prefs.getBoolean("is_logined");
    }

    /**
     * Stores the start time in shared static state; stopPolling reads it to compute the elapsed
     * time.
     */
    @Override
    public void startPolling() {
        AppState.callStartTime = DateUtils.currentTimeMillis();
    }

    /**
     * Fetches page 1 with a page size of 100, so at most 100 instances are loaded. A "200"
     * response with a list replaces the contents of devices, stores the counts and shows the list.
     * It then connects index i if i is below the new size: with 3 devices, i = 2 connects the
     * third and i = 5 connects nothing. Callers pass a non-negative index.
     */
    public void loadDevices(final int i) {
        BookRecordParams bookRecordParams = new BookRecordParams();
        bookRecordParams.setPageNum(1);
        bookRecordParams.setPageSize(100);
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
            ApiProvider.getInstance().getCommonRequest().bookRecord(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token), bookRecordParams).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<BooksRecordRespBean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    // On a transport error the stored counts drop to zero and loading is reset
                    // even when no view is attached.
                    DevicePresenter.this.prefs.put("device_run", 0);
                    DevicePresenter.this.prefs.put("device_out_date", 0);
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.setLoading(false);
                        DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                    }
                    DevicePresenter.this.loading = false;
                }

                @Override
                public void onNext(BooksRecordRespBean booksRecordRespBean) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.setLoading(false);
                        if (booksRecordRespBean == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                            return;
                        } else if (booksRecordRespBean.getHeader().getStatus().equals("200")) {
                            if (booksRecordRespBean.getData().getPhoneInstanceList() != null) {
                                DevicePresenter.this.listLoaded = true;
                                DevicePresenter.this.devices.clear();
                                DevicePresenter.this.devices.addAll(booksRecordRespBean.getData().getPhoneInstanceList());
                                DevicePresenter.this.prefs.put("device_num", DevicePresenter.this.devices.size());
                                // With an empty list only device_num becomes 0; device_run and
                                // device_out_date keep the values stored earlier.
                                if (DevicePresenter.this.devices.size() > 0) {
                                    // every listed instance is counted as running
                                    int i = 0;
                                    for (int i2 = 0; i2 < DevicePresenter.this.devices.size(); i2++) {
                                        i++;
                                    }
                                    DevicePresenter.this.prefs.put("device_run", i);
                                    DevicePresenter.this.prefs.put("device_out_date", 0);
                                }
                                DevicePresenter.this.presenterView.showPhones(DevicePresenter.this.devices);
                                // Here i is the method's parameter again, because the loop counter
                                // declared inside the if block is out of scope.
                                int i3 = i;
                                if (DevicePresenter.this.devices != null && i3 < DevicePresenter.this.devices.size()) {
                                    DevicePresenter.this.connectPhone(i3, DevicePresenter.this.devices.get(i3).getPhoneId(), false);
                                }
                            } else {
                                // A "200" response without a list zeroes the counts. An empty
                                // error text shows the generic message. A text equal to one
                                // particular string resource is replaced by another resource, and
                                // any other text is toasted as is.
                                DevicePresenter.this.prefs.put("device_run", 0);
                                DevicePresenter.this.prefs.put("device_out_date", 0);
                                String errMsg = booksRecordRespBean.getHeader().getErrMsg();
                                if (StringUtils.isEmpty(errMsg)) {
                                    DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                                } else if (errMsg.equals(DevicePresenter.this.activity.getString(2131690000))) {
                                    DevicePresenter.this.presenterView.showToast(DevicePresenter.this.activity.getString(2131689999));
                                } else {
                                    DevicePresenter.this.presenterView.showToast(errMsg);
                                }
                            }
                        } else if (booksRecordRespBean.getHeader().getStatus().equals("1024") || "4001025".equals(booksRecordRespBean.getHeader().getStatus())) {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        } else {
                            DevicePresenter.this.presenterView.showToast(booksRecordRespBean.getHeader().getErrMsg());
                        }
                    }
                    // Reached after every branch except the null-response return, including when
                    // no view is attached.
                    DevicePresenter.this.loading = false;
                }
            });
        }
    }

    /**
     * Requests auth for the given phone id, adding a freshly generated serial number to the
     * headers. On "200" it converts the returned resource to JSON and starts a session through
     * PageRouter with a bundle built from the user id and that JSON. It then uploads a log entry.
     * "4001030" shows a notice. An empty status sets pendingAfterAuth and shows a formatted text
     * containing the error message.
     */
    @Override
    public void saveDeviceName(String str) {
        CommitInfo commitInfo = new CommitInfo();
        commitInfo.setPhoneId(str);
        String generateSerialNumber = StringUtils.generateSerialNumber();
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            UserEntity userEntity = (UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0);
            String token = userEntity.getToken();
            // The user id is turned into a string and captured with the phone id for use inside
            // the callback.
            final String str2 = "" + userEntity.getId();
            final String str3 = str;
            ApiProvider.getInstance().getCommonRequest().auth(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token, generateSerialNumber), commitInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<AuthRespBean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                        DevicePresenter.this.presenterView.dismissDialog();
                    }
                }

                @Override
                public void onNext(AuthRespBean authRespBean) {
                    if (DevicePresenter.this.presenterView != null) {
                        if (authRespBean == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                            DevicePresenter.this.presenterView.dismissDialog();
                        } else if (authRespBean.getHeader().getStatus().equals("200")) {
                            // Gson serializes the resource to JSON text, which is parsed again
                            // into an org.json object because createBundle takes a JSONObject. If
                            // parsing fails, null is passed on to createBundle.
                            Gson create = new GsonBuilder().create();
                            JSONObject jSONObject = null;
                            try {
                                jSONObject = new JSONObject(create.toJson(authRespBean.getData().getResource()));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            DevicePresenter.this.presenterView.showMessageRes(2131690140);
                            Log.e("", "");
                            Bundle createBundle = TelriBexClient.createBundle(str2, jSONObject);
                            PageRouter.getInstance().startSession(DevicePresenter.this.appDatabase, DevicePresenter.this.activity, str3, createBundle, new PageRouter.SessionCallback() {
                                public void onSuccess() {
                                    Log.e("", "成功，关闭对话框");
                                }
                            });
                            // Uploads a log entry whose name and single value are both empty
                            // strings, through executeCommand.
                            DevicePresenter.this.executeCommand("", new String[]{""});
                            if (DevicePresenter.this.pendingAfterAuth) {
                                DevicePresenter.this.presenterView.hideProgress();
                            }
                            DevicePresenter.this.pendingAfterAuth = false;
                        } else if (!authRespBean.getHeader().getStatus().equals("1024") && !"4001025".equals(authRespBean.getHeader().getStatus())) {
                            if (authRespBean.getHeader().getStatus().equals("4001030")) {
                                DevicePresenter.this.presenterView.showNotice(DevicePresenter.this.activity.getString(2131690164));
                                DevicePresenter.this.presenterView.dismissDialog();
                            } else if (authRespBean.getHeader().getStatus().equals("")) {
                                DevicePresenter.this.pendingAfterAuth = true;
                                DevicePresenter.this.presenterView.showPhoneName(DevicePresenter.this.activity.getString(2131689634, authRespBean.getHeader().getErrMsg()));
                                DevicePresenter.this.presenterView.dismissDialog();
                            } else {
                                DevicePresenter.this.presenterView.dismissDialog();
                                DevicePresenter.this.presenterView.showToast(authRespBean.getHeader().getErrMsg());
                            }
                        } else {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.dismissDialog();
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        }
                    }
                }
            });
        }
    }

    /**
     * Exits only on a second press within 1500 ms. For example, a first press at 10000 ms records
     * the time and shows a hint. A press at 11200 ms is 1200 ms later and finishes the activity,
     * while a press at 11600 ms (1600 ms) starts a new window instead.
     */
    @Override
    public void handleBackPress() {
        if (this.lastBackPressTime == 0 || System.currentTimeMillis() - this.lastBackPressTime > 1500) {
            this.lastBackPressTime = System.currentTimeMillis();
            this.presenterView.showFormattedMessage(2131689554, new Object[0]);
            return;
        }
        this.activity.finish();
    }

    /**
     * Does something only when i is 3; any other value returns without a request. Auth for phone
     * str uses a new serial number header, and the reply goes to DeviceAuthObserver with i2 and
     * str.
     */
    @Override
    public void changeResolution(final String str, int i, final int i2) {
        if (i == 3) {
            CommitInfo commitInfo = new CommitInfo();
            commitInfo.setPhoneId(str);
            String generateSerialNumber = StringUtils.generateSerialNumber();
            if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
                String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
                ApiProvider.getInstance().getCommonRequest().auth(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token, generateSerialNumber), commitInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceAuthObserver(this, i2, str));
            }
        }
    }

    /**
     * Uploads the time elapsed since startPolling under a fixed event name and then resets the
     * start to 0. For example, a start at 1000 and a stop at 61000 upload "60000". A second stop
     * without a new start uploads nothing.
     */
    @Override
    public void stopPolling() {
        long j = AppState.callStartTime;
        if (j != 0) {
            executeCommand("云手机页时长", new String[]{String.valueOf(DateUtils.currentTimeMillis() - j)});
            AppState.callStartTime = 0;
        }
    }

    /**
     * Renames a phone. A missing network shows a message and returns before anything is built. The
     * new name goes to the server and the reply is handled by ChangeNameObserver with position i.
     */
    @Override
    public void sendCommand(final int i, final String str, String str2) {
        if (!CommonUtils.isNetworkAvailable(this.activity)) {
            this.presenterView.showFormattedMessage(2131689603, new Object[0]);
            return;
        }
        CommitInfo commitInfo = new CommitInfo();
        final String str3 = str;
        commitInfo.setPhoneId(str3);
        final String str4 = str2;
        commitInfo.setPhoneName(str4);
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
            ApiProvider.getInstance().getCommonRequest().changeName(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token), commitInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ChangeNameObserver(this, i));
        }
    }

    /**
     * Only the pair (1, -1) clears listLoaded, which makes the next attachView show the loading
     * indicator; other pairs have no effect.
     */
    @Override
    public void scrollToPage(int i, int i2) {
        if (i == 1 && i2 == -1) {
            this.listLoaded = false;
        }
    }

    /**
     * Forwards the event name and values, with the application context and database, to
     * CommonUtils.uploadLog.
     */
    @Override
    public void executeCommand(String str, String... strArr) {
        CommonUtils.uploadLog(this.activity.getApplicationContext(), this.appDatabase, str, strArr);
    }

    /**
     * Requests screen-capture info for the device. It subscribes on the shared thread-pool
     * executor rather than the io scheduler. A screen session starts only when both the header
     * status and the inner data code are "200"; a "200" header with any other code does nothing.
     */
    @Override
    public void connectPhone(int i, String str, boolean z) {
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            final UserEntity userEntity = (UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0);
            CommonParams commonParams = new CommonParams();
            commonParams.setDeviceId(str);
            ApiProvider.getInstance().getCommonRequest().refreshScreenCapInfo(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), userEntity.getToken()), commonParams).subscribeOn(Schedulers.from(ThreadPoolUtils.getInstance().getExecutor())).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<ScreenCapInfoResponse>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                    }
                }

                @Override
                public void onNext(ScreenCapInfoResponse screenCapInfoResponse) {
                    if (DevicePresenter.this.presenterView != null) {
                        if (screenCapInfoResponse == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                        } else if (screenCapInfoResponse.getHeader().getStatus().equals("200")) {
                            if (screenCapInfoResponse.getData().getCode().equals("200")) {
                                // The user id is turned into a string through the builder with an
                                // empty prefix before the session JSON is built.
                                DevicePresenter.this.startScreenSession(ErrorReporter.newBuilder("").append(userEntity.getId()).toString(), screenCapInfoResponse);
                            }
                        } else if (screenCapInfoResponse.getHeader().getStatus().equals("1024") || "4001025".equals(screenCapInfoResponse.getHeader().getStatus())) {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        } else {
                            DevicePresenter.this.presenterView.showToast(screenCapInfoResponse.getHeader().getErrMsg());
                        }
                    }
                }
            });
        }
    }

    /**
     * Builds {"userId", "token", "devices": [{"devId", "screenshotPath", "address", "aport"}]}
     * from the capture info and passes it to PageRouter with the value 5. A JSONException stops
     * the launch and is only logged.
     */
    public final void startScreenSession(String str, ScreenCapInfoResponse screenCapInfoResponse) {
        try {
            JSONObject newJsonObject2 = new JSONObject();
            newJsonObject2.put("userId", str);
            newJsonObject2.put("token", screenCapInfoResponse.getData().getData().getToken());
            JSONArray newJsonArray = new JSONArray();
            JSONObject newJsonObject = new JSONObject();
            String deviceId = screenCapInfoResponse.getData().getData().getDeviceId();
            newJsonObject.put("devId", deviceId);
            newJsonObject.put("screenshotPath", ScreenshotUtil.getScreenshotPath(this.activity, deviceId));
            newJsonObject.put("address", screenCapInfoResponse.getData().getData().getIp());
            newJsonObject.put("aport", screenCapInfoResponse.getData().getData().getPort());
            newJsonArray.put(newJsonObject);
            newJsonObject2.put("devices", newJsonArray);
            LogUtils.d(new Object[]{"root----" + newJsonArray.toString()});
            PageRouter.getInstance().launchSession(this.activity, newJsonObject2, 5);
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e(ErrorReporter.newBuilder("").append(e.getMessage()).toString());
        }
    }

    /**
     * Order matters. The view is stored first so later steps can use it. The list is created once.
     * The spinner shows when nothing is loaded or loading. A false login flag empties the list and
     * marks it unloaded. A new handler and observer are made on every attach.
     */
    @Override
    public void attachView(PhoneView phoneView) {
        this.presenterView = phoneView;
        if (!this.initialized) {
            this.initialized = true;
            this.devices = new ArrayList();
        }
        if (!this.listLoaded && !this.loading) {
            this.presenterView.setLoading(true);
        }
        if (!isUploading()) {
            this.devices.clear();
            this.listLoaded = false;
            this.presenterView.showPhones(this.devices);
        }
        this.handler = new WeakHandler(this.activity);
        this.downloadObserver = new DownloadObserver(this.handler);
    }

    /**
     * Only drops the view reference. Requests in flight keep running, and their callbacks skip all
     * view work while it is null.
     */
    @Override
    public void detachView() {
        this.presenterView = null;
    }

    /**
     * Stores true whatever z is; requestLoad reads this flag to enable refresh.
     */
    @Override
    public void setRefreshing(boolean z) {
        this.prefs.put("network_tips_is_gone", true);
    }

    /**
     * Reads the phone id at position i before it checks for a stored user. It then requests auth
     * with a new serial number header and, on "200", opens the root dialog for position i with
     * state z. "4001030" shows a notice.
     */
    @Override
    public void setPhoneEnabled(final int i, final boolean z) {
        CommitInfo commitInfo = new CommitInfo();
        commitInfo.setPhoneId(this.devices.get(i).getPhoneId());
        String generateSerialNumber = StringUtils.generateSerialNumber();
        if (((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) this.appDatabase.userDao()).getAllUsers().get(0)).getToken();
            ApiProvider.getInstance().getCommonRequest().auth(RequestHeaders.buildHeaders(this.activity.getApplicationContext(), token, generateSerialNumber), commitInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<AuthRespBean>() {
                @Override
                public void onComplete() {
                }

                @Override
                public void onError(Throwable th) {
                    if (DevicePresenter.this.presenterView != null) {
                        DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                    }
                }

                @Override
                public void onNext(AuthRespBean authRespBean) {
                    if (DevicePresenter.this.presenterView != null) {
                        if (authRespBean == null) {
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689998, new Object[0]);
                        } else if (authRespBean.getHeader().getStatus().equals("200")) {
                            DevicePresenter.this.showRootDialog(i, z);
                        } else if (authRespBean.getHeader().getStatus().equals("1024") || "4001025".equals(authRespBean.getHeader().getStatus())) {
                            LoginStateCleaner.clearLoginState(DevicePresenter.this.appDatabase, DevicePresenter.this.prefs);
                            DevicePresenter.this.presenterView.showFormattedMessage(2131689834, new Object[0]);
                            DevicePresenter.this.presenterView.onLoginExpired();
                        } else if (authRespBean.getHeader().getStatus().equals("4001030")) {
                            DevicePresenter.this.presenterView.showNotice(DevicePresenter.this.activity.getString(2131690164));
                        } else {
                            DevicePresenter.this.presenterView.showToast(authRespBean.getHeader().getErrMsg());
                        }
                    }
                }
            });
        }
    }
}
