/*
 * Runs the FenvaLin screen's network flow: loadFenvaLin fetches goods SKUs, and submitOrder
 * creates an order whose successful reply leads straight into goPay2 to request payment. Each
 * request signs its headers with the token of the first stored user, runs on the io scheduler and
 * delivers its reply on the main thread. All three read the reply the same way: status "200" goes
 * ahead, "1024" or "4001025" clears login state and logs out, and any other status shows the
 * server's errMsg. A view must be attached before a request starts, because each chain casts it to
 * BaseFragment to bind to its lifecycle.
 */
package app.fenvalin;

import android.annotation.SuppressLint;
import android.content.Intent;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.PayOrderBean;
import com.elvevan.telribex.bean.request.SubmitBean;
import com.elvevan.telribex.bean.response.FenvaLinRespBean;
import com.elvevan.telribex.bean.response.PayOrderRespBean;
import com.elvevan.telribex.bean.response.SubmitRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;
import com.elvevan.telribex.ui.fenvalin.FenvaLinActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.CommonUtils;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class FenvaLinPresenterImpl implements FenvaLinPresenter {
    /**
     * Set by attachView and cleared by detachView. Every callback checks it for null because
     * replies can arrive after detach.
     */
    public FenvaLinView view;
    public final FenvaLinActivity activity;
    public final PreferenceHelper prefs;
    /**
     * Supplies the user DAO whose first row signs each request. It is also handed to
     * LoginStateCleaner and CommonUtils.
     */
    public final AppDataBase database;

    @Inject
    public FenvaLinPresenterImpl(FenvaLinActivity activity, PreferenceHelper prefs, AppDataBase database) {
        this.activity = activity;
        this.prefs = prefs;
        this.database = database;
    }

    @Override
    public void loadFenvaLin() {
        // An empty CommitInfo is sent as the request body; no field is set before the call.
        CommitInfo commitInfo = new CommitInfo();
        UserDaoImpl dao = (UserDaoImpl) database.userDao();
        List<UserEntity> list = dao.getAllUsers();
        // Needs at least one stored user; with an empty list get(0) throws before any request is
        // built.
        UserEntity user = list.get(0);
        ApiProvider.getInstance().getCommonRequest()
                .getMoreExperience(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<FenvaLinRespBean>() {

                    @Override
                    public void onNext(FenvaLinRespBean fenvaLinRespBean) {
                        if (view == null) return;
                        // A null body is reported with the same string resource as onError.
                        if (fenvaLinRespBean == null) {
                            view.showErrorRes(R.string.megreat_error);
                            return;
                        }
                        // Only the "200" branch reads getData(); other statuses never touch the
                        // data part of the reply.
                        if (fenvaLinRespBean.getHeader().getStatus().equals("200")) {
                            view.showGoodsSkus(fenvaLinRespBean.getData().getGoodsSkuList());
                        } else if (fenvaLinRespBean.getHeader().getStatus().equals("1024") || fenvaLinRespBean.getHeader().getStatus().equals("4001025")) {
                            LoginStateCleaner.clearLoginState(database, prefs);
                            view.showErrorRes(R.string.megreat_clear);
                            view.logout();
                        } else {
                            view.showMessage(fenvaLinRespBean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every network or parsing failure ends here with one generic string; the
                        // Throwable is not inspected.
                        if (view != null) view.showErrorRes(R.string.megreat_error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void attachView(FenvaLinView view) {
        // Must run before any request method, since each one casts this view.
        this.view = view;
    }

    @Override
    public void detachView() {
        // With the reference cleared, every pending onNext and onError returns early instead of
        // updating the view.
        view = null;
    }

    @Override
    public void submitOrder(SubmitBean bean, String payIndex) {
        UserDaoImpl dao = (UserDaoImpl) database.userDao();
        List<UserEntity> list = dao.getAllUsers();
        UserEntity user = list.get(0);
        ApiProvider.getInstance().getCommonRequest()
                .submit(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<SubmitRespBean>() {

                    @Override
                    public void onNext(SubmitRespBean submitRespBean) {
                        if (view == null) return;
                        if (submitRespBean == null) {
                            view.showErrorRes(R.string.megreat_error);
                            return;
                        }
                        if (submitRespBean.getHeader().getStatus().equals("200")) {
                            PayOrderBean payOrderBean = new PayOrderBean();
                            // Only the first entry of orderGoodsList is paid. For a reply listing
                            // two order goods, only index 0's orderId goes into the pay request,
                            // and the list must hold at least one entry.
                            payOrderBean.setOrderId(submitRespBean.getData().getOrderGoodsList().get(0).getOrderId());
                            payOrderBean.setPayType(payIndex);
                            payOrderBean.setReturnUrl("http://www.baidu.com/");
                            payOrderBean.setErrorReturnUrl("");
                            // Runs inside this callback, so payment starts only after a successful
                            // submit and uses the same attached view.
                            goPay2(payOrderBean);
                        } else if (submitRespBean.getHeader().getStatus().equals("1024") || submitRespBean.getHeader().getStatus().equals("4001025")) {
                            LoginStateCleaner.clearLoginState(database, prefs);
                            view.showErrorRes(R.string.megreat_clear);
                            view.logout();
                        } else if (submitRespBean.getHeader().getStatus().equals("50050003")) {//需要进行问卷调查
                            // For this status the errMsg field carries the page address, which is
                            // passed as loadUrl to CurrencyWebActivity instead of being shown as
                            // text.
                            Intent intent = new Intent(activity, CurrencyWebActivity.class);
                            intent.putExtra("tittle", "问卷调查");
                            intent.putExtra("loadUrl", submitRespBean.getHeader().getErrMsg());
                            activity.startActivity(intent);
                        } else {
                            view.showMessage(submitRespBean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showErrorRes(R.string.megreat_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressLint("CheckResult")
    public void goPay2(PayOrderBean payOrderBean) {
        UserDaoImpl dao = (UserDaoImpl) database.userDao();
        List<UserEntity> list = dao.getAllUsers();
        UserEntity user = list.get(0);
        ApiProvider.getInstance().getCommonRequest()
                .goPay(RequestHeaders.buildHeaders(activity.getApplicationContext(), user.getToken()), payOrderBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<PayOrderRespBean>() {

                    @Override
                    public void onNext(PayOrderRespBean payOrderRespBean) {
                        if (view == null) return;
                        if (payOrderRespBean == null) {
                            view.showErrorRes(R.string.megreat_error);
                            return;
                        }
                        if (payOrderRespBean.getHeader().getStatus().equals("200")) {
                            // Among successful replies only data type 3 opens the result screen.
                            // Any other type shows a fixed failure message even though the status
                            // was "200".
                            if (payOrderRespBean.getData().getType() == 3) {
                                Intent intent = new Intent();
                                intent.setClass(activity, AllPayResultActivity.class);
                                // The result screen receives order_status 2 and isFree true, and
                                // the activity is then finished so it leaves the back stack.
                                intent.putExtra("order_status", 2);
                                intent.putExtra("isFree", true);
                                activity.startActivity(intent);
                                activity.finish();
                            } else {
                                view.showMessage("申请试玩失败");
                            }
                        } else if (payOrderRespBean.getHeader().getStatus().equals("1024") || payOrderRespBean.getHeader().getStatus().equals("4001025")) {
                            LoginStateCleaner.clearLoginState(database, prefs);
                            view.showErrorRes(R.string.megreat_clear);
                            view.logout();
                        } else {
                            view.showMessage(payOrderRespBean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) view.showErrorRes(R.string.megreat_error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void saveCredentials(String key, String uri) {
        // Hands the application context, the database, the key and the uri to
        // CommonUtils.uploadLog. It never touches the view, so it can run while detached.
        CommonUtils.uploadLog(activity.getApplicationContext(), database, key, uri);
    }
}
