/*
 * Presenter that asks the server for one order's details and acts on the reply. queryOrderDetail
 * takes a token from the first stored user and sends the request off the main thread. In onNext it
 * opens the pay result screen, clears login state on an invalid-token status, or shows the
 * server's message. The view set by attachView and cleared by detachView is the only mutable
 * state, and callbacks leave the view alone once it is null.
 */
package app.ui.charge.mvp;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.response.GetNewOrderDetailRspBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import javax.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * mvp presenter层
 */
public class ChargePayPresenterImpl implements ChargePayPresenter {
    /**
     * Null before attachView and again after detachView; each response callback checks it so that
     * results arriving after the screen is gone are dropped.
     */
    public ChargePayView view;
    public final ChargePayActivity activity;
    public final PreferenceHelper userSession;
    public final AppDataBase database;

    @Inject
    public ChargePayPresenterImpl(ChargePayActivity activity, PreferenceHelper userSession, AppDataBase database) {
        this.activity = activity;
        this.userSession = userSession;
        this.database = database;
    }

    @SuppressLint("CheckResult")
    @Override
    public void queryOrderDetail(final String orderId) {
        CommitInfo commitInfo = new CommitInfo();
        commitInfo.setOrderId(orderId);
        // With no stored user there is no token, so the query is skipped silently and the view
        // gets no message.
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        // The first stored user's token goes into the request headers, which are built from the
        // application context.
        String token = ((UserEntity) ((UserDaoImpl) database.userDao()).getAllUsers().get(0)).getToken();
        // The request runs on the io scheduler and its callbacks arrive on the Android main
        // thread, so the view and the activity can be touched directly in them.
        ApiProvider.getInstance().getCommonRequest().getOrderDetail(RequestHeaders.buildHeaders(activity.getApplicationContext(), token), commitInfo)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetNewOrderDetailRspBean>() {
                    @Override
                    public void onNext(GetNewOrderDetailRspBean bean) {
                        if (view == null) {
                            return;
                        }
                        if (bean == null) {
                            view.showMessageRes(R.string.system_internal_error);
                            return;
                        }
                        // Status 200 opens AllPayResultActivity with the order status under the
                        // order_status extra, then finishes this activity.
                        if (bean.getHeader().getStatus().equals("200")) {
                            Intent intent = new Intent();
                            intent.setClass(activity,AllPayResultActivity.class);
                            intent.putExtra("order_status",bean.getData().getOrderStatus());
                            activity.startActivity(intent);
                            activity.finish();
                        } else if (bean.getHeader().getStatus().equals("1024")
                                || bean.getHeader().getStatus().equals("4001025")) {
                            //token过期，重新登录
                            LoginStateCleaner.clearLoginState(database, userSession);
                            view.showMessageRes(R.string.token_invalid);
                            // The invalid-token branch also calls onPaySuccess after clearing
                            // login state, so whatever the view does for that callback runs here
                            // too.
                            view.onPaySuccess();
                        } else {
                            // Any other status shows the server's error text unchanged.
                            view.showMessage(bean.getHeader().getErrMsg());
                        }
                    }

                    // Request errors are reported to the view as a system error message.
                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showMessageRes(R.string.system_internal_error);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void attachView(ChargePayView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
