package com.elvevan.telribex.ui.activity;

import android.content.Intent;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

/**
 * Offers: the type 3 discover items, each opening its link.
 */
public class PopActivityTest extends BackendTest {

    @Test
    public void listsTheOffersAndOpensOne() throws Exception {
        backend.addDiscoverItem(3, 1, "Spring offer", backend.baseUrl() + "pages/offer.png", backend.baseUrl() + "pages/qa.html");
        backend.addDiscoverItem(1, 4, "Cloud gaming tips", backend.baseUrl() + "pages/tips.png", backend.baseUrl() + "pages/qa.html");
        PopActivity activity = Robolectric.buildActivity(PopActivity.class).setup().get();
        waitFor(() -> activity.mAdRecyclerView.getChildCount() == 1);
        activity.mAdRecyclerView.getChildAt(0).findViewById(com.elvevan.telribex.R.id.look_item_container).performClick();
        Intent web = nextStarted(CurrencyWebActivity.class);
        assertEquals("Spring offer", web.getStringExtra("tittle"));
    }
}
