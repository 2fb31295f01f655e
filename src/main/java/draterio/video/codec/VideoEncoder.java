/*
 * Encodes raw frames: feed hands each ByteBuffer frame to a free codec input buffer, and
 * YuvConverter writes it there, rotated and resized, in the color format findColorFormat picked.
 * setupCodec builds the codec and the converter from config. Input is queued with uptime-based
 * timestamps, and the output path of the base class sends the encoded frames on.
 */
package draterio.video.codec;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.SystemClock;

import app.media.filter.CodecFilter;
import app.media.filter.Filter;
import app.media.yuv.YuvConverter;
import app.util.ErrorReporter;

import com.cylara.draterio.core.Clock;
import com.cylara.draterio.libyuv.LibYUV;
import com.cylara.utils.Log;

import java.nio.ByteBuffer;

/**
 * 视频编码.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class VideoEncoder extends MediaCodecBase {

    /**
     * Set up in setupCodec and used for every frame in encodeFrame.
     */
    public final YuvConverter yuvConverter = new YuvConverter();

    public int rotation = 0;

    public VideoEncoder(Filter next) {
        super("MCVideoEncoder", 2, next);
        sample.id = 1;
    }

    @Override
    public boolean feed(Object obj) {
        try {
            // Frames that arrive with no free input index, or after stop, are dropped. Bytes are
            // read from the start of the backing array for remaining() bytes, so position and
            // array offset are ignored. Any exception, such as a non-ByteBuffer object, is
            // reported; it always returns false.
            if (!stopped && !availableInputs.isEmpty()) {
                ByteBuffer data = (ByteBuffer) obj;
                feedAvailableInput(data.array(), data.remaining());
            }
        } catch (Exception e) {
            ErrorReporter.report(e, name);
        }
        return false;
    }

    // 设置
    @Override
    public boolean setupCodec() {
        int fromFormat = config.getInt("src_format");
        int fromWidth = config.getInt("src_width");
        int fromHeight = config.getInt("src_height");
        int dstWidth = config.getInt("width");
        int dstHeight = config.getInt("height");

        int colorFormat = findColorFormat(MediaFormat.MIMETYPE_VIDEO_AVC);
        // The chosen color format is put into the same Bundle that configureCodec receives.
        config.putInt("colorFormat", colorFormat);
        // A failed configure returns before the converter or the base flags are touched.
        if (!configureCodec(config)) {
            return false;
        }

        rotation = config.getInt("rotation");
        // The converter's target is the codec's color format, mapped to its LibYUV counterpart.
        int libyuvTarget = YuvConverter.toLibYuvTargetFormat(colorFormat);
        yuvConverter.setSource(fromFormat, fromWidth, fromHeight);
        yuvConverter.setTarget(libyuvTarget, dstWidth, dstHeight);
        Log.info(name, "YUVHelper: %s(%dx%d) -> %s(%dx%d)",
                LibYUV.formatName(fromFormat), fromWidth, fromHeight,
                LibYUV.formatName(libyuvTarget), dstWidth, dstHeight);
        return super.setupCodec();
    }

    @Override
    public void startCodec() {
        // A second start is a no-op until resetState clears running. Unlike the base class, it
        // neither caches buffers nor starts the sync drain.
        if (running) {
            return;
        }
        running = true;
        logger.reset();
        clock = new Clock();
        clock.setOffset(SystemClock.uptimeMillis() - Clock.nativeNtpTime());
        CodecFilter.startCodec(name, codec);
    }

    @Override
    public void resetCodec() {
        // do nothing.
    }

    // ---------异步Callback--------

    @Override
    public void onInputAvailable(MediaCodec mediaCodec, int index) {
        // Indices wait here until feed takes them.
        availableInputs.add(index);
    }

    @Override
    public void encodeFrame(int index, ByteBuffer inputBuffer, byte[] data, int length) {
        inputBuffer.clear();
        // The queued size is inputBuffer.limit() after conversion.
        yuvConverter.convert(ByteBuffer.wrap(data, 0, length), inputBuffer, rotation);
        logger.onDecoded();
        // Time is uptime in µs; e.g. 5000 ms gives 5,000,000 µs, which fillPerfTicks turns back
        // into 5000 ms for clock.toSystemTime.
        codec.queueInputBuffer(index, 0, inputBuffer.limit(), SystemClock.uptimeMillis() * 1000, 0);
    }
}
