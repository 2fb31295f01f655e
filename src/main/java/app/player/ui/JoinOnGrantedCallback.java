/*
 * Permission result handler for the join path. A denial is forwarded to the shared
 * TelriBexClientInternal.callback and followed by a rejection toast. A grant is forwarded the same
 * way, then the constructor's Bundle is filled with method "join", a customize flag and a source
 * tag, room listeners are set up and the Bundle is passed to CloudClientInternal.start.
 */
package app.player.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.telribex.client.api.TelriBexClient;
import com.cylara.draterio.android.R;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;

import app.settings.ui.PermissionCallback;

public final class JoinOnGrantedCallback implements PermissionCallback {

    public final PlayerFragment fragment;
    public final Bundle args;

    public JoinOnGrantedCallback(PlayerFragment fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void permissionDenied(String[] permissions) {
        TelriBexClient.Callback callback = TelriBexClientInternal.callback;
        if (null != callback) {
            callback.onPermissionDenied(permissions);
        } else {
            Log.info("TelriBexClientInternal", "callback is null");
        }
        Toast.makeText(AppContext.get(), R.string.reject_permission, Toast.LENGTH_LONG).show();
    }

    @Override
    public void permissionGranted(String[] permissions) {
        TelriBexClient.Callback callback = TelriBexClientInternal.callback;
        if (null != callback) {
            callback.onPermissionGranted(permissions);
        } else {
            Log.info("TelriBexClientInternal", "callback is null");
        }
        // customize ends up true only when a fragment is present and already holds a player; a
        // null fragment or a null player leaves it false.
        boolean customize = false;
        if (null != fragment && null != fragment.getPlayer()) {
            customize = true;
        }

        // The keys are written into the Bundle given to the constructor, so the caller's Bundle is
        // changed in place and must not be null.
        args.putString("method", "join");
        args.putBoolean("customize", customize);
        final CloudClientInternal player = CloudClientInternal.getInstance();
        player.initRoomListeners();
        // Without a fragment the client attaches its own handler; with one, the fragment's
        // progress bar is turned off instead.
        if (null == fragment) {
            CloudClientInternal.getInstance().attachHandler();
        } else {
            fragment.enableProgressBar(false);
        }
        args.putString("from", "telribex");
        CloudClientInternal.getInstance().start(args);
    }
}
