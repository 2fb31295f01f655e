/*
 * Maps spinner positions to room actions. Position 1 toggles the admin transfer through the owning
 * SettingsFragment, and positions 2 and 3 call EvlaZa's grant-control and kick-out natives with
 * the same int array.
 */
package app.settings.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cylara.draterio.adapter.EvlaZa;

public class RoomActionSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final SettingsFragment settings;

    public RoomActionSpinnerListener(SettingsFragment settingsFragment) {
        this.settings = settingsFragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
        // Position 0 and any position above 3 do nothing, so leaving the spinner at its first
        // entry triggers no action.
        if (position == 1) {
            SettingsFragment.toggleAdminFrom(this.settings, view.getContext());
        } else if (position == 2) {
            EvlaZa.nativeRoomGrantCtrl(new int[]{0,1});
        } else if (position == 3) {
            EvlaZa.nativeRoomKickOut(new int[]{0,1});
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
