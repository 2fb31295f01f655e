package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for the China Mobile sign-in SDK's callback (vendor jar, not on Maven Central): receives
 * the SDK's result JSON ({@code resultCode}, {@code token} on success, {@code resultDesc}).
 */
public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
