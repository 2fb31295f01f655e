package com.elvevan.telribex.cloudapp;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.CloudAppPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import host.CloudAppEndpoints;
import host.ShadowEvlaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting a cloud app: the room service gives a device, the stream comes up, the player shows
 * the app with its loading view, then its menu; exit asks first.
 */
public class CloudAppPlayerActivityTest extends CloudAppTest {

    @Test
    public void startShowsTheAppAndExitAsksFirst() throws Exception {
        backend.cloudApps.addApp(PKG, 1, -1);
        CloudAppClient.useProxy(true);
        CloudAppClient.start(null, options(false));

        Intent intent = nextStarted(CloudAppPlayerActivity.class);
        CloudAppEndpoints.Room room = backend.cloudApps.roomOf(PHONE);
        assertTrue(room.streaming);
        assertEquals(room.port, ShadowEvlaZa.session.getInt("aport"));
        assertEquals(PKG, ShadowEvlaZa.session.getString("pkgs"));
        assertTrue(CloudAppClient.isPlaying());

        CloudAppPlayerActivity player = Robolectric.buildActivity(CloudAppPlayerActivity.class, intent).setup().get();
        assertFalse(player.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertEquals(100, player.loadingView.progressBar.getProgress());
        assertEquals(View.GONE, player.loadingView.getVisibility());
        assertEquals(View.VISIBLE, player.controlLayout.getVisibility());

        // An empty stats report from the cloud leaves the screen up.
        ShadowEvlaZa.cloudStatus(20, 0, "");
        ShadowEvlaZa.drain();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.isFinishing());

        player.exitButton.performClick();
        assertTrue(player.exitDialog.dialog.isShowing());
        player.exitDialog.dialog.findViewById(com.cylara.draterio.android.R.id.dialog_confirm).performClick();
        assertTrue(player.isFinishing());
        assertFalse(CloudAppClient.isPlaying());
        assertNull(ShadowEvlaZa.session);
    }
}
