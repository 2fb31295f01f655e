package com.elvevan.telribex.ui.pay;

import android.content.Intent;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.charge.ChargePayActivity;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Buying: a priced SKU goes to the pay page and stays unpaid; a free one is paid "onsale" at once.
 */
public class PayActivityTest extends BackendTest {

    @Test
    public void pricedSkuOpensThePayPageAndFreeSkuTheResult() throws Exception {
        backend.addSku("1", "11", "Month", 29.9, 30);
        backend.addSku("1", "12", "Day pass", 0, 1);
        signIn("13800000003");
        PayActivity activity = Robolectric.buildActivity(PayActivity.class).setup().get();
        PayFragment fragment = activity.fragment;
        waitFor(() -> fragment.mSkuContainer.getChildCount() == 2);

        fragment.mPayBtn.performClick();
        Intent charge = nextStarted(ChargePayActivity.class);
        String orderId = charge.getStringExtra("order_id");
        assertTrue(charge.getStringExtra("charge_url").contains(orderId));
        assertFalse(backend.orders("13800000003").get(0).paid);
        assertTrue(backend.user("13800000003").phones.isEmpty());

        fragment.mSkuContainer.getChildAt(1).performClick();
        fragment.mPayBtn.performClick();
        Intent result = nextStarted(AllPayResultActivity.class);
        assertEquals(2, result.getIntExtra("order_status", -1));
        assertTrue(result.getBooleanExtra("isFree", false));
        assertTrue(activity.isFinishing());
        assertEquals("Day pass", backend.user("13800000003").phones.get(0).phoneName);
    }
}
