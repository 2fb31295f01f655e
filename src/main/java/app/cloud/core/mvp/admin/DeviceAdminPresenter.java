package app.cloud.core.mvp.admin;

import app.mvp.base.Presenter;

/**
 * 设备管理 Presenter 接口: the device-admin password, set once and then asked for before the
 * device list opens, with an SMS code as the way back in when it is forgotten.
 */
public interface DeviceAdminPresenter extends Presenter<DeviceAdminView> {
    /**
     * Asks whether a password is set; the answer goes to DeviceAdminView.showPasswordLayout.
     */
    void loadPasswordState();

    void setPassword(String type, String password);

    void verifyPassword(String type, String password);

    /**
     * Sends an SMS code to the signed-in phone for a forgotten password.
     */
    void sendSmsCode();

    void verifySmsCode(String code);
}
