package app.player.ui;

import android.view.View;

import com.telribex.client.player.TelriBexPlayerActivity;

/**
 * Forwards every click to the activity's static control bar handler, whichever view fired it.
 */
public class ControlBarClickListener implements View.OnClickListener {
    public final TelriBexPlayerActivity activity;

    public ControlBarClickListener(TelriBexPlayerActivity a){
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.dismissIfInactive();
    }
}
