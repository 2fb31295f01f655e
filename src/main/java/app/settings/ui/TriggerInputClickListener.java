/*
 * On click, asks the SettingsFragment's current PlayerFragment to trigger the soft input, and does
 * nothing while none has been set.
 */
package app.settings.ui;

import android.view.View;

import com.cylara.draterio.widget.PlayerFragment;

public class TriggerInputClickListener implements View.OnClickListener {

    public final SettingsFragment settings;

    public TriggerInputClickListener(SettingsFragment settingsFragment) {
        settings = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, so a PlayerFragment set after this listener was attached is still
        // used.
        final PlayerFragment playerFragment = settings.playerFragment;
        if (playerFragment != null) {
            playerFragment.triggerSoftInput();
        }
    }
}
