/*
 * Receives player, room and control events from its TouchDispatcher base and from the room
 * listeners, and forwards each to one of two UI sides. The side is chosen on every call by
 * isTelriBexMode, which reads the Bundle that start copied into sessionParams. start picks a room
 * flow from the "method" key, stores the session in roomManager and hands that session to the base
 * start. Engine events arrive in onEvent, and status codes arrive in handleStatus, which maps them
 * to outward error codes. The rights and room operations run on LightService workers and send a
 * JSON result to the UI from a finally block, even when the call throws.
 */
package app.player.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.player.AcsTracer;
import com.zallevan.client.player.CloudAppClientInternal;
import com.zallevan.client.player.CloudAppPlayerActivity;
import com.telribex.client.api.TelriBexClient;
import com.telribex.client.exception.EvlaZaException;
import com.telribex.client.player.TelriBexPlayerActivity;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.android.R;
import com.cylara.draterio.core.FrameSample;
import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.AppContext;
import com.cylara.utils.HttpHelper;
import com.cylara.utils.LightService;
import com.cylara.utils.Log;

import app.action.Action;
import app.action.ActionRegistry;
import app.action.ClipboardAction;
import evlaza.net.EvlaZaNet;
import app.cyvevia.AcsBridge;
import app.cyvevia.BarrageMessage;
import app.cyvevia.ExtendHandler;
import app.cyvevia.ReadyCallback;
import app.cyvevia.StateCallback;
import app.cyvevia.TouchDispatcher;
import app.ui.runnables.RestoreFilesTask;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton bridge that routes player and room events to either the cloud-phone or the cloud-app
 * UI side. The choice depends on whether the session's "from" key is "telribex".
 */
public final class CloudClientInternal extends TouchDispatcher implements
        ReadyCallback,
        StateCallback,
        ActionRegistry.Listener {

    /**
     * Copy of the Bundle passed to start, and null until start runs. While it is null,
     * isTelriBexMode is false, so every routing choice goes to the CloudAppClientInternal side.
     */
    public Bundle sessionParams;

    /**
     * Holds the session Bundle that the room flows build up. It also makes the launch, join,
     * rights, kick and trace-upload calls used below.
     */
    public final EvlaZaNet roomManager = new EvlaZaNet();

    /**
     * Bound to the main looper; attachHandler installs it as the base's callback handler.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Created once, in initRoomListeners. Until then, flushPendingActions and
     * handleRemoteClipboard do nothing.
     */
    public ActionRegistry actionRegistry = null;

    public static CloudClientInternal getInstance() {
        return CloudClientInternal.Fetcher.instance;
    }

    /**
     * Holder class: its static field is built when getInstance first touches Fetcher, so the
     * single instance is created lazily and only once.
     */
    public static class Fetcher {
        public static final CloudClientInternal instance = new CloudClientInternal();
    }

    @Override
    public void release() {
        super.release();
    }

    public Looper getLooper() {

        // handler is the field inherited from the base; this returns null instead of throwing when
        // it has not been set.
        return handler == null ? null : handler.getLooper();
    }

    public String getRoomSession() {
        // Returns the empty string when isSupported is false or no roomSession key is stored.
        return isSupported() ? roomManager.getSessionData().getString("roomSession", "")
                : "";
    }

    /**
     * 将推送 token 配置发送给云端
     * @param sdkApp
     */
    public void sendPushConfig(Bundle sdkApp) {
        try {
            String token = sdkApp.getString("notification_token", "");
            // Nothing is sent for a missing or empty token. With a token, {action,
            // config:{notification_token, intent_scheme}} goes out through EvlaZa.extend.
            if (!TextUtils.isEmpty(token)) {
                JSONObject params = new JSONObject();
                params.putOpt("action", "push_notification_config");

                JSONObject config = new JSONObject();
                config.putOpt("notification_token", token);
                // putOpt skips null values, so a missing intent_scheme leaves that key out of
                // config instead of failing.
                config.putOpt("intent_scheme", sdkApp.getString("intent_scheme"));

                params.putOpt("config", config);
                EvlaZa.extend(params.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setMicState(boolean i0) {
        // Message 1203 carries the state in arg1 as 1 for on and 0 for off.
        sendMessage(Message.obtain(null, 1203, i0 ? 1 : 0, 0));
    }

    @Override
    public void setVoipState(int i0) {
        // Message 1210 carries the VoIP state unchanged in arg1.
        sendMessage(Message.obtain(null, 1210, i0, 0));
    }

    @Override
    public void onPlayerValue(int i0) {

    }

    public void startRoom(Bundle sdkApp) {
        // Copies the live roomSession from roomManager into sdkApp (the empty string if none)
        // before RestoreFilesTask runs.
        sdkApp.putString("roomSession", roomManager.getSessionData().getString("roomSession", ""));
        new RestoreFilesTask(sdkApp).execute();
    }

    @Override
    public void onRoomJoined(boolean audit, int appCrop) {
        super.onRoomJoined(audit, appCrop);
        // Only when audit is false are the registered actions started, through the 600 ms delayed
        // flush.
        if (!audit) {
            flushPendingActions();
        }
    }

    /**
     * sessionParams must be set before isTelriBexMode() is read below. The Bundle copy is taken
     * before "pkgs", "roomSession" or "accessToken" are written into value, so those later writes
     * do not show up in sessionParams.
     */
    @Override
    public boolean start(final Bundle value) {
        // 保存一份启动参数
        this.sessionParams = new Bundle(value);

        String method = value.getString("method");

        Context context = AppContext.get();
        try {
            boolean joined = false;
            // The session is stored before any branch, so roomManager holds these parameters even
            // on the invalid-method path.
            roomManager.setSessionData(value);
            if (!isTelriBexMode()) {
                // Outside TelriBex mode the secret key comes from "secretKey"; the TelriBex join
                // path reads it from "s" instead.
                HttpHelper.setSecretKey(value.getString("secretKey"));
                // Dispatch on "method": "start" creates a room, "join" joins one, and
                // "joinTelriBex" starts the player with pkgs "android". Any other value reports
                // -1000 and returns false.
                if ("start".equals(method)) {
                    // 创建房间
                    return startRoomSession(context, value);
                } else if ("join".equals(method)) {
                    // 加入房间
                    return joinRoom(context, value);
                } else if ("joinTelriBex".equals(method)){
                    // 加入云手机
                    try {
                        // Unlike the start and join paths, this one skips any roomManager launch
                        // or join and hands value itself to the base start.
                        value.putString("pkgs", "android");
                        roomManager.setSessionData(value);
                        joined = super.start(value);
                    } catch (Exception e) {
                        e.printStackTrace();
                        reportError(e);
                    }
                    return joined;
                } else {
                    // After the report, control leaves the if chain and reaches the final return
                    // false.
                    reportError(new EvlaZaException(
                            -1000, AppContext.get().getResources().getString(R.string.invalid_params)));
                }
            } else {

                // 云手机客户端
                if ("join".equals(method)) {
                    // Maps the short keys to the long ones before joining: "t" becomes roomSession
                    // and "a" becomes accessToken.
                    HttpHelper.setSecretKey(value.getString("s"));
                    value.putString("roomSession", value.getString("t"));
                    value.putString("accessToken", value.getString("a"));
                    return joinRoom(context, value);
                } else {
                    // Any other method in TelriBex mode goes straight to the base start with the
                    // Bundle unchanged.
                    return super.start(value);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            reportError(e);
        }
        return false;
    }

    /**
     * Creates a room. pkgs is copied from pkgName, and roomManager.launch runs only when useQueue
     * is explicitly false, because it defaults to true. The base start then receives roomManager's
     * session data rather than value. A thrown exception is reported and gives false.
     */
    public final boolean startRoomSession(Context context, Bundle value){
        try {
            value.putString("pkgs", value.getString("pkgName"));
            roomManager.setSessionData(value);
            if( !value.getBoolean("useQueue", true)) {
                roomManager.launch(context);
            }
            return super.start(roomManager.getSessionData());
        } catch (Exception e) {
            e.printStackTrace();
            reportError(e);
        }
        return false;
    }

    /**
     * Joins a room with pkgs fixed to "android". The base start reads roomManager's session data
     * only after roomManager.joinRoom has returned, and exceptions are reported and give false.
     */
    public final boolean joinRoom(Context context, Bundle value) {

        try {
            value.putString("pkgs", "android");
            roomManager.setSessionData(value);
            roomManager.joinRoom(context);
            return super.start(roomManager.getSessionData());
        } catch (Exception e) {
            e.printStackTrace();
            reportError(e);
        }
        return false;
    }

    /**
     * EvlaZaException keeps its own code; any other exception becomes 100000, which
     * handleStatus forwards unchanged through its default branch. The report is posted 200 ms
     * later and dropped if callbackHandler is still null when it runs.
     */
    public void reportError(Exception e) {
        int err;
        if(e instanceof EvlaZaException){
            // Example: the invalid-method error from start carries -1000, which handleStatus turns
            // into the outward code 100001.
            err = ((EvlaZaException) e).getCode();

        } else {
            err = 100000;
        }
        final int finalErr = err;
        final String error = e.getMessage();
        // Runs on the inherited handler, so the status is delivered on that handler's thread
        // rather than the caller's.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callbackHandler != null) {
                    handleStatus(finalErr, error);
                }
            }
        }, 200L);
    }

    @Override
    public void onFirstFrame() {
        // Message 30000 goes to the UI handler for the current mode. Any exception here is
        // swallowed, so the 1202 message below is still queued 100 ms later.
        try{
            if(isTelriBexMode()){
                TelriBexClientInternal.uiHandler.obtainMessage(30000).sendToTarget();
            } else {
                CloudAppClientInternal.uiHandler.obtainMessage(30000).sendToTarget();
            }
        } catch (Exception e) {
        }
        sendMessageDelayed(Message.obtain(null, 1202, null), 100L);
    }

    @Override
    public void onPlayerNotice() {
        // Posts message 1205 with an Integer 0 as obj.
        postMessage(1205, Integer.valueOf(0));
    }

    @Override
    public void onTerminated() {
        try{
            // Playback is stopped before either side is told. TelriBex mode terminates its client
            // directly, while cloud-app mode gets message 30001; exceptions are swallowed.
            stopPlayback();
            if(isTelriBexMode()){
                TelriBexClientInternal.terminate();
            } else {
                CloudAppClientInternal.uiHandler.obtainMessage(30001).sendToTarget();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onPlayerState(int state) {

    }

    @Override
    public void onStreamSample(int sessId, StreamSample sample) {

    }

    @Override
    public void onFrameSample(int sessId, FrameSample sample) {

    }

    @Override
    public void onCamera(int rid, WeakReference<Camera> camera) {

    }

    @Override
    public void onPlayerCode(int code) {

    }

    @Override
    public void onEvent(int sessId, int msgId, EvlaZa.AcsArgs args) {
        // Code 6 with value 1009 is handled here alone. It is posted as 1009 with the admin_lost2
        // string id and returns before super.onEvent, so the base never sees it.
        if (args.code == 6) {
            int value = args.value;
            if (value == 1009) {
                // 被踢出
                sendEvent(value, R.string.admin_lost2);
                return;
            }
        }
        super.onEvent(sessId, msgId, args);
        int code = args.code;
        switch (code) {
            // 2103 forwards the slot text as an acquire-control post to the cloud-app side only;
            // TelriBex mode drops it here.
            case 2103: {
                String slots_info = args.msg;
                if(!isTelriBexMode()){
                    CloudAppClientInternal.postAcquireCtrl(slots_info);
                }
                break;
            }
            // 2101 saves the raw text in shared preferences before parsing, so it is kept even if
            // the JSON is malformed. 1209 is posted only when the payload's own code field is
            // 2101, but 300050 reaches the UI whenever the text parses.
            case 2101: {
                String slots_info = args.msg;
                try {
                    Log.info("onSlotsInfoOld", "onSlotsInfo = " + slots_info);
                    AcsBridge.getSharedPreferences().edit().putString("slots_info", slots_info).commit();
                    JSONObject slots = new JSONObject(slots_info);
                    if (2101 == slots.optInt("code")) {
                        Log.info("onSlotsInfoOld", slots.toString());
                        postMessage(1209, slots);
                    }
                    if (isTelriBexMode()) {
                        TelriBexClientInternal.uiHandler.obtainMessage(300050, slots_info).sendToTarget();
                    } else {
                        CloudAppClientInternal.uiHandler.obtainMessage(300050, slots_info).sendToTarget();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            // 20: the message text is re-posted as 1206.
            case 20:
                postMessage(1206, args.msg);
                break;
            case 11: {
                String extendMsg = args.msg;
                Log.info("onExtMessage", "=======onExtMessage=======" + extendMsg);
                // A parse failure or a missing action key only skips the voice_room save; the
                // routing below still runs.
                try {
                    JSONObject extendJson = new JSONObject(extendMsg);
                    //保存房间id
                    String action = extendJson.getString("action");
                    if(action.equals("voice_room")){
                        TelriBexClientInternal.saveRoomId(extendJson);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // With customize true, the message goes straight to the mode's UI handler with a
                // null Activity; otherwise it is re-posted as message 11.
                if(sessionParams.getBoolean("customize", false)) { //客户侧接管消息

                    if(isTelriBexMode()){
                        TelriBexClientInternal.handleAppMessage((Activity)null, extendMsg);
                    } else{
                        CloudAppClientInternal.handleAction((Activity)null, extendMsg);
                    }

                } else {
                    postMessage(11, extendMsg);
                }
                break;
            }

            case 5: {
                // In TelriBex mode the push config is sent, and the player activity launches only
                // for start or join without customize; playback is then recorded and pending
                // actions are flushed. In cloud-app mode the player activity starts only when
                // neither customize nor fast launch is set; otherwise the event is re-posted as 5.
                if(isTelriBexMode()){
                    sendPushConfig(this.sessionParams); //发送推送token

                    Bundle bundle = this.sessionParams;
                    Log.info("== EvlaZaService ==", bundle.toString());
                    String method = bundle.getString("method");
                    boolean isHeadlessMode = bundle.getBoolean("customize", false);
                    if(("start".equals(method) || "join".equals(method)) && !isHeadlessMode) { //加入房间 或者创建房间时
                        TelriBexPlayerActivity.launch(bundle);
                    }


                    AcsTracer.getInstance().recordPlaying();
                    flushPendingActions();
                } else {
                    boolean customize = roomManager.isCustomized();
                    boolean fastLaunch = roomManager.isFastLaunch();
                    if(!customize && !fastLaunch){
                        CloudAppPlayerActivity.start(roomManager.getSessionData());
                    } else {
                        postMessage(5, args.msg);
                    }
                }
                break;
            }

            // -992 is posted with the poor_network string id as obj.
            case -992: {
                sendEvent(code, R.string.poor_network);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Starts every registered action 600 ms later on the inherited handler. Nothing is scheduled
     * while that handler is null, and the registry is read when the task runs, not when it is
     * posted.
     */
    public final void flushPendingActions() {
        Log.info("handleMessageHandlerStart", Thread.currentThread().toString());
        Handler handler = this.handler;
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActionRegistry actionRegistry = CloudClientInternal.this.actionRegistry;

                    if (actionRegistry != null) {
                        // 启动所有已注册的 Action
                        Iterator it = actionRegistry.actions.values().iterator();
                        while (it.hasNext()){
                            Action action = (Action) it.next();
                            action.start();
                        }
                    }
                }
            }, 600L);
        }
    }

    /**
     * Rebuilds clipboard text that arrives in pieces. data.type selects the registered action,
     * which is cast to ClipboardAction. A missing registry, data, type or action ends the call
     * silently.
     */
    public void handleRemoteClipboard(JSONObject object) {
        ActionRegistry actionRegistry = this.actionRegistry;
        if (actionRegistry != null) {
            JSONObject data = object.optJSONObject("data");
            if (data != null) {
                String type = data.optString("type");
                if (!TextUtils.isEmpty(type)) {
                    Action action = actionRegistry.actions.get(type);
                    if (action != null) {
                        ClipboardAction clipboardAction = (ClipboardAction) action;
                        // 分片内容格式为 "当前片/总片数"
                        String part = data.optString("part");
                        String message = data.optString("message");
                        if (clipboardAction.mClipboard != null && !TextUtils.isEmpty(part) && !TextUtils.isEmpty(message)) {
                            // Example: "1/2" with "ab" clears the buffer and appends "ab". Then
                            // "2/2" with "cd" appends "cd", and because index equals total the
                            // text "abcd" is taken and the buffer emptied.
                            String[] parts = part.split("/");
                            if (parts.length == 2) {
                                if (Integer.parseInt(parts[0]) == 1) {
                                    StringBuilder buffer = clipboardAction.mBuffer;
                                    buffer.delete(0, buffer.length());
                                }
                                clipboardAction.mBuffer.append(message);
                                // Completion compares the index and total as text, not as numbers.
                                if (parts[0].equals(parts[1])) {
                                    String text = clipboardAction.mBuffer.toString();
                                    StringBuilder buffer = clipboardAction.mBuffer;
                                    buffer.delete(0, buffer.length());
                                    // A text equal to mLastClip is not set again, so the clipboard
                                    // is only written when the content changes.
                                    if (!text.equals(clipboardAction.mLastClip)) {
                                        ClipData clip = ClipData.newPlainText(null, text);
                                        clipboardAction.mClipboard.setPrimaryClip(clip);
                                        clipboardAction.mLastClip = text;
                                    }
                                }
                            }
                        } else {
                            // Reached when the action has no clipboard or when part or message is
                            // empty.
                            android.util.Log.e("ClipboardAction",
                                    "set remote PrimaryClip error: mClipboard = " + clipboardAction.mClipboard);
                        }
                    }
                }
            }
        }
    }

    /**
     * Routes an HTTP-style JSON reply to the UI side for the current mode.
     */
    public final void sendToUi(String json) {
        if (isTelriBexMode()) {
            TelriBexClientInternal.dispatchHttpResponse(json);
        } else {
            CloudAppClientInternal.postHttpResponse(json);
        }
    }

    /**
     * Evaluated on every call, so the mode follows whatever Bundle start stored most recently.
     */
    public final boolean isTelriBexMode(){
        return this.sessionParams != null
                && "telribex".equals(this.sessionParams.getString("from"));
    }

    /**
     * Same routing as sendToUi but with the instance passed explicitly; the worker runnables below
     * use it.
     */
    public static void dispatchToUi(CloudClientInternal ref, String json) {
        if (ref.isTelriBexMode()) {
            TelriBexClientInternal.dispatchHttpResponse(json);
        } else {
            CloudAppClientInternal.postHttpResponse(json);
        }
    }

    /**
     * On the cloud-app side the request goes out twice: as an acquire-control post and as message
     * 30006 to the UI handler.
     */
    public static void notifyPermissionRequest(CloudClientInternal ref, String message) {
        if (ref.isTelriBexMode()) {
            TelriBexClientInternal.dispatchPermissionRequest(message);
        } else {
            CloudAppClientInternal.postAcquireCtrl(message);
            Log.info("CloudAppClientInternal", "callbackPermissionRequestToUi == " + message);
            CloudAppClientInternal.uiHandler.obtainMessage(30006, message).sendToTarget();
        }
    }

    /**
     * Receives the roomRspPerm payload and passes it on as a permission result for the current
     * mode.
     */
    public static void forwardToUi(CloudClientInternal ref, String payload) {
        if (ref.isTelriBexMode()) {
            TelriBexClientInternal.dispatchPermissionResult(payload);
        } else {
            CloudAppClientInternal.postPermissionResult(payload);
        }
    }

    /**
     * Called by RoomInfoListener; onSlotsInfo stores the member JSON and sends it to the UI.
     */
    public static void dispatchSlotsInfo(CloudClientInternal ref, String json) {
        ref.onSlotsInfo(json);
    }

    /**
     * Runs on a LightService worker and always sends a rightsApply result to the UI. If
     * acquireControl throws, the JSON holds only result false and the exception message, with no
     * action or params.
     */
    public void applyRights(final String operator, final String flags, final String target) {
        LightService.instance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result = new JSONObject();
                boolean outcome = false;
                try {
                    outcome = roomManager.acquireControl(AppContext.get(), operator, flags, target);
                    result.putOpt("action", "rightsApply");
                    JSONObject details = new JSONObject();
                    details.putOpt("auditToken", operator);
                    details.putOpt("rightOwner", target);
                    details.putOpt("permissions", flags);
                    result.putOpt("params", details);
                    result.putOpt("result", outcome);
                    result.putOpt("message", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        result.putOpt("result", false);
                        result.putOpt("message", e.getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } finally {
                    dispatchToUi(CloudClientInternal.this, result.toString());
                }
            }
        });
    }

    /**
     * Same pattern as applyRights under action rightsAudit. The decision is echoed as auditStatus
     * and the operator as applyToken.
     */
    public void auditRights(final String operator, final String flags, final int decision, final String target) {
        LightService.instance().execute(new Runnable() {
            @Override
            public void run() {
                boolean outcome = false;
                JSONObject result = new JSONObject();
                try {
                    outcome = roomManager.auditControl(AppContext.get(), operator, flags, decision, target);
                    result.putOpt("action", "rightsAudit");
                    JSONObject details = new JSONObject();
                    details.putOpt("applyToken", operator);
                    details.putOpt("rightOwner", target);
                    details.putOpt("permissions", flags);
                    details.putOpt("auditStatus", decision);
                    result.putOpt("params", details);
                    result.putOpt("result", outcome);
                    result.putOpt("message", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        result.putOpt("result", false);
                        result.putOpt("message", e.getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } finally {
                    dispatchToUi(CloudClientInternal.this, result.toString());
                }
            }
        });
    }

    /**
     * Runs on the caller's thread; addRightsForTokens gives each token its own worker task. It
     * reports through sendToUi, which routes the same way as dispatchToUi.
     */
    private void addRights(String accessToken, String perms) {
        JSONObject outcome = new JSONObject();
        boolean ok = false;
        try {
            ok = roomManager.grantControl(AppContext.get(), accessToken, perms);
            outcome.putOpt("action", "rightsAdd");
            JSONObject params = new JSONObject();
            params.putOpt("token", accessToken);
            params.putOpt("permissions", perms);
            outcome.putOpt("params", params);
            outcome.putOpt("result", ok);
            outcome.putOpt("message", "");
        } catch (Exception e) {
            e.printStackTrace();
            try {
                outcome.putOpt("result", false);
                outcome.putOpt("message", e.getMessage());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } finally {
            sendToUi(outcome.toString());
        }
    }

    /**
     * Submits one task per token, so each token produces its own rightsAdd result, and an empty
     * tokens array does nothing.
     */
    public void addRightsForTokens(final String permFlags, final String... tokens) {
        for (final String tk : tokens) {
            LightService.instance().execute(() -> {
                CloudClientInternal.this.addRights(tk, permFlags);
            });
        }
    }

    /**
     * Sends one rightsCancel result per token, each from its own worker task; an exception leaves
     * only result false and the message.
     */
    public void cancelRights(final String flags, final String... tokens) {
        for (final String token : tokens) {
            LightService.instance().execute(new Runnable() {
                @Override
                public void run() {
                    boolean done = false;
                    JSONObject payload = new JSONObject();
                    try {
                        done = roomManager.countermandControl(AppContext.get(), token, flags);
                        payload.putOpt("action", "rightsCancel");
                        JSONObject info = new JSONObject();
                        info.putOpt("token", token);
                        info.putOpt("permissions", flags);
                        payload.putOpt("params", info);
                        payload.putOpt("result", done);
                        payload.putOpt("message", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            payload.putOpt("result", false);
                            payload.putOpt("message", e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } finally {
                        dispatchToUi(CloudClientInternal.this, payload.toString());
                    }
                }
            });
        }
    }

    /**
     * Kicks each token in its own task and reports one visitorExit result per token.
     */
    public void exitVisitors(final String... auditTokens) {
        for (final String tk : auditTokens) {
            LightService.instance().execute(new Runnable() {
                @Override
                public void run() {
                    JSONObject out = new JSONObject();
                    boolean success = false;
                    try {
                        success = roomManager.kickUser(AppContext.get(), tk);
                        out.putOpt("action", "visitorExit");
                        JSONObject prm = new JSONObject();
                        prm.putOpt("token", tk);
                        out.putOpt("params", prm);
                        out.putOpt("result", success);
                        out.putOpt("message", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                        try {
                            out.putOpt("result", false);
                            out.putOpt("message", e.getMessage());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } finally {
                        dispatchToUi(CloudClientInternal.this, out.toString());
                    }
                }
            });
        }
    }

    /**
     * Kicks every user through roomManager and reports roomClose with empty params.
     */
    public void closeRoomAsync() {
        LightService.instance().execute(new Runnable() {
            @Override
            public void run() {
                JSONObject result;
                result = new JSONObject();
                boolean closed = false;
                try {
                    closed = roomManager.kickAllUsers(AppContext.get());
                    result.putOpt("action", "roomClose");
                    result.putOpt("params", new JSONObject());
                    result.putOpt("result", closed);
                    result.putOpt("message", "");
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        result.putOpt("result", false);
                        result.putOpt("message", e.getMessage());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } finally {
                    dispatchToUi(CloudClientInternal.this, result.toString());
                }
            }
        });
    }

    @Override
    public void onExtendMessage(JSONObject jo) {
        // Extended messages from the base are handed to ExtendHandler.
        ExtendHandler.sendExtraMessage(jo);
    }

    public void postJson(JSONObject json) {
        // Starts at attempt 0, so up to three retries can follow a failed upload.
        uploadTrace(json, 0);
    }

    public void postMessage(int what, Object arg0) {
        // obj carries arg0; arg1 and arg2 stay 0.
        sendMessage(Message.obtain(null, what, arg0));
    }

    public void sendEvent(int code, Object msg) {
        postMessage(code, msg);
    }

    public void sendCloseEvent() {
        // Posts 5009 with an Integer 0 as obj.
        postMessage(5009, 0);
    }

    @Override
    public void onChatRoom(BarrageMessage barrageMessage) {
        Log.info("onChatRoom", barrageMessage.toString());
        // Barrage messages are logged and posted as 1212.
        postMessage(1212, barrageMessage);
    }

    public void notifyExpired() {
        // Without customize, the host gets message 100006. With it, the cloud-app side gets a
        // failure with code 100006 and the expired_end text.
        if(!roomManager.isCustomized()){
            postMessage(100006, 0);
        } else {
            CloudAppClientInternal.postFailure(100006, AppContext.get().getString(R.string.expired_end));
        }
    }

    public void notifyRemainingTime(long milliseconds) {
        // The remaining time is posted as 5012 with a Long obj, or passed to postExpiredTick with
        // a null first argument when customized.
        if(!roomManager.isCustomized()){
            postMessage(5012, milliseconds);
        } else {
            CloudAppClientInternal.postExpiredTick(null, milliseconds);
        }

    }

    /**
     * Runs on a LightService worker. httpCode stays -1 if the upload throws, which counts as a
     * failure.
     */
    public void uploadTrace(final JSONObject report, final int attempt) {
        LightService.instance().execute(new Runnable() {
            @Override
            public void run() {
                int httpCode = -1;

                try {
                    httpCode = roomManager.uploadTrace(AppContext.get(), report);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 失败时最多重试 3 次
                if (200 != httpCode && 201 != httpCode && attempt < 3) {
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    Log.info("uploadTrace", String.format("uploadTrace retry code is %s , retryCount is %s ", Integer.valueOf(httpCode), Integer.valueOf(attempt)));
                    CloudClientInternal.this.uploadTrace(report, attempt + 1);
                }

            }
        });
    }

    /**
     * Unlike the 2101 path in onEvent, 1209 is posted for every payload that parses, and the UI
     * message is 30005 rather than 300050. The raw text is saved before parsing, so it stays
     * stored even when parsing fails.
     */
    public final void onSlotsInfo(String json) {

        try {
            Log.info("onSlotsInfo", "onSlotsInfo = " +json);
            AcsBridge.getSharedPreferences().edit().putString("slots_info", json).commit();

            postMessage(1209, new JSONObject(json));

            if(isTelriBexMode()){
                TelriBexClientInternal.uiHandler.obtainMessage(30005, json).sendToTarget();
            } else {
                CloudAppClientInternal.uiHandler.obtainMessage(30005, json).sendToTarget();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPermissionDenied(String[] permissions) {
        // The base runs first; then the mode's callback, if one is set, receives the same array.
        super.onPermissionDenied(permissions);
        if (isTelriBexMode()) {
            TelriBexClient.Callback callback = TelriBexClientInternal.callback;
            if (callback != null) {
                callback.onPermissionDenied(permissions);
            }
        } else {
            CloudAppClient.Callback callback = CloudAppClientInternal.callback;
            if (callback != null) {
                callback.onPermissionDenied(permissions);
            }
        }
    }

    @Override
    public void onPermissionGranted(String[] permissions) {
        // The base runs first; then the mode's callback, if one is set, receives the same array.
        super.onPermissionGranted(permissions);
        if (isTelriBexMode()) {
            TelriBexClient.Callback callback = TelriBexClientInternal.callback;
            if (callback != null) {
                callback.onPermissionGranted(permissions);
            }
        } else {
            CloudAppClient.Callback callback = CloudAppClientInternal.callback;
            if (callback != null) {
                callback.onPermissionGranted(permissions);
            }
        }
    }

    /**
     * 将底层状态码转换为对外的错误码
     * @param code
     */
    @Override
    public void handleStatus(int code, String desc) {
        super.handleStatus(code, desc);
        try {
            // The base sees every code first. Mapped codes go out through sendErrorCode, and
            // unknown codes reach the mode's postFailure unchanged. Example: 1001 becomes 100003,
            // and 10001 with an empty description takes the stop_streaming text before becoming
            // 100010.
            switch (code) {
                case -1000:
                    sendErrorCode(100001, desc);
                    return;
                case -999:
                case -993:
                    sendErrorCode(110000, desc);
                    return;
                case 2:
                    sendErrorCode(110003, desc);
                    return;
                case 17:
                    sendErrorCode(100008, desc);
                    return;
                case 1001:
                    sendErrorCode(100003, desc);
                    return;
                case 1011:
                    sendErrorCode(100009, desc);
                    return;
                case 1013:
                    sendErrorCode(100011, desc);
                    return;
                case 10001:
                    if (TextUtils.isEmpty(desc)) {
                        desc = AppContext.get().getResources().getString(R.string.stop_streaming);
                    }
                    sendErrorCode(100010, desc);
                    return;
                case 1003:
                    sendErrorCode(100004, desc);
                    return;
                case 1004:
                    sendErrorCode(100005, desc);
                    return;
                case -995:
                case -994:
                    sendErrorCode(110004, desc);
                    return;
                case 1006:
                    sendErrorCode(100002, desc);
                    return;
                case 1007:
                case 1008:
                    sendErrorCode(110006, desc);
                    return;
                case 1009:
                    sendErrorCode(110005, desc);
                    return;
                default:
                    if(isTelriBexMode()){
                        TelriBexClientInternal.postFailure(code, desc);
                    } else {
                        CloudAppClientInternal.postFailure(code, desc);
                    }
                    return;
            }
        } catch (Exception e) {
            // ignored
        }
    }

    public final void sendErrorCode(int code, String errorMessage) {
        if(isTelriBexMode()){
            // TelriBex mode gets message 30002 with the code in arg1 and -1 in arg2; cloud-app
            // mode uses postFailure.
            TelriBexClientInternal.uiHandler.obtainMessage(30002, code, -1, errorMessage).sendToTarget();
        } else {
            CloudAppClientInternal.postFailure(code, errorMessage);
        }
    }

    /**
     * Until this runs, no room listener is attached and flushPendingActions and
     * handleRemoteClipboard find no registry. It registers this object as both callbacks, creates
     * the registry once, and keys the three listeners by room event name.
     */
    public void initRoomListeners() {
        setCallbacks(this, this);

        if (actionRegistry == null) {
            actionRegistry = new ActionRegistry(AppContext.get(), this);
        }
        addRoomListener("roomUpdateInfo", new RoomInfoListener(this));
        addRoomListener("roomReqPerm", new RoomPermRequestListener(this));
        addRoomListener("roomRspPerm", new RoomPermResponseListener(this));

    }

    public void attachHandler() {
        // Installs mainHandler as the base's callback handler.
        setCallbackHandler(mainHandler);
    }

}
