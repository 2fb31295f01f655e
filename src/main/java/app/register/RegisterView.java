/*
 * Screen callbacks the register presenter drives: progress, errors by resource id or server text,
 * and the SMS-sent notice.
 */
package app.register;

import app.mvp.base.View2;

/**
 * 注册 View 接口
 */
public interface RegisterView extends View2<RegisterPresenter> {
    void showProgress(int resId);
    void hideProgress();
    void showError(int resId);
    void showErrorMessage(String message);
    void onSmsSent();
}
