/*
 * Screen-side contract the exchange presenter drives: messages, loading, the book list and the
 * expired-login signal.
 */
package app.exchange.mvp;

import com.elvevan.telribex.bean.response.BooksRecordRespBean;

import app.mvp.base.View2;

import java.util.List;

public interface ExchangeCodeView extends View2<ExchangeCodePresenter> {
    void onTokenInvalid();

    void showMessageRes(int messageId);

    void hideLoading();

    void showMessage(String msg);

    void showBooks(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> books);

    /**
     * Takes a string resource id; the presenter also uses it for the local success text.
     */
    void showError(int msgResId);

}
