/*
 * Handles the reply to a device-share request sent through the Netty request callback. Code 0 logs
 * the message, shows a success toast and closes the selection screen. A nonzero code, a request
 * error or a timeout only shows a toast, and the screen stays open.
 */
package j.h.a.g.callback;

import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.activity.SelectShareDeviceActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

public class ShareDeviceCallback implements NettyRequestCallback<Object> {
    public final SelectShareDeviceActivity activity;

    public ShareDeviceCallback(SelectShareDeviceActivity selectShareDeviceActivity) {
        this.activity = selectShareDeviceActivity;
    }

    @Override
    public void onSuccess(Payload<Object> payload) {
        // intValue() unboxes the Integer code; only 0 counts as success.
        if (payload.getCode().intValue() == 0) {
            LogUtils.e(new Object[]{"", payload.getMessage()});
            ToastUtils.showShort(R.string.share_device_suc);
            this.activity.finish();
            return;
        }
        ToastUtils.showShort(payload.getMessage());
        LogUtils.e(new StringBuilder("").append(payload.getMessage()).toString());
        ToastUtils.showShort(payload.getMessage());
    }

    @Override
    public void requestError(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void onTimeOut() {
        ToastUtils.showShort(R.string.request_timeout);
    }
}
