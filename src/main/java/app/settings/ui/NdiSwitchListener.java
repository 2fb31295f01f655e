/*
 * Turns the switch state into a JSON command string and hands it to EvlaZa.extend: turning the
 * switch on sends an _ndiOpen request, and turning it off sends _ndiClose.
 */
package app.settings.ui;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.android.R;

import org.json.JSONObject;

/**
 * Opens or closes the NDI stream when the switch is toggled.
 */
public class NdiSwitchListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * The view searched for R.id.swCameraId when the switch turns on. That lookup runs before the
     * try block, so a failure there is not caught by this listener.
     */
    public final View switchView;

    public NdiSwitchListener(SettingsFragment settings, View view) {
        this.switchView = view;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // cameraId is 1 when swCameraId is off and 0 when it is on. For example, with it off
            // the request is {"action":"_ndiOpen","name":"","trackIds":3,"cameraId":1}.
            boolean cameraUnchecked = !((Switch) switchView.findViewById(R.id.swCameraId)).isChecked();
            int camera = cameraUnchecked ? 1 : 0;

            // JSON or call failures are printed and dropped, so the switch keeps its new state
            // even if no request went out.
            try {
                final JSONObject request = new JSONObject();
                request.put("action", "_ndiOpen");
                request.put("name", "");
                request.put("trackIds", 3);
                request.put("cameraId", camera);
                EvlaZa.extend(request.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            try {
                final JSONObject request = new JSONObject();
                request.put("action", "_ndiClose");
                request.put("trackIds", 3);
                EvlaZa.extend(request.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

}
