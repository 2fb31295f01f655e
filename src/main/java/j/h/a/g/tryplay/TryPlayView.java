package j.h.a.g.tryplay;

import com.elvevan.telribex.bean.request.SubmitBean;

import app.common.core.ui.base.BaseView;

public interface TryPlayView extends BaseView<TryPlayPresenter> {
    void showLogin();

    void showMarketDesc(String desc);

    void showMarketSlogan(String slogan);

    void showMessage(String message);

    void showMessageRes(int resId);

    void showSubmitInfo(SubmitBean submitBean);
}
