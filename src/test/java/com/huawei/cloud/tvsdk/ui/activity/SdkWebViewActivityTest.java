package com.huawei.cloud.tvsdk.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.base.Constant;
import com.huawei.cloud.tvsdk.scan.zxing.QRCodeEncoder;

import host.FamilyEndpoints;
import host.PushServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The invite page: a user with no family scans a family's invite, the page asks to join, the join
 * goes to the family's TV box over the push connection, and once the box lets the user in the home
 * screen opens on the joined family.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkWebViewActivityTest extends CloudTvTest {

    @Test
    public void joinsAFamilyThroughItsBoxFromTheInvitePage() throws Exception {
        long family = backend.families.addFamily("13800000031", "Their home");
        String boxId = backend.families.addFamilyDevice(family, FamilyEndpoints.BOX, "Their TV", "box-user-9", "ch-9");
        PushServer.Peer box = push.connectBox("box-user-9", "ch-9", boxId);
        signIn("13800000032");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity hub = openCloudTv();

        hub.findViewById(R.id.iv_title_third).performClick();
        Intent scanRequest = nextStarted(QRCodeScanActivity.class);
        QRCodeScanActivity scan = Robolectric.buildActivity(QRCodeScanActivity.class, scanRequest).setup().get();
        waitFor(() -> !Constant.family_url.isEmpty());
        File picture = File.createTempFile("code", ".png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            QRCodeEncoder.syncEncodeQRCode("qrCodeType=family&inviteCode=fam456", 400)
                    .compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        scan.findViewById(R.id.scan_album_img).performClick();
        shadowOf(scan).receiveResult(shadowOf(scan).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picture)));
        Intent pageRequest = nextStarted(SdkWebViewActivity.class);
        SdkWebViewActivity page = Robolectric.buildActivity(SdkWebViewActivity.class, pageRequest).setup().get();
        assertEquals(pageRequest.getStringExtra("URL"), shadowOf(page.mWebView).getLastLoadedUrl());

        // The box's user lets the guest in: the family has the member, the box answers access 1.
        backend.families.addFamilyMember(family, "13800000032");
        box.access = 1;
        // The page asks to join, naming the family's box.
        Uri join = Uri.parse("cloudtv://join?inviteCode=fam456&familyId=" + family + "&familyName=Their%20home"
                + "&nickName=Guest&remark=hello&targetUserId=box-user-9&targetChannelId=ch-9&targetBoxId=" + boxId);
        shadowOf(page.mWebView).getWebViewClient().shouldOverrideUrlLoading(page.mWebView, request(join));
        waitFor(() -> !box.received.isEmpty());
        assertEquals("fam456", box.received.get(0).getAsJsonObject("data").get("inviteCode").getAsString());
        // The box's answer brings the home to the joined family.
        waitFor(() -> hub.mCurrentFamily != null && "Their home".equals(hub.mCurrentFamily.familyName));
        waitFor(page::isFinishing);

        shadowOf(scan).receiveResult(pageRequest, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        shadowOf(hub).receiveResult(scanRequest, shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        waitFor(() -> "Their home".equals(hub.mCurrentFamily.familyName) && hub.mFragments.size() == 2);
    }

    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
