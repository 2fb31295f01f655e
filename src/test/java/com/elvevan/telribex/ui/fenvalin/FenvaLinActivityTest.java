package com.elvevan.telribex.ui.fenvalin;

import android.content.Intent;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * More packages: the free packages on offer; the survey first when the server asks for it, then the
 * package is ordered free and opens the result.
 */
public class FenvaLinActivityTest extends BackendTest {

    @Test
    public void freePackageNeedsTheSurveyThenOpensTheResult() throws Exception {
        backend.addFreeSku("3", "31", "Weekend pack", 2, "Two days\\nof cloud gaming");
        backend.setSurvey(backend.baseUrl() + "pages/survey.html");
        signIn("13800000006");
        FenvaLinActivity activity = Robolectric.buildActivity(FenvaLinActivity.class).setup().get();
        FenvaLinFragment fragment = activity.fragment;
        waitFor(() -> fragment.goodsList.size() == 1);
        assertEquals("Two days\nof cloud gaming", fragment.decsTv.getText().toString());

        fragment.mButton.performClick();
        Intent survey = nextStarted(CurrencyWebActivity.class);
        assertEquals(backend.baseUrl() + "pages/survey.html", survey.getStringExtra("loadUrl"));

        backend.surveyDone("13800000006");
        fragment.mButton.performClick();
        Intent result = nextStarted(AllPayResultActivity.class);
        assertEquals(2, result.getIntExtra("order_status", -1));
        assertTrue(activity.isFinishing());
        assertEquals("Weekend pack", backend.user("13800000006").phones.get(0).phoneName);
    }
}
