package com.elvevan.telribex.ui.main;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.my.MyFragment;
import com.elvevan.telribex.ui.phone.PhoneFragment;
import com.elvevan.telribex.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen and its tabs: Phone (the user's cloud phones), Discover and My.
 */
public class MainActivityTest extends BackendTest {


    @Test
    public void phoneTabListsTheSignedInUsersPhones() throws Exception {
        signIn("13800000001");
        backend.givePhone("13800000001", "Work phone", 30);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        assertTrue(phone.isVisible());
        waitFor(() -> phone.viewPager2.getAdapter() != null && phone.viewPager2.getAdapter().getItemCount() == 1);
        RecyclerView pages = (RecyclerView) phone.viewPager2.getChildAt(0);
        waitFor(() -> pages.getChildCount() > 0);
        TextView name = pages.getChildAt(0).findViewById(R.id.name);
        assertEquals("Work phone", name.getText().toString());
    }

    @Test
    public void tabsSwitchBetweenDiscoverPhoneAndMy() {
        // Phone is the tab shown first.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabLayout.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.get(0) instanceof DiscoverFragment);
        assertFalse(main.fragments.get(0).isHidden());
        assertTrue(main.fragments.get(1).isHidden());
        main.mTabLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.fragments.get(2) instanceof MyFragment);
        assertFalse(main.fragments.get(2).isHidden());
        assertTrue(main.fragments.get(0).isHidden());
        assertEquals(View.VISIBLE, main.fragments.get(2).getView().getVisibility());
    }

    @Test
    public void discoverTabShowsTheServersItems() throws Exception {
        backend.addDiscoverItem(1, 4, "Cloud gaming tips", backend.baseUrl() + "pages/tips.png", backend.baseUrl() + "pages/qa.html");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabLayout.getChildAt(0).performClick();
        DiscoverFragment discover = (DiscoverFragment) main.fragments.get(0);
        waitFor(() -> discover.lookAdapter != null && discover.lookAdapter.getItemCount() == 1);
    }

    @Test
    public void discoverLoadsTheNextPageAtTheBottom() throws Exception {
        for (int i = 1; i <= 11; i++) {
            backend.addDiscoverItem(1, 4, "Tip " + i, backend.baseUrl() + "pages/tips.png", backend.baseUrl() + "pages/qa.html");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.mTabLayout.getChildAt(0).performClick();
        DiscoverFragment discover = (DiscoverFragment) main.fragments.get(0);
        waitFor(() -> discover.lookAdapter != null && discover.lookAdapter.getItemCount() == 10);

        // Content under twice the view's height: the bottom is at 400.
        discover.mScrollView.layout(0, 0, 480, 800);
        discover.mScrollView.getChildAt(0).layout(0, 0, 480, 1200);
        discover.mScrollView.onOverScrolled(0, 300, false, false);
        discover.mScrollView.onOverScrolled(0, 400, false, true);
        waitFor(() -> discover.lookAdapter.getItemCount() == 11);
    }

    @Test
    public void aSecondBackWithinTheIntervalExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aDeepLinkToTheSplashOpensThePlayerFromTheMainScreen() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("telribex://open?deviceId=CP000001&gameId=7"));
        Robolectric.buildActivity(SplashActivity.class, link).setup();
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent player = nextStarted(CustomUiPlayerActivity.class);
        assertEquals("CP000001", player.getStringExtra("deviceId"));
        assertTrue(player.getBooleanExtra("fromDeepLink", false));
    }

    @Test
    public void aNewerVersionOnTheServerShowsTheUpdateDialog() throws Exception {
        backend.setLatestVersion("99.0.0", 990000, "Faster sessions", backend.baseUrl() + "pages/app.apk", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PhoneFragment phone = (PhoneFragment) main.fragments.get(1);
        waitFor(() -> phone.updateDialog.isShowing());
        assertEquals("Faster sessions", phone.updateDialog.mTxtMessage.getText().toString());
        // Updating hands the package to the upgrade flow's download.
        phone.updateDialog.findViewById(R.id.confirm).performClick();
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void theChosenTabSurvivesARecreate() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().mTabLayout.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity again = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, again.mTabLayout.getCurrentTab());
        assertFalse(again.fragments.get(2).isHidden());
        assertTrue(again.fragments.get(1).isHidden());
    }
}
