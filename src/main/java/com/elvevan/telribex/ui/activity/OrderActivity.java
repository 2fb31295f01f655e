/*
 * Shows the signed-in user's orders in a list and, on request, a detail view for one order laid
 * over it. Every resume reapplies the theme and requests the first 20 orders with the token of the
 * first stored user; an OrderListObserver given this activity handles the reply. loadOrderDetail
 * fetches one order and, on status "200", adds a detail fragment to the container and switches the
 * title bar to the dark theme. A hidden list is treated as the detail state: back removes the
 * fragment and restores the list theme. Auth-failure statuses clear the login state and open the
 * login screen.
 */
package com.elvevan.telribex.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.request.GetOrderListParams;
import com.elvevan.telribex.bean.response.GetNewOrderDetailRspBean;
import com.elvevan.telribex.bean.response.GetOrderListRespBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.ui.adapter.OrderAdapter;
import com.elvevan.telribex.ui.fragment.OrderDetailFragment;
import com.elvevan.telribex.ui.login.LoginActivity;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import j.h.a.g.callback.OrderAdapterCallback;
import j.h.a.g.callback.OrderListObserver;
import app.di.base.LoginStateCleaner;
import app.di.base.RequestHeaders;
import app.di.base.StatusBarUtils;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的订单
 */
public class OrderActivity extends BaseActivity {
    // 订单列表视图
    public RecyclerView mOrderRV;
    //订单列表
    public List<GetOrderListRespBean.DataBean.OrderListBean> mOrderListBeans;
    // 订单列表适配器
    public OrderAdapter mOrderAdapter;
    //标题栏
    public RelativeLayout mTitleLayout;
    //标题
    public TextView mTitleTV;
    // 显示碎片的管理工具
    public FragmentManager mFManager;
    /**
     * Added by loadOrderDetail and removed by onBackPressed through mFManager; both fields are set
     * only when a detail load returns status "200".
     */
    public OrderDetailFragment mDetailFragment;

    /**
     * A null or empty list is ignored, so the adapter keeps showing the previous orders instead of
     * clearing them.
     */
    public void setOrders(List<GetOrderListRespBean.DataBean.OrderListBean> orderListBeans) {
        if (orderListBeans == null || orderListBeans.size() <= 0) {
            return;
        }
        mOrderListBeans = orderListBeans;
        mOrderAdapter.setOrders(mOrderListBeans);
    }


    public void loadOrderDetail(String orderId) {
        CommitInfo info = new CommitInfo();
        info.setOrderId(orderId);
        // 调用该接口需要使用用户表中第一个用户的Token
        String token = ((UserEntity) ((UserDaoImpl) database.userDao()).getAllUsers().get(0)).getToken();
        ApiProvider.getInstance().getCommonRequest()
                .getOrderDetail(RequestHeaders.buildHeaders(getApplicationContext(), token), info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<GetNewOrderDetailRspBean>() {
                    @Override
                    public void onNext(GetNewOrderDetailRspBean rspbean) {
                        // A null response is handled the same way as a network failure.
                        if (rspbean == null) {
                            mOrderRV.setVisibility(View.VISIBLE);
                            showFormattedToast(R.string.net_error, new Object[0]);
                        } else if (rspbean.getHeader().getStatus().equals("200")) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Builds the detail from the response and adds it to
                                    // R.id.container. commitAllowingStateLoss lets the commit
                                    // proceed even after the state has been saved.
                                    mDetailFragment = new OrderDetailFragment(OrderActivity.this, rspbean);
                                    mFManager = getSupportFragmentManager();
                                    FragmentTransaction fTran = mFManager.beginTransaction();
                                    fTran.add(R.id.container, mDetailFragment);
                                    fTran.show(mDetailFragment);
                                    fTran.commitAllowingStateLoss();
                                    applyTheme(true);
                                }
                            });
                        } else if (rspbean.getHeader().getStatus().equals("1024") || rspbean.getHeader().getStatus().equals("4001025")) {
                            // 清除登录状态并跳转到登录页
                            LoginStateCleaner.clearLoginState(database, sessionHelper);
                            // The toast is shown before the login screen is started.
                            showFormattedToast(R.string.must_unicom, new Object[0]);
                            navigateToLogin();
                        } else {
                            // Any other status shows the list again with the server's own error text.
                            mOrderRV.setVisibility(View.VISIBLE);
                            // Toasts the error message the server put in the header.
                            showToast(rspbean.getHeader().getErrMsg());
                        }
                    }

                    @Override
                    public void onComplete() {}

                    @Override
                    public void onError(Throwable e) {
                        // Any request failure leaves the list showing and shows a generic network
                        // error toast.
                        mOrderRV.setVisibility(View.VISIBLE);
                        showFormattedToast(R.string.net_error, new Object[0]);
                    }
                });
    }

    /**
     * true gives the dark detail look: status bar, title background and the order-detail title.
     * false restores the app-colour list look with the my-orders title.
     */
    public final void applyTheme(boolean showDetail) {
        if (showDetail) {
            StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.colorBlackTheme));
            mTitleLayout.setBackgroundColor(getResources().getColor(R.color.colorBlackTheme));
            mTitleTV.setText(R.string.phone_detail_tv_order_detail);
        } else {
            StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.appColor));
            mTitleLayout.setBackgroundColor(getResources().getColor(R.color.appColor));
            mTitleTV.setText(R.string.me_my_order);
        }
    }

    @Override
    public void onBackPressed() {
        // A visible list means no detail is open, so back leaves the activity; otherwise it closes
        // the detail and stays.
        if (mOrderRV.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            mOrderRV.setVisibility(View.VISIBLE);
            FragmentTransaction fTran = mFManager.beginTransaction();
            fTran.remove(mDetailFragment);
            fTran.commitAllowingStateLoss();
            applyTheme(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The theme matching the visible view is reapplied on every resume.
        applyTheme(mOrderRV.getVisibility() != View.VISIBLE);
        GetOrderListParams params = new GetOrderListParams();
        // Always the first page of 20 orders; no later pages are requested from here.
        params.setPageNum(1);
        params.setPageSize(20);
        // Skips the request when no user is stored, leaving the list as it was.
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() != 0) {
            String token = ((UserEntity) ((UserDaoImpl) database.userDao()).getAllUsers().get(0)).getToken();
            ApiProvider.getInstance().getCommonRequest()
                    .getOrderList(RequestHeaders.buildHeaders(getApplicationContext(), token), params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new OrderListObserver(this));
        }
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.appColor));
        mTitleLayout = findViewById(R.id.title_rl);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTitleTV = findViewById(R.id.title_tv);
        mOrderRV = findViewById(R.id.order_rv);
        LinearLayoutManager ln = new LinearLayoutManager(this);
        ln.setOrientation(RecyclerView.VERTICAL);
        mOrderRV.setLayoutManager(ln);
        // mOrderListBeans is still null at this point; real data reaches the adapter only through
        // setOrders.
        mOrderAdapter = new OrderAdapter(this, mOrderListBeans);
        mOrderRV.setAdapter(mOrderAdapter);
        // Item clicks are routed to OrderAdapterCallback, which is given this activity.
        mOrderAdapter.setListener(new OrderAdapterCallback(this));
    }

    public void navigateToLogin() {
        // Only starts the login screen; this activity is not finished and stays behind it.
        startActivity(new Intent(this, LoginActivity.class));
    }
    
    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

}
