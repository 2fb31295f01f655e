/*
 * Presenter contract for redeeming an exchange code and loading book records.
 */
package app.exchange.mvp;

import app.mvp.base.Presenter;

public interface ExchangeCodePresenter extends Presenter<ExchangeCodeView> {


    void exchange(String code, String phoneId);

    void loadBookRecords();


}
