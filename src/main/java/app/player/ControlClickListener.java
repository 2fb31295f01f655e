/*
 * Click listener that, whatever view it is attached to, asks the player activity to confirm
 * leaving through the static confirmExit helper.
 */
package app.player;

import android.view.View;

import com.elvevan.telribex.ui.custom.CustomUiPlayerActivity;

public class ControlClickListener implements View.OnClickListener {

    public final CustomUiPlayerActivity activity;

    public ControlClickListener(CustomUiPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CustomUiPlayerActivity.confirmExit(activity);
    }
}
