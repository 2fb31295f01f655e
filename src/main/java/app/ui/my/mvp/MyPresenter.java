package app.ui.my.mvp;

import app.mvp.base.Presenter;

/**
 * "我的" tab Presenter 接口
 */
public interface MyPresenter extends Presenter<MyView> {
    boolean isLoggedIn();

    void onResume();

    void onBackPressed();

    void logout();

    /**
     * Fetches the help, agreement and privacy addresses.
     */
    void fetchSettings();

    void fetchUnreadCount();

    void readAllMessages();

    void openCloudTv();

    void recordEvent(String event, String extra);

    void startStayTimer();

    void reportStayTime();
}
