package com.elvevan.telribex.ui.main;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.my.MyFragment;
import com.elvevan.telribex.ui.phone.PhoneFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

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
}
