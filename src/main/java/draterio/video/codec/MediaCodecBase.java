/*
 * Runs an Android MediaCodec encoder on the filter's message thread: configure posts 100 to set it
 * up, start posts 102 to start it, and onThreadReady creates it. By default codec callbacks report
 * free input indices to the subclass and pass each output to handleOutputBuffer. With
 * forceSyncMode the buffer arrays are cached at start and message 110 drains output in a loop.
 * Output goes to the next filter as one reused StreamSample. A codec config frame is copied into
 * inputBuffer and must be fed once with success before ordinary frames go on. The stopped and
 * muted flags gate the callbacks, the drain loop and forwarding.
 */
package draterio.video.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import app.media.filter.CodecFilter;
import app.media.filter.Filter;
import app.media.filter.MediaConfigHelper;
import app.util.ErrorReporter;

import com.cylara.draterio.core.AcsStatistic;
import com.cylara.draterio.core.Clock;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 使用 MediaCodec 的 asynchronous 方式进行编解码.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public abstract class MediaCodecBase extends CodecFilter {

    /**
     * Reset and refilled for every output, so its contents change with each frame sent to next.
     */
    public final StreamSample sample = new StreamSample();
    /**
     * Free input indices that the async callback reports, taken oldest first by
     * feedAvailableInput; cleared on setup and reset so indices from an earlier run are never
     * used.
     */
    public final BlockingQueue<Integer> availableInputs = new LinkedBlockingQueue<>();
    /**
     * Used only by the sync drain; the async callback gets its own BufferInfo.
     */
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Created in startCodec; fillPerfTicks uses it to map presentation times, so it is null before
     * the first start.
     */
    public Clock clock;
    /**
     * Filled only in sync mode and nulled by resetState, so feedInputNow does nothing in async
     * mode.
     */
    public ByteBuffer inputBuffers[], outputBuffers[];
    /**
     * Result of the last config-frame feed; while false, each non-config output resends the stored
     * config frame and is itself dropped.
     */
    public boolean sendSucceeded;
    public boolean running;
    public boolean forceSyncMode;

    public MediaCodecBase(String name, int trackType, Filter next) {
        super(name, trackType, next);
        // trackType is read after super has stored it, so every sample carries this filter's
        // track.
        sample.trackId = this.trackType;
    }

    @Override
    public void onThreadReady() {
        codec = createEncoder(getMimeType());
    }

    // ------消息处理------
    @Override
    public boolean handleMessage(Message msg) {
        // Each case catches and reports its own exception, so a codec failure does not escape the
        // handler; unknown codes return false.
        switch (msg.what) {
            case 100:   // set up the codec
                try {
                    setupCodec();
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
                break;

            case 102:   // start the codec
                try {
                    startCodec();
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
                break;

            case 101:   // flush and stop
                try {
                    resetState();
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
                break;

            case 103:   // re-create the codec
                try {
                    resetCodec();
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
                break;

            case 110:   // drain output (sync mode)
                try {
                    drainOutput(codec);
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    public boolean setupCodec() {
        // Clears the flags that block output. Subclasses configure the codec first and call this
        // only on success.
        availableInputs.clear();
        muted = false;
        stopped = false;
        sendSucceeded = false;
        return true;
    }

    public void startCodec() {
        running = true;
        logger.reset();

        clock = new Clock();
        // Offset is uptime minus NTP time, both in ms; e.g. uptime 5000 and NTP 12000 give -7000.
        clock.setOffset(SystemClock.uptimeMillis() - Clock.nativeNtpTime());
        CodecFilter.startCodec(name, codec);
        // In sync mode the buffer arrays are read after start, and message 110 begins the drain
        // loop.
        if (forceSyncMode) {
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
            post(109);
            post(110);
        }
    }

    public void resetState() {
        // flush, reset pointer for next run
        running = false;
        // Flags are set before flushing so callbacks that arrive meanwhile see stopped and skip
        // their work.
        muted = true;
        stopped = true;

        // Position and limit 0 drop the stored config frame, so the next run must send a new one.
        inputBuffer.position(0).limit(0);
        availableInputs.clear();
        flushCodec(name, codec);
        stopCodec(name, codec);

        outputBuffers = null;
        inputBuffers = null;
    }

    @Override
    public void onThreadFinished() {
        // Resets state before release, and nulls codec so it is not used after release.
        resetState();
        CodecFilter.releaseCodec(name, codec);
        codec = null;
    }

    /**
     * Each callback reports its own exceptions; input and output work is skipped once stopped is
     * set.
     */
    public final MediaCodec.Callback createCallback() {
        return new MediaCodec.Callback() {
            @Override
            public void onError(MediaCodec mediaCodec, MediaCodec.CodecException e) {
                Log.error(name, e.toString());
            }

            @Override
            public void onInputBufferAvailable(MediaCodec mediaCodec, int index) {
                try {
                    if (!stopped) {
                        onInputAvailable(mediaCodec, index);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec mediaCodec, int index, MediaCodec.BufferInfo bufferInfo) {
                try {
                    if (!stopped) {
                        ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(index);
                        handleOutputBuffer(bufferInfo, outputBuffer);
                        // The buffer goes back without rendering, after its data has been copied
                        // or fed to next.
                        mediaCodec.releaseOutputBuffer(index, false);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec mediaCodec, MediaFormat mediaFormat) {
                Log.info(name, "onOutputFormatChanged() " + mediaFormat);
                // Format changes are passed to the next filter rather than handled here.
                next.setParam("onOutputFormatChanged", mediaFormat);
            }
        };
    }

    public abstract void onInputAvailable(MediaCodec codec, int index);

    public abstract void encodeFrame(int index, ByteBuffer inputBuffer, byte[] data, int length);

    public abstract void resetCodec();

    //------安排操作------

    @Override
    public void configure(Bundle config) {
        super.configure(config);
        // Bundle.getBoolean gives false for a missing key, so async callbacks are the default.
        forceSyncMode = this.config.getBoolean("mediaCodecForceSyncMode");
        post(100);
    }

    @Override
    public final void start() {
        post(102);
    }

    @Override
    public final void release() {
        // Flags are set before super.release so callbacks and the drain loop stop forwarding data.
        muted = true;
        stopped = true;
        super.release();
    }

    @Override
    public boolean feed(Object obj) {
        return false;
    }

    public final void feedAvailableInput(byte[] data, int length) {
        if (!availableInputs.isEmpty() && length > 0) {
            // Takes the oldest free index; with no free index or a non-positive length the frame
            // is dropped.
            int index = availableInputs.poll();
            encodeFrame(index, codec.getInputBuffer(index), data, length);
        }
    }

    public final void feedInputNow(byte[] data, int length) {
        if (inputBuffers != null && length > 0) {
            // Waits up to 2 * 1,000,000 µs = 2 s; a negative index or one outside the cached array
            // drops the frame.
            final int index = codec.dequeueInputBuffer(2 * (long) 1000000);
            if (index >= 0 && index < inputBuffers.length) {
                encodeFrame(index, inputBuffers[index], data, length);
            }
        }
    }

    //------编码器------

    public final boolean configureCodec(Bundle param) {
        MediaInfo mediaInfo = MediaInfo.alloc().readFromBundle(trackType, param);
        if (!forceSyncMode) {
            // As in the decoder, the async callback must be set before configure.
            CodecFilter.setCodecCallback(name, codec, createCallback());
        }
        return MediaConfigHelper.configAvcEncoder(codec, mediaInfo, param);
    }

    /**
     * Searches the first encoder that lists the MIME type and prefers planar YUV420, then
     * semi-planar. If neither is listed or no encoder matches, it returns semi-planar. E.g. a list
     * of [semi-planar, planar] returns planar, because the first loop scans the whole list.
     */
    public static int findColorFormat(String mime) {
        int ret = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        MediaCodecInfo[] infos = list.getCodecInfos();
        MediaCodecInfo.CodecCapabilities caps = null;
        searchCodec:
        for (MediaCodecInfo info : infos) {
            if (info.isEncoder()) {
                String[] types = info.getSupportedTypes();
                for (String type : types) {
                    if (type.equals(mime)) {
                        caps = info.getCapabilitiesForType(mime);
                        break searchCodec;
                    }
                }
            }
        }
        if (caps != null) {
            for (int i = 0; i < caps.colorFormats.length; i++) {
                if (caps.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
                    return caps.colorFormats[i];
                }
            }
            for (int i = 0; i < caps.colorFormats.length; i++) {
                if (caps.colorFormats[i] == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar) {
                    return caps.colorFormats[i];
                }
            }
        }
        return ret;
    }

    public final void drainOutput(MediaCodec codec) {
        // Waits up to 100 * 1000 µs = 100 ms, then returns; INFO_TRY_AGAIN_LATER just goes on to
        // the repost.
        int index = codec.dequeueOutputBuffer(bufferInfo, 100 * (long) 1000);
        switch (index) {
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                break;

            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                MediaFormat format = this.codec.getOutputFormat();
                Log.info(name, tag + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
                next.setParam("onOutputFormatChanged", format);
                break;

            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                // The cached array must be refreshed here, or later indices would point into stale
                // buffers.
                outputBuffers = codec.getOutputBuffers();
                break;

            default:
                if (index >= 0) {
                    handleOutputBuffer(bufferInfo, outputBuffers[index]);
                    codec.releaseOutputBuffer(index, false);
                }
                break;
        }

        // Reposts itself to keep draining; once muted or stopped the loop ends and needs a new
        // 110 to restart.
        if (!muted && !stopped) {
            post(110);
        }
    }

    public final void handleOutputBuffer(MediaCodec.BufferInfo info, ByteBuffer data) {
        // Limits the view to the valid bytes; e.g. offset 16 and size 1200 give position 16 and
        // limit 1216.
        data.position(info.offset).limit(info.offset + info.size);
        int flags = info.flags;
        int st = 0;

        // The config flag wins over the key flag; st ends as 3 for config, 1 for key and 0
        // otherwise.
        if ((flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == MediaCodec.BUFFER_FLAG_CODEC_CONFIG) {
            st |= 3;    // config frame
        } else if ((flags & MediaCodec.BUFFER_FLAG_KEY_FRAME) == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
            st |= 1;    // key frame
        }

        if (st == 3) {
            Log.info(name, ErrorReporter.newBuilder("CONFIG_FRAME=").append(data.remaining()).toString());
            // The config bytes are copied into inputBuffer so they outlive the released output
            // buffer; mark and reset leave data's position as it was.
            inputBuffer.clear();
            data.mark();
            inputBuffer.put(data).flip();
            data.reset();
            sendConfigFrame(info);
        } else {
            if (st == 1) {
                Log.info(name, ErrorReporter.newBuilder("KEY_FRAME=").append(data.remaining()).toString());
            }
            // Until a config feed succeeds, every frame triggers a resend of the stored config
            // frame instead of being forwarded.
            if (!sendSucceeded) {
                sendConfigFrame(info);
            } else if (!muted) {
                sample.reset();
                sample.data = data;
                sample.subtype = st;
                fillPerfTicks(sample.perf, info);
                if (!sample.isConfigFrame()) {
                    logger.onRendered();
                    logger.recordSample(sample);
                }
                next.feed(sample);
            }
        }
    }

    /**
     * Sends the config bytes kept in inputBuffer. With no presentation time, as on a resend, tick
     * 0 is wall-clock time and AcsStatistic.recordTick fills ticks 1 and 2. sendSucceeded takes
     * next.feed's result, so one failure makes the following frames resend.
     */
    public final void sendConfigFrame(MediaCodec.BufferInfo info) {
        sample.reset();
        sample.data = inputBuffer;
        sample.subtype = 3;
        if (info.presentationTimeUs > 0) {
            fillPerfTicks(sample.perf, info);
        } else {
            sample.perf.ticks[0] = System.currentTimeMillis();
            AcsStatistic.recordTick(sample.perf, 1);
            AcsStatistic.recordTick(sample.perf, 2);
        }

        sendSucceeded = next.feed(sample);
        if (!sendSucceeded) {
            Log.error(name, "EvlaZa.send(CONFIG_FRAME) failed");
        }
    }

    /**
     * Tick 0 is wall-clock time, tick 1 the presentation time in ms mapped through clock, and tick
     * 2 current NTP time. E.g. 33,000 µs becomes 33 ms before mapping. Without a positive
     * presentation time both later ticks use NTP time.
     */
    public final void fillPerfTicks(AcsStatistic.AcsPerf perf, MediaCodec.BufferInfo info) {
        if (info.presentationTimeUs > 0) {
            long timeMs = info.presentationTimeUs / 1000;

            perf.ticks[0] = System.currentTimeMillis();
            perf.ticks[1] = clock.toSystemTime(timeMs);
            perf.ticks[2] = Clock.nativeNtpTime();
        } else {
            perf.ticks[0] = System.currentTimeMillis();
            perf.ticks[1] = Clock.nativeNtpTime();
            perf.ticks[2] = Clock.nativeNtpTime();
        }
    }
}
