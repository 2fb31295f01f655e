/*
 * Sends the barrage through the player activity whenever the view this listener is attached to is
 * clicked.
 */
package app.player.ui;

import android.view.View;

import com.telribex.client.player.TelriBexPlayerActivity;

public class PlayerButtonClickListener implements View.OnClickListener {
    public final TelriBexPlayerActivity activity;
    public PlayerButtonClickListener(TelriBexPlayerActivity a){
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.sendBarrage();
    }
}
