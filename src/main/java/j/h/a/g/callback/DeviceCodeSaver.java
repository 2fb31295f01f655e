/*
 * An RxJava mapping step that passes each value to DeviceCodeActivity.saveBitmapToFile with the
 * stored device code, then emits the same value unchanged.
 */
package j.h.a.g.callback;

import com.elvevan.telribex.ui.activity.DeviceCodeActivity;

import io.reactivex.functions.Function;

public final class DeviceCodeSaver implements Function<Object, Object> {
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
