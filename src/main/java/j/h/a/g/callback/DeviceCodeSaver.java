package j.h.a.g.callback;

import com.elvevan.telribex.ui.activity.DeviceCodeActivity;

import l.a.x.e_2;

public final class DeviceCodeSaver implements e_2 {
    private final String deviceCode;

    public DeviceCodeSaver(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    @Override
    public final Object apply(Object value) {
        DeviceCodeActivity.saveBitmapToFile(deviceCode, value);
        return value;
    }
}
