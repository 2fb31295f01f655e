/*
 * Handles the reply to a token-creation request for the device-sharing screen. A header status of
 * "200" returns the selected device to the caller and closes the screen. Any other status, or a
 * stream error, only shows a short toast.
 */
package j.h.a.g.callback;

import android.content.Intent;

import com.elvevan.telribex.api.response.CreateTokenBean;
import com.elvevan.telribex.ui.activity.SelectShareDeviceActivity;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.observers.DisposableObserver;

public class CreateTokenObserver extends DisposableObserver<CreateTokenBean> {
    public final SelectShareDeviceActivity activity;

    public CreateTokenObserver(SelectShareDeviceActivity selectShareDeviceActivity) {
        this.activity = selectShareDeviceActivity;
    }

    @Override
    public void onNext(CreateTokenBean createTokenBean) {
        // The constant comes first, so a null status goes to the error toast instead of throwing.
        if ("200".equals(createTokenBean.getHeader().getStatus())) {
            Intent intent = new Intent();
            intent.putExtra("device", this.activity.selectedDevice);
            // -1 is Activity.RESULT_OK, so the calling screen gets the device under the "device"
            // extra.
            this.activity.setResult(-1, intent);
            this.activity.finish();
            return;
        }
        ToastUtils.showShort(createTokenBean.getHeader().getErrMsg());
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
