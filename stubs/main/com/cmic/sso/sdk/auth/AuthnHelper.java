package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the China Mobile sign-in SDK's AuthnHelper (the SDK jar is not served), with the
 * members the app calls. Each token call answers on a background thread, after {@link #delayMillis},
 * with resultCode {@link #resultCode} ("103000" is success) and, on success, a token of the form
 * {@code "cmic-" + phone}, which the backend stand-in accepts for that phone. The one-key call
 * (getTokenImp) signs in the SIM's number, {@link #simPhone}. sendSMS keeps a six-digit code per
 * phone (read it with {@link #sentCode}); getTokenSms answers 103000 only for that code.
 */
public class AuthnHelper {

    /** Result code every token call answers with; "103000" is success. */
    public static volatile String resultCode = "103000";
    /** Delay before each callback, in milliseconds. */
    public static volatile long delayMillis = 200;
    /** The number the one-key sign-in reports for this device's SIM. */
    public static volatile String simPhone = "13800138000";

    private static AuthnHelper instance;
    private static final Map<String, String> sentCodes = new HashMap<>();
    private static final Random random = new Random();

    private final Context context;
    private long timeOut = 8000;

    private AuthnHelper(Context context) {
        this.context = context;
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /** The code sendSMS last sent to this phone, or null. */
    public static synchronized String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    public void setDebugMode(boolean debug) {
    }

    public void init(String appId, String appKey) {
    }

    public void setTimeOut(long timeOut) {
        this.timeOut = timeOut;
    }

    public String getCoreSdkVersion() {
        return "stand-in-1.0";
    }

    /** One-key sign-in of the SIM's number. */
    public void getTokenImp(String authType, TokenListener listener, boolean showLoading) {
        answer(listener, resultCode, simPhone);
    }

    /** Sends a verification code to the phone; the callback reports the send. */
    public void sendSMS(String phone, TokenListener listener) {
        synchronized (AuthnHelper.class) {
            sentCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        }
        answer(listener, resultCode, null);
    }

    /** SMS sign-in: a token for the phone when the code is the one sendSMS sent. */
    public void getTokenSms(String phone, String code, TokenListener listener) {
        String sent = sentCode(phone);
        if (sent == null || !sent.equals(code)) {
            answer(listener, "103125", null);
            return;
        }
        answer(listener, resultCode, phone);
    }

    /** Forgets the codes sent; the SDK's cached sign-in goes with them. */
    public void clearChache() {
        synchronized (AuthnHelper.class) {
            sentCodes.clear();
        }
    }

    private void answer(TokenListener listener, String code, String phone) {
        Thread thread = new Thread(() -> {
            try {
                Thread.sleep(Math.min(delayMillis, timeOut));
            } catch (InterruptedException ignored) {
            }
            JSONObject result = new JSONObject();
            try {
                result.put("resultCode", code);
                if ("103000".equals(code)) {
                    result.put("resultDesc", "success");
                    if (phone != null) {
                        result.put("token", "cmic-" + phone);
                    }
                } else {
                    result.put("resultDesc", "failed: " + code);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onGetTokenComplete(result);
        }, "AuthnHelper");
        thread.setDaemon(true);
        thread.start();
    }
}
