package com.elvevan.telribex.ui.activity;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcc.nettysdk.bean.NettyNoticeTypeEnum;
import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.push.PushConnectionTest;
import com.google.gson.JsonObject;

import host.FamilyEndpoints;
import host.PushServer;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/** Share a phone's screen: pick a TV box of the family and ask it, through the push connection, to show the screen. */
public class SelectShareDeviceActivityTest extends BackendTest {

    @Test
    public void sharesTheScreenWithAFamilyBox() throws Exception {
        signIn("13800000001");
        String phoneId = backend.givePhone("13800000001", "Phone 1", 30);
        PushConnectionTest.connect(app, "13800000001", "7");
        long family = backend.families.addFamily("13800000001", "Home");
        String boxId = backend.families.addFamilyDevice(family, FamilyEndpoints.BOX, "Living room", "200001", "box-channel");
        PushServer.Peer box = push.connectBox("200001", "box-channel", boxId);

        SelectShareDeviceActivity select = Robolectric.buildActivity(SelectShareDeviceActivity.class,
                new Intent(app, SelectShareDeviceActivity.class).putExtra("cloud_phone_id", phoneId)).setup().get();
        RecyclerView devices = select.findViewById(R.id.activity_select_device_recyclerview);
        waitFor(() -> devices.getChildCount() == 1);
        devices.getChildAt(0).performClick();
        select.confirmButton.performClick();

        waitFor(select::isFinishing);
        waitFor(() -> showedToastView(app.getString(R.string.share_device_suc)));
        JsonObject asked = box.received.get(0);
        assertEquals(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE.getValue(), asked.get("messageType").getAsInt());
        assertEquals(phoneId, asked.getAsJsonObject("data").get("deviceId").getAsString());
    }

    @Test
    public void aFamilyWithoutBoxesListsNoneOfTheLastFamilysBoxes() throws Exception {
        signIn("13800000001");
        String phoneId = backend.givePhone("13800000001", "Phone 1", 30);
        backend.families.addFamily("13800000001", "Office");
        long home = backend.families.addFamily("13800000001", "Home"); // the newest, listed first
        backend.families.addFamilyDevice(home, FamilyEndpoints.BOX, "Living room", "200001", "box-channel");

        SelectShareDeviceActivity select = Robolectric.buildActivity(SelectShareDeviceActivity.class,
                new Intent(app, SelectShareDeviceActivity.class).putExtra("cloud_phone_id", phoneId)).setup().get();
        RecyclerView families = select.findViewById(R.id.activity_select_family_recyclerview);
        waitFor(() -> select.deviceAdapter.items.size() == 1 && families.getChildCount() == 2);
        families.getChildAt(1).performClick();
        waitFor(() -> select.deviceAdapter.items.isEmpty());
    }
}
