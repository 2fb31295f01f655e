/*
 * Callback contract for PlayerEventDispatcher covering start and stop, mute, orientation,
 * visibility and parsed status messages, while also serving as a View click listener.
 */
package app.auth.ui;

import android.view.View;

public interface PlayerEventListener extends View.OnClickListener {
    void setMuteView(boolean ignore);

    void onOrientationChange(int orientation);

    void onVisibilityChange(boolean visible);

    void onMessage(String message, String deviceInfo, boolean lossRecovered);

    void start();

    void stop();
}
