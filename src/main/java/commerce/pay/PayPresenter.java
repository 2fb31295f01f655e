/*
 * Contract for the pay presenter: load the default goods, or submit an order with a chosen payment
 * type.
 */
package commerce.pay;

import com.elvevan.telribex.bean.request.SubmitBean;

import app.mvp.base.Presenter;

public interface PayPresenter extends Presenter<PayView> {
    void loadDefaultGoods();

    void submitOrder(SubmitBean submit, String payType);
}
