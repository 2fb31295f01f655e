/*
 * Operations the device detail screen asks of its presenter, which reports back through
 * DeviceDetailView.
 */
package app.device.detail;

import app.mvp.base.Presenter;

public interface DeviceDetailPresenter extends Presenter<DeviceDetailView> {
    void loadDetail(String deviceId);

    void executeCommand(String encryptedData, String... command);

    void updateLockStatus(String deviceId, int lockState, int status);

}
