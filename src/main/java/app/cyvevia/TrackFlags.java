package app.cyvevia;

/**
 * Track-type bits: 1 audio, 2 video.
 */
public final class TrackFlags {
    public static final int AUDIO = 1;
    public static final int VIDEO = 2;

    public static boolean isFlag2Set(int trackType) {
        return (trackType & VIDEO) != 0;
    }
}
