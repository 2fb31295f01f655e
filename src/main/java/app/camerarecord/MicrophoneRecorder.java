/*
 * Captures microphone PCM with AudioRecord and feeds it to an encoder codec set up through
 * MediaConfigHelper.configAacEncoder, handing each block to an optional RecordCallback on the way.
 * setupCodec merges the client audio config into the bundle values, configures the codec, and
 * creates the recorder with echo cancel and noise suppression. It then starts the bluetooth
 * observer and opens the native microphone, so startCodec can begin recording. Each encoder input
 * request reads one block, copies it into frameSample for the callback, then queues it with an
 * uptime-based timestamp. In forceSyncMode, message 109 drives the reads instead, and resetState
 * stops and releases the recorder.
 */
package app.camerarecord;

import android.annotation.TargetApi;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

import draterio.video.codec.MediaCodecBase;

import app.util.ErrorReporter;
import app.media.filter.CodecFilter;
import app.media.filter.Filter;
import app.media.filter.MediaConfigHelper;
import app.cyvevia.AcsBridge;
import app.cyvevia.AudioConfig;
import app.cyvevia.RecordCallback;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.FrameSample;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.media.record.BluetoothObserver;
import com.cylara.utils.Log;

import java.nio.ByteBuffer;

@TargetApi(21)
public final class MicrophoneRecorder extends MediaCodecBase {
    public final BluetoothObserver bluetoothObserver = new BluetoothObserver();

    public RecordCallback recordCallback;
    /**
     * Reused for every callback; setupCodec sizes its direct buffer to hold one read block.
     */
    public final FrameSample frameSample = new FrameSample();
    public final AudioProcessor audioProcessor = new AudioProcessor();

    public AudioRecord audioRecord;
    /**
     * Set in setupCodec, where audioBuffer and frameSample.data are allocated with exactly this
     * size.
     */
    public int bufferSize;
    public byte[] audioBuffer;

    public MicrophoneRecorder(Filter head) {
        super("MicrophoneRecorder", 1, head);
        callbacks.put("setRecordCallback", new RecordCallbackAdapter(this));
    }

    @Override
    public void configure(Bundle opt) {
        // When szmg_pullAudio is set, the client audio config is merged into the bundle values
        // before the native microphone is opened with them.
        if (opt.getBoolean("szmg_pullAudio")) {
            Log.info(name, "szmg_pullAudio call EvlaZa.openMicrophone() directly.");

            MediaInfo info = MediaInfo.alloc().readFromBundle(trackType, opt);
            applyConfig(info);
            EvlaZa.nativeMicrophoneOpen(info);

            // super.configure(opt) is not called on this path.
        } else {
            super.configure(opt);
        }
    }

    @Override
    public void resetState() {
        super.resetState();

        audioProcessor.reset();
        bluetoothObserver.stop();

        // Any exception from stop is reported rather than thrown, so releaseRecord below still
        // runs.
        try {
            Log.info(name, "audioRecord.stop()");
            audioRecord.stop();
        } catch (Exception e) {
            ErrorReporter.report(e, name);
        }
        CodecFilter.releaseRecord(name, audioRecord);
    }

    @Override
    public void resetCodec() {
        // AudioRecord is left as it is.
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Message 109 captures audio only in forceSyncMode: each pass reads one block, feeds
            // it at once and reposts itself until muted or stopped.
            case 109:
                if (!stopped) {
                    if (forceSyncMode) {
                        try {
                            int bufLen = audioRecord.read(audioBuffer, 0, audioBuffer.length);
                            feedInputNow(audioBuffer, bufLen);
                            if (!muted && !stopped) {
                                post(109);
                            }
                        } catch (Exception e) {
                            ErrorReporter.report(e, name);
                        }
                    }
                }
                break;
        }
        // Every message, 109 included, still goes on to the base handler.
        return super.handleMessage(msg);
    }

    @Override
    public boolean setupCodec() {
        MediaInfo info = MediaInfo.alloc().readFromBundle(trackType, config);

        applyConfig(info);
        Bundle opt = config;

        // Only async mode registers a codec callback; in forceSyncMode the reads come from message
        // 109 instead.
        if (!forceSyncMode) {
            CodecFilter.setCodecCallback(name, codec, createCallback());
        }

        if (!MediaConfigHelper.configAacEncoder(codec, info, opt)) {
            return false;
        }

        // A channel count of 1 records mono; any other count, including 0, records stereo.
        final int channelConfig = info.channels == 1 ? AudioFormat.CHANNEL_IN_MONO : AudioFormat.CHANNEL_IN_STEREO;

        // This value sets only the recorder's internal buffer, not the size of each read block.
        int minBufferSize = AudioRecord.getMinBufferSize(
                info.sampleRate,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT);

        int pcmSize = 1024;

        // 1024 samples per channel, 2 bytes per 16-bit sample
        bufferSize = pcmSize * info.channels << 1;
        // Example: stereo gives (1024 * 2) << 1 = 4096 bytes, and mono gives 2048.
        audioBuffer = new byte[bufferSize];
        frameSample.data = ByteBuffer.allocateDirect(bufferSize);
        audioRecord = new AudioRecord(
                MediaRecorder.AudioSource.VOICE_COMMUNICATION,
                info.sampleRate,
                channelConfig,
                AudioFormat.ENCODING_PCM_16BIT,
                minBufferSize);

        // A recorder that failed to initialize is released and its field nulled before setup
        // reports failure.
        if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            CodecFilter.releaseRecord(name, audioRecord);
            audioRecord = null;
            Log.error(name, "AudioRecord.getState() != AudioRecord.STATE_INITIALIZED");
            return false;
        }

        // Echo Cancel + Noise Suppressor
        audioProcessor.setEchoCancel(true);
        audioProcessor.setNoiseSuppress(true);
        // The effects are bound to the recorder's session id, so they can only be set after the
        // recorder exists.
        audioProcessor.setSessionId(audioRecord.getAudioSessionId());

        bluetoothObserver.start();

        EvlaZa.nativeMicrophoneOpen(info);

        // Base setup runs last, once the recorder, effects and native microphone are ready.
        super.setupCodec();

        return true;
    }

    @Override
    public void startCodec() {
        // The running check keeps a second call from starting the recording again.
        if (!running) {
            super.startCodec();

            Log.info(name, "mAudioRecord.startRecording()");
            audioRecord.startRecording();
        }
    }

    @Override
    public void onInputAvailable(MediaCodec codec, int index) {
        // Each encoder input request reads exactly one block, so the capture pace follows the
        // codec's requests.
        ByteBuffer buffer = codec.getInputBuffer(index);

        // fill data
        int bufLen = audioRecord.read(audioBuffer, 0, audioBuffer.length);

        // call back
        if (recordCallback != null) {
            // Positions and limits of both buffers are saved so the catch block can log them from
            // before and after the failure.
            int bufferPosition = buffer.position();
            int bufferLimit = buffer.limit();
            int bufferCapacity = buffer.capacity();
            int dataPosition = frameSample.data.position();
            int dataLimit = frameSample.data.limit();
            int dataCapacity = frameSample.data.capacity();
            try {
                // Wraps the bytes just read from the recorder, so copyData takes exactly one
                // block.
                ByteBuffer pcm = ByteBuffer.wrap(audioBuffer, 0, bufLen);
                // fill data
                frameSample.copyData(pcm);
                // call back
                recordCallback.onFrame(trackType, frameSample);

            } catch (Exception e) {
                // A callback failure is only logged; the same block is still encoded below.
                Log.error(name, e.toString());
                e.printStackTrace();
                int f1bufferPosition = buffer.position();
                int f1bufferLimit = buffer.limit();
                int f1bufferCapacity = buffer.capacity();
                int f1dataPosition = frameSample.data.position();
                int f1dataLimit = frameSample.data.limit();
                int f1dataCapacity = frameSample.data.capacity();
                Log.info(name, "buffer=(%d,%d,%d), (%d,%d,%d)", bufferPosition, bufferLimit, bufferCapacity, f1bufferPosition, f1bufferLimit, f1bufferCapacity);
                Log.info(name, "data=(%d,%d,%d), (%d,%d,%d)", dataPosition, dataLimit, dataCapacity, f1dataPosition, f1dataLimit, f1dataCapacity);
            }
        }

        // enqueue
        encodeFrame(index, buffer, audioBuffer, bufLen);
    }

    @Override
    public void encodeFrame(int index, ByteBuffer buffer, byte[] buf, int len) {
        // Clearing first means the buffer holds exactly len bytes after flip. The timestamp is
        // uptime in microseconds, so 5000 ms becomes 5,000,000.
        buffer.clear();
        buffer.put(buf, 0, len).flip();

        logger.onDecoded();
        codec.queueInputBuffer(index, 0, buffer.limit(), SystemClock.uptimeMillis() * 1000L, 0);
    }

    public final void applyConfig(MediaInfo info) {
        // Client values replace the bundle values only when positive. Bitrate falls back to 16
        // when neither source sets one, and the codec id is set to 61 in every case.
        AudioConfig aconf = AcsBridge.getDefaultHandler().getAudioConfig();

        if (aconf.sampleRate > 0) {
            info.sampleRate = aconf.sampleRate; // use client config
        }
        if (aconf.channels > 0) {
            info.channels = aconf.channels; // use client config
        }
        if (aconf.bitrate > 0) {
            info.bitrate = aconf.bitrate; // use client config
        }
        if (info.bitrate <= 0) {
            info.bitrate = 16;
        }
        info.codec = 61;

        // Logs the client value next to the value in use, for example sampleRate=0,44100 when the
        // client left the rate unset.
        Log.info(name, ErrorReporter.newBuilder("sampleRate=").append(aconf.sampleRate).append(",").append(info.sampleRate)
                .append(" channels=").append(aconf.channels).append(",").append(info.channels)
                .append(" bitrate=").append(aconf.bitrate).append(",").append(info.bitrate).toString());
    }
}
