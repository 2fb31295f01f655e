/*
 * OkHttp interceptor that inspects every HTTP 200 response for an expired-token status without
 * changing what the caller receives. For a body that is not content-encoded and looks like text,
 * it buffers the whole body and parses a copy as BaseRsp JSON. When the header status is 1024, it
 * posts a dialog to the main thread on the current top activity. Confirming that dialog closes the
 * SDK's activities and clears mTokenDialog so a later expiry can prompt again. Every return path
 * hands back the original response.
 */
package com.huawei.cloud.tvsdk.net.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.manager.SdkLifeCycleManager;
import com.huawei.cloud.tvsdk.net.BaseRsp;
import com.huawei.cloud.tvsdk.ui.widget.ConfirmDialogNoTitle;
import com.huawei.cloud.tvsdk.util.ResourcesUtil;
import com.huawei.cloud.tvsdk.util.log.Logger;

import com.google.gson.Gson;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class SdkInterceptor implements Interceptor {
    /**
     * Charset used when the response's content type names none.
     */
    public static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Non-null while a token dialog is on screen, which keeps repeated 1024 replies from stacking
     * dialogs. It is set back to null only by the confirm button.
     */
    public ConfirmDialogNoTitle mTokenDialog;

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // For example, gzip means true and the body is skipped, while identity or a missing header
        // means false.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    private boolean isJson(String responseBody) {
        if (responseBody.startsWith("{")) {
            return true;
        }
        return false;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     *
     * @param buffer 响应数据缓冲
     * @return 是否为文本
     */
    public static boolean isPlaintext(Buffer buffer) {
        // Samples at most the first 64 bytes and reads at most 16 code points from them. Any
        // control character other than whitespace marks the body as binary, so tab and newline
        // pass but a NUL fails. An EOFException while sampling also counts as not text.
        try {
            Buffer prefix = new Buffer();
            // Equivalent to min(size, 64). The bytes are copied into prefix, so the sampling never
            // consumes the real buffer.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0L, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    private boolean isXml(String responseBody) {
        if (responseBody.contains("<?xml")) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for null or empty input, and also when Gson throws. The exception is logged and
     * swallowed, so a non-JSON body simply leads to no action.
     */
    public static <T> T parseJsonObject(String data, Class<T> clazz) {
        T o = null;
        if (!TextUtils.isEmpty(data)) {
            try {
                o = new Gson().fromJson(data, clazz);
            } catch (Exception e) {
                Logger.e("==Json解析异常==", "JsonString switch Object error");
                e.printStackTrace();
            }
        }
        return o;
    }

    /**
     * 主线程中展示令牌失效对话框
     */
    private void showTokenInvalidDialog() {
        // The dialog is built on the main thread, so checks of mTokenDialog run one at a time and
        // no extra thread is left running.
        new Handler(Looper.getMainLooper()).post(this::tokenInvalidDialog);
    }

    /**
     * token失效弹框
     */
    private void tokenInvalidDialog() {
        // Runs on the main thread by way of showTokenInvalidDialog. With no top activity nothing
        // is shown, and because mTokenDialog stays null, the next 1024 reply tries again.
        Activity activity = SdkLifeCycleManager.getInstance().getTopActivity();
        if (activity != null) {
            if (mTokenDialog == null) {
                String message = ResourcesUtil.getInstance().getString(R.string.txt_token_failure);
                mTokenDialog = new ConfirmDialogNoTitle(activity);
                mTokenDialog.setMessage(message);
                mTokenDialog.isSingleButton(true);
                mTokenDialog.isCancelable(false);
                mTokenDialog.setConfirmClickListener(view -> {
                    mTokenDialog.dismiss();
                    SdkLifeCycleManager.getInstance().clearAllSdkActivity();
                    // Cleared after dismissal so that a later expired-token reply can show a new
                    // dialog.
                    mTokenDialog = null;
                });
                mTokenDialog.show();
            }
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();

        // The request goes on unchanged, and only the returned response is inspected.
        Response response = chain.proceed(request);
        int code = response.code();
        // Non-200 responses pass through untouched.
        if (code == 200) {
            ResponseBody responseBody = response.body();
            // contentLength is -1 when the length is unknown. Only an exact 0 skips parsing below,
            // so a chunked body of unknown length is still examined.
            long contentLength = responseBody.contentLength();
            if (!bodyEncoded(response.headers())) {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                // This is the body's own buffer, which is why the read below works on a clone.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    try {
                        // Uses the content type's charset, or UTF-8 when none is given. An
                        // unsupported charset returns the response without inspection.
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        return response;
                    }
                }
                if (!isPlaintext(buffer)) {
                    return response;
                }

                if (contentLength != 0) {
                    // Reading a clone leaves the original buffer unconsumed, so the caller's
                    // callback can still parse the full body.
                    String result = buffer.clone().readString(charset);
                    BaseRsp header = parseJsonObject(result, BaseRsp.class);
                    if (header != null && header.getHeader() != null) {
                        // Status is compared as the string 1024.
                        if ("1024".equals(header.getHeader().getStatus())) {
                            Logger.i("SdkInterceptor", "拦截器-Token已失效");
                            // The dialog is posted asynchronously and the response is still
                            // returned, so the caller's callback also receives this 1024 reply.
                            showTokenInvalidDialog();
                        }
                    }
                }
            }
        }
        return response;
    }
}
