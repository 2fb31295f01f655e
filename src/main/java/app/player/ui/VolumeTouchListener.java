/*
 * Schedules the volume bar to hide when a touch on the view ends or is cancelled.
 */
package app.player.ui;

import android.view.MotionEvent;
import android.view.View;

import com.telribex.client.player.TelriBexPlayerActivity;

public class VolumeTouchListener implements View.OnTouchListener {
    public final TelriBexPlayerActivity activity;
    public VolumeTouchListener(TelriBexPlayerActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if(MotionEvent.ACTION_CANCEL == action ||
                MotionEvent.ACTION_UP == action) {
            activity.scheduleVolumeHide(true);
        }
        // Returning false leaves the event unconsumed, so the view still receives and handles the
        // touch itself.
        return false;
    }
}
