/*
 * Dialog button callback that adds one numeric user id to the layout's shared authIds list and
 * pushes the whole list to native code through EvlaZa.nativeRoomGrantCtrl, logging the list under
 * the "AuthLayout" tag first.
 */
package app.auth.ui;

import androidx.appcompat.app.AlertDialog;

import com.telribex.client.widget.AuthLayout;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.utils.Log;

import app.player.ui.TipDialog;
import app.util.ErrorReporter;

public class GrantIdAdder implements TipDialog.ButtonCallback {
    public final int userId;
    public final AuthLayout layout;

    public GrantIdAdder(AuthLayout layout, int userId) {
        this.layout = layout;
        this.userId = userId;
    }

    @Override
    public void onButtonClick(AlertDialog dialog) {
        // The contains check keeps ids unique; pressing twice for the same user just sends the
        // unchanged list again.
        if (!this.layout.authIds.contains(Integer.valueOf(this.userId))) {
            this.layout.authIds.add(Integer.valueOf(this.userId));
        }
        // The native call takes a primitive array, so the list is copied in order, e.g. [3, 7]
        // becomes {3, 7}.
        int[] ids = new int[this.layout.authIds.size()];
        for (int i = 0; i < this.layout.authIds.size(); i++) {
            ids[i] = this.layout.authIds.get(i).intValue();
        }
        Log.info("AuthLayout", ErrorReporter.newBuilder("authUser").append(this.layout.authIds.toString()).toString());
        EvlaZa.nativeRoomGrantCtrl(ids);
    }
}
