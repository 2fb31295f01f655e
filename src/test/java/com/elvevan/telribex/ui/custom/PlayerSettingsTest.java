package com.elvevan.telribex.ui.custom;

import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.Switch;

import app.settings.ui.SettingsFragment;

import com.cylara.draterio.android.R;
import com.cylara.draterio.widget.PlayerFragment;

import host.ShadowEvlaZa;

import org.json.JSONObject;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The player's settings panel (a long press on its detail line): soft input, the room's admin
 * transfer, grant and kick (the room service drops the kicked seat), and the NDI stream.
 */
public class PlayerSettingsTest extends PlayerSessionTest {

    @Test
    public void settingsPanelDrivesInputRoomAndNdi() throws Exception {
        PlayerFragment player = enterPhone().get().playerFragment;
        waitFor(() -> ShadowEvlaZa.session != null);
        SettingsFragment settings = player.settingsFragment;
        assertTrue(settings.isHidden());
        player.getView().findViewById(R.id.tvDetail).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(settings.isHidden());
        View panel = settings.getView();

        panel.findViewById(R.id.btnTest).performClick();
        assertEquals(View.VISIBLE, player.getView().findViewById(R.id.softInputView).getVisibility());

        String owner = ShadowEvlaZa.session.getString("userId");
        backend.rooms.join(owner, ShadowEvlaZa.session.getString("token"), "t2");
        Spinner actions = panel.findViewById(R.id.spinnerTest);
        for (int position = 1; position <= 3; position++) {
            // What the spinner reports when the user picks an item (Robolectric's passes no item view).
            actions.getOnItemSelectedListener().onItemSelected(actions,
                    actions.getAdapter().getView(position, null, actions), position, position);
        }
        assertEquals("[transfer true, grant 0,1, kick 0,1]", ShadowEvlaZa.roomCalls.toString());
        // The kick takes the audience's seat out of the room; the owner's stays.
        assertNull(backend.rooms.member(owner, "t2"));
        assertNotNull(backend.rooms.member(owner, ShadowEvlaZa.session.getString("token")));

        ((Switch) panel.findViewById(R.id.swNDIopen)).setChecked(true);
        ((Switch) panel.findViewById(R.id.swNDIopen)).setChecked(false);
        JSONObject open = new JSONObject(ShadowEvlaZa.extendsSent.get(ShadowEvlaZa.extendsSent.size() - 2));
        assertEquals("_ndiOpen", open.getString("action"));
        assertEquals(1, open.getInt("cameraId"));
        assertEquals("_ndiClose", new JSONObject(ShadowEvlaZa.extendsSent.get(ShadowEvlaZa.extendsSent.size() - 1)).getString("action"));

        panel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(settings.isHidden());
    }
}
