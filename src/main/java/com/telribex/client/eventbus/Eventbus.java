package com.telribex.client.eventbus;

import android.os.Handler;
import android.os.Looper;

import app.eventbus.SubscriberMethod;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Small in-process event bus: register() collects an object's @Subscribe methods, post() calls
 * every registered method whose parameter type accepts the event, on the thread its mode names.
 */
public final class Eventbus {

    private static final Eventbus DEFAULT = new Eventbus();

    private final Map<Object, List<SubscriberMethod>> subscribers = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Eventbus getDefault() {
        return DEFAULT;
    }

    public synchronized void register(Object subscriber) {
        List<SubscriberMethod> methods = new ArrayList<>();
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe != null && method.getParameterTypes().length == 1) {
                method.setAccessible(true);
                methods.add(new SubscriberMethod(method, subscribe.threadMode(), method.getParameterTypes()[0]));
            }
        }
        subscribers.put(subscriber, methods);
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return subscribers.containsKey(subscriber);
    }

    public void post(final Object event) {
        List<Map.Entry<Object, List<SubscriberMethod>>> entries;
        synchronized (this) {
            entries = new ArrayList<>(subscribers.entrySet());
        }
        for (Map.Entry<Object, List<SubscriberMethod>> entry : entries) {
            final Object subscriber = entry.getKey();
            for (final SubscriberMethod sm : entry.getValue()) {
                if (!sm.eventType.isInstance(event)) {
                    continue;
                }
                if (sm.threadMode == ThreadMode.MainThread && Looper.myLooper() != Looper.getMainLooper()) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            invoke(sm, subscriber, event);
                        }
                    });
                } else {
                    invoke(sm, subscriber, event);
                }
            }
        }
    }

    private static void invoke(SubscriberMethod sm, Object subscriber, Object event) {
        try {
            sm.method.invoke(subscriber, event);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
