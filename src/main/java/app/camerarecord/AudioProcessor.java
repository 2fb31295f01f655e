package app.camerarecord;

import android.media.audiofx.AcousticEchoCanceler;
import android.media.audiofx.NoiseSuppressor;

import com.cylara.utils.Log;

/**
 * The platform echo canceller and noise suppressor on the microphone's capture session. The
 * switches are set first; setSessionId then attaches the enabled effects the device offers.
 */
public final class AudioProcessor {
    private static final String TAG = "AudioProcessor";
    public boolean echoCancel;
    public boolean noiseSuppress;
    public AcousticEchoCanceler echoCanceler;
    public NoiseSuppressor noiseSuppressor;

    public void setEchoCancel(boolean enabled) {
        echoCancel = enabled;
    }

    public void setNoiseSuppress(boolean enabled) {
        noiseSuppress = enabled;
    }

    public void setSessionId(int sessionId) {
        reset();
        try {
            if (echoCancel && AcousticEchoCanceler.isAvailable()) {
                echoCanceler = AcousticEchoCanceler.create(sessionId);
                if (echoCanceler != null) {
                    echoCanceler.setEnabled(true);
                }
            }
            if (noiseSuppress && NoiseSuppressor.isAvailable()) {
                noiseSuppressor = NoiseSuppressor.create(sessionId);
                if (noiseSuppressor != null) {
                    noiseSuppressor.setEnabled(true);
                }
            }
        } catch (Exception e) {
            Log.error(TAG, e.toString());
        }
        Log.info(TAG, "session=" + sessionId + ", aec=" + echoCanceler + ", ns=" + noiseSuppressor);
    }

    /**
     * Releases the effects; the switches stay as set.
     */
    public void reset() {
        if (echoCanceler != null) {
            echoCanceler.release();
            echoCanceler = null;
        }
        if (noiseSuppressor != null) {
            noiseSuppressor.release();
            noiseSuppressor = null;
        }
    }
}
