package app.cyvevia;

/**
 * Microphone and voice-call state reported by the player core to its owner.
 */
public interface StateCallback {
    void setMicState(boolean on);

    void setVoipState(int state);
}
