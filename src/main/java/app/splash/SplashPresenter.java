/*
 * Splash presenter contract: the startup flow, permission request, ad loading and skipping, and
 * recording the privacy reminder.
 */
package app.splash;

import app.mvp.base.Presenter;

/**
 * 启动页 Presenter 接口
 */
public interface SplashPresenter extends Presenter<SplashView> {
    void start();
    void loadAd();
    void skipAd();
    void setRemindShown();
    void requestPermissions();
}
