package app.core.base.mvp.forget;

import app.mvp.base.View2;

/**
 * 忘记密码 View 接口
 */
public interface ForgetView extends View2<ForgetPresenter> {
    void showProgress(int resId);

    void dismissProgress();

    void focusCodeInput();

    void showToast(String message);

    void showToast(int res);
}
