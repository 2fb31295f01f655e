/*
 * Builds MediaFormat settings for audio and AVC encoders and decoders and configures a MediaCodec
 * with them, reporting any failure and returning false instead of throwing. It also holds legacy
 * Camera helpers: picking focus modes, preview sizes and fixed frame rates, stepping zoom, and
 * turning a tap into focus and metering areas. Every codec method takes its mime type from the
 * param Bundle and falls back to the first type the codec supports. The AVC encoder asks
 * findProfileLevel for a profile and level the codec advertises, and applyTapFocus uses
 * computeFocusRect, which uses clampInt.
 */
package app.media.filter;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;

import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.media.MediaHelper;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.Log;

import app.util.ErrorReporter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Media codec configuration helpers.
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public final class MediaConfigHelper extends MediaHelper {
    private static final String TAG = "MediaHelper2";

    /**
     * @param codec Codec instance
     * @param mediaInfo Media info
     */
    public static boolean configAacEncoder(MediaCodec codec, MediaInfo mediaInfo, Bundle param) {
        try {
            String mime = param.getString("mime");
            // A null or empty mime falls back to the codec's first supported type.
            mime = TextUtils.isEmpty(mime) ? codec.getCodecInfo().getSupportedTypes()[0] : mime;

            MediaFormat format = MediaFormat.createAudioFormat(mime, mediaInfo.sampleRate,
                    mediaInfo.channels);

            // The bitrate is held in kbps and MediaFormat wants bits per second, so 128 becomes
            // 128000.
            format.setInteger(MediaFormat.KEY_BIT_RATE, mediaInfo.bitrate * 1000);
            format.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    MediaCodecInfo.CodecProfileLevel.AACObjectLC);

            Log.info(TAG, "[configAacEncoder] " + format);

            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            return true;
        } catch (Exception e) {
            ErrorReporter.report(e, TAG);
        }
        return false;
    }

    /**
     * @param codec Codec instance
     * @param mediaInfo Media info
     */
    public static boolean configAudioDecoder(MediaCodec codec, MediaInfo mediaInfo, Bundle param) {
        try {
            String mime = param.getString("mime");
            mime = TextUtils.isEmpty(mime) ? codec.getCodecInfo().getSupportedTypes()[0] : mime;

            MediaFormat format = MediaFormat.createAudioFormat(mime, mediaInfo.sampleRate,
                    mediaInfo.channels);

            // Set CSD (Codec Specific Data) when the codec is OPUS.
            if (mime.equals("audio/opus")) {
                int sampleRate = mediaInfo.sampleRate;
                int channels = mediaInfo.channels;

                // Opus decoders need both codec-specific buffers; native helpers fill them into
                // 64-byte direct buffers.
                ByteBuffer csd0 = ByteBuffer.allocateDirect(64);
                MediaInfo.nativeOpusCsd0(csd0, sampleRate, channels);
                format.setByteBuffer("csd-0", csd0);

                ByteBuffer csd1 = ByteBuffer.allocateDirect(64);
                MediaInfo.nativeOpusCsd1(csd1);
                format.setByteBuffer("csd-1", csd1);
            }

            Log.info(TAG, "[configAudioDecoder] " + format);

            // Flags of zero and no surface configure a plain audio decoder.
            codec.configure(format, null, null, 0);
            return true;
        } catch (Exception e) {
            ErrorReporter.report(e, TAG);
        }
        return false;
    }

    /**
     * @param codec Codec instance
     * @param mediaInfo Media info
     * @param param Configuration parameter
     */
    public static boolean configAvcEncoder(MediaCodec codec, MediaInfo mediaInfo, Bundle param) {
        try {
            int avcProfile;

            if (mediaInfo.profile > 0) {
                avcProfile = mediaInfo.profile;
            } else {
                // A profile of zero or less means none was requested, and Main profile is used.
                avcProfile = MediaCodecInfo.CodecProfileLevel.AVCProfileMain;
            }

            // Bundle.getInt gives 0 when the key is absent, which is then passed on as the color
            // format.
            int colorFormat = param.getInt("colorFormat");

            String mime = param.getString("mime");
            mime = TextUtils.isEmpty(mime) ? codec.getCodecInfo().getSupportedTypes()[0] : mime;

            MediaFormat format = MediaFormat.createVideoFormat(mime, mediaInfo.width,
                    mediaInfo.height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);
            format.setInteger(MediaFormat.KEY_BIT_RATE, mediaInfo.bitrate * 1000);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, mediaInfo.fps);

            MediaCodecInfo.CodecProfileLevel configedPL = findProfileLevel(codec, avcProfile);
            // When the codec advertises none of the preferred levels for this profile, profile and
            // level are left for the codec to choose.
            if (configedPL != null) {
                format.setInteger(MediaFormat.KEY_PROFILE, configedPL.profile);
                format.setInteger(MediaFormat.KEY_LEVEL, configedPL.level);
            }

            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, mediaInfo.iframeInterval);
            format.setInteger(MediaFormat.KEY_BITRATE_MODE,
                    MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);

            Log.info(TAG, "[configAvcEncoder] " + format);

            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            return true;
        } catch (Exception e) {
            ErrorReporter.report(e, TAG);
        }
        return false;
    }

    /**
     * @param codec Codec instance
     * @param surface The surface to output to
     * @param mediaInfo Media info
     */
    public static boolean configVideoDecoder(MediaCodec codec, Surface surface, MediaInfo mediaInfo,
                                             Bundle param) {
        try {
            String sps = param.getString("sps");
            String pps = param.getString("pps");
            String mime = param.getString("mime");
            mime = TextUtils.isEmpty(mime) ? codec.getCodecInfo().getSupportedTypes()[0] : mime;

            MediaFormat format = MediaFormat.createVideoFormat(mime, mediaInfo.width,
                    mediaInfo.height);

            // SPS and PPS strings go in as the first and second codec-specific data entries, each
            // only when present.
            if (!TextUtils.isEmpty(sps))
                format.setString("csd-0", sps);

            if (!TextUtils.isEmpty(pps))
                format.setString("csd-1", pps);

            // Any value under this key, even false, skips rotation entirely.
            if (!param.containsKey("mediaCodecDisableRotation")) {
                // Rotate the decoded frame according to the frame and display orientation.
                int rotation;
                // With auto-rotate on, a portrait frame on a non-portrait display turns 270
                // degrees and a landscape frame on a portrait display turns 90. With it off, a
                // non-portrait frame turns 90 when it is landscape or the display is not portrait;
                // for example, a landscape frame on a portrait display gives 90 either way.
                if (PlayerFragment.activityAutoRotate()) {
                    if (MediaHelper.isPortrait(mediaInfo.frameOrientation)) {
                        if (!MediaHelper.isPortrait(mediaInfo.orientation)) {
                            rotation = 270;
                        } else {
                            rotation = 0;
                        }
                    } else if (MediaHelper.isLandscape(mediaInfo.frameOrientation)
                            && MediaHelper.isPortrait(mediaInfo.orientation)) {
                        rotation = 90;
                    } else {
                        rotation = 0;
                    }
                } else if (!MediaHelper.isPortrait(mediaInfo.frameOrientation)
                        && (MediaHelper.isLandscape(mediaInfo.frameOrientation)
                        || !MediaHelper.isPortrait(mediaInfo.orientation))) {
                    rotation = 90;
                } else {
                    rotation = 0;
                }
                format.setInteger("rotation-degrees", rotation);
            }

            Log.info(TAG, "[configVideoDecoder] " + format);

            // The key only needs to exist; its presence routes configuration through the inherited
            // native helper instead of codec.configure.
            if (param.containsKey("nbc.dec.scene")) {
                nativeConfigVideoDecoder(codec, format, surface, 0);
            } else {
                codec.configure(format, surface, null, 0);
            }
            return true;
        } catch (Exception e) {
            ErrorReporter.report(e, TAG);
        }
        return false;
    }

    public static String chooseFocusMode(Camera camera, boolean enableVideo) {
        List<String> modes = camera.getParameters().getSupportedFocusModes();

        if (modes == null || modes.isEmpty()) {
            // An empty string is returned when the camera lists no focus modes.
            return "";
        }

        Log.info(TAG, ErrorReporter.newBuilder("getSupportedFocusModes() = ")
                .append(modes.toString()).toString());

        String mode;
        // The video and macro choice applies only when both modes are supported; otherwise the
        // first listed mode wins, whatever enableVideo says.
        if (modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO) &&
                modes.contains(Camera.Parameters.FOCUS_MODE_MACRO)) {
            mode = enableVideo ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO :
                    Camera.Parameters.FOCUS_MODE_MACRO;
        } else {
            // Choose the first mode.
            mode = modes.get(0);
        }
        return mode;
    }

    public static MediaCodecInfo.CodecProfileLevel findProfileLevel(MediaCodec mediaCodec,
                                                                    int profile) {
        // Levels are tried in order of preference from 4.2 down to 3.1, and only an exact match of
        // profile and level counts.
        List<Integer> expectedLevels = new ArrayList<>();
        expectedLevels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel42);
        expectedLevels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel41);
        expectedLevels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel32);
        expectedLevels.add(MediaCodecInfo.CodecProfileLevel.AVCLevel31);

        MediaCodecInfo info = mediaCodec.getCodecInfo();
        // The first supported type with any match wins, and null means no preferred level exists
        // for the profile.
        for (String type : info.getSupportedTypes()) {
            MediaCodecInfo.CodecCapabilities capabilities = info.getCapabilitiesForType(type);

            for (Integer level : expectedLevels) {
                for (MediaCodecInfo.CodecProfileLevel profileLevel : capabilities.profileLevels) {
                    if (profileLevel.profile == profile && profileLevel.level == level) {
                        return profileLevel;
                    }
                }
            }
        }
        return null;
    }

    public static Rect computeFocusRect(float x, float y, float factor, int width, int height) {
        // Maps a view point into camera area space of -1000 to 1000 on each axis. For example, a
        // tap at x 540 in a 1080-wide view gives centerX 0, and factor 1 gives a 300-unit square
        // from -150 to 150.
        int areaSize = Float.valueOf(300 * factor).intValue();
        int centerX = (int) (x / width * 2000 - 1000);
        int centerY = (int) (y / height * 2000 - 1000);
        int halfSize = areaSize / 2;

        // Each edge is clamped separately, so near a border the rect shrinks: a tap at x 0 gives
        // left -1000 and right -850.
        RectF rectF = new RectF(clampInt(centerX - halfSize, -1000, 1000),
                clampInt(centerY - halfSize, -1000, 1000),
                clampInt(centerX + halfSize, -1000, 1000),
                clampInt(centerY + halfSize, -1000, 1000));

        return new Rect(Math.round(rectF.left), Math.round(rectF.top),
                Math.round(rectF.right), Math.round(rectF.bottom));
    }

    public static int clampInt(int v, int min, int max) {
        // Assumes min is no greater than max.
        if (v > max) {
            v = max;
        } else if (v < min) {
            v = min;
        }
        return v;
    }

    public static void adjustZoom(Camera camera, boolean zoomIn) {
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.isZoomSupported()) {

            // Zoom is supported, adjust zoom
            int maxZoom = parameters.getMaxZoom();
            int currentZoom = parameters.getZoom();

            // Zoom moves by one step and stays within 0 and the camera's maximum; the change is
            // written back with setParameters.
            if (zoomIn) {
                if (currentZoom < maxZoom) {
                    currentZoom++;
                }
            } else if (currentZoom > 0) {
                currentZoom--;
            }

            parameters.setZoom(currentZoom);
            camera.setParameters(parameters);
        } else {
            // Zoom is not supported
            Log.warn(TAG, "zoom not supported");
        }
    }

    public static Camera.Parameters applyTapFocus(View targetView, MotionEvent event,
                                                  Camera.Parameters parameters) {
        int width = targetView.getWidth();
        int height = targetView.getHeight();
        // The metering area is 1.5 times the focus area, 450 units against 300, and both get
        // weight 800.
        Rect focusRect = computeFocusRect(event.getX(), event.getY(), 1.f, width, height);
        Rect meteringRect = computeFocusRect(event.getX(), event.getY(), 1.5f, width, height);

        if (parameters.getMaxNumFocusAreas() > 0) {
            List<Camera.Area> focusAreas = new ArrayList<>();
            focusAreas.add(new Camera.Area(focusRect, 800));
            parameters.setFocusAreas(focusAreas);
        } else {
            Log.warn(TAG, "focus areas not supported");
        }

        if (parameters.getMaxNumMeteringAreas() > 0) {
            List<Camera.Area> meteringAreas = new ArrayList<>();
            meteringAreas.add(new Camera.Area(meteringRect, 800));
            parameters.setMeteringAreas(meteringAreas);
        } else {
            Log.warn(TAG, "metering areas not supported");
        }

        // apply setting.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_MACRO);

        return parameters;
    }

    public static float pointerSpacing(MotionEvent event) {
        // Requires at least two pointers in the event.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    public static int[] choosePreviewSize(int cameraIndex, int width, int height) {

        int[] board = {width, height};
        // Camera.open is outside the try, so a failure to open throws from this method; once
        // opened, the camera is always released.
        Camera camera = Camera.open(cameraIndex);

        try {
            List<Camera.Size> sizes =
                    camera.getParameters().getSupportedPreviewSizes();

            if (sizes == null || sizes.isEmpty()) {
                return board;
            }

            // The requested size is returned as is when it is supported or when the camera lists
            // no sizes.
            for (Camera.Size size : sizes) {
                if (size.width == width && size.height == height) {
                    return board;
                }
            }

            for (Camera.Size size : sizes) {
                // Next comes the first size with exactly the same float aspect ratio, so 1280x720
                // can map to 1920x1080; failing that, the first listed size.
                if ((size.width * 1.f) / size.height == (width * 1.f) / height) {
                    board[0] = size.width;
                    board[1] = size.height;
                    return board;
                }
            }

            board[0] = sizes.get(0).width;
            board[1] = sizes.get(0).height;
        } finally {
            camera.release();
        }

        return board;
    }

    public static int findBestFps(int cameraIndex, int maxFps) {
        // Preview fps ranges are in thousandths, so a maxFps of 30 becomes 30000.
        int controlFps = maxFps * 1000;
        int controlDiff = controlFps;
        int bestFps = controlFps;

        Camera camera = null;
        try {
            camera = Camera.open(cameraIndex);
            List<int[]> targetFpsList = camera.getParameters().getSupportedPreviewFpsRange();
            for (int[] targetFps : targetFpsList) {
                // Only fixed ranges count, and the strict comparison keeps the earlier one on a
                // tie. For example, fixed 15000 and 24000 entries give diffs 15000 and 6000, so
                // the result is 24.
                if (targetFps[0] == targetFps[1]) {
                    int diff = Math.abs(controlFps - targetFps[0]);
                    if (diff < controlDiff) {
                        controlDiff = diff;
                        bestFps = targetFps[0];
                    }
                }
            }
        } catch (Exception e) {
            // ignored
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
        // With no fixed range closer than maxFps itself, or on any camera error, maxFps is
        // returned; integer division truncates, so a fixed 29970 entry would give 29.
        return bestFps / 1000;
    }
}
