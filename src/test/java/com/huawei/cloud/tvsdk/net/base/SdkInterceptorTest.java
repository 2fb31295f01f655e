package com.huawei.cloud.tvsdk.net.base;

import android.app.Dialog;
import android.widget.TextView;

import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.ui.activity.MainActivity;
import com.huawei.cloud.tvsdk.ui.activity.NewFamilyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/**
 * An expired sign-in (status 1024) on any SDK request: the token dialog, whose confirm closes the
 * SDK's screens; and the SDK's analytics records, sent as they happen.
 */
public class SdkInterceptorTest extends CloudTvTest {

    @Test
    public void expiredTokenClosesTheSdkScreensAndRecordsWereSent() throws Exception {
        signIn("13800000028");
        backend.families.addFamily("13800000028", "Home");
        MainActivity hub = openCloudTv();
        waitFor(() -> backend.user("13800000028").logActions.contains("YunTv.HomePage.Enter"));

        backend.forgetTokens("13800000028");
        hub.findViewById(R.id.iv_title_second).performClick();
        NewFamilyActivity create = Robolectric.buildActivity(NewFamilyActivity.class,
                nextStarted(NewFamilyActivity.class)).setup().get();
        String expired = create.getString(R.string.txt_token_failure);
        Dialog[] tokenDialog = new Dialog[1];
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView message = dialog.findViewById(R.id.txt_message);
                if (dialog.isShowing() && message != null && expired.contentEquals(message.getText())) {
                    tokenDialog[0] = dialog;
                }
            }
            return tokenDialog[0] != null;
        });
        tokenDialog[0].findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> create.isFinishing() && hub.isFinishing());
    }
}
