package host;

import android.hardware.Camera;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaCodecList;

import java.nio.ByteBuffer;

/**
 * The host's media hardware, on Robolectric's shadows (a phone's codecs and cameras can't be had):
 * an H.264 / HEVC / AAC decoder, an H.264 and an AAC encoder with buffers the size a phone's have,
 * and a back and a front camera. Robolectric's codecs pass each input buffer to an output buffer
 * (no real coding); these copy what fits.
 */
public final class MediaDevices {
    private MediaDevices() {
    }

    /** Puts the codecs in the device's codec list and the cameras in its camera list. */
    public static void install() {
        ShadowMediaCodec.CodecConfig.Codec copy = (in, out) -> {
            ByteBuffer part = in.duplicate();
            part.limit(part.position() + Math.min(part.remaining(), out.remaining()));
            out.put(part);
            in.position(in.limit());
        };
        for (String mime : new String[] {MediaFormat.MIMETYPE_VIDEO_AVC, MediaFormat.MIMETYPE_VIDEO_HEVC,
                MediaFormat.MIMETYPE_AUDIO_AAC}) {
            boolean video = mime.startsWith("video/");
            ShadowMediaCodec.addDecoder(mime, new ShadowMediaCodec.CodecConfig(video ? 1 << 20 : 8192,
                    video ? 1 << 21 : 8192, copy));
            addToList("decoder." + mime, mime, false);
        }
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, new ShadowMediaCodec.CodecConfig(1 << 21, 1 << 20, copy));
        addToList("encoder.avc", MediaFormat.MIMETYPE_VIDEO_AVC, true);
        ShadowMediaCodec.addEncoder(MediaFormat.MIMETYPE_AUDIO_AAC, new ShadowMediaCodec.CodecConfig(8192, 8192, copy));
        addToList("encoder.aac", MediaFormat.MIMETYPE_AUDIO_AAC, true);

        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(1, front);
    }

    private static void addToList(String name, String mime, boolean encoder) {
        MediaFormat format = new MediaFormat();
        format.setString(MediaFormat.KEY_MIME, mime);
        MediaCodecInfo.CodecProfileLevel main = new MediaCodecInfo.CodecProfileLevel();
        main.profile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
        main.level = MediaCodecInfo.CodecProfileLevel.AVCLevel41;
        MediaCodecInfoBuilder.CodecCapabilitiesBuilder caps = MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                .setMediaFormat(format).setIsEncoder(encoder);
        if (mime.startsWith("video/")) {
            caps.setProfileLevels(new MediaCodecInfo.CodecProfileLevel[] {main})
                    .setColorFormats(new int[] {MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar});
        }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("host." + name)
                .setIsEncoder(encoder).setCapabilities(caps.build()).build());
    }
}
