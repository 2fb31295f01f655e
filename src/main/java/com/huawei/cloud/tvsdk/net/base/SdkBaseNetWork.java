/*
 * Singleton HTTP helper that sends every request as an asynchronous POST through one lazily built
 * OkHttpClient carrying SdkInterceptor. getJson and requestJson first check connectivity and call
 * onNetFailure instead of sending when offline, while both requestXml overloads send without that
 * check. Every public path funnels into final_get or final_post. These reject a URL that is not
 * http or https, build the Request through getRequest or getXmlRequest, and enqueue it with a
 * wrapper that logs the outcome before forwarding it to the caller's callback.
 */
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

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

/**
 * 网络通信封装
 */
public class SdkBaseNetWork {
    /**
     * 定义请求数据类型
     */
    public static final MediaType MEDIA_TYPE_XML = MediaType.parse("application/xml; charset=utf-8");

    /**
     * The constant MEDIA_TYPE_JSON.
     */
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * Per-instance tag for Logger output, which holds the simple class name.
     */
    public final String LOG_TAG = SdkBaseNetWork.class.getSimpleName();
    /**
     * Shared client state. It stays null until the first getOkHttpClient call, and every later
     * request reuses that client.
     */
    public OkHttpClient mOkHttpClient = null;

    /**
     * Private, so the holder's static field is the only instance.
     */
    private SdkBaseNetWork() {
    }

    /**
     * Gets instance.
     *
     * @return the instance
     */
    public static SdkBaseNetWork getInstance() {
        // The instance is created when SdkBaseNetWorkHolder is first initialized, which happens on
        // the first access to it, here.
        return SdkBaseNetWorkHolder.instance;
    }

    /**
     * Only logs, sorting the error into connect failure, timeout or other. The wrapper calls the
     * caller's onFailure afterwards.
     */
    private void doOnFailure(Call call, IOException e) {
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

    /**
     * Only logs the status and the response. It does not read the body, so the caller's callback
     * can still consume it.
     */
    private void doOnResponse(Call call, Response response) {
        Logger.i(LOG_TAG, "==OnResponse-response.isSuccessful==" + response.isSuccessful());
        Logger.i(LOG_TAG, "==OnResponse-call==" + response.toString());
        if (response.isSuccessful()) {
            ResponseBody body = response.body();
            Logger.i(LOG_TAG, "==返回数据==" + (body == null ? null : body.toString()));
        } else {
            int code = response.code();
            Logger.e(LOG_TAG, "==请求发生错误==" + response.toString());
        }
    }

    /**
     * Used when the caller gives no headers. The body's own media type is set separately by
     * RequestBody.create in getRequest.
     */
    private Headers getDefaultHeaders() {
        Headers.Builder ha = new Headers.Builder();
        ha.add("Content-Type", "text/xml;charset=UTF-8");
        return ha.build();
    }

    /**
     * Always builds a POST. isJson picks the JSON or XML media type, null params become an empty
     * body, and a null tag is stored as "".
     */
    private Request getRequest(String tag, boolean isJson, String url, String params, Map<String, String> headers) {
        MediaType mediaType = isJson ? MEDIA_TYPE_JSON : MEDIA_TYPE_XML;
        RequestBody body = RequestBody.create(mediaType, params == null ? "" : params);
        Request.Builder builder = new Request.Builder();
        Headers requestHeaders;
        // createHeaders returns null for a null or empty map, so this guard keeps null away from
        // builder.headers and uses the default header instead.
        if (headers != null && !headers.isEmpty()) {
            requestHeaders = createHeaders(headers);
        } else {
            requestHeaders = getDefaultHeaders();
        }
        builder.headers(requestHeaders).url(url).tag(tag != null ? (Object) tag : (Object) "").post(body);
        Logger.i(LOG_TAG, "==请求标记==" + tag);
        Logger.i(LOG_TAG, "==请求Header==" + requestHeaders.toString());
        Logger.i(LOG_TAG, "==请求地址==" + url);
        Logger.i(LOG_TAG, "==请求参数==" + params);
        return builder.build();
    }

    /**
     * Builds a POST with an empty XML body and no custom headers, so requestXml(tag, url,
     * callback) also sends a POST despite final_get's name.
     */
    private Request getXmlRequest(String tag, String url) {
        RequestBody body = RequestBody.create(MEDIA_TYPE_XML, "");
        Request.Builder builder = new Request.Builder();
        builder.url(url).tag(tag != null ? (Object) tag : (Object) "").post(body);
        Logger.i(LOG_TAG, "==请求标记==" + tag);
        Logger.i(LOG_TAG, "==请求地址==" + url);
        return builder.build();
    }

    private void final_get(String tag, String url, Callback callback) {
        if (TextUtils.isEmpty(url) || !url.startsWith("http:") && !url.startsWith("https:")) {
            Logger.e("==通讯url错误==", String.valueOf(url));
            return;
        }
        Request request = getXmlRequest(tag, url);
        Call call = getOkHttpClient().newCall(request);
        Call realCall = (Call) call;
        // The wrapper logs first and then forwards to the caller. A null callback is allowed, and
        // only the logging runs then.
        Callback wrappedCallback = new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                doOnFailure(failedCall, e);
                if (callback != null) {
                    callback.onFailure(failedCall, e);
                }
            }

            @Override
            public void onResponse(Call respondedCall, Response response) throws IOException {
                doOnResponse(respondedCall, response);
                if (callback != null) {
                    callback.onResponse(respondedCall, response);
                }
            }
        };
        // enqueue returns at once, and OkHttp delivers the result on one of its own threads, not
        // the caller's.
        realCall.enqueue(wrappedCallback);
    }

    /**
     * This overload sends a JSON POST with an empty body and the given headers, built through
     * getRequest with isJson true.
     */
    private void final_get(String tag, String url, Map<String, String> headers, Callback callback) {
        if (TextUtils.isEmpty(url) || (!url.startsWith("http:") && !url.startsWith("https:"))) {
            Logger.e("==通讯url错误==", String.valueOf(url));
            return;
        }
        Request request = getRequest(tag, true, url, "", headers);
        Call call = getOkHttpClient().newCall(request);
        Call realCall = (Call) call;
        Callback wrappedCallback = new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                doOnFailure(failedCall, e);
                if (callback != null) {
                    callback.onFailure(failedCall, e);
                }
            }

            @Override
            public void onResponse(Call respondedCall, Response response) throws IOException {
                doOnResponse(respondedCall, response);
                if (callback != null) {
                    callback.onResponse(respondedCall, response);
                }
            }
        };
        realCall.enqueue(wrappedCallback);
    }

    /**
     * Shared by both POST entry points. It applies the same URL check, and an invalid URL is only
     * logged and the callback is never called.
     */
    private void final_post(String tag, boolean isJson, String url, String params, Map<String, String> headers, Callback callback) {
        if (TextUtils.isEmpty(url) || (!url.startsWith("http:") && !url.startsWith("https:"))) {
            Logger.e("==通讯url错误==", String.valueOf(url));
            return;
        }
        Request request = getRequest(tag, isJson, url, params, headers);
        Call call = getOkHttpClient().newCall(request);
        Call realCall = (Call) call;
        Callback wrappedCallback = new Callback() {
            @Override
            public void onFailure(Call failedCall, IOException e) {
                doOnFailure(failedCall, e);
                if (callback != null) {
                    callback.onFailure(failedCall, e);
                }
            }

            @Override
            public void onResponse(Call respondedCall, Response response) throws IOException {
                doOnResponse(respondedCall, response);
                if (callback != null) {
                    callback.onResponse(respondedCall, response);
                }
            }
        };
        realCall.enqueue(wrappedCallback);
    }

    /**
     * 创建header
     *
     * @param headers 请求头键值对
     * @return 请求头，headers为空时返回null
     */
    public Headers createHeaders(Map<String, String> headers) {
        // Returns null for a null or empty map, which getRequest guards against.
        if ((headers == null) || (headers.isEmpty())) {
            return null;
        }
        Headers.Builder builder = new Headers.Builder();
        // Content-Type text/xml is always added first. Headers.Builder.add appends values, so a
        // caller's own Content-Type entry produces a second value instead of replacing it.
        builder.add("Content-Type", "text/xml;charset=UTF-8");
        for (String key : headers.keySet()) {
            String value = headers.get(key);
            // Entries whose value is null are skipped, so a map with only null values still yields
            // just the Content-Type header.
            if (value != null) {
                builder.add(key, value);
            }
        }
        return builder.build();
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
        // When offline, onNetFailure is called directly and no request is made, so callback must
        // not be null on that path.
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
    public OkHttpClient getOkHttpClient() {
        // The first call builds the client and stores it in mOkHttpClient, and later calls return
        // that same client.
        OkHttpClient client = this.mOkHttpClient;
        if (client != null) {
            return client;
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Connect, read and write timeouts are each 30000 ms, that is 30 seconds.
        builder.connectTimeout(30000L, TimeUnit.MILLISECONDS).readTimeout(30000L, TimeUnit.MILLISECONDS)
                .writeTimeout(30000L, TimeUnit.MILLISECONDS);
        // Added as an application interceptor, so SdkInterceptor sees every response of this
        // client and can detect the token status.
        builder.addInterceptor(new SdkInterceptor());
        this.mOkHttpClient = builder.build();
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
        // Same connectivity rule as getJson, but params become the JSON request body.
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
    public void requestXml(String tag, String url, String params, Map<String, String> headers, Callback callback) {
        // No connectivity check here. An offline device surfaces as onFailure with an IOException
        // from OkHttp instead of onNetFailure.
        final_post(tag, false, url, params, headers, callback);
    }

    /**
     * 请求xml
     *
     * @param tag 请求标记
     * @param url 请求地址
     * @param callback 回调
     */
    public void requestXml(String tag, String url, Callback callback) {
        // Routes to the three-argument final_get, which posts an empty XML body with no custom
        // headers.
        final_get(tag, url, callback);
    }

    /**
     * 单例模式
     */
    public static class SdkBaseNetWorkHolder {
        /**
         * Created on first access to this holder class, which getInstance triggers.
         */
        public static SdkBaseNetWork instance = new SdkBaseNetWork();
    }
}
