package com.elvevan.telribex.cloudapp;

import android.content.Intent;
import android.os.Looper;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.AcsQueueDialogActivity;
import com.zallevan.client.player.CloudAppPlayerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import evlaza.net.QueueManager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Queueing for a cloud app whose devices are busy: the dialog shows the place as it changes,
 * cancel leaves the queue, and the turn starts the app.
 */
public class AcsQueueDialogActivityTest extends CloudAppTest {

    @Test
    public void placeChangesCancelLeavesAndTheTurnStartsTheApp() throws Exception {
        backend.cloudApps.addApp(PKG, 1, -1);
        String busy = backend.cloudApps.occupy(PKG, "13900000002");
        backend.cloudApps.enqueue(PKG, "13900000003");

        CloudAppClient.start(null, options(true));
        waitFor(() -> QueueManager.getInstance().queueIndex == 2);
        ActivityController<AcsQueueDialogActivity> first = dialog();
        waitFor(() -> "2".contentEquals(first.get().queueIndexText.getText()));

        backend.cloudApps.leave(PKG, "13900000003");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        waitFor(() -> "1".contentEquals(first.get().queueIndexText.getText()));

        first.get().cancelButton.performClick();
        first.destroy();
        waitFor(() -> !backend.cloudApps.queued(PKG, PHONE) && called("onFailure [100007"));

        CloudAppClient.start(null, options(true));
        waitFor(() -> backend.cloudApps.queued(PKG, PHONE) && QueueManager.getInstance().queueIndex == 1);
        ActivityController<AcsQueueDialogActivity> again = dialog();
        waitFor(() -> "1".contentEquals(again.get().queueIndexText.getText()));

        backend.cloudApps.endRoom(busy);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ActivityController<AcsQueueDialogActivity> turn = dialog();
        turn.get().confirmButton.performClick();
        nextStarted(CloudAppPlayerActivity.class);
        assertTrue(backend.cloudApps.roomOf(PHONE).streaming);
        assertFalse(backend.cloudApps.queued(PKG, PHONE));
        waitFor(() -> again.get().isFinishing());
    }

    /** The queue dialog as the system shows it: the last one the program started. */
    private ActivityController<AcsQueueDialogActivity> dialog() throws InterruptedException {
        Intent intent = nextStarted(AcsQueueDialogActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            intent = next;
        }
        return Robolectric.buildActivity(AcsQueueDialogActivity.class, intent).setup();
    }
}
