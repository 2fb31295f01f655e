package com.telribex.client.widget;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.cylara.draterio.android.R;
import com.telribex.client.player.SessionTest;
import com.telribex.client.player.TelriBexPlayerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Audience and control rights on the default player screen: the owner sees who watches, grants one
 * of them control through the room service and takes it back.
 */
public class AuthLayoutTest extends SessionTest {

    /** The audience member's row in the list: the owner's row stays hidden in front of it. */
    private static View row(LinearLayout list, int visibleButton) {
        View row = list.getChildAt(1);
        return row.findViewById(visibleButton).getVisibility() == View.VISIBLE ? row : null;
    }

    @Test
    public void ownerGrantsAndTakesBackControl() throws Exception {
        TelriBexPlayerActivity player = startSession().get();
        backend.rooms.join("u1", "t1", "t2");
        waitFor(() -> player.userList.getChildCount() == 2);

        player.signalButton.performClick();
        player.defaultLayout.authText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.authDialog.isShowing());
        assertEquals(View.GONE, player.userList.getChildAt(0).getVisibility());

        row(player.userList, R.id.auth_user).findViewById(R.id.auth_user).performClick();
        confirm();
        waitFor(() -> row(player.userList, R.id.un_auth_user) != null);
        assertTrue(backend.rooms.member("u1", "t2").control);

        row(player.userList, R.id.un_auth_user).findViewById(R.id.un_auth_user).performClick();
        confirm();
        waitFor(() -> row(player.userList, R.id.auth_user) != null);
        assertEquals(false, backend.rooms.member("u1", "t2").control);
    }
}
