/*
 * Handles roomUpdateInfo events by finding the member whose uid matches the local slot and setting
 * the shared AcsInputEx.enabled2 flag from that member's permissions.control value. A value of 1
 * enables the flag, 0 disables it, and a missing or other value leaves it unchanged. Parsing
 * failures are printed, and the whole JSON is still forwarded to CloudClientInternal as slot info.
 */
package app.player.ui;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.Slot;
import com.cylara.utils.Log;

import app.media.filter.ParamCallback;

import org.json.JSONArray;
import org.json.JSONObject;

public class RoomInfoListener implements ParamCallback {

    public final CloudClientInternal client;

    public RoomInfoListener(CloudClientInternal client) {
        this.client = client;
    }

    @Override
    public void accept(Object obj) {
        final JSONObject jo = (JSONObject) obj;
        Log.info("roomUpdateInfo", "roomUpdateInfo=" + jo.toString());

        try {
            Slot slot = EvlaZa.nativeSlotinfo();
            JSONArray members = jo.getJSONArray("members");
            int len = members.length();
            for (int i = 0; i < len; i++) {
                JSONObject json = members.getJSONObject(i);
                String uid = json.getString("uid");
                // 只处理当前用户的控制权限
                if (uid.equals(slot.uid)) {
                    JSONObject permissions = json.optJSONObject("permissions");
                    if (permissions != null) {
                        int contralFlag = permissions.optInt("control", -1);
                        if (contralFlag == 1) {
                            AcsInputEx.enabled2 = true;
                        } else if (contralFlag == 0) {
                            AcsInputEx.enabled2 = false;
                        }
                    }
                    // Stops at the first member with a matching uid, so later entries with the
                    // same uid are ignored.
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        CloudClientInternal.dispatchSlotsInfo(client, jo.toString());
    }
}
