package host;

import android.media.MediaCodec;
import android.media.MediaFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.util.ReflectionHelpers;

import java.nio.ByteBuffer;

/**
 * Part of the host's media hardware (MediaDevices): Robolectric's MediaCodec shadow with what a
 * phone's encoder does and that shadow leaves out (it gives each output the input's flags, and an
 * encoder's input has none). An encoder's first output is its codec config, flagged
 * BUFFER_FLAG_CODEC_CONFIG: the H.264 SPS and PPS (Annex B), or the AAC AudioSpecificConfig of the
 * configured rate and channels. Then each input comes out as one frame: H.264 an IDR slice,
 * flagged BUFFER_FLAG_KEY_FRAME, for the first frame and once per configured key-frame interval,
 * else a non-IDR slice, both around the input bytes (no real coding); AAC every frame a sync frame.
 * Decoders are Robolectric's, unchanged.
 */
@Implements(MediaCodec.class)
public class ShadowEncoder extends ShadowMediaCodec {
    private static final byte[] SPS_PPS = {0, 0, 0, 1, 0x67, 0x4d, 0, 0x29, (byte) 0x96, 0x35, 0x40,
            0, 0, 0, 1, 0x68, (byte) 0xce, 0x3c, (byte) 0x80};

    private boolean encoder;
    private boolean configSent;
    private long lastKeyUs = -1;

    @Override
    @Implementation
    protected void __constructor__(String name, boolean nameIsType, boolean encoder) {
        super.__constructor__(name, nameIsType, encoder);
        this.encoder = encoder;
    }

    @Override
    @Implementation
    protected void native_queueInputBuffer(int index, int offset, int size, long presentationTimeUs, int flags) {
        if (!encoder || (flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
            super.native_queueInputBuffer(index, offset, size, presentationTimeUs, flags);
            return;
        }
        MediaFormat format = getInputFormat();
        boolean video = format.getString(MediaFormat.KEY_MIME).startsWith("video/");
        ByteBuffer buffer = ((ByteBuffer[]) ReflectionHelpers.getField(this, "inputBuffers"))[index].duplicate();
        byte[] coded;
        if (!configSent) {
            configSent = true;
            flags |= MediaCodec.BUFFER_FLAG_CODEC_CONFIG;
            coded = video ? SPS_PPS : audioSpecificConfig(format);
        } else {
            byte[] input = new byte[size];
            buffer.limit(offset + size).position(offset);
            buffer.get(input);
            long intervalUs = format.containsKey(MediaFormat.KEY_I_FRAME_INTERVAL)
                    ? (long) (format.getNumber(MediaFormat.KEY_I_FRAME_INTERVAL).floatValue() * 1_000_000) : 0;
            boolean key = !video || lastKeyUs < 0 || presentationTimeUs - lastKeyUs >= intervalUs;
            if (key) {
                flags |= MediaCodec.BUFFER_FLAG_KEY_FRAME;
                lastKeyUs = presentationTimeUs;
            }
            coded = video ? new byte[5 + size] : input;
            if (video) {
                coded[3] = 1;
                coded[4] = (byte) (key ? 0x65 : 0x41);
                System.arraycopy(input, 0, coded, 5, size);
            }
        }
        int length = Math.min(coded.length, buffer.capacity() - offset);
        buffer.clear();
        buffer.position(offset);
        buffer.put(coded, 0, length);
        super.native_queueInputBuffer(index, offset, length, presentationTimeUs, flags);
    }

    /** AAC LC at the format's rate and channel count. */
    private static byte[] audioSpecificConfig(MediaFormat format) {
        int[] rates = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};
        int rateIndex = 4;
        for (int i = 0; i < rates.length; i++) {
            if (rates[i] == format.getInteger(MediaFormat.KEY_SAMPLE_RATE, 44100)) {
                rateIndex = i;
            }
        }
        int config = (2 << 11) | (rateIndex << 7) | (format.getInteger(MediaFormat.KEY_CHANNEL_COUNT, 1) << 3);
        return new byte[] {(byte) (config >> 8), (byte) config};
    }
}
