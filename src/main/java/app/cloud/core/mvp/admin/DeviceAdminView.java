package app.cloud.core.mvp.admin;

import app.mvp.base.View2;

/**
 * 设备管理 View 接口
 */
public interface DeviceAdminView extends View2<DeviceAdminPresenter> {
    void dismissProgress();

    void showLoading(int message);

    void showMessage(String message);

    void showToast(int message);

    void showPasswordLayout(boolean hasPassword);

    void showSmsPhone(String phone);

    void navigateToDeviceList();

    void navigateToLogin();
}
