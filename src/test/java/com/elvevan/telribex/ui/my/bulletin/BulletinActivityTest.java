package com.elvevan.telribex.ui.my.bulletin;

import android.content.Intent;
import android.os.Looper;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bulletins page: 20 a page, the next page on scrolling to the end, an item opening its web
 * page.
 */
public class BulletinActivityTest extends BackendTest {

    @Test
    public void bulletinsPageByTwentyAndOpenTheirPage() throws Exception {
        signIn("13800000012");
        for (int i = 1; i <= 40; i++) {
            backend.addBulletin("Notice " + i, "Text " + i, backend.baseUrl() + "pages/qa.html", 1);
        }
        BulletinActivity activity = Robolectric.buildActivity(BulletinActivity.class).setup().get();
        BulletinFragment fragment = (BulletinFragment) activity.getSupportFragmentManager().getFragments().get(0);
        waitFor(() -> fragment.adapter.getItemCount() == 20);
        // 40 bulletins at 20 a page are two pages, not three.
        assertEquals(2, fragment.totalPages);
        fragment.mBulletinRv.fling(0, 20000);
        waitFor(() -> fragment.adapter.getItemCount() == 40);
        assertEquals("Notice 20", fragment.bulletins.get(20).getTitle());
        fragment.mBulletinRv.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        fragment.mBulletinRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent web = nextStarted(CurrencyWebActivity.class);
        assertEquals("Notice 40", web.getStringExtra("tittle"));
        assertEquals(backend.baseUrl() + "pages/qa.html", web.getStringExtra("loadUrl"));
    }
}
