/*
 * Passes the "bindVideoView" param to the player's bindView; any non-View value, null included, is
 * passed as null.
 */
package draterio.video.codec;

import android.view.View;

import app.media.filter.ParamCallback;

public class ViewBindListener implements ParamCallback {

    public final AbstractVideoPlayer player;

    public ViewBindListener(AbstractVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void accept(Object obj) {
        if (obj instanceof View) {
            player.bindView((View) obj);
        } else {
            player.bindView(null);
        }
    }
}
