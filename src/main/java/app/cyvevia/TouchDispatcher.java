package app.cyvevia;

import android.content.res.Configuration;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.FrameSample;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.AppContext;
import com.cylara.utils.Log;
import com.telribex.client.eventbus.EventMessage;
import com.telribex.client.eventbus.Eventbus;

import app.media.filter.CodecFilter;
import app.media.filter.FilterManager;
import app.media.filter.ParamCallback;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Player core: launches the native session, receives its status and media callbacks, builds the
 * filter chains for the incoming tracks (audio 1, video 2) and sends the view's touches and keys
 * to the cloud. Messages for the UI go to the handler the fragment sets (setHandler), or else to
 * the callback handler. Subclasses (CloudClientInternal) override the on* hooks.
 */
public class TouchDispatcher implements EvlaZa.PlayCallback, EvlaZa.RecordCallback, app.cyvevia.RecordCallback {

    private static final String TAG = "TouchDispatcher";

    /** Target of the UI messages (ids 1200-1217 and the ones subclasses post). */
    public Handler handler;
    /** Fallback target when no fragment handler is set. */
    public Handler callbackHandler;

    public ReadyCallback readyCallback;
    public StateCallback stateCallback;

    public final EvlaZa evlaZa = new EvlaZa(this);
    public final FilterManager filterManager = new FilterManager();
    /** Chains for what the cloud asks this device to send (microphone, camera). */
    public final FilterManager recordManager = new FilterManager();
    public final AcsInputEx input = new AcsInputEx();
    public final TouchDispatcherHolder uiListener = new TouchDispatcherHolder(this);
    public final ExtendHandler extendHandler;
    public final Map<String, ParamCallback<JSONObject>> roomListeners = new HashMap<>();

    public View videoView;
    public volatile boolean nativeReady = false;
    public volatile boolean running = false;
    public volatile boolean playing = false;
    public volatile boolean sessionActive = false;
    public volatile boolean active = true;
    public volatile boolean paused = false;
    public volatile boolean audioMuted = false;
    public volatile boolean attached = false;
    public volatile boolean firstFrame = false;
    /** Configuration orientation of the video (portrait or landscape), from the video track. */
    public int orientation = Configuration.ORIENTATION_UNDEFINED;
    /** Frame rotation in degrees, from the video track. */
    public int rotation = 0;
    public int framesIn = 0;

    public TouchDispatcher() {
        extendHandler = new ExtendHandler(AppContext.get(), null);
    }

    /**
     * The dispatcher a holder was made for.
     */
    public static TouchDispatcher get(TouchDispatcher owner) {
        return owner;
    }

    /**
     * Sends a touch on the video view to the cloud, unless input is paused.
     */
    public void dispatch(View v, MotionEvent event) {
        if (!paused) {
            input.onTouch(v, event);
        }
    }

    public void dispatchTouch(View v, MotionEvent event) {
        dispatch(v, event);
    }

    public void dispatchKey(KeyEvent event) {
        if (!paused) {
            input.onKey(videoView, event.getKeyCode(), event);
        }
    }

    // ---- lifecycle ----

    /**
     * Launches the native session with the connect bundle (address, aport, token, pkgs, ...).
     */
    public boolean start(Bundle options) {
        Log.info(TAG, "start " + options);
        if (!nativeReady) {
            evlaZa.nativeInit();
            evlaZa.setRecordCallback(this);
            nativeReady = true;
        }
        firstFrame = false;
        framesIn = 0;
        running = EvlaZa.nativeLaunch(options);
        sessionActive = running;
        return running;
    }

    /**
     * Stops the stream and the filter chains; the native engine stays initialized.
     */
    public void stop() {
        Log.info(TAG, "stop");
        stopPlayback();
        running = false;
    }

    public void stopPlayback() {
        if (running || playing) {
            EvlaZa.nativeStop(0, "stop");
        }
        playing = false;
        sessionActive = false;
        releaseTrack(1);
        releaseTrack(2);
    }

    public void release() {
        stop();
        if (nativeReady) {
            EvlaZa.nativeQuit();
            evlaZa.nativeDeinit();
            nativeReady = false;
        }
    }

    /**
     * Closes the room for everyone: the admin kicks all seats, then the session stops.
     */
    public void closeRoom() {
        EvlaZa.nativeRoomKickOut(new int[0]);
        stopPlayback();
    }

    // ---- state ----

    public boolean isPlaying() {
        return playing;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    /**
     * Whether the room service is in use (a session has been started).
     */
    public boolean isSupported() {
        return nativeReady;
    }

    // ---- fragment side ----

    public void setPaused(boolean paused) {
        this.paused = paused;
        input.setPaused(paused);
        EvlaZa.nativePause(paused);
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setVideoView(View view) {
        this.videoView = view;
        filterManager.bindVideoView(view);
    }

    public String getDebugInfo() {
        return "frames:" + framesIn + " " + filterManager.describeChain(2) + " " + filterManager.describeChain(1);
    }

    public EvlaZa getEvlaZa() {
        return evlaZa;
    }

    public int getScreenOrientation() {
        return orientation;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRotation() {
        return orientation;
    }

    // ---- audio ----

    public void setAudioMuted(boolean muted) {
        this.audioMuted = muted;
        filterManager.setMute(muted);
    }

    public void setAudioEnabled(boolean enabled) {
        setAudioMuted(!enabled);
    }

    public void setAttached(boolean attached) {
        this.attached = attached;
    }

    // ---- plumbing ----

    public void setCallbackHandler(Handler handler) {
        this.callbackHandler = handler;
        if (this.handler == null) {
            this.handler = handler;
        }
    }

    public void setCallbacks(ReadyCallback ready, StateCallback state) {
        this.readyCallback = ready;
        this.stateCallback = state;
    }

    /**
     * Registers a handler for extend messages (status 11) whose "action" is the given name.
     */
    public void addRoomListener(String action, ParamCallback<JSONObject> listener) {
        roomListeners.put(action, listener);
    }

    public boolean sendMessage(Message msg) {
        Handler target = handler != null ? handler : callbackHandler;
        return target != null && target.sendMessage(msg);
    }

    public boolean sendMessageDelayed(Message msg, long delayMillis) {
        Handler target = handler != null ? handler : callbackHandler;
        return target != null && target.sendMessageDelayed(msg, delayMillis);
    }

    // ---- overridables ----

    /**
     * Status from the engine. Stream up (5) marks playing; a stop (6) and the error codes go to
     * handleStatus, a drop (-999, 2) also to the player screen's event bus (type 7); an extend
     * message (11) goes to the listener registered for its action; a chat-room line goes to
     * onChatRoom.
     */
    public void onEvent(int sessId, int msgId, EvlaZa.AcsArgs args) {
        // A chat-room line comes as a status whose data is the line.
        if (args.data instanceof BarrageMessage && readyCallback != null) {
            readyCallback.onChatRoom((BarrageMessage) args.data);
            return;
        }
        switch (args.code) {
            case 5:
                playing = true;
                sessionActive = true;
                break;
            case 6:
                playing = false;
                handleStatus(args.value, args.msg);
                break;
            case 11:
                dispatchExtend(args.msg);
                break;
            case -999: case 2:
                // The stream dropped: the player screen counts it towards its reconnect retries.
                Eventbus.getDefault().post(new EventMessage(7, args.msg));
                // Falls through: handleStatus reports it too.
            case -1000: case -995: case -994: case -993:
            case 17:
            case 1001: case 1003: case 1004: case 1006: case 1007: case 1008: case 1009:
            case 1011: case 1013: case 10001:
                handleStatus(args.code, args.msg);
                break;
            default:
                break;
        }
    }

    public void dispatchExtend(String json) {
        try {
            JSONObject root = new JSONObject(json);
            ParamCallback<JSONObject> listener = roomListeners.get(root.optString("action"));
            if (listener != null) {
                listener.accept(root);
            } else {
                extendHandler.dispatch(json);
            }
        } catch (Exception e) {
            Log.info(TAG, "extend: " + e);
        }
    }

    /**
     * A failure or stop status: the session is no longer playing.
     */
    public void handleStatus(int code, String desc) {
        Log.info(TAG, "status " + code + ": " + desc);
        playing = false;
    }

    public void onRoomJoined(boolean audit, int appCrop) {
        Log.info(TAG, "onRoomJoined audit=" + audit + " appCrop=" + appCrop);
    }

    public void onPermissionGranted(String[] permissions) {
    }

    public void onPermissionDenied(String[] permissions) {
    }

    /**
     * From the video decoder: true once the first frame is shown.
     */
    public void onReady(boolean ready) {
        sendMessage(Message.obtain(null, 1203, ready ? 1 : 0, 0));
        if (ready && !firstFrame) {
            firstFrame = true;
            if (readyCallback != null) {
                readyCallback.onFirstFrame();
            }
        }
    }

    // ---- EvlaZa.PlayCallback ----

    @Override
    public void onStatus(int stream_id, int track_type, EvlaZa.AcsArgs args) {
        onEvent(stream_id, track_type, args);
    }

    /**
     * Builds, configures and starts the chain for the track the codec names (6x audio, else video).
     */
    @Override
    public void onInmediaInit(int stream_id, MediaInfo suggestion) {
        int trackType = suggestion.codec / 10 == 6 ? 1 : 2;
        filterManager.clearFilters(trackType);
        filterManager.createFilters(trackType == 1 ? FilterManager.getAudioPlayFeature() : FilterManager.getVideoPlayFeature());
        if (trackType == 2) {
            orientation = suggestion.width >= suggestion.height
                    ? Configuration.ORIENTATION_LANDSCAPE : Configuration.ORIENTATION_PORTRAIT;
            rotation = suggestion.frameOrientation;
            filterManager.setPlayCallback(2, readyCallback);
            filterManager.setUICallback(2, uiListener);
            if (videoView != null) {
                filterManager.bindVideoView(videoView);
            }
            sendMessage(Message.obtain(null, 1210, orientation, 0));
        } else {
            filterManager.setMute(audioMuted);
        }
        Bundle config = suggestion.writeToBundle(trackType, new Bundle());
        config.putString("mime", CodecFilter.mimeTypeFromCodec(suggestion.codec));
        filterManager.configure(trackType, config);
        filterManager.startFilters(trackType);
    }

    @Override
    public void onInmediaProcess(int stream_id, StreamSample stream) {
        framesIn++;
        filterManager.pushFrame(stream.trackId == 1 ? 1 : 2, stream);
    }

    @Override
    public void onInmediaDeinit(int stream_id) {
        releaseTrack(stream_id == 1 ? 1 : 2);
    }

    public void releaseTrack(int trackType) {
        filterManager.stopFilters(trackType);
        filterManager.releaseFilters(trackType);
        filterManager.clearFilters(trackType);
    }

    // ---- EvlaZa.RecordCallback ----

    /**
     * The cloud opens the microphone (1) or camera (2): builds the record chain for it.
     */
    @Override
    public void onOutmediaInit(int stream_id, JSONObject args) {
        int trackType = stream_id == 1 ? 1 : 2;
        recordManager.createFilters(trackType == 1 ? FilterManager.getAudioRecordFeature() : FilterManager.getCameraRecordFeature());
        Bundle config = new Bundle();
        java.util.Iterator<String> keys = args.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = args.opt(key);
            if (value instanceof Integer) {
                config.putInt(key, (Integer) value);
            } else if (value != null) {
                config.putString(key, value.toString());
            }
        }
        config.putString("mime", CodecFilter.mimeTypeFromCodec(config.getInt("codec")));
        recordManager.setRecordCallback(trackType, this);
        recordManager.configure(trackType, config);
        if (stateCallback != null && trackType == 1) {
            stateCallback.setMicState(true);
        }
    }

    @Override
    public void onOutmediaStart(int stream_id) {
        recordManager.startFilters(stream_id == 1 ? 1 : 2);
    }

    @Override
    public void onOutmediaDeinit(int stream_id) {
        int trackType = stream_id == 1 ? 1 : 2;
        recordManager.stopFilters(trackType);
        recordManager.releaseFilters(trackType);
        recordManager.clearFilters(trackType);
        if (stateCallback != null && stream_id == 1) {
            stateCallback.setMicState(false);
        }
    }

    // ---- capture filters ----

    @Override
    public void onFrame(int trackType, FrameSample frame) {
        if (readyCallback != null) {
            readyCallback.onFrameSample(trackType, frame);
        }
    }

    @Override
    public void onCameraOpened(int cameraId, WeakReference<Camera> camera) {
        if (readyCallback != null) {
            readyCallback.onCamera(cameraId, camera);
        }
    }

    @Override
    public void onCameraClosed(int cameraId) {
        if (readyCallback != null) {
            readyCallback.onCamera(cameraId, null);
        }
    }
}
