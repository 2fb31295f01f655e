/*
 * Handles the reply to an authorization check for one device and, on status "200", runs the action
 * chosen by requestType. Type 8 asks the presenter to reset the device, type 5 to reboot it, and
 * type 9 opens the app upload screen for it; any other type does nothing on success. Statuses
 * "1024" and "4001025" clear the stored login and signal expiry, "4001030" shows a fixed notice,
 * and other statuses show the server's errMsg. A reply that arrives after the view is gone is
 * ignored.
 */
package app.devices.list;

import android.content.Intent;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.AuthRespBean;
import com.elvevan.telribex.ui.upload.AppUploadActivity;

import app.di.base.LoginStateCleaner;

import io.reactivex.observers.DisposableObserver;

public class DeviceAuthObserver extends DisposableObserver<AuthRespBean> {
    public final DevicePresenter presenter;
    /**
     * Chooses the follow-up action after a successful check: 8, 5 or 9, with other values doing
     * nothing.
     */
    public final int requestType;
    /**
     * Device the follow-up action targets; it is forwarded to the reset or reboot request or put
     * into the upload screen's intent.
     */
    public final String deviceId;

    public DeviceAuthObserver(DevicePresenter presenter, int requestType, String deviceId) {
        this.presenter = presenter;
        this.requestType = requestType;
        this.deviceId = deviceId;
    }

    @Override
    public void onNext(AuthRespBean response) {
        PhoneView presenterView = presenter.presenterView;
        if (presenterView == null) {
            return;
        }
        if (response == null) {
            presenterView.showFormattedMessage(R.string.request_failed);
            return;
        }
        if (response.getHeader().getStatus().equals("200")) {
            if (requestType == 8) {
                //恢复出厂设置;
                presenter.requestReset(deviceId);
            } else if (requestType == 5) {
                //重启;
                presenter.requestReboot(deviceId);
            } else if (requestType == 9) {
                //应用添加;
                Intent jumpIntent = new Intent(presenter.activity, AppUploadActivity.class);
                // The device id travels under the key "deviceId", which the receiving screen has
                // to read with the same key.
                jumpIntent.putExtra("deviceId", deviceId);
                presenter.activity.startActivity(jumpIntent);
            }
        } else if (response.getHeader().getStatus().equals("1024") || "4001025".equals(response.getHeader().getStatus())) {
            // login no longer valid: clear the stored login state
            LoginStateCleaner.clearLoginState(presenter.appDatabase, presenter.prefs);
            presenterView.showFormattedMessage(R.string.lose_efficacy);
            presenterView.onLoginExpired();
        } else if (response.getHeader().getStatus().equals("4001030")) {
            // Status "4001030" gets this fixed notice text instead of the server's errMsg.
            presenterView.showNotice("您的每日试玩3小时已结束，重新发放时间：每日03:00。");
        } else {
            presenterView.showToast(response.getHeader().getErrMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Failures only show the generic request-failed text, and no device action runs.
        PhoneView presenterView = presenter.presenterView;
        if (presenterView != null) {
            presenterView.showFormattedMessage(R.string.request_failed);
        }
    }

    @Override
    public void onComplete() {

    }
}
