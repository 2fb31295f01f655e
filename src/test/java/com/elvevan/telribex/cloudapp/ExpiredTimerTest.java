package com.elvevan.telribex.cloudapp;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.cylara.draterio.android.R;
import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.CloudAppPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import host.ShadowEvlaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A cloud app with a trial time: the player counts down the time left, and when it runs out the
 * session ends.
 */
public class ExpiredTimerTest extends CloudAppTest {

    @Test
    public void trialTimeCountsDownAndEndsTheSession() throws Exception {
        backend.cloudApps.addApp(PKG, 1, 30);
        CloudAppClient.start(null, options(false));
        Intent intent = nextStarted(CloudAppPlayerActivity.class);
        CloudAppPlayerActivity player = Robolectric.buildActivity(CloudAppPlayerActivity.class, intent).setup().get();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.VISIBLE, player.countdownText.getVisibility());
        assertTrue(player.countdownText.getText().toString().matches("Time left: 00 : 00 : [0-2]\\d"));
        assertTrue(called("onExpiredTick"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Dialog dialog = player.errorDialog.dialog;
        assertEquals(app.getString(R.string.expired_end),
                ((TextView) dialog.findViewById(R.id.dialog_content)).getText().toString());
        dialog.findViewById(R.id.dialog_confirm).performClick();
        assertTrue(player.isFinishing());
        waitFor(() -> called("onFailure [100006"));
        assertFalse(CloudAppClient.isPlaying());
        assertNull(ShadowEvlaZa.session);
    }
}
