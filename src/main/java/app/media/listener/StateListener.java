/*
 * Callback told whether a component is now running.
 */
package app.media.listener;

public interface StateListener {
    void onStateChanged(boolean running);
}
