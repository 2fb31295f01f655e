/*
 * Maps volume bar progress to the client's volume, and restarts the volume panel's 2-second hide
 * timer when the finger lifts.
 */
package app.player;

import com.telribex.client.api.TelriBexClient;
import com.telribex.client.widget.TouchProgressBar;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;

public class VolumeBarListener implements TouchProgressBar.ProgressChangeListener {

    public final CustomUiPlayerActivity activity;

    public VolumeBarListener(CustomUiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(int progress, TouchProgressBar.TouchEvent event) {
        // Scales progress onto 0..15 and truncates: 50 gives 7.5, so 7, and 100 gives 15. abs
        // turns negative progress positive.
        int vol = (int) Math.abs(progress / 100f * 15f);
        TelriBexClient.setVolume(vol);
    }

    @Override
    public void onTouchReleased() {
        CustomUiPlayerActivity.VolumeHideTimer volumeHideTimer = activity.volumeHideTimer;
        volumeHideTimer.handler.removeCallbacks(volumeHideTimer.hideRunnable);
        volumeHideTimer.handler.postDelayed(volumeHideTimer.hideRunnable, 2000L);
    }
}
