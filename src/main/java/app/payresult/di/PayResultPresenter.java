/*
 * Presenter contract for the pay result screen; loadResult asks the attached view to show the
 * result.
 */
package app.payresult.di;

import app.mvp.base.Presenter;

public interface PayResultPresenter extends Presenter<PayResultView> {

    void loadResult();
}
