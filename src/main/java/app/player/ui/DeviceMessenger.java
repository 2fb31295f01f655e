/*
 * Keeps one WebSocket per configured device and retries any that are not connected every 5 seconds
 * while running. It also sends a screenshot request to each connected socket on a timer. Binary
 * replies of type 203 are written to that device's screenshot file, and a "devId,path" string is
 * then routed through the handler to TelriBexClientInternal.mainHandler. updateConfig replaces the
 * credentials and the device list, then starts. stop closes the sockets and drops the device list,
 * while pause closes the sockets but keeps the list. deviceInfos and sockets are shared between
 * handleMessage and the DeviceSocket callbacks.
 */
package app.player.ui;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cylara.utils.FileHelper;
import com.cylara.utils.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util.ErrorReporter;
import app.websocket.WebSocketClient;

/**
 * Single owner of the device connections. Public start, stop, pause, updateConfig and
 * sendExtendMessage only post messages, so every state change runs in order on the
 * "TelriBexMsgHandler" looper.
 */
public class DeviceMessenger implements Handler.Callback {

    /**
     * Holds the single instance; building it also starts the handler thread, which happens the
     * first time this class is used, normally through getInstance.
     */
    public static class InstanceHolder {
        public static final DeviceMessenger instance = new DeviceMessenger();
    }

    /**
     * One entry of the config's devices array; handleMessage keeps it only if devId,
     * screenshotPath and address are non-empty and port is positive.
     */
    public static class DeviceInfo {
        public String devId;
        public String screenshotPath;
        public String address;
        public int port;
    }

    /**
     * Socket for one device, stored under deviceId in sockets; as an inner class its callbacks set
     * the outer kicked flag, remove themselves from sockets and post to handler.
     */
    public class DeviceSocket extends WebSocketClient {
        public final String deviceId;
        public final Object lock;
        /**
         * Reused receive buffer that starts at 10240 bytes, is replaced by a larger array when a
         * payload needs more, and never shrinks.
         */
        public byte[] buffer;

        public DeviceSocket(String deviceId) {
            this.lock = new Object();
            this.buffer = new byte[10240];
            this.deviceId = deviceId;
        }

        public void connect(String address, int port, Map<String, String> headers) {
            Log.info(this.tag, "connect to device[%s:%d]", new Object[] { address, port });
            open("ws://" + address + ":" + port, headers);
            try {
                synchronized (this.lock) {
                    this.lock.wait(200L);
                }
            } catch (Exception e) {
                ErrorReporter.report(e, this.tag);
            }
        }

        @Override
        public void onOpen() {
            super.onOpen();
            synchronized (this.lock) {
                this.lock.notify();
            }
        }

        public void disconnect() {
            close();
        }

        @Override
        public void onCloseImpl(int code, String reason) {
            Log.info(this.tag, "onCloseImpl[%d:%s]", new Object[] { code, reason });
            // Close code 4000 sets kicked, after which MSG_RECONNECT skips every device until
            // MSG_UPDATE_CONFIG clears the flag.
            if (4000 == code) {
                kicked = true;
            }
            // The two-argument remove deletes the entry only while it still maps to this socket,
            // so a newer socket stored under the same deviceId is kept.
            sockets.remove(deviceId, this);
        }

        @Override
        public void onBinaryImpl(ByteBuffer byteBuffer) {
            // A frame shorter than 4 bytes cannot hold the type header and is ignored.
            if (byteBuffer.remaining() < 4) {
                return;
            }
            // The first 4 bytes give the frame type and the rest is the payload; for example, a
            // 15000-byte payload replaces the 10240-byte buffer with a 15000-byte one.
            int dataType = byteBuffer.getInt();
            int leftLen = byteBuffer.remaining();
            if (leftLen > 0) {
                if (this.buffer.length < leftLen) {
                    this.buffer = new byte[leftLen];
                }
                byteBuffer.get(this.buffer, 0, leftLen);
            }
            // Only type 203 is acted on; its payload overwrites the device's screenshot file, and
            // payloads of other types are copied into buffer and then dropped.
            if (dataType == 203) {
                DeviceInfo devInfo = deviceInfos.get(this.deviceId);
                if (devInfo != null) {
                    File shotFile = new File(devInfo.screenshotPath);
                    FileOutputStream fos = null;
                    try {
                        if (!shotFile.exists()) {
                            shotFile.getParentFile().mkdirs();
                            shotFile.createNewFile();
                        }
                        fos = new FileOutputStream(shotFile);
                        fos.write(this.buffer, 0, leftLen);
                    } catch (Exception e) {
                        // On a failure nothing is posted, so the player gets no result for this
                        // frame.
                        e.printStackTrace();
                        return;
                    } finally {
                        FileHelper.safeClose(fos);
                    }
                    // Posted only after the write succeeded.
                    handler.sendMessage(Message.obtain(null, 106, devInfo.devId + "," + devInfo.screenshotPath));
                }
            }
        }

        @Override
        public void onMessageImpl(JSONObject jsonMsg) {
            Log.info(this.tag, ErrorReporter.builder("onMessageImpl:").append(jsonMsg.toString()).toString());
        }
    }

    /**
     * Message codes for handleMessage; the literals 101, 102, 103 and 106 used elsewhere in this
     * class equal MSG_STOP, MSG_START, MSG_PAUSE and MSG_SCREENSHOT_RESULT.
     */
    private static final int MSG_UPDATE_CONFIG = 100;
    private static final int MSG_STOP = 101;
    private static final int MSG_START = 102;
    private static final int MSG_PAUSE = 103;
    private static final int MSG_RECONNECT = 104;
    private static final int MSG_TAKE_SCREENSHOT = 105;
    private static final int MSG_SCREENSHOT_RESULT = 106;
    private static final int MSG_SEND_EXTEND_MESSAGE = 107;
    /**
     * Base in ms for screenshot timing: the first request goes out 2 * 1000 ms after start, and
     * later ones every 1000 * compressLevel ms.
     */
    private static final int COMPRESS_INTERVAL = 1000;
    public String userId;
    public String token;
    /**
     * Sets the screenshot period in seconds; it is not the compress value sent to devices, which
     * comes from the message's arg1.
     */
    public int compressLevel;
    public boolean kicked;
    /**
     * True from MSG_START to the next doStop; while false, MSG_RECONNECT neither connects nor
     * reschedules itself.
     */
    public boolean running;
    public final Map<String, DeviceInfo> deviceInfos;
    public final ConcurrentHashMap<String, DeviceSocket> sockets;
    public final HandlerThread handlerThread;
    public final Handler handler;

    public DeviceMessenger() {
        // The default of 5 gives a 5-second screenshot period until a config replaces it.
        this.compressLevel = 5;
        this.running = false;
        this.deviceInfos = new ConcurrentHashMap<>();
        this.sockets = new ConcurrentHashMap<>();
        this.handlerThread = new HandlerThread("TelriBexMsgHandler");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper(), this);
    }

    public static DeviceMessenger getInstance() {
        return InstanceHolder.instance;
    }

    public synchronized void stop() {
        this.handler.sendEmptyMessage(101);
    }

    public synchronized void start() {
        this.handler.sendEmptyMessage(102);
    }

    public synchronized void pause() {
        this.handler.sendEmptyMessage(103);
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_CONFIG: {
                JSONObject config = (JSONObject) msg.obj;
                int compressLevel = msg.arg1;
                // doStop(true) closes the sockets and clears the devices before the new
                // credentials and devices are read, and kicked is reset so the new devices may
                // connect.
                doStop(true);
                this.userId = config.optString("userId");
                this.token = config.optString("token");
                this.kicked = false;
                JSONArray devices = config.optJSONArray("devices");
                // Without a devices array the messenger stays stopped with no devices, and
                // compressLevel keeps its previous value.
                if (devices == null) {
                    return true;
                }
                JSONObject device;
                DeviceInfo deviceInfo;
                for (int i = 0, iMax = devices.length(); i < iMax; ++i) {
                    device = devices.optJSONObject(i);
                    if (device != null) {
                        deviceInfo = new DeviceInfo();
                        deviceInfo.devId = device.optString("devId");
                        deviceInfo.screenshotPath = device.optString("screenshotPath");
                        deviceInfo.address = device.optString("address");
                        // Connects to aport plus one, so aport 8000 gives port 8001; a missing
                        // aport reads as 0 and gives port 1, which still passes the check.
                        deviceInfo.port = device.optInt("aport") + 1;
                        if (!TextUtils.isEmpty(deviceInfo.devId)
                                && !TextUtils.isEmpty(deviceInfo.screenshotPath)
                                && !TextUtils.isEmpty(deviceInfo.address)
                                && deviceInfo.port > 0) {
                            // Keyed by devId, so a later entry with the same devId replaces an
                            // earlier one.
                            deviceInfos.put(deviceInfo.devId, deviceInfo);
                        }
                    }
                }
                this.compressLevel = compressLevel;
                // Posts MSG_START instead of starting inline, so the start runs after this message
                // in queue order.
                start();
            }
            break;
            case MSG_STOP:
                doStop(true);
                break;
            case MSG_START:
                Log.info("TelriBexMsgHandler", "doStart enter");
                running = true;
                // Clearing pending reconnect and screenshot messages first keeps a repeated start
                // from running two copies of either loop.
                handler.removeMessages(MSG_RECONNECT);
                handler.removeMessages(MSG_TAKE_SCREENSHOT);
                handler.sendEmptyMessage(MSG_RECONNECT);
                handler.sendMessageDelayed(
                        Message.obtain(null, MSG_TAKE_SCREENSHOT, 1, 1), COMPRESS_INTERVAL * 2L);
                break;
            case MSG_PAUSE:
                doStop(false);
                break;
            case MSG_RECONNECT:
                if (!running) {
                    break;
                }
                // A socket is created only for a device without one, and only an unconnected
                // socket is connected; it is stored once connect returns, which may be before it
                // opens.
                for (DeviceInfo devInfo : deviceInfos.values()) {
                    if (!kicked) {
                        DeviceSocket socket = sockets.get(devInfo.devId);
                        if (socket == null) {
                            socket = new DeviceSocket(devInfo.devId);
                        }
                        if (!socket.isConnected()) {
                            Map<String, String> headers = new HashMap<>();
                            if (!TextUtils.isEmpty(this.userId)) {
                                headers.put("userid", this.userId);
                            }
                            if (!TextUtils.isEmpty(this.token)) {
                                headers.put("token", this.token);
                            }
                            socket.connect(devInfo.address, devInfo.port, headers);
                            sockets.put(devInfo.devId, socket);
                        }
                    }
                }
                // Rescheduled every 5000 ms even while kicked, so the loop runs until doStop
                // removes it.
                handler.sendEmptyMessageDelayed(MSG_RECONNECT, 5000L);
                break;
            case MSG_TAKE_SCREENSHOT:
                int compressLevel = msg.arg1;
                int force = msg.arg2;
                try {
                    JSONObject request = new JSONObject();
                    request.put("action", "screenshot");
                    request.put("compress", compressLevel);
                    request.put("force", force);
                    for (DeviceSocket currentSocket : sockets.values()) {
                        if (currentSocket.isConnected()) {
                            Log.info("TelriBexMsgHandler", new StringBuilder()
                                    .append("sendScreenShotMsg to ").append(currentSocket.deviceId).toString());
                            currentSocket.sendText(request.toString());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // For example, compressLevel 5 schedules the next request 1000 * 5 = 5000 ms
                // later; the loop also continues after a JSONException.
                handler.sendMessageDelayed(
                        Message.obtain(null, MSG_TAKE_SCREENSHOT, 1, 0), COMPRESS_INTERVAL * this.compressLevel);
                break;
            case MSG_SCREENSHOT_RESULT:
                String obj = (String) msg.obj;
                // forward "devId,screenshotPath" to the player's event handler
                TelriBexClientInternal.mainHandler.obtainMessage(30009, obj).sendToTarget();
                break;
            case MSG_SEND_EXTEND_MESSAGE:
                JSONObject message = (JSONObject) msg.obj;
                String boxid = message.optString("boxid");
                String action = "extend_message";
                String tag = "TelriBexMsgHandler";
                for (DeviceSocket devSocket : sockets.values()) {
                    // An empty boxid sends to every connected socket; otherwise only the socket
                    // whose deviceId equals boxid is sent the message.
                    if (devSocket.isConnected()
                            && (TextUtils.isEmpty(boxid)
                            || (!TextUtils.isEmpty(boxid) && boxid.equals(devSocket.deviceId)))) {
                        Log.info(tag, ErrorReporter.builder("send " + action + " to ")
                                .append(devSocket.deviceId).toString());
                        devSocket.sendText(message.toString());
                    }
                }
                break;
        }

        return true;
    }

    public synchronized void updateConfig(JSONObject config, int compressLevel) {
        handler.sendMessage(Message.obtain(null, MSG_UPDATE_CONFIG, compressLevel, 0, config));
    }

    /**
     * Wraps msg as data {action "_sdk2cloudapp", message} inside {action "extend_message"}; boxid
     * is added only when non-empty, and its absence makes MSG_SEND_EXTEND_MESSAGE send to every
     * connected socket.
     */
    public synchronized void sendExtendMessage(String msg, String boxId) {
        try {

            JSONObject eData = new JSONObject();
            eData.put("action", "_sdk2cloudapp");
            eData.put("message", msg);
            JSONObject message = new JSONObject();
            message.put("action", "extend_message");
            if(!TextUtils.isEmpty(boxId)) {
                message.put("boxid", boxId);
            }
            message.put("data", eData);
            handler.sendMessage(Message.obtain(null, MSG_SEND_EXTEND_MESSAGE, message));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void doStop(boolean clearAllDevices) {
        Log.info("TelriBexMsgHandler", "doStop enter");
        this.running = false;
        // Clearing running and removing queued reconnect and screenshot messages ends both loops.
        this.handler.removeMessages(MSG_RECONNECT);
        this.handler.removeMessages(MSG_TAKE_SCREENSHOT);
        Iterator<Map.Entry<String, DeviceSocket>> iterator = sockets.entrySet().iterator();
        while (iterator.hasNext()) {
            DeviceSocket socket = iterator.next().getValue();
            // Only connected sockets are closed, but every entry is removed; if a close later
            // triggers onCloseImpl, its conditional remove finds nothing.
            if (socket.isConnected()) {
                socket.disconnect();
            }
            iterator.remove();
        }
        this.sockets.clear();
        // Pause passes false, keeping deviceInfos so the next MSG_START reconnects the same
        // devices.
        if (clearAllDevices) {
            this.deviceInfos.clear();
        }
    }
}
