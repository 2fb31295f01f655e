package app.cyvevia;

import android.graphics.Point;

/**
 * Client settings for playback and camera capture: playback switch, fps and bitrate overrides
 * (0 keeps the cloud's), preview sizes per camera, focus mode and orientation.
 */
public class RecordSettings {
    public boolean playbackEnabled = true;
    public int fps;
    public int bitrate;
    public Point frontPreviewSize = new Point();
    public Point backPreviewSize = new Point();
    public boolean continuousFocus = true;
    public boolean portrait = true;
}
