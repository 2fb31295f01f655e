package j.h.a.g.callback;

import com.cmcc.nettysdk.listener.NettyRequestCallback;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.activity.SelectShareDeviceActivity;

import j.c.a.a.g_2;
import j.c.a.a.n_2;

public class ShareDeviceCallback implements NettyRequestCallback<Object> {
    public final SelectShareDeviceActivity activity;

    public ShareDeviceCallback(SelectShareDeviceActivity selectShareDeviceActivity) {
        this.activity = selectShareDeviceActivity;
    }

    @Override
    public void onSuccess(Payload<Object> payload) {
        if (payload.getCode().intValue() == 0) {
            g_2.b(new Object[]{"", payload.getMessage()});
            n_2.a(R.string.share_device_suc);
            this.activity.finish();
            return;
        }
        n_2.a(payload.getMessage());
        g_2.b(new StringBuilder("").append(payload.getMessage()).toString());
        n_2.a(payload.getMessage());
    }

    @Override
    public void requestError(String s) {
    }

    @Override
    public void onTimeOut() {
        n_2.a(R.string.request_timeout);
    }
}
