/*
 * Runs the splash flow: start() either fetches settings and shows the privacy dialog or moves to
 * the permission step, and then calls refreshToken. Once every permission is granted, loadAd
 * navigates at once, shows the fetched ad image, or navigates after a timeout or failure. State is
 * shared through PreferenceHelper keys such as remind_state, is_logined, login_time and
 * last_ad_show_time, and through the stored user in the database. attachView must run before
 * start(), and detachView cancels a pending ad request.
 */
package app.splash;

import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.DiscoverParams;
import com.elvevan.telribex.bean.response.GetSettingRespBean;
import com.elvevan.telribex.bean.response.TokenRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.splash.SplashActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.DateUtils;
import app.di.base.PermissionConstants;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import app.di.base.StringUtils;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenterImpl implements SplashPresenter {
    public final SplashActivity activity;
    public final AppDataBase db;
    public final PreferenceHelper prefs;
    /**
     * Set by attachView and cleared by detachView; start() and loadAd dereference it directly, so
     * attachView must come first.
     */
    public SplashView view;
    public boolean attached;
    /**
     * Holds only the ad request so detachView can cancel it; the settings and token requests are
     * not kept.
     */
    public Disposable adDisposable;

    @Inject
    public SplashPresenterImpl(SplashActivity activity, AppDataBase db, PreferenceHelper prefs) {
        this.activity = activity;
        this.db = db;
        this.prefs = prefs;
    }

    @Override
    public void setRemindShown() {
        // With remind_state false, the next start() skips fetchSettings and the privacy dialog and
        // goes straight to the permission step.
        prefs.put("remind_state", false);
    }

    /**
     * Errors are ignored; on status "200" the three URLs from the response are saved to
     * preferences, and the view is not touched.
     */
    public void fetchSettings() {
        CommitInfo commitInfo = new CommitInfo();
        ApiProvider.getInstance()
                .getCommonRequest()
                .getSettings(RequestHeaders.buildHeaders(activity.getApplicationContext()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetSettingRespBean>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GetSettingRespBean getSettingRespBean) {
                        if (null == getSettingRespBean) {
                            return;
                        }
                        if (getSettingRespBean.getHeader().getStatus().equals("200")) {
                            prefs.put("qa_url", getSettingRespBean.getData().getQaUrl());
                            prefs.put("agree_url", getSettingRespBean.getData().getAgreementUrl());
                            prefs.put("privacy_url", getSettingRespBean.getData().getPrivacyUrl());
                        }
                    }
                });
    }

    public boolean isLoggedIn() {
        return prefs.getBoolean("is_logined");
    }

    public void refreshToken() {
        long loginTime = prefs.getLong("login_time", 0L);
        long timeMillis = DateUtils.currentTimeMillis();
        // 距上次登录不足一天时不刷新令牌
        if (0 != loginTime && (long) (timeMillis - loginTime) / (long) (1000 * 60 * 60 * 24) <= 0L) {
            return;
        }
        if (!isLoggedIn()) {
            return;
        }
        // The first stored user's token goes into both the request body and the request headers.
        List<UserEntity> userEntityList = ((UserDaoImpl) db.userDao()).getAllUsers();
        final UserEntity userEntity = userEntityList.get(0);
        CommitInfo commitInfo = new CommitInfo();
        commitInfo.setToken(userEntity.getToken());
        ApiProvider.getInstance()
                .getCommonRequest()
                .tokenRefresh(RequestHeaders.buildHeaders(activity.getApplicationContext(), userEntity.getToken()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<TokenRespBean>() {
                    @Override
                    public void onNext(TokenRespBean tokenRespBean) {
                        // A reply arriving after detachView is ignored, so the stored token and
                        // flags stay unchanged.
                        if (null == view) {
                            return;
                        }
                        if (null == tokenRespBean) {
                            return;
                        }
                        if (tokenRespBean.getHeader().getStatus().equals("200")) {
                            final String account = tokenRespBean.getData().getAccount();
                            final String token = tokenRespBean.getData().getToken();
                            String middleauth = "mobile:" + account + ":" + token;
                            // The authorization value is "Basic " plus the Base64 of
                            // "mobile:account:token"; NO_WRAP keeps the encoded text on one line.
                            prefs.put("authorization", "Basic " + Base64.encodeToString(middleauth.getBytes(), Base64.NO_WRAP));
                            // Unlike the header above, the DEFAULT flag ends the encoded account
                            // with a newline before the eight random characters.
                            String randomNickName = Base64.encodeToString(account.getBytes(), Base64.DEFAULT) + StringUtils.randomString(8);
                            final UserEntity user = new UserEntity();
                            // The new entity reuses the stored user's id, with the refreshed token
                            // and the generated name, before it is inserted.
                            user.setId(userEntity.getId());
                            user.setName(randomNickName);
                            user.setToken(token);
                            ((UserDaoImpl) db.userDao()).insertUsers(user);
                            prefs.put("is_logined", true);
                            long nowTime = DateUtils.currentTimeMillis();
                            prefs.put("login_time", nowTime);
                        } else if (tokenRespBean.getHeader().getStatus().equals("1024") || tokenRespBean.getHeader().getStatus().equals("4001025")) {
                            // These two statuses mark the user logged out; any other status apart
                            // from "200" changes nothing.
                            prefs.put("is_logined", false);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    @Override
    public void start() {
        // remind_state defaults to true, so on a first run with nothing stored the privacy branch
        // runs.
        final boolean remindState = prefs.getBoolean("remind_state", true);
        if (remindState) {
            fetchSettings();
            view.showPrivacyDialog();
        } else {
            final boolean hasReadRequestPermissionsTips = prefs.getBoolean("had_read_request_permissions_tips", false);
            if (hasReadRequestPermissionsTips) {
                requestPermissions();
            } else {
                view.showPermissionDialog();
            }
        }
        // Called on both branches, after the dialog or permission request has been started.
        refreshToken();
    }

    @Override
    public void skipAd() {
        if (view != null) {
            view.navigateToMain();
        }
    }

    @Override
    public void loadAd() {
        long lastTime = prefs.getLong("last_ad_show_time");
        long divide = System.currentTimeMillis() - lastTime;
        // Ads are shown at most once per 10 minutes: if the last one was shown 5 minutes ago,
        // 300,000 ms is within 600,000 ms, so the main screen opens directly.
        if (divide <= 10 * 60 * 1000) {
            view.navigateToMain();
            return;
        }
        // The request is stored in adDisposable so detachView can cancel it; if no reply comes
        // within 1195 ms, the timeout's fallback source calls navigateToMain and emits nothing, so
        // the success handler does not run.
        DiscoverParams params = new DiscoverParams();
        DiscoverParams.Found found = new DiscoverParams.Found();
        found.setPrimaryType("2");
        params.setFound(found);
        // 超时后直接进入主页
        adDisposable = ApiProvider.getInstance()
                .getCommonRequest()
                .getDashboardList(RequestHeaders.buildHeaders(activity.getApplicationContext()), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .timeout(1195L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread(), observer -> view.navigateToMain())
                .subscribe(response -> {
                    if (view == null) return;
                    // Only the first record is used, and it counts only if the status is "200",
                    // the record list is non-empty and its image URL is non-null; anything else
                    // opens the main screen.
                    final boolean valid = response != null && response.getHeader().getStatus().equals("200")
                            && response.getData() != null && null != response.getData().getRecords() && response.getData().getRecords().size() > 0
                            && null != response.getData().getRecords().get(0).getImageUrl();
                    if (valid) {
                        // The time is saved before the ad is displayed, which starts the 10-minute
                        // window checked above.
                        prefs.put("last_ad_show_time", System.currentTimeMillis());
                        view.showAd(response.getData().getRecords().get(0).getImageUrl());
                        view.showAdView();
                    } else {
                        view.navigateToMain();
                    }
                }, e -> {
                    view.navigateToMain();
                });
    }

    @Override
    public void requestPermissions() {
        int sdkInt = Build.VERSION.SDK_INT;
        boolean granted = true;
        // Stops at the first permission not yet granted; an empty list leaves granted true and
        // loads the ad.
        for (String permission : PermissionConstants.PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                granted = false;
                break;
            }
        }
        if (!granted) {
            // All permissions are requested again with request code 100, and loadAd is not called
            // here; the result goes to the activity.
            activity.requestPermissions(PermissionConstants.PERMISSIONS, 100);
        } else {
            loadAd();
        }
    }

    @Override
    public void attachView(SplashView view) {
        this.view = view;
        if (!attached) {
            attached = true;
        }
    }

    @Override
    public void detachView() {
        this.view = null;
        // Disposing cancels the ad request and its timeout, so neither the ad callbacks nor the
        // fallback navigation run after detach.
        if (adDisposable != null && !adDisposable.isDisposed()) {
            adDisposable.dispose();
        }
        adDisposable = null;
    }
}
