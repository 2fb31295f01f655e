/*
 * Contract for chain elements: configuration, keyed parameters, muting, frame feeding and the
 * start, stop and release lifecycle.
 */
package app.media.filter;

import android.os.Bundle;

public interface Filter {
    void configure(Bundle config);

    void setParam(String key, Object obj);

    void setMute(boolean mute);

    boolean feed(Object frame);

    void start();

    void stop();

    void release();
}
