/*
 * Presenter contract for a FenvaLinView: load goods, submit an order, and pass on a key and URL.
 */
package app.fenvalin;

import com.elvevan.telribex.bean.request.SubmitBean;

import app.mvp.base.Presenter;

public interface FenvaLinPresenter extends Presenter<FenvaLinView> {
    void loadFenvaLin();

    void submitOrder(SubmitBean submitBean, String payType);

    void saveCredentials(String key, String url);
}
