/*
 * Dialog button callback that drops a string user id from the layout's authTokens list, logs it
 * and revokes the id's "control" right through TelriBexClient.rightsCancel.
 */
package app.auth.ui;

import androidx.appcompat.app.AlertDialog;

import com.telribex.client.api.TelriBexClient;
import com.telribex.client.widget.AuthLayout;
import com.cylara.utils.Log;

import app.player.ui.TipDialog;
import app.util.ErrorReporter;

public class GrantNameRemover implements TipDialog.ButtonCallback {
    public final String userId;
    public final AuthLayout layout;

    public GrantNameRemover(AuthLayout layout, String userId) {
        this.layout = layout;
        this.userId = userId;
    }

    @Override
    public void onButtonClick(AlertDialog dialog) {
        if (this.layout.authTokens.contains(this.userId)) {
            // indexOf finds the first match, so one occurrence is removed; the revoke call below
            // runs even when the id was absent.
            this.layout.authTokens.remove(this.layout.authTokens.indexOf(this.userId));
        }
        Log.info("AuthLayout", ErrorReporter.newBuilder("unAuthUser = ").append(this.userId).toString());
        TelriBexClient.rightsCancel("control", this.userId);
    }
}
