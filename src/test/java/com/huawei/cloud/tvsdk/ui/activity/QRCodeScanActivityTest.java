package com.huawei.cloud.tvsdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.scan.zxing.QRCodeEncoder;
import com.telribex.client.api.TelriBexClient;
import com.zallevan.client.player.CloudAppPlayerActivity;

import host.CloudAppEndpoints;
import host.ShadowEvlaZa;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a code (a picture from the album; the scanner opens no camera here): a family invite
 * opens the invite page, a code of no known kind is refused, a shared cloud phone's code opens its
 * stream (up to the player's start), a box's small-app code tells the box and starts the cloud app
 * with the box's access token, in the cloud-app player.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeScanActivityTest extends CloudTvTest {

    @Test
    public void familyInvitePageUnknownRefusedSharedPhoneAndBoxAppStart() throws Exception {
        signIn("13800000029");
        backend.families.addFamily("13800000029", "Home");
        String phoneId = backend.givePhone("13800000030", "Shared phone", 30);
        backend.families.accessTokens.put("share-token-1", phoneId);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity hub = openCloudTv();
        // The scan control shows on the Home tab, where the hub opens.
        assertNotNull(((ImageView) hub.findViewById(R.id.iv_title_third)).getDrawable());
        hub.findViewById(R.id.iv_title_third).performClick();
        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class,
                nextStarted(QRCodeScanActivity.class)).setup().get();
        waitFor(() -> !Constant.family_url.isEmpty());

        pickFromAlbum(scan, "qrCodeType=family&inviteCode=fam123");
        Intent page = nextStarted(SdkWebViewActivity.class);
        String url = page.getStringExtra("URL");
        assertTrue(url, url.startsWith(Constant.family_url + "?") && url.contains("inviteCode=fam123"));

        pickFromAlbum(scan, "no code of ours");
        String unknown = scan.getString(R.string.txt_qrcode_unknown);
        waitFor(() -> ShadowToast.showedToast(unknown));

        pickFromAlbum(scan, "https://share.example/phone?t=share-token-1");
        waitFor(() -> TelriBexClient.mBundle != null);
        assertEquals(backend.cloudPhone(phoneId).sessionToken, TelriBexClient.mBundle.getString("token"));

        backend.cloudApps.addApp("com.example.game", 1, -1);
        String subApp = backend.tv.subAppCode("ch-7", "STB7", "com.example.game");
        pickFromAlbum(scan, "qrcode=" + subApp + "&userId=box-user-7");
        // Once the cloud app has been asked to start, the box is told over the push connection.
        JsonObject[] started = new JsonObject[1];
        waitFor(() -> (started[0] = pushed(10400501)) != null);
        assertEquals(subApp, started[0].getAsJsonObject("data").get("token").getAsString());
        assertEquals("ch-7", started[0].getAsJsonObject("data").get("targetChannelId").getAsString());
        // The user allows the player's permissions. The room service takes the box's access token: the
        // app runs for its child account, in its player.
        allowPlayerPermissions();
        Intent player = nextStarted(CloudAppPlayerActivity.class);
        CloudAppEndpoints.Room room = backend.cloudApps.roomOf(backend.tv.rtcTokens.values().iterator().next());
        assertEquals(room.port, ShadowEvlaZa.session.getInt("aport"));
        assertEquals("com.example.game", ShadowEvlaZa.session.getString("pkgs"));
        assertFalse(Robolectric.buildActivity(CloudAppPlayerActivity.class, player).setup().get().isFinishing());
    }

    private JsonObject pushed(int type) {
        synchronized (push) {
            return push.messages.stream().filter(m -> m.get("messageType").getAsInt() == type).findFirst().orElse(null);
        }
    }

    /** The user picks a picture of this code from the album. */
    private void pickFromAlbum(QRCodeScanActivity scan, String code) throws Exception {
        File picture = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            QRCodeEncoder.syncEncodeQRCode(code, 400).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.scan_album_img).performClick();
        Intent album = shadowOf(scan).getNextStartedActivityForResult().intent;
        shadowOf(scan).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }
}
