/*
 * Plays PCM frames through an Android AudioTrack from a worker loop. feed copies each incoming
 * frame and its payload into objects taken from the MediaPool pools and queues the copy, so the
 * caller's frame is not kept. processItem takes one queued frame at a time and decides from the
 * mute flags, the throttle and a startup skip count whether to write it. It then returns the frame
 * and its buffer to the pools. onLoopStart builds the track from the sampleRate and channels
 * config entries. onLoopEnd stops and releases the track and drains any leftover frames back to
 * the pools.
 */
package app.render;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Bundle;

import com.cylara.draterio.core.FrameSample;
import com.cylara.utils.Log;

import app.cyvevia.FrameThrottle;

import app.media.filter.MediaPool;
import app.media.filter.ThreadedWorker;

import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class AudioTrackPlayer extends ThreadedWorker implements Runnable {
    public AudioTrack audioTrack = null;
    public byte[] audioBuffer = null;
    // Number of leading frames dropped before playback starts.
    public int skipFrames;
    /**
     * Second mute flag, set through the setMute callback; a frame is written only when both this
     * and the inherited muted flag are false.
     */
    public boolean muted2 = false;
    /**
     * Holds frames between feed and processItem; it has no capacity bound, so feed's offer does
     * not fail for lack of room.
     */
    public final BlockingQueue<FrameSample> frameQueue = new LinkedBlockingQueue<>();

    public final FrameThrottle throttle = new FrameThrottle();

    public AudioTrackPlayer() {
        super("AudioTrackPlayer", 1, null);
        // Lets a Boolean setMute parameter switch muted2.
        callbacks.put("setMute", new AudioTrackPlayerMuteSetter(this));
    }

    @Override
    public boolean feed(Object data) {
        FrameSample frame = (FrameSample) data;

        int myTrackId = trackType;
        // A pooled frame is reused when one is available and reset before the copy; otherwise a
        // new one is created.
        FrameSample myFrame = MediaPool.frameQueue.poll();
        if (myFrame == null) {
            myFrame = new FrameSample();
        } else {
            myFrame.reset();
        }
        myFrame.trackId = myTrackId;
        myFrame.copyFrom(frame);

        int remaining = myFrame.data.remaining();
        ByteBuffer payload = MediaPool.bufferQueue.poll();
        // A pooled buffer too small for this payload goes back to the pool and a new one of at
        // least 2048 bytes is made; a 4096-byte payload with a 2048-byte pooled buffer allocates
        // 4096.
        if (payload != null && payload.capacity() < remaining) {
            MediaPool.bufferQueue.offer(payload);
            payload = null;
        }
        if (payload == null) {
            payload = ByteBuffer.allocateDirect(Math.max(remaining, 2048));
        }
        payload.clear();
        // mark and reset restore the source buffer's position after put consumes it, leaving the
        // incoming data readable.
        myFrame.data.mark();
        payload.put(myFrame.data).flip();
        myFrame.data.reset();
        // From here the queued frame owns the pooled payload; processItem or onLoopEnd returns
        // both to MediaPool.
        myFrame.data = payload;

        return frameQueue.offer(myFrame);
    }

    @Override
    public void onLoopStart() {
        Bundle config = this.config;
        // getInt yields 0 for a missing key, and a sampleRate of 0 makes the division below throw
        // ArithmeticException.
        int sampleRate = config.getInt("sampleRate");
        int channels = config.getInt("channels");
        int channelConfig = channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
        // Any channel count other than 1 is played as stereo; samples are 16-bit PCM in both cases.
        int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
        // The minimum buffer size sizes both the track and audioBuffer.
        int bufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat);

        audioBuffer = new byte[bufferSize];
        // 1024000 / sampleRate, then doubled: 44100 Hz gives 23 then 46, and 48000 Hz gives 21
        // then 42.
        skipFrames = 1024000 / sampleRate;
        skipFrames = skipFrames << 1;

        Log.info(name, "createAudioTrack sampleRate:%d, channels:%d", sampleRate, channels);
        // Streaming mode accepts data written frame by frame; play starts the track before the
        // first write.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat, bufferSize, AudioTrack.MODE_STREAM);
        audioTrack.play();
    }

    @Override
    public void onLoopEnd() {
        // audioTrack is null if it was never created or was already released; clearing it makes
        // processItem skip writing.
        if (audioTrack != null) {
            Log.info(name, "mAudioTrack.stop()");
            audioTrack.stop();
            Log.info(name, "mAudioTrack.release()");
            audioTrack.release();
            audioTrack = null;
        }
        FrameSample frame;
        // Frames still queued are never played; each frame and its buffer go back to the pools and
        // the count is logged.
        if (!frameQueue.isEmpty()) {
            int dropped = 0;
            while ((frame = frameQueue.poll()) != null) {
                ++dropped;
                if (frame.data != null) {
                    MediaPool.bufferQueue.offer(frame.data);
                    frame.data = null;
                }
                MediaPool.frameQueue.offer(frame);
            }
            Log.info(name, "there are still %d entries in queue that not presented.", dropped);
        }
        audioBuffer = null;
    }

    @Override
    public void processItem() throws InterruptedException {
        // The wait is capped at 100 ms, so the loop regains control even when no frames arrive.
        FrameSample frame = frameQueue.poll(100, TimeUnit.MILLISECONDS);
        if (frame == null || audioTrack == null) return;

        // Because && short-circuits, the throttle is asked only when neither mute flag is set, and
        // it is given the current backlog size.
        boolean canPlay = (!muted && !muted2) && throttle.shouldPlay(frame, frameQueue.size());

        // The counter is decremented before the test, so a count of 46 drops the first 45 frames
        // and lets the 46th through; once it reaches 0 the check is skipped.
        if (skipFrames > 0 && (--skipFrames > 0)) {
            canPlay = false;
        }
        if (canPlay) {
            int remaining = frame.data.remaining();
            // write advances the buffer's position; reset restores it before the buffer returns to
            // the pool.
            frame.data.mark();
            if (!muted && !muted2) {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    // WRITE_BLOCKING waits until every byte has been queued in the track.
                    audioTrack.write(frame.data, remaining, AudioTrack.WRITE_BLOCKING);
                } else {
                    audioTrack.write(frame.data, remaining, 0);
                }
            }
            frame.data.reset();
            MediaPool.bufferQueue.offer(frame.data);
            frame.data = null;
            MediaPool.frameQueue.offer(frame);
        } else {
            // Dropped frames still return their buffer and frame to the pools.
            MediaPool.bufferQueue.offer(frame.data);
            frame.data = null;
            MediaPool.frameQueue.offer(frame);
        }
    }
}
