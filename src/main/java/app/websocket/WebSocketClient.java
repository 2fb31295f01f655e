package app.websocket;

import com.cylara.utils.Log;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

import org.json.JSONObject;

/**
 * One WebSocket connection over OkHttp. Subclasses get onOpen, onCloseImpl(code, reason),
 * onBinaryImpl(payload) and onMessageImpl(json) for text frames that are JSON objects; tag names
 * the connection in logs.
 */
public class WebSocketClient {

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .readTimeout(0, TimeUnit.MILLISECONDS)
            .build();

    public String tag = "WebSocketClient";
    private volatile WebSocket webSocket;
    private volatile boolean connected = false;

    public void open(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getValue() != null) builder.header(e.getKey(), e.getValue());
            }
        }
        webSocket = CLIENT.newWebSocket(builder.build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket ws, Response response) {
                connected = true;
                WebSocketClient.this.onOpen();
            }

            @Override
            public void onMessage(WebSocket ws, String text) {
                try {
                    onMessageImpl(new JSONObject(text));
                } catch (Exception e) {
                    Log.info(tag, "text frame: " + e);
                }
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                onBinaryImpl(ByteBuffer.wrap(bytes.toByteArray()));
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(code, reason);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                connected = false;
                onCloseImpl(code, reason);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                connected = false;
                Log.info(tag, "failure: " + t);
                onCloseImpl(response != null ? response.code() : -1, String.valueOf(t.getMessage()));
            }
        });
    }

    public void close() {
        WebSocket ws = webSocket;
        if (ws != null) {
            ws.close(1000, "close");
        }
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean sendText(String text) {
        WebSocket ws = webSocket;
        return ws != null && connected && ws.send(text);
    }

    public void onOpen() {
        Log.info(tag, "onOpen");
    }

    public void onCloseImpl(int code, String reason) {
    }

    public void onBinaryImpl(ByteBuffer payload) {
    }

    public void onMessageImpl(JSONObject json) {
    }
}
