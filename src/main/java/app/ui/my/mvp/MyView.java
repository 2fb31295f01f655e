package app.ui.my.mvp;

import app.mvp.base.View2;

/**
 * "我的" tab View 接口
 */
public interface MyView extends View2<MyPresenter> {
    void onLoginStateChanged();

    void showMessage(int msg);

    void showError(String msg);

    void showFormattedMessage(int msg, Object... objects);

    void setDeviceName(String name);

    void setHasPhoneInstance(boolean hasPhoneInstance);

    void onLogout();

    void showUnreadCount(long count);
}
