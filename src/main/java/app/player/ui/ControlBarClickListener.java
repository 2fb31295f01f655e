package app.player.ui;

import android.view.View;

import com.telribex.client.player.TelriBexPlayerActivity;

/**
 * Closes the dialog the activity shows (the barrage box) on any click, whichever view fired it.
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
