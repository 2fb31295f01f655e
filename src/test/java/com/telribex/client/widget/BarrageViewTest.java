package com.telribex.client.widget;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cylara.draterio.android.R;
import com.telribex.client.player.SessionTest;
import com.telribex.client.player.TelriBexPlayerActivity;

import org.junit.Test;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Chat on the default player screen: a line sent from the barrage panel goes to the room and comes
 * back over the stream; the panel closes.
 */
public class BarrageViewTest extends SessionTest {

    @Test
    public void sentLineShowsOnTheStream() throws Exception {
        TelriBexPlayerActivity player = startSession().get();
        // Each line crosses the screen and is removed at the end (at once under the test clock).
        List<CharSequence> shown = new CopyOnWriteArrayList<>();
        player.barrageView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                shown.add(((TextView) child.findViewById(R.id.tv_barrage_item)).getText());
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        player.btnBarrage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.currentDialog.isShowing());
        ((EditText) player.sendBarrageView.findViewById(R.id.barrage)).setText("  hello room ");
        player.sendBarrageView.findViewById(R.id.send_barrage).performClick();
        assertFalse(player.currentDialog.isShowing());
        waitFor(() -> !shown.isEmpty());
        assertEquals("hello room", shown.get(0).toString());

        player.btnBarrage.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        player.sendBarrageView.findViewById(R.id.auth_close).performClick();
        assertFalse(player.currentDialog.isShowing());
    }
}
