/*
 * Applies room membership updates. It finds the member whose uid matches this device's slot and
 * sets the AcsInputEx.enabled2 flag from that member's control permission.
 */
package app.cyvevia;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.Slot;

import app.media.filter.ParamCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RoomUpdateHandler implements ParamCallback {

    public RoomUpdateHandler(ExtendHandler handler) {

    }

    @Override
    public void accept(Object param) throws JSONException {
        JSONObject root = (JSONObject) param;

        Slot slot = EvlaZa.nativeSlotinfo();
        JSONArray array = root.getJSONArray("members");
        for (int i = 0, count = array.length(); i < count; ++i) {
            JSONObject item = array.getJSONObject(i);
            // A member without a uid throws JSONException, which ExtendHandler.dispatch reports.
            if (item.getString("uid").equals(slot.uid)) {
                JSONObject permissions = item.optJSONObject("permissions");
                if (permissions != null) {
                    // 1 enables and 0 disables. A missing key, read as -1, or any other value
                    // leaves the flag as it was. Only the first matching member is used.
                    int permission = permissions.optInt("control", -1);
                    if (permission == 1) {
                        AcsInputEx.enabled2 = true;
                    } else if (permission == 0) {
                        AcsInputEx.enabled2 = false;
                    }
                }
                break;
            }
        }
    }
}
