/*
 * Logs each roomReqPerm payload and forwards its JSON text to
 * CloudClientInternal.notifyPermissionRequest, which routes it to the UI side for the session's
 * mode.
 */
package app.player.ui;

import com.cylara.utils.Log;

import app.media.filter.ParamCallback;

import org.json.JSONObject;

public class RoomPermRequestListener implements ParamCallback {

    public final CloudClientInternal client;

    public RoomPermRequestListener(CloudClientInternal client) {
        this.client = client;
    }

    @Override
    public void accept(Object obj) {
        final JSONObject jo = (JSONObject) obj;
        Log.info("roomReqPerm", "roomReqPerm=" + jo.toString());
        CloudClientInternal.notifyPermissionRequest(client, jo.toString());
    }
}
