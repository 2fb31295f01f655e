package host;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.core.AcsInput;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Part of the engine's stand-in: the input the app sends to the cloud phone. The engine would send
 * each event on the stream; here each is kept, in order, as a line tests read:
 * "key action=0 code=4 scan=0", "touch action=0 fingers=1", "text hi", "mouse ...", "sensor 1",
 * "location", "joypad 0 buttons=1", "input 8".
 */
@Implements(AcsInputEx.class)
public class ShadowAcsInputEx {
    public static final List<String> sent = Collections.synchronizedList(new ArrayList<>());

    @Implementation
    public static void nativeHandleKeyEvent(AcsInput.KeySample key) {
        sent.add("key action=" + key.action + " code=" + key.keyCode + " scan=" + key.scanCode);
    }

    @Implementation
    public static void nativeHandleTouchEvent(AcsInput.TouchSample touch) {
        sent.add("touch action=" + touch.action + " fingers=" + touch.fingerCount);
    }

    @Implementation
    public static void nativeHandleTextInput(String text) {
        sent.add("text " + text);
    }

    @Implementation
    public static void nativeHandleMouseEvent(int type, int buttons, int action, float x, float y) {
        sent.add("mouse type=" + type + " buttons=" + buttons + " action=" + action + " " + x + "," + y);
    }

    @Implementation
    public static void nativeHandleSensorEvent(AcsInput.SensorSample sensor) {
        sent.add("sensor " + sensor.sensorType);
    }

    @Implementation
    public static void nativeHandleLocationEvent(AcsInput.SensorSample sensor) {
        sent.add("location");
    }

    @Implementation
    public static void nativeHandleInputEvent(byte[] param, int local) {
        sent.add("input " + (param == null ? 0 : param.length));
    }

    @Implementation
    public static void nativeHandleJoypadEvent(int index, int buttons, int l2, int r2, int thumLx,
                                               int thumLy, int reserved, int thumRx, int thumRy) {
        sent.add("joypad " + index + " buttons=" + buttons);
    }
}
