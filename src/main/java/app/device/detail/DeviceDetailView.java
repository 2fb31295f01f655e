/*
 * Callbacks the detail presenter uses to drive the screen: spinner, messages, lock and hide
 * status, and closing the page.
 */
package app.device.detail;

import app.mvp.base.View2;

public interface DeviceDetailView extends View2<DeviceDetailPresenter> {
    void showLoading(int resId);

    void showError(String errorText);

    void showToast(int resId);

    void showLockStatus(int status, int hide);

    void finishPage();

    void hideLoading();
}
