package com.elvevan.telribex.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.cmcc.nettysdk.bean.NettyNoticeTypeEnum;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;
import com.elvevan.telribex.ui.custom.PlayerSessionTest;
import com.google.gson.JsonObject;
import com.zhihu.matisse.ui.MatisseActivity;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import host.FamilyEndpoints;
import host.PushServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scan a box from the player: a box's code picked from the album asks that box to show the cloud
 * phone's screen, and the player shows the box's answer.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanActivityTest extends PlayerSessionTest {

    @Test
    public void scannedBoxCodeAsksTheBoxToShare() throws Exception {
        CustomUiPlayerActivity player = enterPhone().get();
        waitFor(() -> player.isStopping);
        long family = backend.families.addFamily(USER, "Home");
        String boxId = backend.families.addFamilyDevice(family, FamilyEndpoints.BOX, "Living room", "200001", "box-channel");
        PushServer.Peer box = push.connectBox("200001", "box-channel", boxId);
        box.access = 1;
        Activity scan = pickCode(phoneId, "https://box.example/share?qrCodeType=cloud_phone_to_box&token="
                + backend.families.boxShareCode(boxId) + "&boxType=1");

        waitFor(scan::isFinishing);
        assertTrue(ShadowToast.showedToast(app.getString(R.string.scan_qrcode_success)));
        JsonObject asked = box.received.get(0);
        assertEquals(NettyNoticeTypeEnum.TYPE_SHARE_SCREEN_FROM_CLOUD_PHONE_SCAN_QRCODE.getValue(), asked.get("messageType").getAsInt());
        assertEquals(phoneId, asked.getAsJsonObject("data").get("deviceId").getAsString());
        // The box's answer comes over the push connection; the player shows it.
        waitFor(() -> ShadowToast.showedToast(app.getString(R.string.grant_control_tip)));
    }

    /** Opens the scan screen from the player and picks, from the album, a picture of the code on a screen. */
    private Activity pickCode(String phoneId, String code) throws Exception {
        File picture = new File(app.getCacheDir(), "code.png");
        Bitmap shot = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.WHITE);
        new Canvas(shot).drawBitmap(QRCodeEncoder.syncEncodeQRCode(code, 400), 40, 40, null);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity scan = Robolectric.buildActivity(ScanActivity.class,
                new Intent(app, ScanActivity.class).putExtra("phone_id", phoneId)).setup().get();
        scan.findViewById(R.id.scan_activity_album_button).performClick();
        Intent picker = nextStarted(MatisseActivity.class);
        ArrayList<String> selected = new ArrayList<>();
        selected.add(picture.getAbsolutePath());
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("extra_result_selection_path", selected));
        return scan;
    }
}
