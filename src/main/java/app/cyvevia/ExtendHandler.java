/*
 * Routes incoming JSON messages to registered callbacks by their action field, and wraps outgoing
 * messages for EvlaZa.extend. The constructor registers six actions. dispatch parses a string,
 * looks up its action and calls the matching callback. Each static send method builds an object
 * with an action key plus a payload and passes its text on.
 */
package app.cyvevia;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.cylara.draterio.adapter.EvlaZa;

import app.util.ErrorReporter;
import app.media.filter.ParamCallback;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ExtendHandler {

    /**
     * Keyed by the exact action string. dispatch silently drops any action that is not in the map.
     */
    public final Map<String, ParamCallback<JSONObject>> handlers = new HashMap<>();

    public ExtendHandler(Context context, Handler handler) {
        handlers.put("android.intent.action.DYNAMIC_SENSOR_REGISTER", new SensorRegisterHandler(this));
        handlers.put("android.intent.action.DYNAMIC_SENSOR_UNREGISTER", new SensorUnregisterHandler(this));
        handlers.put("android.intent.action.LOCATION_EVENT", new LocationEventHandler(this));
        handlers.put("appMessage", new AppMessageHandler(this));
        handlers.put("platformMessage", new PlatformMessageHandler(this));
        handlers.put("roomUpdateInfo", new RoomUpdateHandler(this));
    }

    /**
     * Errors while building or sending are printed and swallowed, so the caller gets no sign of
     * failure. sendExtraMessage and sendStartGame behave the same way.
     */
    public static void sendToCloud(String str) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_sdk2cloudapp");
            json.put("message", str);
            EvlaZa.extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendExtraMessage(JSONObject object) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_extraMessage");
            json.put("data", object);
            EvlaZa.extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void sendStartGame(String pkgName) {
        try {
            JSONObject json = new JSONObject();
            json.put("action", "_cp_startGame");
            // An empty or null name leaves out the pkg key entirely rather than sending an empty
            // value.
            if (!TextUtils.isEmpty(pkgName)) {
                json.put("pkg", pkgName);
            }
            EvlaZa.extend(json.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dispatch(String param) {
        try {
            JSONObject root = new JSONObject(param);
            String action = root.getString("action");

            ParamCallback<JSONObject> handler = handlers.get(action);
            if (handler != null) {
                handler.accept(root);
            }
        } catch (Exception e) {
            // Malformed JSON, a missing action key and exceptions thrown by a handler all end up
            // here.
            ErrorReporter.report(e,"ExtendHandler");
        }
    }
}
