/*
 * Receives the order-list response for the order screen and routes it by header status. "200"
 * hands the order list to the activity. "1024" and "4001025" clear the stored login state and go
 * to login. Any other status shows the server's error message. Each of the three callbacks
 * dismisses the progress indicator.
 */
package j.h.a.g.callback;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.GetOrderListRespBean;
import com.elvevan.telribex.ui.activity.OrderActivity;

import app.di.base.LoginStateCleaner;

import io.reactivex.observers.DisposableObserver;

public class OrderListObserver extends DisposableObserver<GetOrderListRespBean> {
    public final OrderActivity activity;

    public OrderListObserver(OrderActivity orderActivity) {
        this.activity = orderActivity;
    }

    @Override
    public void onNext(GetOrderListRespBean getOrderListRespBean) {
        // Dismissed before any branching, so the spinner closes on every path below, including the
        // null-response path.
        this.activity.dismissProgress();
        if (getOrderListRespBean == null) {
            this.activity.showFormattedToast(R.string.pull_data_fail, new Object[0]);
        } else if (getOrderListRespBean.getHeader().getStatus().equals("200")) {
            this.activity.setOrders(getOrderListRespBean.getData().getOrderList());
        } else if (getOrderListRespBean.getHeader().getStatus().equals("1024") || getOrderListRespBean.getHeader().getStatus().equals("4001025")) {
            LoginStateCleaner.clearLoginState(this.activity.database, this.activity.sessionHelper);
            this.activity.showFormattedToast(R.string.invalidTokenHint, new Object[0]);
            this.activity.navigateToLogin();
        } else {
            this.activity.showToast(getOrderListRespBean.getHeader().getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // A stream error never reaches onNext, so this is where the spinner is closed on failure.
        this.activity.showFormattedToast(R.string.request_error, new Object[0]);
        this.activity.dismissProgress();
    }

    @Override
    public void onComplete() {
        this.activity.dismissProgress();
    }
}
