/*
 * Static bridge between the cloud player core and the app's TelriBexClient.Callback. Calls made
 * from any thread post numbered messages to mainHandler, and messageHandler turns them into
 * callback methods on the main looper, dropping every message while callback is null. Shared
 * static state ties the steps together. resolution is filled from player configuration messages
 * and appended to parsed profile stats. errorReported and exitReported are cleared by
 * applyInnerConfig and limit reportFailure to one session-end trace and one exit callback. The
 * other methods build connection Bundles, write native config and preferences, or delegate to
 * CloudClientInternal, DeviceMessenger and EvlaZa.
 */
package app.player.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.ArrayMap;

import com.zallevan.client.player.AcsTracer;
import com.telribex.client.api.TelriBexClient;
import com.cylara.draterio.adapter.AcsConfigEx;
import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.draterio.core.Slot;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

import app.prefs.AppUtils;
import app.cyvevia.AcsBridge;
import app.cyvevia.ExtendHandler;

import java.lang.reflect.Field;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelriBexClientInternal {

    private static final String TAG = "TelriBexClientInternal";
    /**
     * Once set, these flags block repeat failure reporting until applyInnerConfig clears them.
     */
    public static volatile AtomicBoolean errorReported = new AtomicBoolean(false);
    public static volatile AtomicBoolean exitReported = new AtomicBoolean(false);
    public static volatile AtomicBoolean ready = new AtomicBoolean(true);
    public static volatile AtomicBoolean active = new AtomicBoolean(true);

    // Callback to the UI layer.
    public static TelriBexClient.Callback callback;
    /**
     * Written by parseResolution as "WIDTHxHEIGHT" and added to every profile object that
     * parseProfile builds afterwards.
     */
    public static String resolution;

    /**
     * Runs on the main looper through mainHandler. It always returns false, so the Handler falls
     * through to its own empty handleMessage.
     */
    public static final Handler.Callback messageHandler = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            // While no callback is registered, every message is ignored, including the resolution
            // parse and failure tracing.
            if (null == callback) {
                return false;
            }
            switch (msg.what) {
                // profile statistics
                case 1206:
                    if (null != msg.obj) {
                            TelriBexClientInternal.dispatchProfile(msg.obj.toString());
                    }
                    break;
                // player configuration carrying the video resolution
                case 1208:
                    // Updates the static resolution used by later profile dispatches; this case
                    // does not call the callback directly.
                    TelriBexClientInternal.parseResolution(msg.obj.toString());
                    break;
                case 30000:
                    if (callback == null) {
                        break;
                    }
                    callback.onSuccess();
                    break;
                case 30001:
                    if (callback == null) {
                        break;
                    }
                    callback.onTerminated();
                    break;
                case 30002:
                    // arg1 carries the error code and obj the reason, as posted by postFailure.
                    TelriBexClientInternal.reportFailure(msg.arg1, (String)msg.obj);
                    break;
                case 30003:
                    // Reached from handleAppMessage when no Activity is available, so handleAction
                    // receives a null activity.
                    TelriBexClientInternal.handleAction(null, (String)msg.obj);
                    break;
                // value is read but not used
                case 30004:
                    ((Long) msg.obj).longValue();
                    break;
                case 1210:
                    // arg1 is mapped by toOrientation: 1 stays 1, and any other value becomes 0.
                    int direction = TelriBexClientInternal.toOrientation(msg.arg1);
                    if (null != callback) {
                        callback.onOrientationChange(direction);
                    }
                    break;
                case 30005: {
                        String roomInfo = (String) msg.obj;
                        if (callback == null) {
                            break;
                        }
                        callback.onRoomInfoUpdate(roomInfo);
                        break;
                    }
                case 300050: {
                        String slotInfo = (String) msg.obj;
                        if (callback == null) {
                            break;
                        }
                        callback.onSlotsInfo(slotInfo);
                        break;
                    }
                case 30006: {
                        String permissionList = (String) msg.obj;
                        if (callback == null) {
                            break;
                        }
                        callback.onPermissionRequest(permissionList);
                        break;
                    }
                case 30007: {
                        String permissionResult = (String) msg.obj;
                        if (callback == null) {
                            break;
                        }
                        callback.onPermissionResult(permissionResult);
                        break;
                    }
                case 30008: {
                    String body = (String) msg.obj;
                    if (callback == null) {
                        break;
                    }
                    callback.onHttpResponse(body);
                    break;
                }
                case 30009: {
                    String filePath = (String) msg.obj;
                    if (null == callback) {
                        break;
                    }
                    // obj is a comma-separated pair. For example, "a.png,b" gives ("a.png", "b");
                    // a value with no comma is ignored.
                    String[] params = filePath.split(",");
                    if (params.length < 2) {
                        break;
                    }
                    callback.onScreenshotUpdate(params[0], params[1]);
                    break;
                }
                case 1217: {
                    try {
                        String exitConfirmData = (String) msg.obj;
                        // A malformed payload throws JSONException, which is caught below. A
                        // missing lastKeycode reads as 0.
                        JSONObject object = new JSONObject(exitConfirmData);
                        int lastKeycode = object.optInt("lastKeycode");
                        TelriBexClient.Callback callback = TelriBexClientInternal.callback;
                        if (null != callback) {
                            callback.onExitConfirm(lastKeycode);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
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
     * Public map from Integer keys to Boolean flags.
     */
    public static final ArrayMap<Integer, Boolean> slotFlags = new ArrayMap<>();

    /**
     * Bound to the main looper, so posting here from any thread delivers the callbacks on the UI
     * thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper(), messageHandler);

    /** The same main-thread handler, under the name the player core posts to. */
    public static final Handler uiHandler = mainHandler;


    // Notifies the UI that the session terminated.
    public static void terminate() {
        // Resumes DeviceMessenger, which the start path paused, and then posts 30001 so
        // onTerminated runs on the main thread.
        DeviceMessenger.getInstance().start();
        mainHandler.obtainMessage(30001).sendToTarget();
    }

    /**
     * A null fragment is ignored. Otherwise the fragment gets the same messageHandler, so its
     * messages are dispatched exactly like those from mainHandler.
     */
    public static void bindFragment(PlayerFragment player) {
        if (null != player) {
            player.setCallback(messageHandler);
            player.enableProgressBar(false);
            player.bindPlayer(CloudClientInternal.getInstance());
        }
    }

    public static void startSession(String appName, String appVersion) {
        ExtendHandler.sendToCloud(appName);
        DeviceMessenger.getInstance().sendExtendMessage(appName, appVersion);
    }

    public static void setAudioEnabled(boolean enable) {
        CloudClientInternal.getInstance().setAudioEnabled(enable);
    }

    public static void sendInput(int clientKeyCode) {
        AcsInputEx.sendKeyPress(clientKeyCode);
    }

    /**
     * Prepares the native config before a session: it resets both report flags and caches the auth
     * feature and a Base64 argument blob.
     */
    public static void applyInnerConfig(Bundle options, String authFeature) {
        AcsConfig.nativeWriteInt(4, "frameAspect", AppUtils.getAspectType());
        Log.info(TAG, "setInnerConfig=" + AppUtils.getAspectRatio());

        // Clearing these lets reportFailure trace and notify once more for the new session.
        errorReported.set(false);
        exitReported.set(false);

        // app_extras is expected to be JSON text; if it is empty, a fresh object is used, so the
        // encoded blob still holds clientId.
        String options_str = options.getString("app_extras", "");
        try{
            JSONObject options_obj;

            if (!TextUtils.isEmpty(options_str)) {
                options_obj = new JSONObject(options_str);
            }else{
                options_obj = new JSONObject();
            }
            // role defaults to "master", so clientId is never absent after a successful parse.
            options_obj.putOpt("clientId",  options.getString("role", "master"));
            Log.info(TAG, "setInnerConfig options origin is " + options_obj);
            // NO_WRAP keeps the Base64 on one line. If parsing fails, the catch leaves options_str
            // holding the raw, unencoded app_extras text.
            options_str = android.util.Base64.encodeToString(options_obj.toString().getBytes(), android.util.Base64.NO_WRAP);
            Log.info(TAG, "setInnerConfig options is " + options_str);
        }catch ( Exception e){
            e.printStackTrace();
        }

        // Empty or null inputs clear the cached keys by storing null rather than an empty string.
        if (TextUtils.isEmpty(authFeature)) {
            AcsConfig.nativeCacheSet("_auth_feature", null);
        }else {
            AcsConfig.nativeCacheSet("_auth_feature", authFeature);
        }

        if(TextUtils.isEmpty(options_str)){
            AcsConfig.nativeCacheSet("_auth_args", null);
        }else {
            AcsConfig.nativeCacheSet("_auth_args", options_str);
        }
    }

    /**
     * Reads player.profile.video and joins its second and third comma-separated parts. For
     * example, a video value of "x,1280,720" gives resolution "1280x720".
     */
    public static void parseResolution(String profile) {
        try {
            JSONObject object = new JSONObject(profile);
            String vdesc = object.optJSONObject("player")
                    .optJSONObject("profile")
                    .optString("video");
            String[] vdescarr = vdesc.split(",");
            // With fewer than three parts, or with a missing player or profile object, an
            // exception is caught and resolution keeps its previous value.
            resolution = String.format("%sx%s", vdescarr[1], vdescarr[2]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only group indices 0 to 3 reach the native call; anything else returns false at once.
     */
    public static boolean setProfileGroup(int index){
        if (index < 0 || index > 3){
            return false;
        }
        return AcsConfigEx.nativeSetProfileGroup(index);
    }

    public static void setAppIdleTimeout(int minutes) {
        // Stored in milliseconds, so 5 minutes becomes 300000. minutes must stay at or below 35791
        // for the product to fit in an int. commit() writes synchronously.
        AcsBridge.getSharedPreferences()
                .edit()
                .putInt("appIdleTimeout",  minutes * 60 * 1000)
                .commit();
    }

    public static void saveRoomId(JSONObject object) throws JSONException {
        Log.info("onVoiceRoom", object.toString());
        // getInt throws when roomId is missing or not numeric, so nothing is saved and the
        // JSONException reaches the caller.
        int roomId = object.getInt("roomId");
        SharedPreferences preferences = AppUtils.getPlayerConfigPrefs(AppContext.get());
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("roomId", roomId);
        editor.commit();
    }

    /**
     * Called on the main thread for message 1206. A null or empty profile produces no callback.
     */
    public static void dispatchProfile(String profile) {
        JSONObject object = parseProfile(profile);
        if (null != object) {
            TelriBexClient.Callback callback = TelriBexClientInternal.callback;
            if (null != callback) {
                callback.onProfileReceived(object.toString());
            }
        }
    }

    /**
     * Routes an action JSON. Every action, including those that never use callback, is skipped
     * while callback is null, and any parse error is caught and printed.
     */
    public static void handleAction(Activity activity, String payload) {
        if (callback == null) return;
        try {
            JSONObject message = new JSONObject(payload);
            String action = message.optString("action");
            switch (action) {
                case "cpPayment":
                    break;
                case "extraMessage":
                    CloudClientInternal.getInstance().handleRemoteClipboard(message);
                    break;
                case "appMessage":
                    // The "message" field is itself JSON text holding an inner action and optional
                    // data.
                    String requestData = message.optString("message");
                    JSONObject reqObject = new JSONObject(requestData);
                    String action2 = reqObject.optString("action");
                    String data = reqObject.optString("data");
                    Intent intent = new Intent();
                    // Only "messaging" and "dialer" build an intent; any other inner action
                    // returns without starting anything.
                    switch (action2) {
                        case "messaging":
                            intent.setAction(Intent.ACTION_MAIN);
                            intent.addCategory(Intent.CATEGORY_APP_MESSAGING);
                            break;
                        case "dialer":
                            intent.setAction(Intent.ACTION_DIAL);
                            break;
                        default:
                            return;
                    }
                    // A non-empty data value becomes the intent URI, for example a tel: URI for
                    // the dialer.
                    if (!TextUtils.isEmpty(data)) {
                        Uri uri = Uri.parse(data);
                        intent.setData(uri);
                    }
                    // NEW_TASK is needed because the activity is started from the application
                    // context rather than from an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    AppContext.get().startActivity(intent);
                    break;
                case "cloudapp2sdk":
                    // getString throws if "message" is absent, which skips the callback. activity
                    // is null when the action arrived through message 30003.
                    String internal_message = message.getString("message");
                    callback.onExtMessageReceived(activity, internal_message);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Safe to call from any thread; the failure is handled by reportFailure on the main thread.
     */
    public static void postFailure(int code, String msg) {
        mainHandler.obtainMessage(30002, code, -1, msg).sendToTarget();
    }
    /**
     * Turns "key: value" stats separated by commas into a JSON object of strings, or returns null
     * for empty input.
     */
    public static JSONObject parseProfile(String separatedMsg) {
        if (TextUtils.isEmpty(separatedMsg)) {
            return null;
        }
        // Both link labels are renamed to rtt before splitting, so either one is stored under the
        // key "rtt". The replacement also applies anywhere else that text appears.
        separatedMsg = separatedMsg.replace("wifi", "rtt");
        separatedMsg = separatedMsg.replace("4g", "rtt");
        String[] messages = separatedMsg.split(",");

        JSONObject object = new JSONObject();
        for (String message : messages) {
            if (-1 != message.indexOf(":")) {
                // Only the text before the second colon is kept. An entry such as "a:" splits to
                // one part, throws, and is skipped silently.
                String[] pairs = message.split(":");
                try {
                    String key = pairs[0].replace(" ", "");
                    String value = pairs[1].replace(" ", "");
                    if ("raw".equals(key)) {
                        continue;
                    }
                    //process fps
                    if ("fps".equals(key)) {
                        // The fractional part is cut off, so "59.94" becomes "59".
                        int index = value.indexOf(".");
                        if (-1 != index) {
                            value = value.substring(0, index);
                        }
                    }
                    if ("rtt".equals(key)) {
                        // The digits are doubled in place, so "35ms" becomes "70ms". A value with
                        // no digits fails parseInt and is kept unchanged.
                        String rtt = value.replaceAll("\\D", "");
                        try {
                            int rttInt = Integer.parseInt(rtt);
                            rttInt *= 2;
                            value = value.replace(rtt, String.valueOf(rttInt));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    object.putOpt(key, value);
                } catch (Exception ignored) {
                }
            }
        }
        // Adds the resolution from the last 1208 message, if one has been parsed.
        if (!TextUtils.isEmpty(TelriBexClientInternal.resolution)) {
            try {
                object.putOpt("resolution", TelriBexClientInternal.resolution);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * Only type 1 maps to 1; every other input, including negatives, maps to 0.
     */
    public static int toOrientation(int type) {
        int direction;
        switch (type) {
            case 1:
                direction = 1;
                break;
            default:
                direction = 0;
                break;
        }

        return direction;
    }

    public static void reportFailure(int code, String errorReason) {
        // Locked on the class, so concurrent callers cannot both pass the flag checks.
        synchronized (TelriBexClientInternal.class) {
            // The tracer session is ended at most once per applyInnerConfig cycle, even when no
            // callback is registered.
            if (!TelriBexClientInternal.errorReported.get()) {
                AcsTracer.getInstance().endSession(code, errorReason);
                TelriBexClientInternal.errorReported.set(true);
            }
            if (null == callback) {
                return;
            }
            // exitReported is set only after a callback has actually run, so a failure that
            // arrives while callback is null can still be delivered later.
            if (TelriBexClientInternal.exitReported.get()) {
                return;
            }
            // Code 100008 maps to onUserExit and 100011 to onKicked with the reason; all other
            // codes go to onFailure.
            if (100008 == code) {
                callback.onUserExit();
            }else if(100011 == code){
                callback.onKicked(errorReason);
            } else {
                callback.onFailure(code, errorReason);
            }
            TelriBexClientInternal.exitReported.set(true);
        }
    }

    /**
     * Builds the connection Bundle from "sdk", falling back to "data". The "external" endpoint is
     * preferred, and "internal" is used when the external address is empty or its port is 0 or
     * less.
     */
    public static Bundle buildConnectBundle(String userId, JSONObject connectInfo) {
        Bundle bundle = new Bundle();
        try {
            String address = "";
            int port = 0;
            int type = 0;

            JSONObject sdkInfo = connectInfo.optJSONObject("sdk");
            if (sdkInfo == null) {
                sdkInfo = connectInfo.optJSONObject("data");
            }
            // If neither "sdk" nor "data" exists, this throws. The catch below then returns a
            // Bundle with no keys.
            JSONObject external = sdkInfo.optJSONObject("external");
            if (null != external) {
                address = external.optString("address");
                port = external.optInt("aport");
                type = external.optInt("atype");
            }
            if (TextUtils.isEmpty(address) || port <= 0) {
                // getJSONObject throws when "internal" is missing, so a bad external endpoint with
                // no internal one also yields an empty Bundle.
                JSONObject internal = sdkInfo.getJSONObject("internal");
                if (null != internal) {
                    address = internal.optString("address");
                    port = internal.optInt("aport");
                    type = internal.optInt("atype");
                }
            }
            bundle.putString("address", address);
            bundle.putInt("aport", port);
            bundle.putInt("atype", type);

            // userId is added only when it is non-empty.
            if(!TextUtils.isEmpty(userId)){
                bundle.putString("userId", userId);
            }

            // A missing token is replaced by a random integer as text, so "token" is always
            // present once this line is reached.
            String token = connectInfo.optString("token", "" + new SecureRandom().nextInt());
            bundle.putString("token", token);

            // pkgs defaults to "android", and buildDevice defaults to an empty string.
            String packages = connectInfo.optString("pkgs", "android");
            bundle.putString("pkgs", packages);

            String buildDevice = connectInfo.optString("buildDevice");
            bundle.putString("buildDevice", buildDevice);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bundle;
    }

    /**
     * userId is written first, so an initOptions entry with the key "userId" overwrites uid.
     */
    public static Bundle buildExtrasBundle(String uid, Map<String, String> initOptions) {
        Bundle options = new Bundle();
        options.putString("userId", uid);
        Set<String> keys = initOptions.keySet();
        for (String key : keys) {
            options.putString(key, initOptions.get(key));
        }
        return options;
    }

    /**
     * Room operations pass their arguments straight to the EvlaZa native calls; an empty varargs
     * call passes an empty array.
     */
    public static void grantRoomControl(int... roomIds){
        EvlaZa.nativeRoomGrantCtrl(roomIds);
    }

    public static void kickRoomMembers(int... roomIds){
        EvlaZa.nativeRoomKickOut(roomIds);
    }

    public static void transferRoomAdmin(boolean isLoseAdmin){
        EvlaZa.nativeRoomTransferAdmin(isLoseAdmin);
    }

    /**
     * These dispatch methods log the payload and post it to mainHandler, so the matching callback
     * runs on the main thread and only while a callback is registered.
     */
    public static void dispatchHttpResponse(String responseData) {
        Log.info(TAG, "callbackHttpResponse == " + responseData);
        mainHandler.obtainMessage(30008, responseData).sendToTarget();
    }

    public static void dispatchPermissionResult(String permissionResult) {
        Log.info(TAG, "callbackPermissionResultToUi == " + permissionResult);
        mainHandler.obtainMessage(30007, permissionResult).sendToTarget();
    }

    public static void dispatchPermissionRequest(String permissionList) {
        Log.info(TAG, "callbackPermissionRequestToUi == " + permissionList);
        mainHandler.obtainMessage(30006, permissionList).sendToTarget();
    }

    /**
     * Changes the settings object of the default handler in place; the code shown here does not
     * persist the value.
     */
    public static void setPlaybackEnabled(boolean enabled) {
        AcsBridge.getDefaultHandler().getSettings().playbackEnabled = enabled;
    }

    /**
     * Sends a fixed JSON action string through EvlaZa.extend.
     */
    public static void reboot() {
        String action = "{\"action\":\"reboot\"}";
        EvlaZa.extend(action);
    }

    /**
     * These three methods pass their arguments unchanged to the CloudClientInternal method each
     * one calls.
     */
    public static void forwardMessage(String receiver, String msgId, int count, String data) {
        CloudClientInternal.getInstance().auditRights(receiver, msgId, count, data);
    }

    public static void sendCommand(String method, String... args) {
        CloudClientInternal.getInstance().cancelRights(method, args);
    }

    public static void notifyCommand(String method, String... args) {
        CloudClientInternal.getInstance().addRightsForTokens(method, args);
    }

    public static void sendEvent(JSONObject object, int type) {
        DeviceMessenger.getInstance().updateConfig(object, type);
    }

    public static void release() {
        DeviceMessenger.getInstance().stop();
    }

    /**
     * With an Activity, the action is handled at once on the caller's thread. Without one, it is
     * posted as 30003 and handled on the main thread with a null activity.
     */
    public static void handleAppMessage(Activity activity, String packet) {
        if (null != activity) {
            handleAction(activity, packet);
        } else {
            TelriBexClientInternal.mainHandler.obtainMessage(30003, packet).sendToTarget();
        }
    }

    /**
     * Copies every public field of the native Slot into JSON under its field name. An exception
     * stops the loop, and the fields copied so far are still returned.
     */
    public static String getSlotInfo() {
        JSONObject root = new JSONObject();
        Slot slot = EvlaZa.nativeSlotinfo();
        Field[] fields = Slot.class.getFields();
        try {
            for (Field field : fields) {
                root.putOpt(field.getName(), field.get(slot));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return root.toString();
    }
}
