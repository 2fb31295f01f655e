/*
 * Drives the pay screen with three network calls that share one reply pattern. Each skips if the
 * view is gone, treats a null body as a network error and acts on status 200. On 1024 or 4001025
 * it clears login state and closes, and on any other status it shows the server message.
 * loadDefaultGoods shows the SKUs and payment options of goods id 1. submitOrder creates an order
 * and on success passes its first order id and the chosen pay type to payOrder, which then does
 * nothing, opens the result screen or opens the recharge page. All calls run on the IO scheduler
 * and reply on the main thread.
 */
package commerce.pay;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.PayOrderBean;
import com.elvevan.telribex.bean.request.SubmitBean;
import com.elvevan.telribex.bean.response.GoodsDetailBean;
import com.elvevan.telribex.bean.response.GoodsSku;
import com.elvevan.telribex.bean.response.PayOrderRespBean;
import com.elvevan.telribex.bean.response.SubmitRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.pay.PayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.di.base.LoginStateCleaner;
import app.di.base.PreferenceHelper;
import app.di.base.RequestHeaders;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class PayPresenterImpl implements PayPresenter {
    public final PayActivity activity;
    public final AppDataBase database;
    public final PreferenceHelper preferences;
    /**
     * Set to true on the first attachView and not reset by detachView.
     */
    public boolean attached;

    /**
     * Null while detached; every reply handler checks it before using it.
     */
    public PayView view;

    @Inject
    public PayPresenterImpl(PayActivity activity, PreferenceHelper preferences,
                            AppDataBase database) {
        this.activity = activity;
        this.preferences = preferences;
        this.database = database;
    }

    ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(
            2,//核心线程池数
            2,
            0,
            TimeUnit.SECONDS,
            new ArrayBlockingQueue<>(100),
            new ThreadPoolExecutor.DiscardOldestPolicy());

    @Override
    public void loadDefaultGoods() {
        // Always requests goods id "1".
        loadGoodsDetail("1");

    }

    @Override
    public void attachView(PayView view) {
        this.view = view;
        if (!attached) {
            attached = true;
        }
    }

    @Override
    public void detachView() {
        // Only the reference is cleared here. Handlers that are still pending simply skip, and
        // bound subscriptions end on DESTROY_VIEW.
        this.view = null;
    }


    /**
     * Holds the SKU list from the last status-200 reply of loadGoodsDetail, and is null until
     * then.
     */
    public List<GoodsSku> goods;

    /**
     * Called from the success path of submitOrder. It sends the pay request with the token of the
     * first stored user. getAllUsers must return at least one user, or get(0) throws
     * IndexOutOfBoundsException.
     */
    @SuppressLint("CheckResult")
    public void payOrder(PayOrderBean bean) {
        List<UserEntity> userEntities = ((UserDaoImpl) database.userDao()).getAllUsers();
        UserEntity userEntity = userEntities.get(0);
        // The view must be attached and must be a BaseFragment, because it is cast for
        // bindUntilEvent. The subscription is disposed when the fragment's view is destroyed, so
        // later replies are not delivered.
        ApiProvider.getInstance().getCommonRequest()
                .goPay(RequestHeaders.buildHeaders(activity.getApplicationContext(), userEntity.getToken()), bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<PayOrderRespBean>() {
                    @Override
                    public void onNext(PayOrderRespBean respBean) {
                        if (view == null) {
                            return;
                        }
                        if (respBean == null) {
                            view.showErrorRes(R.string.g_network_error);
                            return;
                        }
                        String code = respBean.getHeader().getStatus();
                        if (code.equals("200")) {
                            String payType = respBean.getData().getOrderBo().getPayType();
                            // The two app payment types need no action in this handler.
                            if (payType.equals("alipay-app") || payType.equals("wechat-app")) {
                                // nothing to do here for app payment types
                            } else if (payType.equals("onsale")) {
                                // For onsale orders the result screen opens with isFree set.
                                // order_status is 2 when the reply type is 3 and 3 for any other
                                // type, and this activity is then finished.
                                if (respBean.getData().getType() == 3) {
                                    Intent it = new Intent();
                                    it.setClass(activity, AllPayResultActivity.class);
                                    it.putExtra("order_status", 2);
                                    it.putExtra("isFree", true);
                                    activity.startActivity(it);
                                    activity.finish();
                                } else {
                                    Intent it = new Intent();
                                    it.setClass(activity, AllPayResultActivity.class);
                                    it.putExtra("order_status", 3);
                                    it.putExtra("isFree", true);
                                    activity.startActivity(it);
                                    activity.finish();
                                }
                            } else {
                                //跳转充值页
                                Intent it = new Intent();
                                it.setClass(activity, ChargePayActivity.class);
                                // The web URL is decoded as GBK. A null URL or an unsupported
                                // charset gives an empty string. Unlike the onsale path, the pay
                                // activity stays open.
                                String webUrl = respBean.getData().getWebUrl();
                                if (webUrl != null) {
                                    try {
                                        webUrl = URLDecoder.decode(webUrl, "GBK");
                                    } catch (UnsupportedEncodingException e) {
                                        e.printStackTrace();
                                        webUrl = "";
                                    }
                                } else {
                                    webUrl = "";
                                }

                                it.putExtra("charge_url", webUrl);
                                // The order id comes from the request bean, not from the reply.
                                it.putExtra("order_id", bean.getOrderId());
                                activity.startActivity(it);
                            }
                        } else if (respBean.getHeader().getStatus().equals("1024") || respBean.getHeader().getStatus().equals("4001025")) {
                            // For these two status codes the login state is cleared from the
                            // database and preferences before the pay flow closes.
                            LoginStateCleaner.clearLoginState(database, preferences);
                            view.showErrorRes(R.string.msg_login_invalid);
                            view.finishPay();
                        } else {
                            view.showMessage(respBean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logged before the view check, so failures after detach still reach the
                        // log.
                        Log.e("PayPresenter", "payOrder fail" + e.getMessage());
                        if (view == null) {
                            return;
                        }
                        view.showErrorRes(R.string.g_network_error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @SuppressLint("CheckResult")
    @Override
    public void submitOrder(SubmitBean submitBean, String payType) {

        // Same preconditions as payOrder: at least one stored user, and an attached view that is a
        // BaseFragment.
        List<UserEntity> userEntities = ((UserDaoImpl) database.userDao()).getAllUsers();
        UserEntity userEntity = userEntities.get(0);
        ApiProvider.getInstance().getCommonRequest()
                .submit(RequestHeaders.buildHeaders(activity.getApplicationContext(), userEntity.getToken()), submitBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<SubmitRespBean>() {
                    @Override
                    public void onNext(SubmitRespBean respBean) {
                        if (view == null) {
                            return;
                        }
                        if (respBean == null) {
                            view.showErrorRes(R.string.g_network_error);
                            return;
                        }
                        String code = respBean.getHeader().getStatus();
                        if (code.equals("200")) {
                            PayOrderBean bean = new PayOrderBean();
                            // Only the first entry of the order goods list is used, and an empty
                            // list throws IndexOutOfBoundsException here.
                            bean.setOrderId(respBean.getData().getOrderGoodsList().get(0).getOrderId());
                            // payType is the argument captured from submitOrder and is carried
                            // unchanged into the pay request.
                            bean.setPayType(payType);
                            bean.setReturnUrl("http://www.baidu.com/");
                            bean.setErrorReturnUrl("");
                            // payOrder starts only after order creation returns 200, so a failed
                            // submit never reaches the pay request.
                            payOrder(bean);
                        } else if (respBean.getHeader().getStatus().equals("1024") || respBean.getHeader().getStatus().equals("4001025")) {
                            LoginStateCleaner.clearLoginState(database, preferences);
                            view.showErrorRes(R.string.msg_login_invalid);
                            view.finishPay();
                        } else {
                            view.showMessage(respBean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("PayPresenter", "createOrder fail" + e.getMessage());
                        if (view == null) {
                            return;
                        }
                        view.showErrorRes(R.string.g_network_error);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Fetches one goods item by id, with headers that carry no token, and shows its SKU list and
     * supported payment types.
     */
    public void loadGoodsDetail(String id) {
        CommitInfo commitInfo = new CommitInfo();
        commitInfo.setGoodsId(id);

        ApiProvider.getInstance().getCommonRequest()
                .getDetail(
                        RequestHeaders.buildHeaders(activity.getApplicationContext()),
                        commitInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(((BaseFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new DisposableObserver<GoodsDetailBean>() {
                    @Override
                    public void onNext(GoodsDetailBean bean) {
                        if (view == null) {
                            return;
                        }
                        if (bean == null) {
                            view.showErrorRes(R.string.g_network_error);
                            return;
                        }
                        String code = bean.getHeader().getStatus();
                        if (code.equals("200")) {

                            goods = bean.getData().getSkuList();
                            // An empty SKU list is still stored in goods, but neither the SKUs nor
                            // the payment options are shown. A null list would throw here.
                            if (goods.size() > 0) {
                                view.showSkus(goods);
                                view.showPaySupport(bean.getData().getPaySupportList());
                            }


                        } else if (bean.getHeader().getStatus().equals("1024") || bean.getHeader().getStatus().equals("4001025")) {
                            LoginStateCleaner.clearLoginState(database, preferences);
                            view.showErrorRes(R.string.msg_login_invalid);
                            view.finishPay();
                        } else {
                            view.showMessage(bean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("PayPresenter", "getDetail fail" + e.getMessage());
                        if (view == null) {
                            return;
                        }
                        view.showErrorRes(R.string.g_network_error);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
