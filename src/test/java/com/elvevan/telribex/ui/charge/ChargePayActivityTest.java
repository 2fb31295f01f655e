package com.elvevan.telribex.ui.charge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.pay.result.AllPayResultActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pay page: the order's web page, the Alipay link handed to the system, then the order's state
 * on return: unpaid stays unpaid until the backend has it paid.
 */
public class ChargePayActivityTest extends BackendTest {

    @Test
    public void alipayLinkLeavesTheAppAndReturnShowsTheOrdersState() throws Exception {
        backend.addSku("1", "11", "Month", 29.9, 30);
        String orderId = backend.placeOrder("13800000005", "11", "alipay-h5");
        signIn("13800000005");
        Intent intent = new Intent(app, ChargePayActivity.class)
                .putExtra("charge_url", backend.baseUrl() + "pages/pay.html?orderId=" + orderId)
                .putExtra("order_id", orderId);
        ChargePayActivity activity = Robolectric.buildActivity(ChargePayActivity.class, intent).setup().get();
        ChargePayFragment fragment = activity.fragment;
        assertEquals(intent.getStringExtra("charge_url"), shadowOf(fragment.mChargeView).getLastLoadedUrl());

        String alipay = "alipays://platformapi/startapp?orderId=" + orderId;
        assertTrue(shadowOf(fragment.mChargeView).getWebViewClient().shouldOverrideUrlLoading(fragment.mChargeView, request(alipay)));
        ShadowActivity.IntentForResult launched = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_VIEW, launched.intent.getAction());
        assertEquals(alipay, launched.intent.getDataString());

        fragment.onActivityResult(200, 0, null);
        assertEquals(0, nextStarted(AllPayResultActivity.class).getIntExtra("order_status", -1));

        backend.markPaid(orderId);
        fragment.onActivityResult(200, 0, null);
        assertEquals(2, nextStarted(AllPayResultActivity.class).getIntExtra("order_status", -1));
    }

    /** A main-frame link the page follows. */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
