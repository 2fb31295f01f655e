package com.telribex.client.player;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.cylara.draterio.android.R;
import com.elvevan.telribex.BackendTest;
import com.huawei.cloud.tvsdk.ui.activity.InviteDeviceActivity;
import com.telribex.client.api.TelriBexClient;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * A cloud-phone session started with no player fragment of the caller's own (customize false), as
 * the Cloud TV SDK starts one: the program opens its default player screen once the stream is up.
 * The app keeps its context in static fields from the first start, so each JVM runs one such test.
 */
public abstract class SessionTest extends BackendTest {

    /** Starts the session through the client and opens the screen the program starts. */
    protected ActivityController<TelriBexPlayerActivity> startSession() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The screen lives among the Cloud TV SDK's screens: with none open it closes at once.
        Robolectric.buildActivity(InviteDeviceActivity.class).setup();
        JSONObject info = new JSONObject("{\"sdk\":{\"external\":{\"address\":\"127.0.0.1\",\"aport\":9000}},\"token\":\"t1\"}");
        TelriBexClient.start(null, TelriBexClient.createBundle("u1", info));
        Intent intent = nextStarted(TelriBexPlayerActivity.class);
        ActivityController<TelriBexPlayerActivity> screen = Robolectric.buildActivity(TelriBexPlayerActivity.class, intent).setup();
        // The screen waits for the voice room the cloud puts the session in.
        waitFor(() -> screen.get().isAdminSlot() && screen.get().mode == 0);
        return screen;
    }

    /** Taps the confirm button of the dialog shown last. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
