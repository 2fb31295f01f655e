/*
 * Process-wide singleton that fans configuration events out to registered ProfileListeners and
 * forwards messages to an optional Handler. Listeners are called synchronously, on the notifying
 * thread, in the order they were added.
 */
package app.grant.dialog;

import android.os.Handler;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 管理配置更新回调
 */

public class CallbackHub {
    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully built
     * instance to other threads.
     */
    public static volatile CallbackHub instance;

    public List<ProfileListener> listeners = Collections.synchronizedList(new LinkedList<>());

    public Handler handler;


    public static CallbackHub getInstance() {
        if (instance == null) {
            synchronized (CallbackHub.class) {
                if (instance == null) {
                    instance = new CallbackHub();
                }
            }
        }
        return instance;
    }

    public void addListener(ProfileListener listener) {
        // Null listeners are rejected, and adding one that is already present is a no-op, so each
        // listener is called once per event.
        if (null != listener && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void notifyOrientationChange(int phoneType) {
        for (ProfileListener listener : listeners) {
            if (listener == null) continue;
            listener.onOrientationChange(phoneType);
        }
    }

    public void notifyProfileReceived(String profile) {
        for (ProfileListener listener : listeners) {
            if (listener == null) continue;

            listener.onProfileReceived(profile);
        }
    }

    public void sendMessage(int what, Object obj) {
        // Messages are dropped silently until setHandler has supplied a handler; obtainMessage
        // targets that handler.
        if (null == handler) return;
        handler.obtainMessage(what, obj).sendToTarget();
    }
}
