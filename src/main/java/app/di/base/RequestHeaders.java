package app.di.base;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Header maps for the CommonRequest calls (Retrofit {@code @HeaderMap}). Every call sends the app's
 * id, version and platform; calls made for a signed-in user add the user's token and the
 * "Basic base64(mobile:account:token)" authorization saved at login; the instance auth call also
 * sends the serial number it generated.
 */
public class RequestHeaders {

    /**
     * Headers of the calls made before sign-in: app id (package name), app version and platform.
     */
    public static Map<String, String> buildHeaders(Context context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", DeviceUtils.getPackageName(context));
        String version = CommonUtils.getVersionName(context);
        headers.put("version", version == null ? "" : version);
        headers.put("os", "android");
        return headers;
    }

    /**
     * The base headers plus the user's token and, once a login saved it, the authorization header.
     */
    public static Map<String, String> buildHeaders(Context context, String token) {
        Map<String, String> headers = buildHeaders(context);
        headers.put("token", token);
        String authorization = new PreferenceHelper(context).getString("authorization");
        if (!TextUtils.isEmpty(authorization)) {
            headers.put("Authorization", authorization);
        }
        return headers;
    }

    /**
     * The user's headers plus the serial number of this request (StringUtils.generateSerialNumber).
     */
    public static Map<String, String> buildHeaders(Context context, String token, String serial) {
        Map<String, String> headers = buildHeaders(context, token);
        headers.put("serialNumber", serial);
        return headers;
    }
}
