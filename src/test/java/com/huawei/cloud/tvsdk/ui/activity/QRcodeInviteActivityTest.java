package com.huawei.cloud.tvsdk.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;

import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.util.DateUtil;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The family's invite card: a QR code of a fresh invite code with its expiry, saved to the album. */
public class QRcodeInviteActivityTest extends CloudTvTest {

    @Test
    public void showsTheInviteCodeWithItsExpiryAndSavesTheCard() throws Exception {
        signIn("13800000027");
        long family = backend.families.addFamily("13800000027", "Home");
        MainActivity hub = openCloudTv();

        hub.findViewById(R.id.iv_title_first).performClick();
        InviteDeviceActivity invite = Robolectric.buildActivity(InviteDeviceActivity.class,
                nextStarted(InviteDeviceActivity.class)).setup().get();
        invite.findViewById(R.id.tv_invite_qrcode).performClick();
        Intent request = nextStarted(QRcodeInviteActivity.class);
        QRcodeInviteActivity card;
        // The service answers once the screen has been drawn (the QR code is drawn at the laid-out
        // size), as it does on a phone; here the clock only moves when the test runs the looper.
        synchronized (backend) {
            card = Robolectric.buildActivity(QRcodeInviteActivity.class, request).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        waitFor(() -> card.mQRcode != null && card.mSave_B.isEnabled());

        String inviteCode = backend.tv.familyCodes.keySet().iterator().next();
        assertEquals(family, (long) backend.tv.familyCodes.get(inviteCode));
        assertTrue(card.mInviteCodeStr.contains("inviteCode=" + inviteCode));
        String until = DateUtil.getDayLater(7, "MM月dd日", Long.parseLong(card.mCodeData.expireTime));
        assertEquals(card.getString(R.string.invite_valid_time, 7, until), card.mInviteTime_TV.getText().toString());

        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        card.mSave_B.performClick();
        assertEquals(card.getString(R.string.txt_save_album), ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(app.getContentResolver()).getInsertStatements().get(0).getUri());
    }
}
