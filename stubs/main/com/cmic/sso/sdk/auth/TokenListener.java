package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

/**
 * Stand-in for the China Mobile sign-in SDK's result callback (the SDK jar is not served): receives
 * the result JSON of each AuthnHelper call ("resultCode", "resultDesc" and, on success, "token").
 */
public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
