/*
 * Wraps an Android MediaCodec as a filter that decodes StreamSample input and forwards decoded
 * FrameSample output to the next filter. configure posts message 100 to build and start the codec
 * on the handler thread. Input then flows through feed in one of two ways: in async mode, codec
 * callbacks hand free input indices over through inputIndexQueue; in sync mode, feedSync dequeues
 * buffers directly and message 104 loops drainOutput. Bit 2 of pendingIndex marks that codec
 * config data has been queued, and bit 1 that a key frame has arrived. perfQueue pairs each queued
 * input's timing record with a later output in FIFO order.
 */
package draterio.video.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Bundle;
import android.os.Message;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.AcsStatistic;
import com.cylara.draterio.core.Clock;
import com.cylara.draterio.core.FrameSample;
import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.Log;

import app.util.ErrorReporter;
import app.media.filter.CodecFilter;
import app.media.filter.Filter;
import app.media.filter.MediaPool;
import app.cyvevia.TrackFlags;
import app.cyvevia.ReadyCallback;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@TargetApi(21)
public abstract class MediaCodecDecoder extends CodecFilter {
    /**
     * Reused for every output buffer, so the next filter receives the same object each time with
     * fresh data and format fields.
     */
    public final FrameSample outputSample = new FrameSample();
    /**
     * Timing records of queued non-config inputs, oldest first; each decoded output consumes one.
     */
    public final Queue<AcsStatistic.AcsPerf> perfQueue = new LinkedBlockingQueue<>();
    /**
     * Used for some pendingIndex updates and for the sync-mode wait in feedSync until setupCodec
     * fetches the buffer arrays.
     */
    public final Object lock = new Object();
    public final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    /**
     * Async mode only: input slot indices reported by the codec that feed has not yet filled.
     */
    public final BlockingQueue<Integer> inputIndexQueue = new LinkedBlockingQueue<>();
    public ReadyCallback readyListener;
    public ByteBuffer[] outputBuffers;
    public ByteBuffer[] inputBuffers;
    /**
     * Set once the first output after codec creation has been reported to readyListener as
     * onReady(true).
     */
    public boolean readyNotified;
    /**
     * True while feedSync is blocked in lock.wait, so setupCodec knows to notify.
     */
    public boolean lockWaiting;
    public boolean keyFrameSeen;
    /**
     * Set when a delayed 103 message is pending, to suppress duplicate non-forced resets.
     */
    public boolean resetting;
    /**
     * Read from the mediaCodecForceSyncMode config key in configure.
     */
    public boolean syncMode;

    public MediaCodecDecoder(String tag, int trackType, Filter next) {
        super(tag, trackType, next);
    }

    @Override
    public void onThreadFinished() {
        // Stops the codec and recycles timing records before the codec object is released and
        // dropped.
        releaseResources();
        MediaPool.drainQueues(perfQueue);
        releaseCodec(name, codec);
        codec = null;
    }

    public final MediaCodec.Callback createCodecCallback() {
        return new MediaCodec.Callback() {
            @Override
            public void onError (MediaCodec codec, MediaCodec.CodecException e){
                Log.info(name, getCodecName(MediaCodecDecoder.this) + "onError: " + e.toString());
            }

            @Override
            public void onInputBufferAvailable(MediaCodec codec, int index) {
                try {
                    // A free slot goes to feed unless config bytes are stored in inputBuffer but
                    // not yet sent; in that case the stored config is injected into this slot
                    // first, so the codec sees it before any frame.
                    if (hasConfigFrame() || inputBuffer.remaining() <= 0) {
                        inputIndexQueue.add(index);
                    } else {
                        ByteBuffer buffer = MediaCodecDecoder.this.codec.getInputBuffer(index);
                        ((Buffer) buffer).clear();
                        buffer.put(inputBuffer);
                        ((Buffer) inputBuffer).flip();
                        int size = buffer.position();
                        synchronized (lock) {
                            pendingIndex |= 2;
                        }
                        Log.info(name, tag + "injectConfigFrame " + size);
                        MediaCodecDecoder.this.codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
                    }
                } catch (Exception ex) {
                    ErrorReporter.report(ex, name);
                }
            }

            @Override
            public void onOutputBufferAvailable(MediaCodec codec, int index, MediaCodec.BufferInfo info) {
                try {
                    // Drops callbacks that arrive after release has set stopped.
                    if (isReleased(MediaCodecDecoder.this)) {
                        return;
                    }

                    ByteBuffer buffer = codec.getOutputBuffer(index);
                    logger.onRendered();
                    // Pulls the matching input timing record before forwarding, so the next filter
                    // sees this frame's perf data.
                    recordOutputPerf(outputSample);
                    if (buffer != null) {
                        ((Buffer) buffer).position(info.offset).limit(info.offset + info.size);
                        outputSample.data = buffer;
                        next.feed(outputSample);
                    }

                    // Video (track type 2) renders the buffer to the configured surface on
                    // release; audio just returns it to the codec.
                    codec.releaseOutputBuffer(index, trackType == 2);
                    // For tracks with flag 2, the first output after codec creation fires
                    // onReady(true) once.
                    if (!readyNotified && TrackFlags.isFlag2Set(trackType) && readyListener != null) {
                        ReadyCallback listener = readyListener;
                        readyNotified = true;
                        listener.onReady(true);
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
            }

            @Override
            public void onOutputFormatChanged(MediaCodec codec, MediaFormat format) {
                Log.info(name, canQueue(MediaCodecDecoder.this) + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
                onFormatChanged(format);
            }
        };
    }

    public static boolean isReleased(MediaCodecDecoder o) {
        return o.stopped;
    }

    /**
     * Both getCodecName and canQueue return the tag, used as a log prefix.
     */
    public static String getCodecName(MediaCodecDecoder o) {
        return o.tag;
    }

    public static String canQueue(MediaCodecDecoder decoder) {
        return decoder.tag;
    }

    /**
     * Returns the decoder to an unconfigured state: it flushes and stops the codec, forgets
     * pending input indices, flags and buffer arrays, and recycles every unmatched timing record
     * to the pool, marked as dropped at stage 5.
     */
    public void releaseResources() {
        Log.info(name, tag + "[handleRelease] enter");
        inputIndexQueue.clear();
        // Clearing pendingIndex means the stored config must be sent again and, for video, a new
        // key frame awaited after the next setup.
        pendingIndex = 0;
        outputBuffers = inputBuffers = null;
        flushCodec(name, codec);
        stopCodec(name, codec);
        AcsStatistic.AcsPerf perf;
        while ((perf = perfQueue.poll()) != null) {
            perf.dropTab = 5;
            AcsStatistic.fillTicks(perf, 5);
            perf.reset();
            MediaPool.perfQueue.offer(perf);
        }
        Log.info(name, tag + "[handleRelease] leave");
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                try {
                    if (!setupCodec()) {
                        // A failed setup schedules a non-forced delayed stop via message 103.
                        scheduleReset(false);
                    }
                } catch (Exception e) {
                    Log.error(name, e.toString());
                    e.printStackTrace();
                    scheduleReset(false);
                }
                return true;

            case 101:
                try {
                    releaseResources();
                } catch (Exception e) {
                    ErrorReporter.report(e, name);
                }
                return true;

            case 104:
                try {
                    drainOutput(codec);
                } catch (Exception e) {
                    Log.error(name, e.toString());
                    e.printStackTrace();
                    scheduleReset(false);
                }
                return true;

            case 103:
                try {
                    onStop();
                } catch (Exception e) {
                    Log.error(name, e.toString());
                    e.printStackTrace();
                    // A failing onStop forces another reset even if muted or one is already
                    // pending.
                    scheduleReset(true);
                }
                return true;
        }
        return false;
    }

    public abstract void onStop();
    public abstract boolean queueBundle(Bundle config);
    public abstract void reportInputError(String tag, StreamSample feed);

    /**
     * Configures and starts the codec from the stored bundle. On success in sync mode it caches
     * the buffer arrays, starts the 104 drain loop and wakes a feedSync waiting for those arrays.
     */
    public boolean setupCodec() {
        inputIndexQueue.clear();
        logger.reset();
        boolean success = false;

        pendingIndex = 0;
        if (queueBundle(config)) {
            success = startCodec(name, codec);

            if (success) {
                // ask for iframe right away
                if (trackType == 2) {
                    // acceptsSample drops video until a key frame arrives, so one is requested
                    // from the native side right after start.
                    EvlaZa.nativeRequestIframe();
                }

                if (syncMode) {
                    inputBuffers = codec.getInputBuffers();
                    outputBuffers = codec.getOutputBuffers();
                    post(104);

                    if (lockWaiting) {
                        synchronized (lock) {
                            Log.info(name, "mLock.notify()");
                            lock.notify();
                        }
                    }
                }
            }
        }

        Log.info(name, tag + "[handleSetup] leave, result=" + success);
        return success;
    }

    /**
     * True once codec config data has been queued, whether from a config sample or injected from
     * inputBuffer.
     */
    public boolean hasConfigFrame() {
        return (pendingIndex & 2) == 2;
    }

    @Override
    public final void release() {
        // Stopped and muted are set before the base release, so output callbacks return early, the
        // drain loop stops reposting and feed rejects samples.
        muted = stopped = true;
        super.release();
    }

    @Override
    public final void configure(Bundle config) {
        super.configure(config);
        ((Buffer) inputBuffer).position(0).limit(0);

        syncMode = this.config.getBoolean("mediaCodecForceSyncMode");
        // Setup runs on the handler thread through message 100; start is therefore a no-op.
        post(100);
    }

    @Override
    public final void start() {
    }

    /**
     * Posts message 103 (onStop) after 100 ms. It is ignored once stopped, and while muted unless
     * forced; a second non-forced call while one is pending only logs a warning.
     */
    public final void scheduleReset(boolean force) {
        if (stopped || (muted && !force)) {
            return;
        }

        if (resetting && !force) {
            Log.warn(name, "--- already reseting ---");
        } else {
            postDelayed(103, 100L);
            // resetting reflects whether the delayed 103 is actually queued.
            resetting = hasPendingMessage(103);
        }
    }

    @Override
    public void onThreadReady() {
        // wait 3 seconds in 1s interval for a codec to create
        for (int i = 0; i < 3 && !Thread.interrupted(); ++i) {
            codec = createDecoder(getMimeType());
            if (codec != null) {
                break;
            }

            try {
                Log.info(name, " -- System.gc() --");
                System.gc();
                Thread.sleep(1000);
            } catch (Exception e) { // ignored
            }
        }

        if (codec == null) {
            // Without a codec the decoder marks itself muted and stopped, so feed returns false
            // and scheduleReset does nothing.
            muted = stopped = true;
        } else if (TrackFlags.isFlag2Set(trackType) && readyListener != null) {
            // Reports not-ready and re-arms readyNotified, so the first decoded output sends
            // onReady(true).
            readyNotified = false;
            readyListener.onReady(false);
        }
    }

    @Override
    public boolean feed(Object object) {
        boolean verdict = false;
        StreamSample feed = (StreamSample) object;
        if (syncMode) {
            verdict = feedSync(feed);
        } else {
            // Config samples are copied into inputBuffer even when muted or stopped, so they can
            // be injected again after a later setup.
            if (feed.isConfigFrame()) {
                feed.copyDataTo(inputBuffer);
            }

            if (!muted && !stopped) {
                if (!acceptsSample(feed)) {
                    reportInputError("asyncInputError-1:", feed);
                } else {
                    Integer index;
                    try {
                        // Waits up to 2 s for the codec callback to free an input slot; a timeout
                        // or interrupt reports the sample as an input error and drops it.
                        index = inputIndexQueue.poll(2000, TimeUnit.MILLISECONDS);
                        if (index == null) {
                            reportInputError("asyncInputError-2:", feed);
                            return false;
                        }
                    } catch (Exception e) {
                        reportInputError("asyncInputError-3:", feed);
                        return false;
                    }

                    if (feed.isConfigFrame()) {
                        pendingIndex |= 2;
                        Log.info(name, tag + "CONFIG_FRAME=" + feed.data.remaining());
                    } else if (feed.isSyncFrame()) {
                        keyFrameSeen = false;
                        synchronized (lock) {
                            // Bit 1 lets later video delta frames pass acceptsSample.
                            pendingIndex |= 1;
                        }
                        Log.info(name, tag + "KEY_FRAME=" + feed.data.remaining());
                    }

                    // Config samples are left out of the frame statistics.
                    if (!feed.isConfigFrame()) {
                        logger.recordSample(feed);
                        logger.onDecoded();
                    }

                    ByteBuffer buffer = codec.getInputBuffer(index);
                    feed.copyDataTo(buffer);

                    recordInputPerf(feed);
                    codec.queueInputBuffer(index, 0, buffer.remaining(), 0, toTrackType(feed.subtype));
                    verdict = true;
                }
            }
        }
        return verdict;
    }

    /**
     * Sync-mode input path: waits up to 1 s for setupCodec to publish the input buffer array, then
     * blocks up to 2 s for a free input slot (the timeout is in microseconds).
     */
    public final boolean feedSync(StreamSample feed) {
        if (feed.isConfigFrame()) {
            feed.copyDataTo(inputBuffer);
        }

        if (muted || stopped) {
            return false;
        }

        if (inputBuffers == null) {
            synchronized (lock) {
                if (inputBuffers == null) {
                    try {
                        lockWaiting = true;
                        Log.info(name, "mLock.wait()");
                        lock.wait(1000);
                    } catch (Exception e) {
                        // just ignore the e
                    } finally {
                        lockWaiting = false;
                    }
                }
            }
        }

        if (!acceptsSample(feed) || inputBuffers == null) {
            reportInputError("syncInputError-1:", feed);
            return false;
        }

        int index;
        try {
            index = codec.dequeueInputBuffer(2000 * 1000);
            if (index < 0) {
                reportInputError("syncInputError-2:", feed);
                return false;
            }
        } catch (Exception ex) {
            reportInputError("syncInputError-3:", feed);
            return false;
        }
        ByteBuffer buffer = inputBuffers[index];
        // Once config has been queued, or if this sample is config, it is copied straight in with
        // a flag taken from its subtype: 3 maps to codec config, 1 to key frame, anything else to
        // 0.
        if (hasConfigFrame() || feed.isConfigFrame()) {
            if (feed.isConfigFrame()) {
                pendingIndex |= 2;
                Log.info(name, tag + "CONFIG_FRAME=" + feed.data.remaining());
            } else if (feed.isSyncFrame()) {
                keyFrameSeen = false;
                pendingIndex |= 1;
                Log.info(name, tag + "KEY_FRAME=" + feed.data.remaining());
            }
            if (!feed.isConfigFrame()) {
                logger.recordSample(feed);
                logger.onDecoded();
            }
            feed.copyDataTo(buffer);
            recordInputPerf(feed);
            int flag = feed.subtype == 3 ?
                    MediaCodec.BUFFER_FLAG_CODEC_CONFIG : feed.subtype == 1 ?
                    MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
            codec.queueInputBuffer(index, 0, buffer.remaining(), 0, flag);
            return true;
        }
        ((Buffer) buffer).clear();
        buffer.put(inputBuffer);
        ((Buffer) inputBuffer).flip();
        int size = buffer.position();
        pendingIndex |= 2;
        Log.info(name, tag + "injectConfigFrame " + size);
        codec.queueInputBuffer(index, 0, size, 0, MediaCodec.BUFFER_FLAG_CODEC_CONFIG);
        return feed(feed);
    }

    /**
     * Gate on samples. Audio (1) needs config already queued or must itself be config; video (2)
     * needs a key frame seen (bit 1) or must be config or sync; other track types pass. For
     * example, a video delta frame before any key frame is rejected.
     */
    public boolean acceptsSample(StreamSample feed) {
        if (trackType == 1) {
            return hasConfigFrame() || feed.isConfigFrame();
        }
        if (trackType == 2) {
            return ((pendingIndex & 1) == 1) ||
                    feed.isConfigFrame() || feed.isSyncFrame();
        }
        return true;
    }

    /**
     * Config samples are marked dropped at stage 5. Others get a pooled or new record, stamped
     * with the NTP time at tick 5 and queued to pair with a later output.
     */
    public final void recordInputPerf(StreamSample feed) {
        if (feed.isConfigFrame()) {
            AcsStatistic.markDropped(feed.perf, 5);
        } else {
            AcsStatistic.AcsPerf perf = MediaPool.perfQueue.poll();
            if (perf != null) {
                perf.reset();
            } else {
                perf = new AcsStatistic.AcsPerf();
            }
            perf.copyFrom(feed.perf);
            perf.ticks[5] = Clock.nativeNtpTime();
            perfQueue.offer(perf);
        }
    }

    /**
     * One sync-mode output step: wait up to 100 ms for a decoded buffer, handle format or
     * buffer-array changes and forward data to the next filter. It then reposts 104 unless muted
     * or stopped, which keeps the loop running.
     */
    public final void drainOutput(MediaCodec codec) {
        final MediaCodec.BufferInfo info = bufferInfo;
        int index = codec.dequeueOutputBuffer(info, 100*1000);
        switch (index) {
            case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                MediaFormat format = this.codec.getOutputFormat();
                Log.info(name, tag + "INFO_OUTPUT_FORMAT_CHANGED: " + format);
                onFormatChanged(format);
                break;
            case MediaCodec.INFO_TRY_AGAIN_LATER:
                break;
            case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                // The cached array is replaced so that later indices point into the current
                // buffers.
                outputBuffers = codec.getOutputBuffers();
                break;
            default:
                if (index >= 0) {
                    if (!stopped && outputBuffers != null) {
                        ByteBuffer buffer = outputBuffers[index];
                        logger.onRendered();
                        recordOutputPerf(outputSample);
                        if (buffer != null) {
                            ((Buffer) buffer).position(info.offset).limit(info.offset + info.size);
                            outputSample.data = buffer;
                            next.feed(outputSample);
                        }
                    }

                    // render to surface
                    codec.releaseOutputBuffer(index, trackType == 2);

                    if (!readyNotified && TrackFlags.isFlag2Set(trackType) && readyListener != null) {
                        ReadyCallback listener = readyListener;
                        readyNotified = true;
                        listener.onReady(true);
                    }
                }
                break;
        }

        if (!muted && !stopped) {
            post(104);
        }
    }

    /**
     * Copies the new output format into outputSample before passing it to the next filter. For
     * video without a stride key, planeWidth falls back to width, so 1280x720 gives planeWidth
     * 1280.
     */
    public final void onFormatChanged(MediaFormat format) {
        outputSample.trackId = trackType;
        if (trackType == 1) {
            outputSample.type = 101;
            outputSample.sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            outputSample.channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        } else if (trackType == 2) {
            outputSample.width = format.getInteger(MediaFormat.KEY_WIDTH);
            outputSample.height = format.getInteger(MediaFormat.KEY_HEIGHT);
            if (format.containsKey("stride")) {
                outputSample.planeWidth = format.getInteger("stride");
            } else {
                outputSample.planeWidth = outputSample.width;
            }
            codec.setVideoScalingMode(MediaCodec.VIDEO_SCALING_MODE_SCALE_TO_FIT);
        }
        next.setParam("onOutputFormatChanged", format);
    }

    /**
     * Matches one output with the oldest queued input record: it stamps tick 6, reports the
     * record, copies it into the sample and returns it to the pool. A missing record only logs a
     * warning.
     */
    public final void recordOutputPerf(FrameSample sample) {
        AcsStatistic.AcsPerf perf = perfQueue.poll();
        if (perf != null) {
            int track = trackType;
            AcsStatistic.fillTicks(perf, 6);
            AcsStatistic.nativeReport(track, perf);
            sample.perf.copyFrom(perf);
            MediaPool.perfQueue.offer(perf);
        } else {
            Log.warn(name, "mPerfQueue.poll() = null");
        }
    }
}
