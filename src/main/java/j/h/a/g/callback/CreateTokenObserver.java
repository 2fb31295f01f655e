package j.h.a.g.callback;

import android.content.Intent;

import com.elvevan.telribex.api.response.CreateTokenBean;
import com.elvevan.telribex.ui.activity.SelectShareDeviceActivity;

import j.c.a.a.n_2;

import l.a.z.a;

public class CreateTokenObserver extends a<CreateTokenBean> {
    public final SelectShareDeviceActivity activity;

    public CreateTokenObserver(SelectShareDeviceActivity selectShareDeviceActivity) {
        this.activity = selectShareDeviceActivity;
    }

    @Override
    public void onNext(CreateTokenBean createTokenBean) {
        if ("200".equals(createTokenBean.getHeader().getStatus())) {
            Intent intent = new Intent();
            intent.putExtra("device", this.activity.selectedDevice);
            this.activity.setResult(-1, intent);
            this.activity.finish();
            return;
        }
        n_2.a(createTokenBean.getHeader().getErrMsg());
    }

    @Override
    public void onError(Throwable e) {
        n_2.a(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
