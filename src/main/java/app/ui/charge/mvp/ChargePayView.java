/*
 * Callbacks the charge-pay presenter uses to show messages and to signal completion.
 */
package app.ui.charge.mvp;

import app.mvp.base.View2;

/**
 * mvp view层
 */
public interface ChargePayView extends View2<ChargePayPresenter> {
    void showMessage(String msg);
    void showMessageRes(int resid);
    void onPaySuccess();
}
