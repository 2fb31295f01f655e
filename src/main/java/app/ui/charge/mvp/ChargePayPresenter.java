/*
 * Charge-pay presenter contract; the implementation treats queryOrderDetail's argument as an order
 * id.
 */
package app.ui.charge.mvp;

import app.mvp.base.Presenter;

/**
 * mvp presenter层
 */
public interface ChargePayPresenter extends Presenter<ChargePayView> {
    void queryOrderDetail(String goodCodeConf);
}
