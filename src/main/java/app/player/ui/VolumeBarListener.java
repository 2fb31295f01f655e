/*
 * Reacts to changes on the volume progress bar by applying the volume and saving it. A touch
 * release schedules the volume bar to hide through the player activity.
 */
package app.player.ui;

import android.content.SharedPreferences;

import com.telribex.client.player.TelriBexPlayerActivity;
import com.telribex.client.widget.TouchProgressBar;
import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.utils.Log;

import app.prefs.AppUtils;

public class VolumeBarListener implements TouchProgressBar.ProgressChangeListener {

    public final TelriBexPlayerActivity activity;
    public VolumeBarListener(TelriBexPlayerActivity activity) {
        this.activity = activity;
    }

    @Override // TouchProgressBar.ProgressChangeListener
    public void onProgressChanged(int progress, TouchProgressBar.TouchEvent touchEvent) {
        // Changes with touch event NONE are ignored, so only touch-driven changes apply or save a
        // volume.
        if (TouchProgressBar.TouchEvent.NONE == touchEvent) {
            return;
        }
        // Cancels any pending handler message with what 1301 before acting on the new value.
        activity.handler.removeMessages(1301);
        // Scales the progress by 0.15 and truncates it: a progress of 100 sends 15, and 50 sends
        // 7.
        AcsInputEx.sendKeyPress((int) (progress * 0.15f));
        Log.info("Utils", "saveSysVol vol = " + progress);
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(activity).edit();
        // Stores the unscaled progress; commit writes it synchronously before returning.
        editor.putInt("sys_vol", progress);
        editor.commit();
    }


    @Override // TouchProgressBar.ProgressChangeListener
    public void onTouchReleased() {
        activity.scheduleVolumeHide(true);
    }
}
