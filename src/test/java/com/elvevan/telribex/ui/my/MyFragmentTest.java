package com.elvevan.telribex.ui.my;

import android.os.Looper;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.ui.my.about.AboutActivity;
import com.elvevan.telribex.ui.pay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The My tab: the signed-in account, the unread bulletin count, and the entries that open the
 * account's screens.
 */
public class MyFragmentTest extends BackendTest {

    @Test
    public void myTabShowsTheSignedInAccountAndOpensItsEntries() throws Exception {
        signIn("13800000002");
        backend.addBulletin("Maintenance tonight", "The service restarts at 2:00.", "", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabLayout.getChildAt(2).performClick();
        MyFragment my = (MyFragment) main.fragments.get(2);
        waitFor(() -> my.mUserName.getText().toString().endsWith("0002"));
        waitFor(() -> my.tvMsgCount.getVisibility() == View.VISIBLE && "1".contentEquals(my.tvMsgCount.getText()));
        // A user with no phone buys one from the button beside the name.
        assertTrue(my.mBuyBtn.isShown());
        my.mBuyBtn.performClick();
        nextStarted(PayActivity.class);
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes the next click after this
        my.getView().findViewById(R.id.about_rl).performClick();
        nextStarted(AboutActivity.class);
    }
}
