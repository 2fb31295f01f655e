package com.elvevan.telribex.cloudapp;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.CloudAppPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import host.ShadowAcsInputEx;

import static org.junit.Assert.assertEquals;

/**
 * A gamepad in a cloud app: the app's mapping file (on the device's storage) turns the pad's
 * buttons and sticks into touches on the app's screen, sent to the cloud as big-endian packets.
 */
public class CloudAppGamepadTest extends CloudAppTest {

    @Test
    public void mappedButtonAndStickTouchTheAppsScreen() throws Exception {
        File mapping = new File(Environment.getExternalStorageDirectory(),
                "qcom/" + app.getPackageName() + "/mapping." + PKG + ".json");
        mapping.getParentFile().mkdirs();
        Files.write(mapping.toPath(), ("{\"width\":1280,\"height\":720,\"mapping\":["
                + "{\"mapId\":1,\"desc\":\"jump\",\"eventType\":2,\"keyCode\":96,\"x\":640,\"y\":360},"
                + "{\"mapId\":2,\"desc\":\"move\",\"eventType\":0,\"keyCode\":0,\"x\":200,\"y\":500,\"radius\":100}]}")
                .getBytes(StandardCharsets.UTF_8));
        backend.cloudApps.addApp(PKG, 1, -1);
        CloudAppClient.start(null, options(false));
        Intent intent = nextStarted(CloudAppPlayerActivity.class);
        CloudAppPlayerActivity player = Robolectric.buildActivity(CloudAppPlayerActivity.class, intent).setup().get();
        waitFor(() -> !player.gamepadHandler.mGamepadMapping.mappings.isEmpty());
        ShadowAcsInputEx.packets.clear();

        long now = SystemClock.uptimeMillis();
        KeyEvent press = new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A, 0);
        press.setSource(InputDevice.SOURCE_GAMEPAD);
        player.dispatchKeyEvent(press);
        player.dispatchGenericMotionEvent(stick(0.5f, 0f));
        player.dispatchGenericMotionEvent(stick(0.5f, -0.5f));

        // The button: one finger down at (640,360) of 1280x720, i.e. (0.5, 0.5).
        ByteBuffer jump = ByteBuffer.wrap(ShadowAcsInputEx.packets.get(0));
        assertEquals(27, jump.getInt(0));
        assertEquals(1, jump.get(4));
        assertEquals(MotionEvent.ACTION_DOWN, jump.getInt(13));
        assertEquals(1, jump.get(17));
        assertEquals(0.5f, jump.getFloat(19), 0f);
        assertEquals(0.5f, jump.getFloat(23), 0f);
        // The stick: its finger goes down at its centre, then moves by the deflection times the radius.
        ByteBuffer move = ByteBuffer.wrap(ShadowAcsInputEx.packets.get(2));
        assertEquals(3, ShadowAcsInputEx.packets.size());
        assertEquals(36, move.getInt(0));
        assertEquals(MotionEvent.ACTION_MOVE, move.getInt(13));
        assertEquals(2, move.get(17));
        assertEquals(250f / 1280, move.getFloat(19 + 9), 1e-6f);
        assertEquals(450f / 720, move.getFloat(23 + 9), 1e-6f);
    }

    private static MotionEvent stick(float x, float y) {
        MotionEvent.PointerProperties[] props = {new MotionEvent.PointerProperties()};
        MotionEvent.PointerCoords[] coords = {new MotionEvent.PointerCoords()};
        coords[0].setAxisValue(MotionEvent.AXIS_X, x);
        coords[0].setAxisValue(MotionEvent.AXIS_Y, y);
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 1, props, coords, 0, 0, 1f, 1f, 0, 0,
                InputDevice.SOURCE_JOYSTICK, 0);
    }
}
