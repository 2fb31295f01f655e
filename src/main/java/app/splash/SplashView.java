/*
 * Screen callbacks the splash presenter drives: privacy and permission dialogs, main-screen
 * navigation, and showing an ad image.
 */
package app.splash;

import app.mvp.base.View2;

/**
 * 启动页 View 接口
 */
public interface SplashView extends View2<SplashPresenter> {
    void showPrivacyDialog();
    void showPermissionDialog();
    void navigateToMain();
    void showAdView();
    void showAd(String imageUrl);
}
