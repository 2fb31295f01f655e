package com.elvevan.telribex.ui.currency;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;

import com.elvevan.telribex.BackendTest;
import com.elvevan.telribex.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowConnectivityManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page: opened offline it shows the retry view and loads its address once back online;
 * the page's 'Android' bridge gives the account; back goes back in the page first.
 */
public class CurrencyWebActivityTest extends BackendTest {

    @Test
    public void pageRetriesOnlineBridgesTheAccountAndGoesBackFirst() throws Exception {
        signIn("13800000016");
        String url = backend.baseUrl() + "pages/agreement.html";
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
        android.net.NetworkInfo online = ((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        Intent intent = new Intent(app, CurrencyWebActivity.class).putExtra("tittle", "User agreement").putExtra("loadUrl", url);
        CurrencyWebActivity web = Robolectric.buildActivity(CurrencyWebActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, web.emptyLayout.getVisibility());

        network.setActiveNetworkInfo(online);
        web.findViewById(2131296574).performClick();
        assertEquals(View.GONE, web.emptyLayout.getVisibility());
        assertEquals(url, shadowOf(web.mWebView).getLastLoadedUrl());

        CurrencyWebActivity.JsBridge bridge = (CurrencyWebActivity.JsBridge) shadowOf(web.mWebView).getJavascriptInterface("Android");
        assertEquals("13800000016", bridge.getPhoneNumber());
        assertEquals(backend.user("13800000016"), backend.userOfToken(bridge.getToken()));
        bridge.showLogin();
        nextStarted(LoginActivity.class);

        // A link followed in the page: back returns to the first page, then closes.
        shadowOf(web.mWebView).pushEntryToHistory(url);
        shadowOf(web.mWebView).pushEntryToHistory(backend.baseUrl() + "pages/privacy.html");
        web.onBackPressed();
        assertFalse(web.isFinishing());
        assertEquals(1, shadowOf(web.mWebView).getGoBackInvocations());
        shadowOf(Looper.getMainLooper()).idle();
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }
}
