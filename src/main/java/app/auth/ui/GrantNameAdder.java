/*
 * Dialog button callback that records a string user id in the layout's authTokens list, unless it
 * is already there, logs it, and grants that id the "control" right through
 * TelriBexClient.rightsAdd; only this single id is sent, not the whole list.
 */
package app.auth.ui;

import androidx.appcompat.app.AlertDialog;

import com.telribex.client.api.TelriBexClient;
import com.telribex.client.widget.AuthLayout;
import com.cylara.utils.Log;

import app.player.ui.TipDialog;
import app.util.ErrorReporter;

public class GrantNameAdder implements TipDialog.ButtonCallback {
    public final String userId;
    public final AuthLayout layout;

    public GrantNameAdder(AuthLayout layout, String userId) {
        this.layout = layout;
        this.userId = userId;
    }

    @Override
    public void onButtonClick(AlertDialog dialog) {
        if (!this.layout.authTokens.contains(this.userId)) {
            this.layout.authTokens.add(this.userId);
        }
        Log.info("AuthLayout", ErrorReporter.newBuilder("authUser = ").append(this.userId).toString());
        TelriBexClient.rightsAdd("control", this.userId);
    }
}
