package com.elvevan.telribex.cloudapp;

import android.os.Bundle;

import com.telribex.client.api.TelriBexClient;
import com.telribex.client.player.TelriBexPlayerActivity;

import org.junit.Test;

import host.CloudAppEndpoints;
import host.ShadowEvlaZa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Joining someone's cloud app as audience: the room service lets the user in, and the player
 * opens on the room's stream.
 */
public class JoinCloudAppTest extends CloudAppTest {

    @Test
    public void audienceJoinsTheRunningApp() throws Exception {
        backend.cloudApps.addApp(PKG, 1, -1);
        String roomSession = backend.cloudApps.occupy(PKG, "13900000002");
        Bundle invite = new Bundle();
        invite.putString("t", roomSession);
        invite.putString("a", token);
        TelriBexClient.joinCloudApp(null, invite);

        nextStarted(TelriBexPlayerActivity.class);
        CloudAppEndpoints.Room room = backend.cloudApps.rooms.get(roomSession);
        assertEquals(java.util.List.of(PHONE), room.audience);
        assertEquals(room.port, ShadowEvlaZa.session.getInt("aport"));
        assertEquals(roomSession, ShadowEvlaZa.session.getString("roomSession"));
        assertFalse(ShadowEvlaZa.nativeSlotinfo().admin);
    }
}
