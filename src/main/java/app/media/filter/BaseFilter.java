/*
 * Shared base for chain filters: it holds a filter's name, track type and downstream filter,
 * routes keyed parameters to registered callbacks, and keeps muted and stopped flags that
 * configure resets.
 */
package app.media.filter;

import android.os.Bundle;

import app.util.ErrorReporter;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseFilter implements Filter {
    public final String name, tag;
    public final int trackType;
    public final Filter next;
    public final Map<String, ParamCallback> callbacks = new HashMap<>();
    public boolean muted = false, stopped = false;
    public Bundle config = null;

    public BaseFilter(String name, int trackType, Filter next) {
        this.name = name;
        this.trackType = trackType;
        this.next = next;

        // Track type 1 gives "[a]", 2 gives "[v]", and any other value gives "[m]".
        tag = (this.trackType == 1) ? "[a]" : ((this.trackType == 2) ? "[v]" : "[m]");
    }

    public void configure(Bundle b) {
        muted = false;
        stopped = false;
        config = new Bundle(b);
    }

    @Override
    public final void setParam(final String key, Object obj) {
        try {
            ParamCallback callback = callbacks.get(key);
            if (callback == null) return;
            callback.accept(obj);
        } catch (Exception e) {
            ErrorReporter.report(e, name);
        }
    }

    public void setMute(boolean mute) {
        this.muted = mute;
    }

    public void start() {
    }

    public void stop() {
        stopped = true;
    }

    public void release() {
    }
}
