package com.elvevan.telribex.ui.tryplay;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.di.base.PreferenceHelper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The free trial: the offer from the server, then the trial phone on the Phone tab.
 */
public class TryPlayActivityTest extends BackendTest {

    @Test
    public void freeTrialOpensATrialPhone() throws Exception {
        backend.addSku("2", "21", "Trial phone", 0, 3);
        backend.setTrial("21", "3 days free", "Try a cloud phone\\nfor three days");
        signIn("13800000002");
        TryPlayActivity activity = Robolectric.buildActivity(TryPlayActivity.class).setup().get();
        TryPlayFragment fragment = activity.tryPlayFragment;
        waitFor(() -> fragment.submitBean != null);
        assertEquals("3 days free", fragment.freeDurationTv.getText().toString());
        assertEquals("Try a cloud phone\nfor three days", fragment.decsTv.getText().toString());

        // The button drops taps within half a second of the clock's start (a device's boot).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.playBt.performClick();
        waitFor(activity::isFinishing);
        assertTrue(new PreferenceHelper(app).getBoolean("is_need_refresh"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        waitFor(() -> phone.viewPager2.getAdapter() != null && phone.viewPager2.getAdapter().getItemCount() == 1);
        RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        assertEquals("Trial phone", backend.user("13800000002").phones.get(0).phoneName);
    }

    @Test
    public void aTrialWithoutADescriptionShowsTheFallbackText() throws Exception {
        backend.addSku("2", "21", "Trial phone", 0, 3);
        backend.setTrial("21", "3 days free", null);
        signIn("13800000002");
        TryPlayFragment fragment = Robolectric.buildActivity(TryPlayActivity.class).setup().get().tryPlayFragment;
        waitFor(() -> app.getString(R.string.request_error).contentEquals(fragment.decsTv.getText()));
        assertEquals("3 days free", fragment.freeDurationTv.getText().toString());
    }
}
