package app.cyvevia;

/**
 * Push-stream settings of the player (RTMP re-publish): size bounds, URL, orientation, fps, bitrate.
 */
public class StreamConfig {
    public int minSize;
    public int maxSize;
    public String rtmpUrl;
    public boolean portrait;
    public int fps = 30;
    public int bitrate;
}
