package com.huawei.cloud.tvsdk.net.base;

import android.text.TextUtils;

import com.huawei.cloud.tvsdk.SdkApplication;
import com.huawei.cloud.tvsdk.util.NetworkUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import q.a0;
import q.b0;
import q.c0;
import q.d0;
import q.e0;
import q.f_2;
import q.g_2;
import q.u;
import q.x;
import q.z;

/**
 * 网络通信封装
 */
public class SdkBaseNetWork {
    /**
     * 定义请求数据类型
     */
    public static final x MEDIA_TYPE_XML = x.b("application/xml; charset=utf-8");

    /**
     * The constant MEDIA_TYPE_JSON.
     */
    public static final x MEDIA_TYPE_JSON = x.b("application/json; charset=utf-8");
    public final String LOG_TAG = SdkBaseNetWork.class.getSimpleName();
    public z mOkHttpClient = null;

    /**
     * The only instance is created when SdkBaseNetWorkHolder is first loaded.
     */
    private SdkBaseNetWork() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SdkBaseNetWork getInstance() {
        return SdkBaseNetWorkHolder.instance;
    }

    /**
     * Only logs. The wrappers still forward the same call and exception to the caller's callback
     * afterwards.
     */
    private void doOnFailure(f_2 call, IOException e) {
        Logger.i(LOG_TAG, "==OnFailure-exception==" + e.toString());
        if (e instanceof ConnectException) {
            Logger.i(LOG_TAG, "网络连接失败");
        } else if (e instanceof SocketTimeoutException) {
            Logger.i(LOG_TAG, "网络会话超时");
        } else {
            Logger.i(LOG_TAG, "网络请求失败");
        }
        e.printStackTrace();
    }

    private void doOnResponse(f_2 call, d0 response) {
        Logger.i(LOG_TAG, "==OnResponse-response.isSuccessful==" + response.c());
        Logger.i(LOG_TAG, "==OnResponse-call==" + response.toString());
        // Only logs. Non-successful responses still reach the caller's onResponse, so callers must
        // check the status themselves.
        if (response.c()) {
            e0 body = response.g;
            Logger.i(LOG_TAG, "==返回数据==" + (body == null ? null : body.toString()));
        } else {
            int code = response.d;
            Logger.e(LOG_TAG, "==请求发生错误==" + response.toString());
        }
    }

    private u getDefaultHeaders() {
        u.a ha = new u.a();
        // This Content-Type is the same one createHeaders adds, whatever isJson is. The body's
        // media type is chosen separately in getRequest.
        ha.a("Content-Type", "text/xml;charset=UTF-8");
        return ha.a();
    }

    private b0 getRequest(String tag, boolean isJson, String url, String params, Map<String, String> headers) {
        x mediaType = isJson ? MEDIA_TYPE_JSON : MEDIA_TYPE_XML;
        // A null params is sent as an empty body.
        c0 body = c0.create(mediaType, params == null ? "" : params);
        b0.a builder = new b0.a();
        u requestHeaders;
        if (headers != null) {
            requestHeaders = createHeaders(headers);
        } else {
            requestHeaders = getDefaultHeaders();
        }
        // A null tag is replaced with "", so every request carries a tag.
        builder.a(requestHeaders).b(url).a(tag != null ? (Object) tag : (Object) "").b(body);
        Logger.i(LOG_TAG, "==请求标记==" + tag);
        Logger.i(LOG_TAG, "==请求Header==" + requestHeaders.toString());
        Logger.i(LOG_TAG, "==请求地址==" + url);
        Logger.i(LOG_TAG, "==请求参数==" + params);
        return builder.a();
    }

    /**
     * Used by requestXml(tag, url, callback). There are no custom or default headers, and the body
     * is an empty XML body.
     */
    private b0 getXmlRequest(String tag, String url) {
        c0 body = c0.create(MEDIA_TYPE_XML, "");
        b0.a builder = new b0.a();
        builder.b(url).a(tag != null ? (Object) tag : (Object) "").b(body);
        Logger.i(LOG_TAG, "==请求标记==" + tag);
        Logger.i(LOG_TAG, "==请求地址==" + url);
        return builder.a();
    }

    private void final_get(String tag, String url, g_2 callback) {
        // The URL must be non-empty and start with "http:" or "https:". Otherwise the request is
        // dropped after logging and the callback is never invoked. All three request paths share
        // this rule.
        if (TextUtils.isEmpty(url) || !url.startsWith("http:") && !url.startsWith("https:")) {
            Logger.e("==通讯url错误==", String.valueOf(url));
            return;
        }
        b0 request = getXmlRequest(tag, url);
        f_2 call = getOkHttpClient().a(request);
        a0 realCall = (a0) call;
        // Logs first, then forwards. A null callback means the result is only logged.
        g_2 wrappedCallback = new g_2() {
            @Override
            public void onFailure(f_2 failedCall, IOException e) {
                doOnFailure(failedCall, e);
                if (callback != null) {
                    callback.onFailure(failedCall, e);
                }
            }

            @Override
            public void onResponse(f_2 respondedCall, d0 response) {
                doOnResponse(respondedCall, response);
                if (callback != null) {
                    callback.onResponse(respondedCall, response);
                }
            }
        };
        realCall.a(wrappedCallback);
    }

    private void final_get(String tag, String url, Map<String, String> headers, g_2 callback) {
        if (TextUtils.isEmpty(url) || (!url.startsWith("http:") && !url.startsWith("https:"))) {
            Logger.e("==通讯url错误==", String.valueOf(url));
            return;
        }
        // The GET path builds a JSON-typed request with empty params. A null headers map uses the
        // default headers.
        b0 request = getRequest(tag, true, url, "", headers);
        f_2 call = getOkHttpClient().a(request);
        a0 realCall = (a0) call;
        g_2 wrappedCallback = new g_2() {
            @Override
            public void onFailure(f_2 failedCall, IOException e) {
                doOnFailure(failedCall, e);
                if (callback != null) {
                    callback.onFailure(failedCall, e);
                }
            }

            @Override
            public void onResponse(f_2 respondedCall, d0 response) {
                doOnResponse(respondedCall, response);
                if (callback != null) {
                    callback.onResponse(respondedCall, response);
                }
            }
        };
        realCall.a(wrappedCallback);
    }

    private void final_post(String tag, boolean isJson, String url, String params, Map<String, String> headers, g_2 callback) {
        if (TextUtils.isEmpty(url) || (!url.startsWith("http:") && !url.startsWith("https:"))) {
            Logger.e("==通讯url错误==", String.valueOf(url));
            return;
        }
        b0 request = getRequest(tag, isJson, url, params, headers);
        f_2 call = getOkHttpClient().a(request);
        a0 realCall = (a0) call;
        g_2 wrappedCallback = new g_2() {
            @Override
            public void onFailure(f_2 failedCall, IOException e) {
                doOnFailure(failedCall, e);
                if (callback != null) {
                    callback.onFailure(failedCall, e);
                }
            }

            @Override
            public void onResponse(f_2 respondedCall, d0 response) {
                doOnResponse(respondedCall, response);
                if (callback != null) {
                    callback.onResponse(respondedCall, response);
                }
            }
        };
        realCall.a(wrappedCallback);
    }

    /**
     * 创建header
     *
     * @param headers 请求头键值对
     * @return 请求头，headers为空时返回null
     */
    public u createHeaders(Map<String, String> headers) {
        // A null or empty map returns null, not an empty header set.
        if ((headers == null) || (headers.isEmpty())) {
            return null;
        }
        u.a builder = new u.a();
        // Content-Type is always set before the caller's entries. Entries with a null value are
        // skipped.
        builder.a("Content-Type", "text/xml;charset=UTF-8");
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            if (value != null) {
                builder.a(key, value);
            }
        }
        return builder.a();
    }

    /**
     * 请求json
     *
     * @param tag 请求标记
     * @param url 请求地址
     * @param headers 请求头
     * @param callback NetCallback
     */
    public void getJson(String tag, String url, Map<String, String> headers, NetCallback callback) {
        // When offline, onNetFailure is called and no request is built, so callback must not be
        // null here.
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(SdkApplication.getInstance().getGlobalContext());
        if (isNetworkConnected) {
            final_get(tag, url, headers, callback);
        } else {
            callback.onNetFailure();
        }
    }

    /**
     * HTTP 客户端配置
     *
     * @return the ok http client
     */
    public z getOkHttpClient() {
        // Built on first use with SdkInterceptor and three 30000 ms (30 s) settings, then reused
        // for every later request.
        z client = this.mOkHttpClient;
        if (client != null) {
            return client;
        }
        z.a builder = new z.a();
        builder.a(30000L, TimeUnit.MILLISECONDS).b(30000L, TimeUnit.MILLISECONDS)
                .c(30000L, TimeUnit.MILLISECONDS);
        builder.a(new SdkInterceptor());
        this.mOkHttpClient = builder.a();
        return this.mOkHttpClient;
    }

    /**
     * 请求json
     *
     * @param tag 请求标记
     * @param url 请求地址
     * @param params 请求参数
     * @param headers 请求头
     * @param callback NetCallback
     */
    public void requestJson(String tag, String url, String params, Map<String, String> headers, NetCallback callback) {
        boolean isNetworkConnected = NetworkUtil.isNetworkConnected(SdkApplication.getInstance().getGlobalContext());
        if (isNetworkConnected) {
            final_post(tag, true, url, params, headers, callback);
        } else {
            callback.onNetFailure();
        }
    }

    /**
     * 请求xml
     *
     * @param tag 请求标记
     * @param url 请求地址
     * @param params 请求参数
     * @param headers 请求头
     * @param callback 回调
     */
    public void requestXml(String tag, String url, String params, Map<String, String> headers, g_2 callback) {
        // Unlike getJson and requestJson, requestXml skips the connectivity check, so offline
        // errors arrive through onFailure.
        final_post(tag, false, url, params, headers, callback);
    }

    /**
     * 请求xml
     *
     * @param tag 请求标记
     * @param url 请求地址
     * @param callback 回调
     */
    public void requestXml(String tag, String url, g_2 callback) {
        final_get(tag, url, callback);
    }

    /**
     * 单例模式
     */
    public static class SdkBaseNetWorkHolder {
        public static SdkBaseNetWork instance = new SdkBaseNetWork();
    }
}
