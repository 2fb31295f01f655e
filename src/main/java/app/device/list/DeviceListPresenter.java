/*
 * Contract for the device list screen's presenter; results return through DeviceListView.
 */
package app.device.list;

import app.mvp.base.Presenter;

public interface DeviceListPresenter extends Presenter<DeviceListView> {
    /**
     * 查询设备列表
     */
    void loadLockList();
}
