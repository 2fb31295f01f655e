package com.cylara.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

/**
 * Plain HttpURLConnection calls for the room service. A request carries url, timeout, query params
 * and headers; a result carries the url, the HTTP status (-1 when no connection was made) and the
 * body. Query strings are the params sorted by name and URL-encoded; with a secret key they end
 * with sign = MD5 of the query followed by the key.
 */
public final class HttpHelper {

    private static final String TAG = "HttpHelper";

    public static volatile String secretKey;

    /**
     * One request: target URL, timeout in milliseconds, query params and headers.
     */
    public static class HttpRequest {
        public String url;
        public int timeout;
        public Map<String, String> params;
        public Map<String, String> headers;

        public HttpRequest(String url, int timeout) {
            this.url = url;
            this.timeout = timeout;
        }
    }

    /**
     * One response: the URL called, the HTTP status (-1 without a connection) and the body.
     */
    public static class HttpResult {
        public String url;
        public int rspCode = -1;
        public String rspContent;

        public HttpResult(String url) {
            this.url = url;
        }
    }

    public static void setSecretKey(String key) {
        secretKey = key;
    }

    public static String buildParams(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            try {
                for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                    if (e.getValue() == null) continue;
                    if (sb.length() > 0) sb.append('&');
                    sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(e.getValue(), "UTF-8"));
                }
            } catch (Exception e) {
                Log.error(TAG, e.toString());
            }
        }
        if (!TextUtils.isEmpty(key)) {
            String sign = md5(sb.toString() + key);
            sb.append(sb.length() > 0 ? "&" : "").append("sign=").append(sign);
        }
        return sb.toString();
    }

    private static String md5(String text) {
        try {
            byte[] digest = java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static HttpResult get(HttpRequest request) {
        String query = buildParams(request.params, secretKey);
        String url = TextUtils.isEmpty(query) ? request.url
                : request.url + (request.url.contains("?") ? "&" : "?") + query;
        return get(url, request.timeout, request.headers);
    }

    public static HttpResult get(String url, int timeout) {
        return get(url, timeout, null);
    }

    public static HttpResult get(String url, int timeout, Map<String, String> headers) {
        return execute("GET", url, timeout, headers, null, null);
    }

    /**
     * POSTs a form body (application/x-www-form-urlencoded).
     */
    public static HttpResult post(String url, int timeout, Map<String, String> headers, String body) {
        return execute("POST", url, timeout, headers, body, "application/x-www-form-urlencoded");
    }

    /**
     * Downloads url into file. The result's rspCode is the HTTP status, -1 when no connection was
     * made; rspContent is the file's path once written.
     */
    public static HttpResult httpDownload(String url, int timeout, File file, Map<String, String> headers) {
        HttpResult result = new HttpResult(url);
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = open("GET", url, timeout, headers);
            result.rspCode = conn.getResponseCode();
            if (result.rspCode == 200) {
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                in = conn.getInputStream();
                out = new FileOutputStream(file);
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
                result.rspContent = file.getAbsolutePath();
            }
        } catch (Exception e) {
            Log.error(TAG, "download " + url + ": " + e);
        } finally {
            FileHelper.safeClose(in);
            FileHelper.safeClose(out);
            if (conn != null) conn.disconnect();
        }
        return result;
    }

    private static HttpURLConnection open(String method, String url, int timeout, Map<String, String> headers)
            throws java.io.IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod(method);
        conn.setConnectTimeout(timeout);
        conn.setReadTimeout(timeout);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getValue() != null) conn.setRequestProperty(e.getKey(), e.getValue());
            }
        }
        return conn;
    }

    private static HttpResult execute(String method, String url, int timeout, Map<String, String> headers,
                                      String body, String contentType) {
        HttpResult result = new HttpResult(url);
        HttpURLConnection conn = null;
        try {
            conn = open(method, url, timeout, headers);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", contentType);
                OutputStream os = conn.getOutputStream();
                os.write(body.getBytes("UTF-8"));
                os.close();
            }
            result.rspCode = conn.getResponseCode();
            InputStream in = result.rspCode >= 400 ? conn.getErrorStream() : conn.getInputStream();
            if (in != null) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    bos.write(buffer, 0, n);
                }
                in.close();
                result.rspContent = bos.toString("UTF-8");
            }
        } catch (Exception e) {
            Log.error(TAG, method + " " + url + ": " + e);
        } finally {
            if (conn != null) conn.disconnect();
        }
        return result;
    }
}
