package com.elvevan.telribex.ui.my.about;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.complaints.ComplaintsSuggestionsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The about page: the installed version, the check against the server's newest version, the
 * service phone and the feedback entry.
 */
public class AboutActivityTest extends BackendTest {

    @Test
    public void aboutShowsTheVersionOffersTheNewerOneAndOpensItsEntries() throws Exception {
        signIn("13800000011");
        backend.setLatestVersion("9.9.0", 990, "Faster start", backend.baseUrl() + "pages/app.apk", false);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutFragment fragment = (AboutFragment) about.getSupportFragmentManager().findFragmentById(R.id.cus_fragment);
        assertTrue(fragment.mSoftVersionTv.getText().toString().contains("1.0.0"));
        // The quiet check at start only marks the newer version.
        String newVersion = about.getString(R.string.discover_new_version);
        waitFor(() -> newVersion.contentEquals(fragment.versionIndicator.textView.getText())
                && fragment.versionIndicator.redDot.getVisibility() == View.VISIBLE);
        View root = fragment.getView();
        root.findViewById(R.id.rl_check_version).performClick();
        waitFor(() -> fragment.updateDialog.isShowing());
        assertEquals("Faster start", fragment.updateDialog.message);
        fragment.updateDialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.service_phone_layout).performClick();
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + fragment.mCusContTv.getText(), dial.getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.better_feedback_layout).performClick();
        nextStarted(ComplaintsSuggestionsActivity.class);
    }
}
