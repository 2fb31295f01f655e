/*
 * Logs each roomRspPerm payload and forwards its JSON text to CloudClientInternal.forwardToUi,
 * which hands it as a permission result to the UI side for the session's mode.
 */
package app.player.ui;

import com.cylara.utils.Log;

import app.media.filter.ParamCallback;

import org.json.JSONObject;

public class RoomPermResponseListener implements ParamCallback {

    public final CloudClientInternal client;

    public RoomPermResponseListener(CloudClientInternal client) {
        this.client = client;
    }

    @Override
    public void accept(Object obj) {
        final JSONObject jo = (JSONObject) obj;
        Log.info("roomRspPerm", "roomRspPerm=" + jo.toString());
        CloudClientInternal.forwardToUi(client, jo.toString());
    }
}
