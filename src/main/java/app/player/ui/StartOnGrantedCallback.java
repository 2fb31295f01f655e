/*
 * Permission result handler for the start path. A denial shows the rejection toast first and then
 * notifies TelriBexClientInternal.callback. A grant notifies the callback, writes method "start",
 * the customize flag and the source tag into the caller's Bundle, sets up room listeners, pauses
 * DeviceMessenger and starts CloudClientInternal with that Bundle.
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

public final class StartOnGrantedCallback implements PermissionCallback {

    public final PlayerFragment fragment;
    public final Bundle args;

    public StartOnGrantedCallback(PlayerFragment fragment, Bundle args) {
        this.fragment = fragment;
        this.args = args;
    }

    @Override
    public void permissionDenied(String[] permissions) {
        Toast.makeText(AppContext.get(), R.string.reject_permission, Toast.LENGTH_LONG).show();
        TelriBexClient.Callback callback = TelriBexClientInternal.callback;
        if (null != callback) {
            callback.onPermissionDenied(permissions);
        } else {
            Log.info("TelriBexClientInternal", "callback is null");
        }
    }

    @Override
    public void permissionGranted(String[] permissions) {
        TelriBexClient.Callback callback = TelriBexClientInternal.callback;
        if (null != callback) {
            callback.onPermissionGranted(permissions);
        } else {
            Log.info("TelriBexClientInternal", "callback is null");
        }
        // True only when a fragment exists and already has a player.
        boolean customize = false;
        if (null != fragment && null != fragment.getPlayer()) {
            customize = true;
        }
        args.putString("method", "start");
        args.putBoolean("customize", customize);
        final CloudClientInternal player = CloudClientInternal.getInstance();
        player.initRoomListeners();
        // Unlike the join path, a present fragment's progress bar is not touched here; only a
        // missing fragment leads to attachHandler.
        if (null == fragment) {
            CloudClientInternal.getInstance().attachHandler();
        }
        args.putString("from", "telribex");
        // The messenger is paused before the session starts. TelriBexClientInternal.terminate()
        // calls DeviceMessenger.start() again when the session ends.
        DeviceMessenger.getInstance().pause();
        CloudClientInternal.getInstance().start(args);
    }
}
