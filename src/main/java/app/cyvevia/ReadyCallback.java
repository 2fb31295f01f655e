package app.cyvevia;

import android.hardware.Camera;

import com.cylara.draterio.core.FrameSample;
import com.cylara.draterio.core.StreamSample;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * Player events raised by the core (TouchDispatcher) towards its owner: first frame, notices,
 * termination, state and code changes, samples, camera, extend and chat-room messages. onReady is
 * what the video decoders call: true once the first frame is out, false when the decoder resets.
 */
public interface ReadyCallback {
    void onReady(boolean ready);

    void onFirstFrame();

    void onPlayerNotice();

    void onTerminated();

    void onPlayerState(int state);

    void onPlayerCode(int code);

    void onPlayerValue(int value);

    void onStreamSample(int sessId, StreamSample sample);

    void onFrameSample(int sessId, FrameSample sample);

    void onCamera(int rid, WeakReference<Camera> camera);

    void onExtendMessage(JSONObject jo);

    void onChatRoom(BarrageMessage barrageMessage);
}
