/*
 * Builds and runs per-track chains of filters, with one list for track type 1 and another for
 * every other track type. createFilters turns a numeric feature into filters linked through their
 * constructors. It adds each filter at the front, so the list head is the entry point that
 * pushFrame feeds. Lifecycle and configure calls walk a whole list, while dispatch sends a keyed
 * parameter to every filter or only to those of one class. Every access to the lists happens under
 * this object's lock.
 */
package app.media.filter;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cylara.utils.Log;

import draterio.video.codec.AbstractVideoPlayer;
import draterio.video.codec.MCAudioDecoder;
import draterio.video.codec.VideoEncoder;
import app.camerarecord.CameraRecorder;
import app.camerarecord.CameraViewInput;
import app.camerarecord.MicrophoneRecorder;
import app.filter.SenderFilter;
import app.render.AmlogicAudioPlayer;
import app.render.AmlogicVideoPlayer;
import app.render.AudioTrackPlayer;
import app.render.SurfaceViewInput;
import app.render.SurfaceViewPlayer;
import app.render.TextureViewInput;
import app.render.TextureViewPlayer;
import app.selnedor.SelneDorFilter;
import app.cyvevia.AcsBridge;
import app.cyvevia.ReadyCallback;
import app.cyvevia.RecordCallback;
import app.cyvevia.UiListener;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FilterManager {
    /**
     * Factories for feature numbers that createFilters does not build itself; each one is handed
     * this manager.
     */
    public static final Map<Integer, ParamCallback<FilterManager>> factories = new ConcurrentHashMap<>();
    public final LinkedList<Filter> audioFilters = new LinkedList<>();
    public final LinkedList<Filter> videoFilters = new LinkedList<>();

    public static int getAudioRecordFeature() {
        // The stored defaults 200, 101, 201 and 100 are feature numbers that createFilters builds
        // directly.
        return AcsBridge.getSharedPreferences().getInt("audioRecordFeature", 200);
    }

    public static void saveVideoPlayFeature(int videoPlayFeature) {
        Log.info("FilterManager", "videoPlayFeature=" + videoPlayFeature);
        // commit writes the preference synchronously before returning.
        AcsBridge.getSharedPreferences().edit().putInt("videoPlayFeature", videoPlayFeature).commit();
    }

    public static int getVideoPlayFeature() {
        return AcsBridge.getSharedPreferences().getInt("videoPlayFeature", 101);
    }

    public static int getCameraRecordFeature() {
        return AcsBridge.getSharedPreferences().getInt("cameraRecordFeature", 201);
    }

    public static int getAudioPlayFeature() {
        return AcsBridge.getSharedPreferences().getInt("audioPlayFeature", 100);
    }

    /**
     * Drops the filters from the list without stopping or releasing them; StreamController runs
     * stop, release and then clear, in that order.
     */
    public synchronized void clearFilters(int trackType) {
        (trackType == 1 ? audioFilters : videoFilters).clear();
    }

    public synchronized void releaseFilters(int trackType) {
        for (Filter filter : (trackType == 1 ? audioFilters : videoFilters)) {
            filter.release();
        }
    }

    public synchronized void startFilters(int trackType) {
        for (Filter filter : (trackType == 1 ? audioFilters : videoFilters)) {
            filter.start();
        }
    }

    public synchronized void stopFilters(int trackType) {
        for (Filter filter : (trackType == 1 ? audioFilters : videoFilters)) {
            filter.stop();
        }
    }

    public synchronized void setFilterMute(int trackType, boolean b) {
        for (Filter filter : (trackType == 1 ? audioFilters : videoFilters)) {
            filter.setMute(b);
        }
    }

    public boolean pushFrame(int trackType, Object frame) {
        // Only the head is fed, and each filter passes frames on to its own next filter. This
        // returns false when the chain is empty. The head is read under the same lock as the
        // methods that change the lists; the feed itself runs outside it.
        Filter filter;
        synchronized (this) {
            filter = (trackType == 1 ? audioFilters : videoFilters).peek();
        }
        return filter != null && filter.feed(frame);
    }

    public synchronized void configure(int trackType, Bundle bundle) {
        Log.info("FilterManager", describeChain(trackType) + "\t" + bundle);
        for (Filter filter : (trackType == 1 ? audioFilters : videoFilters)) {
            // Each filter gets the same Bundle; BaseFilter keeps its own Bundle built from it.
            filter.configure(bundle);
        }
    }

    public void setMute(boolean mute) {
        // Sent as a keyed parameter to AudioTrackPlayer instances only, not through
        // Filter.setMute, so other audio filters keep their muted flag.
        dispatch(1, AudioTrackPlayer.class, "setMute", new Boolean(mute));
    }

    public void bindVideoView(View videoView) {
        // A null class means every video filter receives the key; BaseFilter subclasses without a
        // callback for it ignore it.
        dispatch(2, null, "bindVideoView", videoView);
    }

    public void bindCameraView(View cameraView) {
        dispatch(2, null, "bindCameraView", cameraView);
    }

    public void setUICallback(int trackType, UiListener listener) {
        // Only the video chain has these UI inputs, so any other track type is a no-op.
        if (trackType != 2) return;
        dispatch(trackType, SurfaceViewInput.class, "setUICallback", listener);
        dispatch(trackType, TextureViewInput.class, "setUICallback", listener);
        dispatch(trackType, CameraViewInput.class, "setUICallback", listener);
    }

    public void clearUICallback(int trackType) {
        setUICallback(trackType, (UiListener) null);
    }

    public void setRecordCallback(int trackType, RecordCallback callback) {
        // Type 1 goes to MicrophoneRecorder and type 2 to CameraRecorder; other types do nothing.
        if (trackType == 1) {
            dispatch(trackType, MicrophoneRecorder.class, "setRecordCallback", callback);
        } else if (trackType == 2) {
            dispatch(trackType, CameraRecorder.class, "setRecordCallback", callback);
        }
    }

    public void clearRecordCallback(int trackType) {
        setRecordCallback(trackType, (RecordCallback) null);
    }

    public void setPlayCallback(int trackType, ReadyCallback callback) {
        if (trackType == 2) {
            dispatch(trackType, AbstractVideoPlayer.class, "setPlayCallback", callback);
        }
    }

    public void clearPlayCallback(int trackType) {
        setPlayCallback(trackType, (ReadyCallback) null);
    }

    public void setOrientation(int orientation, int faceDirection) {
        // Packs both values into one Integer, with orientation in the low bits and faceDirection
        // shifted up 8. For example, orientation 90 and faceDirection 1 give 90 | 256 = 346.
        dispatch(2, null, "setOrientation", new Integer(orientation | faceDirection << 8));
    }

    public void onTouch(View view, MotionEvent event) {
        // The view and event are wrapped in a TouchSnapshot before they reach CameraRecorder
        // filters.
        dispatch(2, CameraRecorder.class, "onTouch", new TouchSnapshot(view, event));
    }

    public void onKey(KeyEvent event) {
        dispatch(2, CameraRecorder.class, "onKey", event);
    }

    public void requestIframe() {
        dispatch(2, CameraRecorder.class, "reqIframe", new Object());
    }

    public synchronized void addFilter(int trackType, Filter filter) {
        if (trackType == 1) {
            // Adding at the front makes the last filter added the head that pushFrame feeds, so
            // callers add the downstream end first.
            audioFilters.addFirst(filter);
        } else {
            videoFilters.addFirst(filter);
        }
    }

    /**
     * Callbacks run while this manager's lock is held, so pushFrame cannot read a head until every
     * filter has been visited.
     */
    public synchronized void dispatch(int trackType, Class<?> filterType, String name, Object param) {
        Iterator<Filter> iterator = (trackType == 1 ? audioFilters : videoFilters).iterator();
        if (filterType == null) {
            while (iterator.hasNext()) {
                iterator.next().setParam(name, param);
            }
        } else {
            Filter filter;
            while (iterator.hasNext()) {
                // Null entries are skipped only on this typed path; the untyped loop above calls
                // setParam on every entry.
                if ((filter = iterator.next()) != null && filterType.isInstance(filter)) {
                    filter.setParam(name, param);
                }
            }
        }
    }

    public synchronized String describeChain(int trackType) {
        StringBuilder sb = new StringBuilder();
        for (Filter filter : (trackType == 1 ? audioFilters : videoFilters)) {
            // Each entry is cast to BaseFilter to read its name, so a Filter not derived from
            // BaseFilter throws ClassCastException here.
            sb.append("->").append(((BaseFilter) filter).name);
        }
        return sb.toString();
    }

    public void createFilters(int feature) {
        // Example for 100: the player is added, then the decoder built with the player, giving the
        // list decoder then player, with the decoder at the head.
        if (feature == 100) {
            AudioTrackPlayer player = new AudioTrackPlayer();
            addFilter(1, player);
            addFilter(1, new MCAudioDecoder(player));
        } else if (feature == 101) {
            SurfaceViewInput svInput = new SurfaceViewInput();
            addFilter(2, svInput);
            addFilter(2, new SurfaceViewPlayer(svInput));
        } else if (feature == 102) {
            TextureViewInput tvInput = new TextureViewInput();
            addFilter(2, tvInput);
            addFilter(2, new TextureViewPlayer(tvInput));
        } else if (feature == 103) {
            addFilter(1, new AmlogicAudioPlayer());
        } else if (feature == 104) {
            addFilter(2, new TextureViewInput());
            addFilter(2, new AmlogicVideoPlayer());
        } else if (feature == 200) {
            SenderFilter audioSender = new SenderFilter();
            addFilter(1, audioSender);
            addFilter(1, new MicrophoneRecorder(audioSender));
        } else if (feature == 201) {
            // The camera input is added first, so it ends up last in the list, behind the sender;
            // CameraRecorder heads the chain and is built on the sender.
            addFilter(2, new CameraViewInput());
            SenderFilter videoSender = new SenderFilter();
            addFilter(2, videoSender);
            addFilter(2, new CameraRecorder(videoSender));
        } else if (feature == 300) {
            SenderFilter sender = new SenderFilter();
            addFilter(2, sender);
            addFilter(2, new VideoEncoder(sender));
        } else if (feature == 301) {
            SelneDorFilter publishFilter = new SelneDorFilter(2, null);
            addFilter(2, publishFilter);
            addFilter(2, new VideoEncoder(publishFilter));
        } else if (feature == 901) {
            AudioTrackPlayer player = new AudioTrackPlayer();
            addFilter(1, player);
            addFilter(1, new MCAudioDecoder(player));

            // The player is built with the FakeFilter as its argument, and the FakeFilter drops
            // whatever it is fed.
            FakeFilter videoDisabler = new FakeFilter(2);
            addFilter(2, videoDisabler);
            addFilter(2, new SurfaceViewPlayer(videoDisabler));
        } else if (feature == 902) {
            FakeFilter audioDisabler = new FakeFilter(1);
            addFilter(1, audioDisabler);
            addFilter(1, new MCAudioDecoder(audioDisabler));

            FakeFilter videoDisabler = new FakeFilter(2);
            addFilter(2, videoDisabler);
            addFilter(2, new SurfaceViewPlayer(videoDisabler));
        } else if (feature == 900) {
            final SelneDorFilter audioRtmpPublisher = new SelneDorFilter(1, null);
            addFilter(1, audioRtmpPublisher);
            MicrophoneRecorder recorder = new MicrophoneRecorder(audioRtmpPublisher);
            addFilter(1, recorder);
            // The camera recorder is built on the microphone recorder and placed in the video
            // list. The microphone recorder heads the audio list, with the publisher behind it.
            addFilter(2, new CameraRecorder(recorder));
        } else {
            try {
                // Features with no built-in branch fall back to a registered factory. An unknown
                // number with no factory adds nothing, and a factory's exception is discarded
                // without a report.
                ParamCallback<FilterManager> callback = factories.get(feature);
                if (callback != null) callback.accept(this);
            } catch (Exception e) {
            }
        }
    }

}
