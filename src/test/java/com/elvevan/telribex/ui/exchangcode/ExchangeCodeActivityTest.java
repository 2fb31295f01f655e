package com.elvevan.telribex.ui.exchangcode;

import android.os.Looper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import app.di.base.PreferenceHelper;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The exchange code page: a short code is refused, a known code adds its days to the phone the
 * user picks, and the Phone tab is told to refresh.
 */
public class ExchangeCodeActivityTest extends BackendTest {

    @Test
    public void aCodeAddsTimeToThePickedPhone() throws Exception {
        signIn("13800000014");
        backend.givePhone("13800000014", "First", 5);
        String second = backend.givePhone("13800000014", "Second", 5);
        long before = backend.cloudPhone(second).expireTime;
        backend.addExchangeCode("ABCD2345", 30);
        ExchangeCodeActivity activity = Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get();
        ExchangeCodeFragment fragment = (ExchangeCodeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        fragment.exchangeCodeEt.setText("AB12");
        // The button takes taps half a second apart, counted from the clock's start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.commitBt.performClick();
        waitFor(() -> fragment.listDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        fragment.listDialog.mListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(activity.getString(R.string.input_code_error), ShadowToast.getTextOfLatestToast());
        assertEquals(before, backend.cloudPhone(second).expireTime);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fragment.exchangeCodeEt.setText("ABCD2345");
        fragment.commitBt.performClick();
        waitFor(() -> fragment.listDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();
        fragment.listDialog.mListView.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(activity::isFinishing);
        assertEquals(before + 30 * 24L * 60 * 60 * 1000, backend.cloudPhone(second).expireTime);
        assertTrue(new PreferenceHelper(app).getBoolean("is_need_refresh", false));
    }
}
