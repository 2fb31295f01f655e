/*
 * The operations the try-play presenter calls on its screen: show login, the market description
 * and slogan, a text or resource message, and the built order.
 */
package j.h.a.g.tryplay;

import com.elvevan.telribex.bean.request.SubmitBean;

import app.mvp.base.View2;

public interface TryPlayView extends View2<TryPlayPresenter> {
    void showLogin();

    void showMarketDesc(String desc);

    void showMarketSlogan(String slogan);

    void showMessage(String message);

    void showMessageRes(int resId);

    void showSubmitInfo(SubmitBean submitBean);
}
