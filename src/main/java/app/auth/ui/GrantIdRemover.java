/*
 * Dialog button callback that removes one numeric user id from the layout's shared authIds list
 * and sends the remaining list to native code through EvlaZa.nativeRoomGrantCtrl after logging it,
 * so the full list rather than a change is sent.
 */
package app.auth.ui;

import androidx.appcompat.app.AlertDialog;

import com.telribex.client.widget.AuthLayout;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.utils.Log;

import app.player.ui.TipDialog;
import app.util.ErrorReporter;

public class GrantIdRemover implements TipDialog.ButtonCallback {
    public final int uid;
    public final AuthLayout layout;

    public GrantIdRemover(AuthLayout layout, int uid) {
        this.layout = layout;
        this.uid = uid;
    }

    @Override
    public void onButtonClick(AlertDialog dialog) {
        if (this.layout.authIds.contains(Integer.valueOf(this.uid))) {
            // Removing at the index from indexOf drops the element by value rather than treating
            // uid as a position; an absent id leaves the list as is, and it is still sent.
            this.layout.authIds.remove(this.layout.authIds.indexOf(Integer.valueOf(this.uid)));
        }
        int[] ids = new int[this.layout.authIds.size()];
        for (int i = 0; i < this.layout.authIds.size(); i++) {
            ids[i] = this.layout.authIds.get(i).intValue();
        }
        Log.info("AuthLayout", ErrorReporter.newBuilder("authUser").append(this.layout.authIds.toString()).toString());
        EvlaZa.nativeRoomGrantCtrl(ids);
    }
}
