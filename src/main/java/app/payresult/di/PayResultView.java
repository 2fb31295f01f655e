/*
 * View contract for the pay result screen; showResult is what loadResult triggers.
 */
package app.payresult.di;

import app.mvp.base.View2;

public interface PayResultView extends View2<PayResultPresenter> {

    void showResult();

}
