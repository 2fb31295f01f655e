/*
 * Callbacks the pay presenter drives: show SKUs and payment options, show messages by text or
 * resource id, and close the pay flow.
 */
package commerce.pay;

import com.elvevan.telribex.bean.response.GoodsSku;

import java.util.List;

import app.mvp.base.View2;

public interface PayView extends View2<PayPresenter> {
    void showSkus(List<GoodsSku> skuList);

    void showMessage(String message);

    void showPaySupport(List<String> paySupportList);

    void showErrorRes(int id);

    void finishPay();
}
