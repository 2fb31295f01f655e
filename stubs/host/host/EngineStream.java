package host;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Part of the engine's stand-in (media): the samples the cloud phone streams once a track is
 * initialized, delivered through EvlaZa.inmediaProcess on the engine's thread, as the engine does.
 * Video (track 2): the H.264 parameter sets (subtype 3), an IDR frame (subtype 1), then P-frames at
 * the track's frame rate. Audio (track 1): the AAC AudioSpecificConfig (subtype 3), then one frame
 * per 1024 samples at the track's sample rate. The payloads are well-formed NAL units / config bytes
 * around a frame counter; nothing in the host decodes them (Robolectric's MediaCodec passes input to
 * output). Also keeps what the app sends back (EvlaZa.nativeSendStream: microphone and camera).
 */
public final class EngineStream {
    private static final ScheduledExecutorService CLOCK = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "evlaza-stream");
        thread.setDaemon(true);
        return thread;
    });
    private static final List<ScheduledFuture<?>> running = new ArrayList<>();

    /** Samples the app sent to the cloud (nativeSendStream), as "<track>,<subtype>,<bytes>". */
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    private EngineStream() {
    }

    /** Starts sending the samples of an initialized track to the player, paced by the engine's clock. */
    static synchronized void start(ExecutorService engine, EvlaZa player, int track, MediaInfo info) {
        long periodUs = track == 2 ? 1_000_000L / Math.max(1, info.fps) : 1024L * 1_000_000L / info.sampleRate;
        int[] index = {0};
        running.add(CLOCK.scheduleAtFixedRate(() -> engine.execute(() -> {
            int n = index[0]++;
            StreamSample sample = new StreamSample();
            sample.id = n;
            sample.trackId = track;
            sample.subtype = n == 0 ? 3 : (track == 2 && n == 1) ? 1 : 0;
            sample.data = track == 2 ? videoPayload(n) : audioPayload(n, info);
            sample.perf.index = n;
            sample.perf.streamType = track;
            sample.perf.datalen = sample.data.remaining();
            sample.perf.ticks[2] = n * periodUs / 1000;
            player.inmediaProcess(track, sample);
        }), 0, periodUs, TimeUnit.MICROSECONDS));
    }

    /** The session ended: no more samples. */
    static synchronized void stop() {
        for (ScheduledFuture<?> task : running) {
            task.cancel(false);
        }
        running.clear();
    }

    /** What the app sends to the cloud on the stream (microphone and camera samples). */
    static int send(int streamId, StreamSample sample) {
        received.add(streamId + "," + sample.subtype + "," + sample.data.remaining());
        return 0;
    }

    /** Sample 0: SPS and PPS; 1: an IDR slice; then non-IDR slices, each in Annex B framing. */
    private static ByteBuffer videoPayload(int n) {
        if (n == 0) {
            return ByteBuffer.wrap(new byte[] {0, 0, 0, 1, 0x67, 0x42, 0, 0x1f, 0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80});
        }
        int nalType = n == 1 ? 0x65 : 0x41;
        return ByteBuffer.wrap(new byte[] {0, 0, 0, 1, (byte) nalType, (byte) 0x88, (byte) (n >> 8), (byte) n});
    }

    /** Sample 0: the AudioSpecificConfig (AAC LC, the rate's index, channels); then raw frames. */
    private static ByteBuffer audioPayload(int n, MediaInfo info) {
        if (n == 0) {
            int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
            int rateIndex = 3;
            for (int i = 0; i < rates.length; i++) {
                if (rates[i] == info.sampleRate) {
                    rateIndex = i;
                }
            }
            int config = (2 << 11) | (rateIndex << 7) | (info.channels << 3);
            return ByteBuffer.wrap(new byte[] {(byte) (config >> 8), (byte) config});
        }
        byte[] frame = new byte[16];
        frame[0] = 0x21;
        frame[1] = (byte) n;
        return ByteBuffer.wrap(frame);
    }
}
