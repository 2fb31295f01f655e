package app.core.base.ui.order;

import android.content.Intent;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.request.PayOrderBean;
import com.elvevan.telribex.bean.response.PayOrderRespBean;
import com.elvevan.telribex.ui.activity.OrderActivity;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.fragment.OrderDetailFragment;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import app.di.base.LoginStateCleaner;

import io.reactivex.observers.DisposableObserver;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Handles the reply to paying an unpaid order from its detail view, as the pay screen does: a free
 * ("onsale") order goes to the pay result (order_status 2 for type 3, else 3, isFree); app pay types do
 * nothing here; any other type opens the charge page with the GBK-decoded charge_url and the order_id.
 */
public class PayOrderObserver extends DisposableObserver<PayOrderRespBean> {
    public final OrderDetailFragment fragment;
    public final OrderActivity activity;
    public final PayOrderBean info;

    public PayOrderObserver(OrderDetailFragment fragment, OrderActivity activity, PayOrderBean info) {
        this.fragment = fragment;
        this.activity = activity;
        this.info = info;
    }

    @Override
    public void onNext(PayOrderRespBean respBean) {
        if (respBean == null) {
            this.activity.showFormattedToast(R.string.request_error, new Object[0]);
        } else if (respBean.getHeader().getStatus().equals("200")) {
            String payType = respBean.getData().getOrderBo().getPayType();
            if (payType.equals("alipay-app") || payType.equals("wechat-app")) {
                // app payment types are not paid from here
            } else if (payType.equals("onsale")) {
                Intent it = new Intent(this.activity, AllPayResultActivity.class);
                it.putExtra("order_status", respBean.getData().getType() == 3 ? 2 : 3);
                it.putExtra("isFree", true);
                this.activity.startActivity(it);
                this.activity.finish();
            } else {
                String webUrl = respBean.getData().getWebUrl();
                if (webUrl != null) {
                    try {
                        webUrl = URLDecoder.decode(webUrl, "GBK");
                    } catch (UnsupportedEncodingException e) {
                        webUrl = "";
                    }
                } else {
                    webUrl = "";
                }
                Intent it = new Intent(this.activity, ChargePayActivity.class);
                it.putExtra("charge_url", webUrl);
                it.putExtra("order_id", this.info.getOrderId());
                this.activity.startActivity(it);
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
