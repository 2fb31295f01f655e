/*
 * Takes a packed orientation from the "setOrientation" param, stores a changed positive value in
 * the player and its config, and may schedule a codec reset.
 */
package draterio.video.codec;

import android.os.Bundle;

import app.media.filter.ParamCallback;

import com.cylara.draterio.widget.PlayerFragment;

public class OrientationListener implements ParamCallback {

    public final AbstractVideoPlayer player;

    public OrientationListener(AbstractVideoPlayer player) {
        this.player = player;
    }

    @Override
    public void accept(Object obj) {
        if (obj instanceof Integer) {
            // low byte: orientation, second byte: compat flag
            int wh = (Integer) obj;
            // E.g. 0x0102 gives orientation 2 and compat 1, so the value is stored but no reset is
            // scheduled.
            int orientation = wh & 0xFF;
            int compat = wh >> 8 & 0xFF;

            // Zero and the current orientation are ignored; with no config nothing is stored, so a
            // later call with the same value tries again.
            if (orientation > 0 && player.orientation != orientation) {
                Bundle config = player.config;
                if (config != null) {
                    player.orientation = orientation;
                    config.putInt("orientation", orientation);

                    // Resets only when compat is 0 and the activity does not auto-rotate.
                    if (compat == 0 && !PlayerFragment.activityAutoRotate()) {
                        player.scheduleReset(false);
                    }
                }
            }
        }
    }
}
