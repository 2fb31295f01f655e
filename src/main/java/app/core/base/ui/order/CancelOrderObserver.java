package app.core.base.ui.order;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.CancelOrderRespBean;
import com.elvevan.telribex.ui.activity.OrderActivity;
import com.elvevan.telribex.ui.fragment.OrderDetailFragment;

import app.di.base.LoginStateCleaner;

import io.reactivex.observers.DisposableObserver;

/**
 * Handles the reply to cancelling the order shown in the detail view: on success (ret 1) it says so and
 * goes back to the order list; an expired token clears the login and opens the login screen; any other
 * status shows the server's message.
 */
public class CancelOrderObserver extends DisposableObserver<CancelOrderRespBean> {
    public final OrderDetailFragment fragment;
    public final OrderActivity activity;

    public CancelOrderObserver(OrderDetailFragment fragment, OrderActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onNext(CancelOrderRespBean respBean) {
        if (respBean == null) {
            this.activity.showFormattedToast(R.string.request_error, new Object[0]);
        } else if (respBean.getHeader().getStatus().equals("200")) {
            if (respBean.getData() != null && respBean.getData().getRet() == 1) {
                this.activity.showFormattedToast(R.string.order_cancel_success, new Object[0]);
                this.activity.onBackPressed();
            } else {
                this.activity.showFormattedToast(R.string.order_cancel_failed, new Object[0]);
            }
        } else if (respBean.getHeader().getStatus().equals("1024") || respBean.getHeader().getStatus().equals("4001025")) {
            LoginStateCleaner.clearLoginState(this.activity.database, this.activity.sessionHelper);
            this.activity.showFormattedToast(R.string.invalidTokenHint, new Object[0]);
            this.activity.navigateToLogin();
        } else {
            this.activity.showToast(respBean.getHeader().getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        this.activity.showFormattedToast(R.string.request_error, new Object[0]);
    }

    @Override
    public void onComplete() {
    }
}
