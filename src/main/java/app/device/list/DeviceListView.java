/*
 * Screen callbacks that the device list presenter calls.
 */
package app.device.list;

import com.elvevan.telribex.bean.response.GetDeviceLockListRespBean;

import app.mvp.base.View2;

import java.util.List;

public interface DeviceListView extends View2<DeviceListPresenter> {
    void showLoading(int resId);

    /**
     * Receives a string resource id such as R.string.data_err or R.string.auto_login from the
     * presenter.
     */
    void showToast(int overload);

    void showDeviceList(List<GetDeviceLockListRespBean.MemberDeviceSimpleInfo> mData);

    void finishPage();

    void hideLoading();
}
