package app.action;

import android.content.Context;

import app.cyvevia.ExtendHandler;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The client actions of a session, by type; messages they send go out through the listener.
 */
public class ActionRegistry {

    /**
     * Sends an action's message to the cloud, by default as an "_extraMessage" extend message.
     */
    public interface Listener {
        default void sendActionMessage(JSONObject data) {
            ExtendHandler.sendExtraMessage(data);
        }
    }

    public final Map<String, Action> actions = new LinkedHashMap<>();
    public final Listener listener;

    public ActionRegistry(Context context, Listener listener) {
        this.listener = listener;
        register(new ClipboardAction(context, listener));
    }

    public void register(Action action) {
        actions.put(action.type, action);
    }
}
