/*
 * Toggles mute from the mute button, mirrors the selected state on the floating layout, and
 * restarts the volume panel's hide timer.
 */
package app.player;

import android.view.View;

import com.telribex.client.api.TelriBexClient;
import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;

public class MuteClickListener implements View.OnClickListener {

    public final CustomUiPlayerActivity activity;

    public MuteClickListener(CustomUiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean isSelected = !v.isSelected();
        v.setSelected(isSelected);
        activity.floatLayout.setSelected(isSelected);
        // Selected means sound on: selecting the button calls mute(false).
        TelriBexClient.mute(!isSelected);

        CustomUiPlayerActivity.VolumeHideTimer volumeHideTimer = activity.volumeHideTimer;
        // Removing before posting restarts the 2-second countdown on each tap instead of queueing
        // several hides.
        volumeHideTimer.handler.removeCallbacks(volumeHideTimer.hideRunnable);
        volumeHideTimer.handler.postDelayed(volumeHideTimer.hideRunnable, 2000L);
    }
}
