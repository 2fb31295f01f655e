package com.huawei.cloud.tvsdk.ui.activity;

import android.content.Intent;
import android.view.View;

import com.huawei.cloud.tvsdk.CloudTvTest;
import com.huawei.cloud.tvsdk.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a family within the quota (a name over 10 characters refused), renaming it and
 * dissolving it, from the Cloud TV home.
 */
public class NewFamilyActivityTest extends CloudTvTest {

    @Test
    public void createsAFamilyWithinTheQuotaRenamesAndDissolvesIt() throws Exception {
        signIn("13800000023");
        for (int i = 1; i <= 4; i++) {
            backend.families.addFamily("13800000023", "Home " + i);
        }
        MainActivity home = openCloudTv();

        home.findViewById(R.id.iv_title_second).performClick();
        Intent request = nextStarted(NewFamilyActivity.class);
        NewFamilyActivity create = Robolectric.buildActivity(NewFamilyActivity.class, request).setup().get();
        waitFor(() -> create.mTipsTv.getVisibility() == View.VISIBLE);
        assertEquals(create.getString(R.string.new_family_tips, 4, 1), create.mTipsTv.getText().toString());
        create.mInputNameEt.setText("Grandparents");
        create.mCommitBtn.performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("longer than 10"));
        create.mInputNameEt.setText("Cottage");
        pauseBeforeTappingAgain();
        create.mCommitBtn.performClick();
        waitFor(create::isFinishing);
        shadowOf(home).receiveResult(request, MainActivity.CODE_RESULT_CODE, null);
        waitFor(() -> "Cottage".equals(home.mCurrentFamily.familyName));
        long cottage = home.mCurrentFamily.id;

        home.findViewById(R.id.iv_mine).performClick();
        home.findViewById(R.id.iv_title_first).performClick();
        tapRow(home.mMorePopupWindow, R.id.rv_more, 1);
        request = nextStarted(NewFamilyActivity.class);
        NewFamilyActivity rename = Robolectric.buildActivity(NewFamilyActivity.class, request).setup().get();
        rename.mInputNameEt.setText("Seaside");
        rename.mCommitBtn.performClick();
        waitFor(rename::isFinishing);
        assertEquals("Seaside", backend.families.family(cottage).name);

        pauseBeforeTappingAgain();
        home.findViewById(R.id.iv_title_first).performClick();
        tapRow(home.mMorePopupWindow, R.id.rv_more, 2);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        waitFor(() -> home.mCurrentFamily.id != cottage);
        assertThrows(IllegalArgumentException.class, () -> backend.families.family(cottage));
    }
}
