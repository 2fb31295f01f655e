/*
 * Holds a reflected method together with the thread mode and event type it is registered for, in
 * public fields that stay mutable.
 */
package app.eventbus;

import com.telribex.client.eventbus.ThreadMode;

import java.lang.reflect.Method;

public class SubscriberMethod {
    public Method method;
    public ThreadMode threadMode;
    public Class<?> eventType;

    public SubscriberMethod( Method method,
                             ThreadMode threadMode,
                             Class<?> eventType){
        this.method = method;
        this.threadMode = threadMode;
        this.eventType = eventType;
    }

}
