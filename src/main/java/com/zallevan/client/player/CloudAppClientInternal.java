/*
 * Static bridge between a client-facing callback API and the native cloud-session layer. Outbound
 * calls pass settings, input and room commands to native methods or to the shared
 * CloudClientInternal instance. Inbound events are posted as Messages to uiHandler, whose
 * uiCallback switches on msg.what and calls the registered static callback on the main thread.
 * State shared by all methods: callback, which must be set before events arrive or they are
 * dropped; resolution, which parseResolution writes and parseStats adds to each stats object; and
 * two flags that keep failure reporting to one report per session.
 */
package com.zallevan.client.player;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.api.CloudAppEnv;
import com.cylara.draterio.adapter.AcsConfigEx;
import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.draterio.core.Slot;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

import app.cyvevia.AcsBridge;
import app.cyvevia.ExtendHandler;

import evlaza.net.EvlaZaNet;
import app.player.ui.CloudClientInternal;
import app.media.filter.FilterManager;
import app.prefs.AppUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloudAppClientInternal {

    /**
     * Message.what codes that uiCallback switches on; both value ranges share one switch, so every
     * code must stay distinct.
     */
    private static final int EVENT_START_OK = 30000;
    private static final int EVENT_START_TERMIN = 30001;
    private static final int EVENT_START_ERROR = 30002;
    private static final int EVENT_SHOW_HELP = 30003;
    private static final int EVENT_LOST_RIGHT_TICK_LEFT = 30004;
    private static final int EVENT_ROOM_NOTIFICATION = 30005;
    private static final int EVENT_PERMISSION_REQUEST = 30006;
    private static final int EVENT_PERMISSION_RESULT = 30007;
    private static final int EVENT_START_HTTPRSP = 30008;
    private static final int EVENT_RES_STATS = 1206;
    private static final int EVENT_QUERRY_RESOLUTION = 1208;
    private static final int EVENT_SHOW_ORIENTATION = 1210;
    private static final int EVENT_EXIT = 1217;
    private static final int EVENT_SLOTS_INFO = 300050;
    private static final int EVENT_ACQUIRE_CONTROL = 300060;

    /**
     * Set only inside notifyFailure under the class lock and never cleared in this class:
     * failureReported keeps the tracer session from being ended twice, and callbackInvoked keeps
     * to one terminal callback.
     */
    public volatile static AtomicBoolean failureReported = new AtomicBoolean(false);
    public volatile static AtomicBoolean callbackInvoked = new AtomicBoolean(false);
    /**
     * Only read for a log line in applyInnerConfig, where a LOCAL environment is logged as false
     * whatever this holds.
     */
    public volatile static AtomicBoolean proxyEnabled = new AtomicBoolean(true);
    public volatile static AtomicBoolean initialized = new AtomicBoolean(true);

    /**
     * Each dispatch copies this into a local first, so a concurrent reassignment cannot turn it
     * null halfway through a call; events that arrive while it is null are dropped.
     */
    public static CloudAppClient.Callback callback;
    /**
     * Written as "WxH" by parseResolution; once it is non-empty, parseStats adds it to every stats
     * object under the key "resolution".
     */
    public static String resolution;

    public static boolean isSdkActive() {
        return CloudClientInternal.getInstance().isActive();
    }

    public static void releaseSdk() {
        CloudClientInternal.getInstance().closeRoomAsync();
    }

    public static void forceTextureView() {
        AcsBridge.getDefaultHandler().setForceTextureView(true);
        Log.info(CloudAppClientInternal.class.getSimpleName(),"========ForceTextureView=======");
        FilterManager.saveVideoPlayFeature(102);
    }
    
    public static void setInputMode(int inputMode) {
        AcsInputEx.sendKeyTap(inputMode);
    }

    /**
     * Input is forwarded only while AcsInputEx.enabled2 is true; otherwise the event is discarded
     * without notice.
     */
    public static void handleInputEvent(byte[] msg, int length) {
        if (AcsInputEx.enabled2) {
            AcsInputEx.nativeHandleInputEvent(msg, length);
        }
    }


    /**
     * Only groups 0 to 3 inclusive reach the native layer; for example -1 or 4 returns silently.
     */
    public static void setProfileGroup(int group) {
        if (group < 0 || group > 3) {
            return;
        }
        AcsConfigEx.nativeSetProfileGroup(group);
    }

    /**
     * Each int is narrowed to short by a cast that keeps the low 16 bits, so 70000 becomes 4464; a
     * null or empty array is passed on as null.
     */
    public static void setProxyGroupInts(int[] proxyGroupHttp, int[] proxyGroupHttps) {
        short[] httpInts = null;
        short[] httpsInts = null;
        if (proxyGroupHttp != null && proxyGroupHttp.length > 0) {
            httpInts = new short[proxyGroupHttp.length];
            for (int i = 0, cnt = proxyGroupHttp.length; i < cnt; i++) {
                httpInts[i] = (short) (proxyGroupHttp[i]);
            }
        }
        if (proxyGroupHttps != null && proxyGroupHttps.length > 0) {
            httpsInts = new short[proxyGroupHttps.length];
            for (int i = 0, cnt = proxyGroupHttps.length; i < cnt; i++) {
                httpsInts[i] = (short) (proxyGroupHttps[i]);
            }
        }
        setProxyGroup(httpInts, httpsInts);
    }

    public static void setProxyGroup(short[] httpInts, short[] httpsInts) {
        AcsConfigEx.nativeSetProxyGroup(httpInts, httpsInts);
    }

    public static void sendParam(int type, Object data) {
        CloudClientInternal.getInstance().postMessage(type, data);
    }

    /**
     * Sends {"type":type,"data":data}; if building it throws JSONException, nothing is sent and
     * only the stack trace is printed.
     */
    public static void sendEventData(String type, JSONObject data) {
        try{
            JSONObject customMessage = new JSONObject();
            customMessage.put("type", type);

            customMessage.put("data", data);
            ExtendHandler.sendExtraMessage(customMessage);
        }catch (JSONException exception){
            exception.printStackTrace();
        }

    }

    public static void sendAppMessage(String msgType) {
        ExtendHandler.sendToCloud(msgType);
    }

    public static void sendAppEvent(String message) {
        ExtendHandler.sendStartGame(message);
    }

    // Device model names; the list is built but not kept.
    static {
        new ArrayList<String>() {
            {

                add("CM211-1-CH-CMDC");
                add("CM211-1s-ZG-CMDC");
                add("MGV2000-KLV7_GD-MIGU");
                add("E900V22C-SKYWORTH");
            }
        };
    }

    // Dispatches posted events to the client callback on the main thread.
    public static final Handler.Callback uiCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            CloudAppClient.Callback cb = callback;
            if (cb == null) {
                return false;
            }

            switch (msg.what) {
                case EVENT_START_OK: {
                    if (cb != null) {
                        cb.onSuccess();
                    }
                    break;
                }
                case EVENT_START_ERROR: {
                    // arg1 carries the code and obj the reason, as packed by postFailure.
                    notifyFailure(msg.arg1, (String) msg.obj);
                    break;
                }
                case EVENT_RES_STATS: {
                    Object obj = msg.obj;
                    if (obj != null) {
                        // The stats text is parsed and delivered only when obj is non-null.
                        dispatchProfile(obj.toString());
                    }
                    break;
                }
                case EVENT_START_TERMIN: {
                    if (cb != null) {
                        cb.onTerminated();
                    }
                    break;
                }
                case EVENT_START_HTTPRSP: {
                    String message = (String) msg.obj;
                    if (cb != null) {
                        cb.onHttpResponse(message);
                    }
                    break;
                }
                case EVENT_LOST_RIGHT_TICK_LEFT: {
                    // obj must be the Long boxed by postExpiredTick; the activity is null because
                    // the event arrived without one.
                    notifyExpiredTick(null, ((Long) msg.obj).longValue());
                    break;
                }
                case EVENT_PERMISSION_RESULT: {
                    String message = (String) msg.obj;
                    if (cb != null) {
                        cb.onPermissionResult(message);
                    }
                    break;
                }
                case EVENT_SHOW_HELP: {
                    // Reaches handleAppAction with a null activity, as posted by handleAction when
                    // it had no activity.
                    handleAppAction(null, (String) msg.obj);
                    break;
                }
                case EVENT_PERMISSION_REQUEST: {
                    String message = (String) msg.obj;
                    if (cb != null) {
                        cb.onPermissionRequest(message);
                    }
                    break;
                }
                case EVENT_ROOM_NOTIFICATION: {
                    String message = (String) msg.obj;
                    if (cb != null) {
                        cb.onRoomInfoUpdate(message);
                    }
                    break;
                }
                case EVENT_QUERRY_RESOLUTION: {
                    parseResolution(msg.obj.toString());
                    break;
                }
                case EVENT_SHOW_ORIENTATION: {
                    // arg1 of 1 maps to 1, and any other value maps to 0.
                    int or = toOrientation(msg.arg1);
                    CloudAppClient.Callback ccb = callback;
                    if(ccb != null){
                        ccb.onOrientationChange(or);
                    }
                    break;
                }
                case EVENT_ACQUIRE_CONTROL: {
                    String message = (String) msg.obj;
                    if (cb != null) {
                        cb.onAcquireCtrl(message);
                    }
                    break;
                }
                case EVENT_SLOTS_INFO: {
                    String message = (String) msg.obj;
                    if (cb != null) {
                        cb.onSlotsInfo(message);
                    }
                    break;
                }
                case EVENT_EXIT: {
                    if (cb != null) {
                        cb.onExitConfirm();
                    }
                    break;
                }
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Bound to the main looper when the class loads, so posts from any thread run their callbacks
     * on the main thread in the order they were posted.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper(), uiCallback);

    public static boolean isSupported() {
        return false;
    }

    public static void transferAdmin(boolean permit) {
        EvlaZa.nativeRoomTransferAdmin(permit);
    }

    public static void kickOut(int... ids) {
        EvlaZa.nativeRoomKickOut(ids);
    }

    public static void grantCtrl(int... ids) {
        EvlaZa.nativeRoomGrantCtrl(ids);
    }

    /**
     * The four room senders below pass their arguments unchanged to the shared CloudClientInternal
     * instance, each to the method called in its body, whose name differs from the sender's.
     */
    public static void sendRoomCustom(String... data) {
        CloudClientInternal.getInstance().exitVisitors(data);
    }

    public static void sendRoomCommand(final String action, final String... names) {
        CloudClientInternal.getInstance().addRightsForTokens(action, names);
    }

    public static void sendRoomRequest(final String action, final String reason, int timeout, final String data) {
        CloudClientInternal.getInstance().auditRights(action, reason, timeout, data);
    }

    public static void sendRoomEvent(String action, String... names) {
        CloudClientInternal.getInstance().cancelRights(action, names);
    }

    /**
     * Only an input of 1 gives 1; every other input, including 0 and 2, gives 0.
     */
    public static int toOrientation(int type) {
        int orientation;
        switch (type) {
            case 1: {
                orientation = 1;
                break;
            }
            default: {
                orientation = 0;
                break;
            }
        }
        return orientation;
    }

    /**
     * Empty input makes parseStats return null, and then no callback runs; otherwise the parsed
     * object is delivered as a JSON string.
     */
    public static void dispatchProfile(final String data) {
        JSONObject object = parseStats(data);
        if (object != null) {
            CloudAppClient.Callback ccb = callback;
            if (ccb != null) {
                ccb.onProfileReceived(object.toString());
            }
        }
    }

    /**
     * Copies every public field of Slot, inherited ones included, into JSON by reflection; putOpt
     * skips null values, and the first exception ends the loop, so the string returned holds only
     * the fields added before it.
     */
    public static String getSlotInfo() {
        JSONObject ret = new JSONObject();
        final Slot acsInfo = EvlaZa.nativeSlotinfo();
        try {
            for (Field field : Slot.class.getFields()) {
                ret.putOpt(field.getName(), field.get(acsInfo));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret.toString();
    }

    /**
     * Expects {"player":{"profile":{"video":"..."}}} and takes the second and third
     * comma-separated parts of video, so "h264,1280,720,30" yields "1280x720"; any missing key or
     * part throws, is caught, and leaves resolution unchanged.
     */
    public static void parseResolution(String data) {
        try {
            JSONObject msg = new JSONObject(data);
            JSONObject extended = msg.optJSONObject("player");
            JSONObject profile = extended.optJSONObject("profile");
            String video = profile.optString("video");
            String[] ids = video.split(",");
            resolution = String.format("%sx%s", ids[1], ids[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns comma-separated "key:value" text into a JSON object of string values; for example
     * "fps: 29.97, wifi: 15ms, raw: x" becomes {"fps":"29","rtt":"30ms"}, plus "resolution" when
     * one is known.
     */
    public static JSONObject parseStats(String param) {
        if (TextUtils.isEmpty(param)) {
            return null;
        }
        // The replacement runs on the whole string, so every "wifi" or "4g" substring, in keys and
        // values alike, becomes "rtt".
        param = param.replace("wifi", "rtt").replace("4g", "rtt");
        String[] metrics = param.split(",");
        JSONObject object = new JSONObject();
        for (String argument : metrics) {
            if (-1 == argument.indexOf(":")) {
                continue;
            }
            // A value holding a further colon is cut at that colon ("t:1:2" keeps "1"); a pair
            // such as "key:" has no second element, throws, and is skipped by the empty catch.
            String[] pair = argument.split(":");
            try {
                String keyStr = pair[0].replace(" ", "");
                String valStr = pair[1].replace(" ", "");
                if ("raw".equals(keyStr)) {
                    continue;
                }
                if ("fps".equals(keyStr)) {
                    // The fractional part is cut off, not rounded: "29.97" becomes "29".
                    final int idx = valStr.indexOf(".");
                    if (-1 != idx) {
                        valStr = valStr.substring(0, idx);
                    }
                }
                if ("rtt".equals(keyStr)) {
                    // The reported rtt value is doubled
                    String digit = valStr.replaceAll("\\D", "");
                    try {
                        int trtt = -1;
                        trtt = Integer.parseInt(digit);
                        trtt *= 2;
                        valStr = valStr.replace(digit, String.valueOf(trtt));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                object.putOpt(keyStr, valStr);
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(resolution)) {
            try {
                object.putOpt("resolution", resolution);
            } catch (Exception ep) {
                ep.printStackTrace();
            }
        }
        return object;
    }


    public static void postFailure(int code, String reason) {
        // arg2 is set to -1; the failure is then handled by notifyFailure on the main thread.
        uiHandler.obtainMessage(EVENT_START_ERROR, code, -1, reason).sendToTarget();
    }

    public static void postAcquireCtrl(String details) {
        Log.info(CloudAppClientInternal.class.getSimpleName(), "callbackAcquireCtrlToUi == " + details);
        uiHandler.obtainMessage(EVENT_ACQUIRE_CONTROL, details).sendToTarget();
    }

    public static void postHttpResponse(String data) {
        Log.info(CloudAppClientInternal.class.getSimpleName(), "callbackHttpResponse == " + data);
        uiHandler.obtainMessage(EVENT_START_HTTPRSP, data).sendToTarget();
    }

    public static void postPermissionResult(String data) {
        Log.info(CloudAppClientInternal.class.getSimpleName(), "callbackPermissionResult == " + data);
        uiHandler.obtainMessage(EVENT_PERMISSION_RESULT, data).sendToTarget();
    }

    /**
     * With an activity, the action runs at once on the caller's thread; without one, it is queued
     * for the main thread and runs with a null activity.
     */
    public static void handleAction(Activity activity, String content) {
        if (activity != null) {
            handleAppAction(activity, content);
        } else {
            uiHandler.obtainMessage(EVENT_SHOW_HELP, content).sendToTarget();
        }
    }

    /**
     * Logs first, then works under the class lock: the first call ends the tracer session, and the
     * first call made while a callback is set fires exactly one callback. Code 100008 goes to
     * onUserExit, 100011 to onKicked(reason) and any other code to onFailure. If the first call
     * comes while callback is null, a later call can still reach the callback. Callbacks run while
     * the class monitor is held.
     */
    public static void notifyFailure(int code, String reason) {
        Log.info(CloudAppClientInternal.class.getSimpleName(),
                String.format("doCallbackFailure code is %s , message is %s invoke is %s"
                        , code, reason, callbackInvoked.get()));
        synchronized (CloudAppClientInternal.class) {
            if (!failureReported.get()) {
                AcsTracer.getInstance().endSession(code, reason);
                failureReported.set(true);
            }
            if (callback != null && !callbackInvoked.get()) {
                if (100008 == code) {
                    callback.onUserExit();
                } else if (100011 == code) {
                    callback.onKicked(reason);
                } else {
                    callback.onFailure(code, reason);
                }
                callbackInvoked.set(true);
            }
        }
    }

    /**
     * A null bundle is ignored; otherwise pkgName is set to "android" and config to an empty
     * string.
     */
    public static void putDefaultBundle(Bundle bundle) {
        if (bundle == null) return;
        bundle.putString("pkgName", "android");
        bundle.putString("config", "");
    }

    /**
     * options must be non-null, since it is read outside the try block. Takes the "app_extras"
     * JSON, adds clientId from "role" (default "master") and Base64-encodes it without line
     * breaks; with neither key set the result encodes {"clientId":"master"}. If app_extras is not
     * valid JSON, the exception is caught and the raw, unencoded text is cached as _auth_args.
     */
    public static void applyInnerConfig(Bundle options, String features) {
        AcsConfig.nativeWriteInt(4, "frameAspect", AppUtils.getAspectType());
        AcsBridge.getDefaultHandler().setFrameAspectEnabled(true);

        AcsConfig.nativeWriteInt(5, "defaultProfileGroup", 3);
        Log.info(CloudAppClientInternal.class.getSimpleName(), "BUILD VERSION = " + Build.VERSION.SDK_INT);
        final CloudAppEnv env = EvlaZaNet.env;
        Log.info(CloudAppClientInternal.class.getSimpleName(), "ENV = " + env.getValue() + " isAmlogic " + CloudAppClient.isAmlogicMode());
        // A LOCAL environment is logged as false whatever proxyEnabled holds.
        Log.info(CloudAppClientInternal.class.getSimpleName(), "USER PROXY = " + (CloudAppEnv.LOCAL == env ? false : proxyEnabled.get()));

        int sdkInt = Build.VERSION.SDK_INT;
        String opts = options.getString("app_extras", "");

        try {
            final JSONObject json = TextUtils.isEmpty(opts) ? new JSONObject() :
                    new JSONObject(opts);
            json.putOpt("clientId", options.getString("role", "master"));
            Log.info(CloudAppClientInternal.class.getSimpleName(),
                    "setInnerConfig options origin is " + json);
            opts = Base64.encodeToString(json.toString().getBytes(),
                    Base64.NO_WRAP);
            Log.info(CloudAppClientInternal.class.getSimpleName(),
                    "setInnerConfig options is " + opts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or null features value is cached as null rather than as an empty string;
        // _auth_args is treated the same way below.
        if (TextUtils.isEmpty(features)) {
            AcsConfig.nativeCacheSet("_auth_feature", null);
        } else {
            AcsConfig.nativeCacheSet("_auth_feature", features);
        }
        if (TextUtils.isEmpty(opts)) {
            AcsConfig.nativeCacheSet("_auth_args", null);
        } else {
            AcsConfig.nativeCacheSet("_auth_args", opts);
        }
    }

    /**
     * Needs a registered callback and JSON params with an "action" key; any parse error or failed
     * launch is caught and printed, so nothing reaches the caller. "cpPayment" passes the whole
     * params text on. "cloudapp2sdk" requires "message" and passes on only that. "appMessage"
     * holds a nested JSON string whose own action picks an intent.
     */
    public static void handleAppAction(Activity source, String params) {
        final CloudAppClient.Callback call = callback;
        if (call == null) {
            return;
        }
        try {
            JSONObject object = new JSONObject(params);
            switch (object.optString("action")) {
                case "cpPayment": {
                    call.onPayment(source, params);
                    break;
                }
                case "cloudapp2sdk": {
                    String message = object.getString("message");
                    call.onExtMessageReceived(source, message);
                    break;
                }
                case "appMessage": {
                    String message = object.optString("message");
                    JSONObject jsonObject = new JSONObject(message);
                    String action = jsonObject.optString("action");
                    String data = jsonObject.optString("data");
                    final Intent intent = new Intent();
                    // Only "messaging" and "dialer" launch anything; any other nested action
                    // returns without doing so.
                    switch (action) {
                        case "messaging": {
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
                            break;
                        }
                        case "dialer": {
                            intent.setAction(Intent.ACTION_DIAL);
                            break;
                        }
                        default:
                            return;
                    }
                    if (!TextUtils.isEmpty(data)) {
                        Uri uri = Uri.parse(data);
                        // The dial intent is sent only for a tel URI, so "tel:123" is launched and
                        // "http:..." is dropped; empty data launches the intent with no URI.
                        if (Intent.ACTION_DIAL.equals(intent.getAction())
                                && !"tel".equalsIgnoreCase(uri.getScheme())) {
                            return;
                        }
                        intent.setData(uri);
                    }
                    // Needed because the activity is started from the application context rather
                    // than from an activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.get().startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers on the caller's current thread and does nothing when no callback is registered.
     */
    public static void notifyExpiredTick(Activity source, long data) {
        final CloudAppClient.Callback call = callback;
        if (call == null) {
            return;
        }
        call.onExpiredTick(source, data);
    }

    /**
     * With an activity, the callback runs at once on the caller's thread; without one, the value
     * is boxed as a Long and queued, and uiCallback later delivers it through notifyExpiredTick
     * with a null activity.
     */
    public static void postExpiredTick(Activity source, long data) {
        if (source != null) {
            CloudAppClient.Callback call = callback;
            if (call != null) {
                call.onExpiredTick(source, data);
            }
        } else {
            uiHandler.obtainMessage(EVENT_LOST_RIGHT_TICK_LEFT, Long.valueOf(data)).sendToTarget();
        }
    }
}
