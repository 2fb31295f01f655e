/*
 * Hides the given settings fragment in a new fragment transaction, committed on each click of the
 * view.
 */
package app.settings.ui;

import android.view.View;

public class HideFragmentClickListener implements View.OnClickListener {

    public final SettingsFragment settings;

    public HideFragmentClickListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public void onClick(View v) {
        settings.getFragmentManager().beginTransaction().hide(this.settings).commit();
    }

}
