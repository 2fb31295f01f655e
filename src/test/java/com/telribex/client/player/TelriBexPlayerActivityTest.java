package com.telribex.client.player;

import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.draterio.android.R;
import com.cylara.draterio.core.AcsInput;
import com.cylara.draterio.core.Clock;

import host.ShadowAcsInputEx;
import host.ShadowEvlaZa;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The default player screen: stream, keys, menus, the foreground service and the idle close while
 * in the background, the reconnect dialog, the reboot dialog.
 */
public class TelriBexPlayerActivityTest extends SessionTest {

    @Test
    public void sessionShowsStreamMenusAndKeys() throws Exception {
        ActivityController<TelriBexPlayerActivity> screen = startSession();
        TelriBexPlayerActivity player = screen.get();
        // The stand-in phone streams 720x1280: the screen turns portrait.
        waitFor(() -> player.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        assertTrue(player.playerFragment.getView().isShown());
        player.homeButton.performClick();
        assertTrue(ShadowAcsInputEx.sent.contains("key action=0 code=" + KeyEvent.KEYCODE_HOME + " scan=0"));

        // A touch from the cloud phone (a down, then an up, in the engine's clock) reaches the video view.
        List<Integer> touched = new ArrayList<>();
        player.playerFragment.videoView.setOnTouchListener((view, event) -> touched.add(event.getAction()));
        long now = Clock.nativeNtpTime();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            AcsInput.TouchSample touch = new AcsInput.TouchSample();
            touch.action = action;
            touch.downTime = now;
            touch.eventTime = now;
            touch.fingerCount = 1;
            touch.fingers[0].x = 0.5f;
            touch.fingers[0].y = 0.5f;
            player.playerFragment.getPlayer().getEvlaZa().onTouchEvent(touch);
        }
        waitFor(() -> touched.size() == 2);
        assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), touched);

        // A dropped stream is retried three times; at the fourth drop the screen gives up and asks.
        for (int retry = 1; retry <= 3; retry++) {
            ShadowEvlaZa.cloudEnds(-999, 0, "network lost");
            waitFor(() -> ShadowEvlaZa.session != null);
        }
        ShadowEvlaZa.cloudEnds(-999, 0, "network lost");
        waitFor(() -> player.retryCount == 4 && player.exitDialog != null && player.exitDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(ShadowEvlaZa.session);
        assertTrue(player.exitDialog.isShowing());
        assertEquals("network lost", player.exitDialog.message);
        confirm();
        waitFor(() -> ShadowEvlaZa.session != null);

        // Eight minutes in the background close the session and offer to reconnect.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(EvlaZaForegroundService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(8));
        waitFor(() -> ShadowEvlaZa.session == null && player.exitDialog != null && player.exitDialog.isShowing());
        assertEquals(app.getString(R.string.connect_show_hint), player.exitDialog.message);
        confirm();
        waitFor(() -> ShadowEvlaZa.session != null);
        screen.start().resume();

        player.signalButton.performClick();
        assertTrue(player.defaultLayout.menuRoot.isShown());
        player.defaultLayout.switchText.performClick();
        waitFor(() -> player.mode == 1);
        assertTrue(player.professionLayout.isShown());
        assertEquals(View.GONE, player.signalButton.getVisibility());

        player.defaultLayout.sysText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm();
        assertTrue(ShadowEvlaZa.extendsSent.contains("{\"action\":\"reboot\"}"));
        assertTrue(player.isFinishing());
    }
}
