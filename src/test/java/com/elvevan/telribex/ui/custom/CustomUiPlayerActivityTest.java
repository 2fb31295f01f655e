package com.elvevan.telribex.ui.custom;

import android.content.Intent;
import android.os.Looper;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.TextView;

import app.player.ui.CloudClientInternal;

import com.cylara.utils.AppContext;
import com.elvevan.telribex.R;

import host.ShadowAcsInputEx;
import host.ShadowEvlaZa;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cloud-phone session from the Phone tab: entering the phone opens the player screen, which
 * starts the session in the engine (its stand-in) and shows the stream and its controls.
 */
public class CustomUiPlayerActivityTest extends PlayerSessionTest {

    private ActivityController<CustomUiPlayerActivity> screen;

    /**
     * The player SDK initialises once per process and keeps the application it was given; each
     * test here has a new application in the same JVM, so the SDK is pointed at it.
     */
    @Before
    public void newApplication() {
        AppContext.initialize(app);
    }

    /** The user leaves the player screen (its session stops) before the next test. */
    @After
    public void leave() {
        if (screen != null && !screen.get().isDestroyed()) {
            screen.pause().stop().destroy();
        }
    }

    /** Enters the phone from the Phone tab and keeps its player screen, which the user leaves after the test. */
    private CustomUiPlayerActivity enterThePhone() throws Exception {
        screen = enterPhone();
        return screen.get();
    }

    @Test
    public void enteringAPhoneShowsItsStreamAndKeepsItAlive() throws Exception {
        CustomUiPlayerActivity player = enterThePhone();
        // The engine connects to the address the backend gave; the first frame hides the progress.
        waitFor(() -> !player.progressDialog2.isShowing());
        assertEquals(backend.cloudPhone(phoneId).sessionToken, ShadowEvlaZa.session.getString("token"));
        assertEquals(View.VISIBLE, player.playerFragment.videoView.getVisibility());
        // The screen connects to the push server (the setting points it at the stand-in).
        waitFor(() -> !push.online(USER).isEmpty());
        // The keep-alive runs a minute in, then every 30 s: run it when due (the timer is the
        // executor Executors wraps: pom's argLine opens java.util.concurrent for this).
        Field wrapped = player.profileScheduler.getClass().getSuperclass().getDeclaredField("e");
        wrapped.setAccessible(true);
        ScheduledThreadPoolExecutor timer = (ScheduledThreadPoolExecutor) wrapped.get(player.profileScheduler);
        RunnableScheduledFuture<?> keepAlive = (RunnableScheduledFuture<?>) timer.getQueue().peek();
        long due = keepAlive.getDelay(TimeUnit.SECONDS);
        assertTrue(due > 30);
        keepAlive.run();
        waitFor(() -> backend.sessions.keepAlives.getOrDefault(phoneId, 0) == 1);
        assertEquals(due + 30, keepAlive.getDelay(TimeUnit.SECONDS), 1);
        assertFalse(player.isFinishing());
    }

    /** Taps the confirming button of the player's confirm dialog shown last. */
    private static void confirm() {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_negative).performClick();
    }

    @Test
    public void theControlsReachTheCloudPhone() throws Exception {
        CustomUiPlayerActivity player = enterThePhone();
        waitFor(() -> !player.progressDialog2.isShowing());
        player.floatView.performClick();
        assertEquals(View.VISIBLE, player.floatWindow.getVisibility());
        View quality = player.floatWindow.findViewById(R.id.profile2_btn);
        quality.performClick();
        assertEquals(Integer.parseInt(quality.getTag().toString()), ShadowEvlaZa.profile);
        player.floatWindow.findViewById(R.id.audio_btn).performClick();
        assertTrue(CloudClientInternal.getInstance().audioMuted);
        player.navigationBar.findViewById(R.id.dm_img_back).performClick();
        player.navigationBar.findViewById(R.id.dm_img_home).performClick();
        assertEquals("key action=0 code=304 scan=0", ShadowAcsInputEx.sent.get(ShadowAcsInputEx.sent.size() - 4));
        assertEquals("key action=1 code=303 scan=0", ShadowAcsInputEx.sent.get(ShadowAcsInputEx.sent.size() - 1));
        // Someone joins the user's room: the room lists them; granting them control through the engine
        // reaches the room, whose new slots show them authorised.
        String owner = ShadowEvlaZa.session.getString("userId");
        backend.rooms.join(owner, ShadowEvlaZa.session.getString("token"), "t2");
        waitFor(() -> player.grantCtrlLayout.getChildCount() == 2);
        player.grantCtrlLayout.getChildAt(1).performClick();
        confirm();
        assertEquals("grant 0,1", ShadowEvlaZa.roomCalls.get(ShadowEvlaZa.roomCalls.size() - 1));
        assertTrue(backend.rooms.member(owner, "t2").control);
        String authorised = app.getString(R.string.user_control);
        waitFor(() -> player.grantCtrlLayout.getChildCount() == 2 && authorised.equals(((TextView)
                player.grantCtrlLayout.getChildAt(1).findViewById(R.id.user_control)).getText().toString()));
    }

    @Test
    public void theCloudPhoneDialsTextsAndReadsContactsThroughThisPhone() throws Exception {
        CustomUiPlayerActivity player = enterThePhone();
        waitFor(() -> !player.progressDialog2.isShowing());
        ShadowEvlaZa.cloudExtend("{\"action\":\"cloudapp2sdk\",\"message\":\"{\\\"funcName\\\":\\\"dial\\\","
                + "\\\"paramsJson\\\":{\\\"calledNumber\\\":\\\"10086\\\"}}\"}");
        waitFor(() -> {
            Intent call = shadowOf(app).getNextStartedActivity();
            return call != null && Intent.ACTION_CALL.equals(call.getAction());
        });
        ShadowEvlaZa.cloudExtend("{\"action\":\"cloudapp2sdk\",\"message\":\"{\\\"funcName\\\":\\\"sms\\\","
                + "\\\"paramsJson\\\":[{\\\"msgid\\\":\\\"7\\\",\\\"calledNumber\\\":\\\"10086\\\","
                + "\\\"smsContent\\\":\\\"hi\\\"}]}\"}");
        waitFor(() -> shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams() != null);
        assertEquals("10086", shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams().getDestinationAddress());
        ShadowEvlaZa.cloudExtend("{\"action\":\"cloudapp2sdk\",\"message\":\"{\\\"funcName\\\":\\\"phonebook\\\"}\"}");
        waitFor(() -> !ShadowEvlaZa.extendsSent.isEmpty()
                && ShadowEvlaZa.extendsSent.get(ShadowEvlaZa.extendsSent.size() - 1).contains("phonebook"));
    }

    @Test
    public void exitWithConfirmStopsTheSession() throws Exception {
        CustomUiPlayerActivity player = enterThePhone();
        waitFor(() -> !player.progressDialog2.isShowing());
        player.floatWindow.findViewById(R.id.logout_btn).performClick();
        confirm();
        assertTrue(player.isFinishing());
        assertNull(ShadowEvlaZa.session);
    }

    @Test
    public void whenTheCloudEndsTheSessionTheScreenSaysSoAndCloses() throws Exception {
        CustomUiPlayerActivity player = enterThePhone();
        waitFor(() -> !player.progressDialog2.isShowing());
        ShadowEvlaZa.cloudEnds(10001, 0, null);
        waitFor(() -> player.currentDialog != null && player.currentDialog.isShowing());
        assertEquals(app.getString(R.string.stop_streaming), player.currentDialog.messageView.getText().toString());
        confirm();
        assertTrue(player.isFinishing());
    }
}
