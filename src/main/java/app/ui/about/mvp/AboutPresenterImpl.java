package app.ui.about.mvp;

import android.util.Log;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.UpdateReqParams;
import com.elvevan.telribex.bean.response.UpgradePkgInfoBean;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.upgrade.bean.UpdateInfoBean;

import app.di.base.CommonUtils;
import app.di.base.RequestHeaders;
import app.upgrade.UpgradeFacade;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import javax.inject.Inject;

/**
 * Checks the installed version against version/update (app type 0, as the phone tab does) and
 * downloads the newer one through UpgradeFacade.
 */
public class AboutPresenterImpl implements AboutPresenter {
    public final AboutActivity activity;
    public final AppDataBase database;

    public AboutView view;

    /**
     * The newer version found by the last check, or null when there is none.
     */
    public UpdateInfoBean updateInfo;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public AboutPresenterImpl(AboutActivity activity, AppDataBase database) {
        this.activity = activity;
        this.database = database;
    }

    @Override
    public void attachView(AboutView view) {
        this.view = view;
        view.showVersion(CommonUtils.getVersionName(activity));
    }

    @Override
    public void detachView() {
        disposables.clear();
        view = null;
    }

    @Override
    public void checkVersion(boolean quiet) {
        UpdateReqParams params = new UpdateReqParams();
        params.setAppType(0);
        params.setVersion(CommonUtils.getVersionName(activity));
        disposables.add(ApiProvider.getInstance().getCommonRequest()
                .update(RequestHeaders.buildHeaders(activity.getApplicationContext()), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<UpgradePkgInfoBean>() {
                    @Override
                    public void onNext(UpgradePkgInfoBean bean) {
                        if (view == null) {
                            return;
                        }
                        if (bean == null || bean.getHeader() == null) {
                            if (!quiet) {
                                view.showMessageRes(R.string.g_network_error);
                            }
                            return;
                        }
                        if (!"200".equals(bean.getHeader().getStatus())) {
                            if (!quiet) {
                                view.showMessage(bean.getHeader().getErrMsg());
                            }
                            return;
                        }
                        // isNew 1 marks a newer version than the one sent.
                        boolean hasNewVersion = bean.getData() != null && bean.getData().getIsNew() == 1;
                        updateInfo = hasNewVersion ? toUpdateInfo(bean) : null;
                        view.showNewVersion(hasNewVersion);
                        if (quiet) {
                            return;
                        }
                        if (hasNewVersion) {
                            view.showUpgrade(bean.getData().getContent(), bean.getData().isForce());
                        } else {
                            view.showMessageRes(R.string.no_new_version);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("AboutPresenter", "version check fail " + e.getMessage());
                        if (view != null && !quiet) {
                            view.showMessageRes(R.string.g_network_error);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public void updateVersion() {
        if (updateInfo != null) {
            UpgradeFacade.SingletonHolder.INSTANCE.startUpdate(activity, updateInfo, false);
        }
    }

    /**
     * The download details of the version in bean, as the upgrade module takes them.
     */
    public final UpdateInfoBean toUpdateInfo(UpgradePkgInfoBean bean) {
        UpdateInfoBean info = new UpdateInfoBean();
        info.desc = bean.getData().getContent();
        info.force = bean.getData().isForce();
        info.url = bean.getData().getDownloadURL();
        info.versionCode = Long.parseLong(bean.getData().getVersionCode());
        info.apkName = "TelriBex.apk";
        info.versionName = bean.getData().getNewVersion();
        return info;
    }

    @Override
    public void logAction(String action, String... extra) {
        Log.e("logUpload", "action:" + action + ";extra：" + Arrays.toString(extra));
        CommonUtils.uploadLog(activity.getApplicationContext(), database, action, extra);
    }
}
