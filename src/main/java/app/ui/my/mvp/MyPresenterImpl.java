package app.ui.my.mvp;

import android.util.Base64;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.BookRecordParams;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.bean.response.CommonResponseBean;
import com.elvevan.telribex.bean.response.GetSettingRespBean;
import com.elvevan.telribex.bean.response.HeaderBean;
import com.elvevan.telribex.bean.response.UnreadMsgRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.main.MainActivity;
import com.huawei.cloud.tvsdk.manager.CloudTvSDK;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.DateUtils;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter of the "my" tab: login state and account name, whether the user holds a cloud phone,
 * the unread bulletin count, the help/agreement/privacy addresses, stay time, cloud TV and logout.
 * Every request carries the first stored user's token; a "1024" or "4001025" reply clears the
 * login and sends the user to LoginActivity.
 */
public class MyPresenterImpl implements MyPresenter {

    public final MainActivity activity;

    public final PreferenceHelper prefs;

    public final AppDataBase database;

    public MyView view;

    public long lastBackPressTime;

    /** When the tab was shown; 0 once its stay time is reported. */
    public long stayStartTime;

    @Inject
    public MyPresenterImpl(MainActivity activity, PreferenceHelper prefs, AppDataBase database) {
        this.activity = activity;
        this.prefs = prefs;
        this.database = database;
    }

    @Override
    public void attachView(MyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public boolean isLoggedIn() {
        return prefs.getBoolean("is_logined");
    }

    /**
     * Shows the account name and asks whether the user holds any cloud phone, which decides
     * between the member center and buying.
     */
    @Override
    public void onResume() {
        UserEntity user = currentUser();
        if (!isLoggedIn() || user == null || view == null) {
            return;
        }
        view.setDeviceName(decodeName(user.getName()));
        BookRecordParams params = new BookRecordParams();
        params.setPageNum(1);
        params.setPageSize(100);
        ApiProvider.getInstance().getCommonRequest()
                .bookRecord(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<BooksRecordRespBean>() {
                    @Override
                    public void onNext(BooksRecordRespBean response) {
                        if (view == null || response == null || !checkStatus(response.getHeader())) {
                            return;
                        }
                        List<?> phones = response.getData() == null ? null : response.getData().getPhoneInstanceList();
                        view.setHasPhoneInstance(phones != null && !phones.isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * A first press, or one more than 1500 ms after the last, only shows a hint; a second press
     * within 1500 ms finishes the activity.
     */
    @Override
    public void onBackPressed() {
        if (lastBackPressTime == 0 || System.currentTimeMillis() - lastBackPressTime > 1500L) {
            lastBackPressTime = System.currentTimeMillis();
            if (view != null) {
                view.showFormattedMessage(R.string.press_again_exit);
            }
        } else {
            activity.finish();
        }
    }

    @Override
    public void logout() {
        if (view != null) {
            view.showMessage(2131689824);
        }
        LoginStateCleaner.clearLoginState(database, prefs);
        if (view != null) {
            view.showFormattedMessage(2131689825);
            view.onLogout();
        }
    }

    /**
     * Errors and non-200 replies leave the stored addresses as they were.
     */
    @Override
    public void fetchSettings() {
        ApiProvider.getInstance().getCommonRequest()
                .getSettings(RequestHeaders.buildHeaders(activity.getApplicationContext()), new CommitInfo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetSettingRespBean>() {
                    @Override
                    public void onNext(GetSettingRespBean response) {
                        if (response != null && response.getHeader().getStatus().equals("200")) {
                            prefs.put("qa_url", response.getData().getQaUrl());
                            prefs.put("agree_url", response.getData().getAgreementUrl());
                            prefs.put("privacy_url", response.getData().getPrivacyUrl());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void fetchUnreadCount() {
        UserEntity user = currentUser();
        if (user == null) {
            return;
        }
        ApiProvider.getInstance().getCommonRequest()
                .getUnreadMsgCount(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<UnreadMsgRespBean>() {
                    @Override
                    public void onNext(UnreadMsgRespBean response) {
                        if (view != null && response != null && checkStatus(response.getHeader())) {
                            view.showUnreadCount(response.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void readAllMessages() {
        UserEntity user = currentUser();
        if (user == null) {
            return;
        }
        ApiProvider.getInstance().getCommonRequest()
                .readAllMessage(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<CommonResponseBean>() {
                    @Override
                    public void onNext(CommonResponseBean response) {
                        if (view != null && response != null && checkStatus(response.getHeader())) {
                            view.showUnreadCount(0);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Opens the cloud TV (multi-screen) SDK signed in as the stored user.
     */
    @Override
    public void openCloudTv() {
        UserEntity user = currentUser();
        if (user == null) {
            if (view != null) {
                view.onLoginStateChanged();
            }
            return;
        }
        CloudTvSDK.getInstance().login(user.getId() + "", user.getToken(), decodeName(user.getName()));
    }

    @Override
    public void recordEvent(String event, String extra) {
        CommonUtils.uploadLog(activity.getApplicationContext(), database, event, extra);
    }

    @Override
    public void startStayTimer() {
        stayStartTime = DateUtils.currentTimeMillis();
    }

    /**
     * Stays of 100 ms or less are not reported and keep the start time.
     */
    @Override
    public void reportStayTime() {
        if (stayStartTime != 0) {
            long duration = DateUtils.currentTimeMillis() - stayStartTime;
            if (duration > 100) {
                recordEvent("我的页时长", duration + "");
                stayStartTime = 0;
            }
        }
    }

    /** The first stored user, or null when none is stored. */
    public UserEntity currentUser() {
        List<UserEntity> users = ((UserDaoImpl) database.userDao()).getAllUsers();
        return users.isEmpty() ? null : users.get(0);
    }

    /** Names over 11 characters are stored Base64-encoded with an 8-character suffix. */
    public static String decodeName(String name) {
        if (name != null && name.length() > 11) {
            name = new String(Base64.decode(name.substring(0, name.length() - 8).getBytes(), Base64.DEFAULT));
        }
        return name;
    }

    /**
     * True for "200". "1024" and "4001025" (session expired) clear the login and open
     * LoginActivity; other statuses show the server's message.
     */
    public boolean checkStatus(HeaderBean header) {
        String status = header.getStatus();
        if ("200".equals(status)) {
            return true;
        }
        if ("1024".equals(status) || "4001025".equals(status)) {
            LoginStateCleaner.clearLoginState(database, prefs);
            view.showFormattedMessage(R.string.msg_login_invalid);
            view.onLoginStateChanged();
        } else {
            view.showError(header.getErrMsg());
        }
        return false;
    }
}
