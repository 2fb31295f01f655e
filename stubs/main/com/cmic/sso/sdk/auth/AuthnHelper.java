package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the China Mobile sign-in SDK (com.cmic.sso.sdk, a vendor jar not on Maven Central),
 * with the members the app calls. It answers as the app reads it: {@code resultCode} "103000" with
 * a {@code token} of the form {@code "cmcc-sso:<phone>"}, which the stand-in backend's
 * user/tokenValidate takes as that phone's sign-in. One-key sign-in uses the number set with
 * {@link #setPhoneNumber}; SMS sign-in keeps the code {@link #sendSMS} made for each number and
 * checks it in {@link #getTokenSms}. {@link #setResultCode} makes the next answers fail with
 * another code, {@link #setDelay} delays them. Callbacks come on a background thread, as the SDK's do.
 */
public class AuthnHelper {

    /** The SDK's success code. */
    public static final String SUCCESS = "103000";

    private static AuthnHelper instance;

    private static String phoneNumber = "13800000000";
    private static String resultCode = SUCCESS;
    private static long delayMillis = 0;

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private long timeOut = 8000;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    /** The number the "SIM card" signs in with (one-key sign-in). */
    public static void setPhoneNumber(String phone) {
        phoneNumber = phone;
    }

    /** The code later answers carry; anything but "103000" answers without a token. */
    public static void setResultCode(String code) {
        resultCode = code;
    }

    public static void setDelay(long millis) {
        delayMillis = millis;
    }

    /** The SMS code last sent to phone, or null. */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    public void setDebugMode(boolean debug) {
    }

    public void init(String appId, String appKey) {
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public String getCoreSdkVersion() {
        return "quick_login_android_5.7.1";
    }

    /** One-key sign-in: a token for the configured number. */
    public void getTokenImp(String authType, TokenListener listener, boolean closeAuthPage) {
        answer(listener, phoneNumber);
    }

    /** Sends a six-digit code to phone; it is kept for getTokenSms. */
    public void sendSMS(String phone, TokenListener listener) {
        synchronized (this) {
            smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        }
        answer(listener, null);
    }

    /** SMS sign-in: a token when code is the one last sent to phone. */
    public void getTokenSms(String phone, String code, TokenListener listener) {
        String sent;
        synchronized (this) {
            sent = smsCodes.get(phone);
        }
        if (SUCCESS.equals(resultCode) && (sent == null || !sent.equals(code))) {
            deliver(listener, result("103101", "verification code error", null));
            return;
        }
        synchronized (this) {
            smsCodes.remove(phone);
        }
        answer(listener, phone);
    }

    /** Forgets the cached sign-in; the stand-in caches none. */
    public void clearChache() {
    }

    private void answer(TokenListener listener, String phone) {
        if (SUCCESS.equals(resultCode)) {
            deliver(listener, result(SUCCESS, "success", phone == null ? null : "cmcc-sso:" + phone));
        } else {
            deliver(listener, result(resultCode, "error " + resultCode, null));
        }
    }

    private static JSONObject result(String code, String desc, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put("resultCode", code);
            json.put("resultDesc", desc);
            if (token != null) {
                json.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    private void deliver(TokenListener listener, JSONObject result) {
        long delay = delayMillis;
        Thread thread = new Thread(() -> {
            if (delay > 0) {
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            listener.onGetTokenComplete(result);
        }, "AuthnHelper-callback");
        thread.start();
    }
}
