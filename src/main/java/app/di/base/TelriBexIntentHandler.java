/*
 * Routes VIEW-intent deep links in two steps that share the static
 * TelriBexApplication.schemeParams. handleViewIntent stores the query part of the intent's data
 * URI there. routeStoredParams later splits that string into name/value pairs, opens a page
 * through PageRouter either with a bundle or with a named target, and then clears the stored
 * string. Calls must come in that order; a second handleViewIntent before routing overwrites the
 * pending parameters.
 */
package app.di.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.common.ui.activity.ActivityStack;

import com.telribex.client.api.TelriBexClient;
import com.elvevan.telribex.ui.app.TelriBexApplication;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * @desc 通过 Intent 传递进来的参数
 */
public class TelriBexIntentHandler {
    /**
     * 处理通过VIEW Action回传进来的参数
     */
    public static void handleViewIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            String url = intent.getDataString();

            if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(url)) {
                int index = url.indexOf("?");
                if (-1 != index) {
                    // Everything after the first '?' is stored, including any fragment; a URI
                    // without '?' leaves the previously stored value untouched.
                    TelriBexApplication.schemeParams = url.substring(index + 1);

                    try {
                        // 遍历当前的Activity栈
                        for (Activity activity : ActivityStack.instance.getActivities()) {
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }



    /**
     * 根据url跳转并裁剪返回参数
     */
    public static void routeStoredParams(Context context) {
        String params = TelriBexApplication.schemeParams;
        if (!TextUtils.isEmpty(params)) {
            // Pairs are split on '&' and then on '='; a pair without '=' or with an empty value
            // yields fewer than two parts and is skipped, extra '=' pieces are ignored, and a
            // repeated name keeps its last value.
            String[] nameValuePairs = params.split("&");
            if (nameValuePairs != null) {
                Map<String, String> valuePairs = new HashMap<>();
                for (String str : nameValuePairs) {
                    String[] nameValuePair = str.split("=");
                    if (nameValuePair.length < 2) {
                        continue;
                    }
                    valuePairs.put(nameValuePair[0], nameValuePair[1]);
                }
                // Without an "f" key and with other than exactly one pair, all pairs go into a
                // bundle whose scene name is "CloupPhone" plus the current millis; otherwise only
                // the "t" value is opened, e.g. "t=home" alone or "f=1&t=home" opens home, and
                // "a=1&b=2" builds a bundle.
                if (valuePairs.get("f") == null && valuePairs.size() != 1) {
                    String from = "CloupPhone";
                    String tosence = from + System.currentTimeMillis();
                    Bundle bundle = TelriBexClient.createBundle(tosence, valuePairs);
                    PageRouter.getInstance().openWithBundle(context, bundle);
                } else {
                    String target = valuePairs.get("t");
                    if (target != null) {
                        PageRouter.getInstance().openWithTarget(context, Objects.requireNonNull(target), true);
                    }
                }
            }
            // Cleared even when nothing was opened, so each stored value is routed at most once.
            TelriBexApplication.schemeParams = "";
        }
    }

}
