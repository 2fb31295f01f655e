package app.cyvevia;

/**
 * Client-side player configuration held by AcsBridge: render options, playback and capture
 * settings, push-stream and audio settings, and the switches the SDK entry points set.
 */
public class BridgeHandler {

    /**
     * Render options: transform the TextureView to the frame's aspect, software decoding.
     */
    public static class Options {
        public boolean textureTransform = true;
        public boolean softwareDecode = false;
    }

    private final Options options = new Options();
    private final RecordSettings settings = new RecordSettings();
    private final StreamConfig streamConfig = new StreamConfig();
    private final AudioConfig audioConfig = new AudioConfig();
    private volatile boolean enabled = false;
    private volatile boolean progressBarDisabled = false;
    private volatile boolean forceTextureView = false;
    private volatile boolean frameAspectEnabled = false;

    public Options getOptions() {
        return options;
    }

    public RecordSettings getSettings() {
        return settings;
    }

    public StreamConfig getStreamConfig() {
        return streamConfig;
    }

    public AudioConfig getAudioConfig() {
        return audioConfig;
    }

    /**
     * When enabled, video views send touches through the player core instead of their own input.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isProgressBarDisabled() {
        return progressBarDisabled;
    }

    public void setProgressBarDisabled(boolean disabled) {
        this.progressBarDisabled = disabled;
    }

    public boolean isForceTextureView() {
        return forceTextureView;
    }

    public void setForceTextureView(boolean force) {
        this.forceTextureView = force;
    }

    public boolean isFrameAspectEnabled() {
        return frameAspectEnabled;
    }

    public void setFrameAspectEnabled(boolean enabled) {
        this.frameAspectEnabled = enabled;
    }
}
