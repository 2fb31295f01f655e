package app.upload.di;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.format.Formatter;

import com.elvevan.telribex.info.AppInfoBean;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.transfer_list.TransferListActivity;
import com.elvevan.telribex.ui.upload.AppUploadActivity;

import app.di.base.PreferenceHelper;
import app.main.core.mvp.upload.AppUploadPresenter;
import app.main.core.mvp.upload.AppUploadView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Lists the apps the user installed on this phone (system apps and this app left out) for the
 * upload grid, and opens the transfer list that uploads the queued ones to the cloud phone.
 */
public class UploadPresenterImpl implements AppUploadPresenter {

    public final AppUploadActivity activity;
    public final PreferenceHelper preferences;
    public final AppDataBase database;
    public AppUploadView view;

    @Inject
    public UploadPresenterImpl(AppUploadActivity activity, PreferenceHelper preferences, AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }

    @Override
    public void attachView(AppUploadView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    @Override
    public void loadInstalledApps() {
        Observable.fromCallable(this::queryInstalledApps)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(apps -> {
                    if (view != null) {
                        view.setInstalledApps(apps);
                    }
                }, e -> {
                    if (view != null) {
                        view.showToast(e.getMessage());
                    }
                });
    }

    public ArrayList<AppInfoBean> queryInstalledApps() {
        PackageManager packageManager = activity.getPackageManager();
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        for (PackageInfo packageInfo : packageManager.getInstalledPackages(0)) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            if (applicationInfo == null || (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0
                    || packageInfo.packageName.equals(activity.getPackageName())) {
                continue;
            }
            AppInfoBean app = new AppInfoBean();
            app.setApkPath(applicationInfo.sourceDir);
            app.setIcon(applicationInfo.loadIcon(packageManager));
            app.setName(String.valueOf(applicationInfo.loadLabel(packageManager)));
            app.setVersion(packageInfo.versionName);
            app.setVersionCode(String.valueOf(packageInfo.getLongVersionCode()));
            app.setPackageName(packageInfo.packageName);
            long size = applicationInfo.sourceDir == null ? 0 : new File(applicationInfo.sourceDir).length();
            app.setSize(size);
            app.setAppSize(Formatter.formatFileSize(activity, size));
            apps.add(app);
        }
        return apps;
    }

    /**
     * The queue is already stored under "upLoadingList"; the transfer list uploads it.
     */
    @Override
    public void uploadApps(Context context, String deviceId) {
        Intent intent = new Intent(context, TransferListActivity.class);
        intent.putExtra("deviceId", deviceId);
        context.startActivity(intent);
    }
}
