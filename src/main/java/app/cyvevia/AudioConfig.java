package app.cyvevia;

/**
 * Client overrides for microphone capture; 0 keeps what the cloud asked for.
 */
public class AudioConfig {
    public int sampleRate;
    public int channels;
    public int bitrate;
}
