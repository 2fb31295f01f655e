/*
 * Redeems an exchange code and loads book records for the exchange screen. Both requests use the
 * token of the first stored user, run on an IO thread and deliver results on the main thread,
 * where they first check that a view is still attached. Both treat status 200 as success. Status
 * 1024 or 4001025 means an expired login: it clears the stored login state through
 * LoginStateCleaner and notifies the view. Redemption outcomes are also logged through
 * CommonUtils.uploadLog.
 */
package app.exchange.mvp;

import android.text.TextUtils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.BookRecordParams;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.bean.response.ExchangeCodeRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.exchangcode.ExchangeCodeActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.AppState;
import app.di.base.CommonUtils;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.util.List;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;


public class ExchangeCodePresenterImpl implements ExchangeCodePresenter {


    public final ExchangeCodeActivity activity;

    public final PreferenceHelper preferences;

    public final AppDataBase database;

    /**
     * Set by attachView and cleared by detachView; the callbacks read it on the main thread.
     */
    public ExchangeCodeView view;


    @Inject
    public ExchangeCodePresenterImpl(ExchangeCodeActivity activity, PreferenceHelper preferences, AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }


    /**
     * Codes that are null, empty or under 8 characters are rejected locally with no request. For
     * example, "ABC1234" (7 characters) fails and "ABC12345" (8 characters) is sent.
     */
    @Override
    public void exchange(String exchangeCode, String phoneId) {
        if (exchangeCode == null || exchangeCode.isEmpty()) {
            view.showMessage(activity.getString(R.string.input_code_error));
        } else {

            if (exchangeCode.length() < 8) {
                view.showMessage(activity.getString(R.string.input_code_error));
            } else {
                // The loading message is shown before the request starts; the callbacks end it
                // with hideLoading.
                view.showMessageRes(R.string.loading);
                CommitInfo info = new CommitInfo();
                info.setExchangeCode(exchangeCode);
                info.setProvince(AppState.province);
                // phoneId is optional and is set only when non-empty.
                if (!TextUtils.isEmpty(phoneId)) {
                    info.setPhoneId(phoneId);
                }
                // Requires at least one stored user; with an empty list, get(0) throws
                // IndexOutOfBoundsException before any request is made.
                List<UserEntity> users = ((UserDaoImpl) database.userDao()).getAllUsers();
                UserEntity user = users.get(0);
                ApiProvider.getInstance().getCommonRequest().exchange(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), info)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<ExchangeCodeRespBean>() {
                            @Override
                            public void onNext(ExchangeCodeRespBean info) {
                                // Once the view has detached, the result is dropped, including the
                                // success logging and finish().
                                if (view == null) {
                                    return;
                                }

                                view.hideLoading();
                                // A null body is treated as a network error.
                                if (info == null) {
                                    view.showError(R.string.net_error);
                                } else if (info.getHeader().getStatus().equals("200")) {

                                    logAction(activity.getString(R.string.act_bind_code), exchangeCode, activity.getString(R.string.exchange_success));

                                    // Shows the server's success text if there is any, otherwise
                                    // the local success string through showError.
                                    if (!TextUtils.isEmpty(info.getData().getSuccessMsg())) {
                                        view.showMessage(info.getData().getSuccessMsg());
                                    } else {
                                        view.showError(R.string.exchange_success);
                                    }
                                    // finish() does not end this method, so the is_need_refresh
                                    // flag below is still stored.
                                    activity.finish();
                                    preferences.putBoolean("is_need_refresh", true);
                                } else if (info.getHeader().getStatus().equals("1024") || info.getHeader().getStatus().equals("4001025")) {
                                    logAction(activity.getString(R.string.act_bind_code), exchangeCode, activity.getString(R.string.act_fail));


                                    // 清除登录状态
                                    LoginStateCleaner.clearLoginState(database, preferences);
                                    view.showError(R.string.invalid_token);
                                    view.onTokenInvalid();



                                } else {
                                    logAction(activity.getString(R.string.act_bind_code), exchangeCode, activity.getString(R.string.act_fail));

                                    // Any other status shows the server's own error message.
                                    view.showMessage(info.getHeader().getErrMsg());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure ends loading and shows the generic network error.
                                if (view != null) {

                                    view.hideLoading();
                                    view.showError(R.string.net_error);
                                }
                            }

                            // On success, hideLoading runs twice, once in onNext and again here.
                            @Override
                            public void onComplete() {
                                if (view != null) {

                                    view.hideLoading();
                                }
                            }
                        });
            }

        }
    }

    @Override
    public void loadBookRecords() {
        // 获取分页书籍记录
        BookRecordParams params = new BookRecordParams();
        // Always requests page 1 with 100 records, so at most the first 100 are fetched.
        params.setPageNum(1);
        params.setPageSize(100);
        List<UserEntity> users = ((UserDaoImpl) database.userDao()).getAllUsers();
        // Same precondition as exchange: an empty user list throws here.
        UserEntity user = users.get(0);
        ApiProvider.getInstance().getCommonRequest().bookRecord(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new DisposableObserver<BooksRecordRespBean>() {
                    // Unlike exchange, this path neither shows nor hides loading, and it logs
                    // nothing on token failure.
                    @Override
                    public void onNext(BooksRecordRespBean booksRecordRespBean) {
                        if (view == null) {
                            return;
                        }
                        if (booksRecordRespBean == null) {
                            view.showError(R.string.net_error);

                        } else if (booksRecordRespBean.getHeader().getStatus().equals("200")) {
                            view.showBooks(booksRecordRespBean.getData().getPhoneInstanceList());

                        } else if (booksRecordRespBean.getHeader().getStatus().equals("1024") || "4001025".equals(booksRecordRespBean.getHeader().getStatus())) {

                            // 清除登录状态
                            LoginStateCleaner.clearLoginState(database, preferences);


                            view.showError(R.string.invalid_token);
                            view.onTokenInvalid();

                        } else {
                            view.showMessage(booksRecordRespBean.getHeader().getErrMsg());

                        }
                    }

                    // Errors only show the network message; there is no loading indicator to end
                    // here.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showError(R.string.net_error);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void attachView(ExchangeCodeView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }


    /**
     * Uploads only; unlike the discovery presenter, it writes nothing to Logcat.
     */
    public void logAction(String action, String... extra) {
        CommonUtils.uploadLog(activity.getApplicationContext(), database, action, extra);
    }
}
