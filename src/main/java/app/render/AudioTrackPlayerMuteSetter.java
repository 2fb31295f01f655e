/*
 * Sets the player's second mute flag from a Boolean parameter; any other type, including null,
 * leaves the flag unchanged.
 */
package app.render;

import app.media.filter.ParamCallback;

public class AudioTrackPlayerMuteSetter implements ParamCallback {
    public final AudioTrackPlayer player;

    public AudioTrackPlayerMuteSetter(AudioTrackPlayer player) {
        this.player = player;
    }

    @Override
    public void accept(Object data) {
        if (data instanceof Boolean) {
            player.muted2 = (Boolean) data;
        }
    }
}
