/*
 * Stores a ReadyCallback from the "setPlayCallback" param as the player's readyListener; any other
 * value, null included, clears it, and onStop then skips the ready notice.
 */
package draterio.video.codec;

import app.media.filter.ParamCallback;

import app.cyvevia.ReadyCallback;

public class PlayCallbackListener implements ParamCallback {

    public final AbstractVideoPlayer player;

    public PlayCallbackListener(AbstractVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void accept(Object obj) {
        if (obj instanceof ReadyCallback) {
            player.readyListener = (ReadyCallback) obj;
        } else {
            player.readyListener = null;
        }
    }
}
