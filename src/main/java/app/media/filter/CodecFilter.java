/*
 * Base for filters that drive an Android MediaCodec on the HandlerWorker parent, adding a direct
 * input buffer, a pending buffer index and per-filter frame stats. Static helpers map the numeric
 * stream and codec types to track types and MIME strings. They also wrap each codec or AudioRecord
 * lifecycle call so that it is logged first, and any exception is reported and turned into a false
 * result.
 */
package app.media.filter;

import android.annotation.TargetApi;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.os.Build;

import com.cylara.utils.Log;

import app.util.ErrorReporter;

import java.nio.ByteBuffer;

@TargetApi(21)
public abstract class CodecFilter extends HandlerWorker {
    public final ByteBuffer inputBuffer = ByteBuffer.allocateDirect(4096);
    public MediaCodec codec;
    public int pendingIndex;
    public final FrameStats logger;

    public CodecFilter(String name, int trackType, Filter next) {
        super(name, trackType, next);
        // The stats label is "a" plus the name for track type 1, and "v" plus the name for any
        // other type.
        logger = new FrameStats((trackType == 1 ? "a" : "v") + name, trackType);
    }

    /**
     * Maps 3 to 2 and 1 to 1; every other value gives 0.
     */
    public static int toTrackType(int nbcType) {
        if (nbcType == 3) return 2;
        if (nbcType == 1) return 1;
        return 0;
    }

    /**
     * Returns null for any type other than 1 or 2, so callers must handle a missing MIME.
     */
    public static String mimeTypeFromStream(int nbcType) {
        if (nbcType == 1) {
            return "audio/mp4a-latm";
        } else if (nbcType == 2) {
            return "video/avc";
        }
        return null;
    }

    public static String mimeTypeFromCodec(int nbcCodec) {
        if (nbcCodec == 31) {
            return "video/avc";
        } else if (nbcCodec == 32) {
            return "video/hevc";
        } else if (nbcCodec == 61) {
            return "audio/mp4a-latm";
        } else if (nbcCodec == 62) {
            return "audio/opus";
        }
        return null;
    }

    /**
     * The wrappers here share one pattern: log, call, and on any exception report it under the tag
     * and return false, so callers branch on the boolean rather than catching.
     */
    public static boolean flushCodec(String tag, MediaCodec codec) {
        try {
            Log.info(tag, "codec.flush()");
            codec.flush();
        } catch (Exception e) {
            ErrorReporter.report(e, tag);
            return false;
        }
        return true;
    }

    public static boolean startCodec(String tag, MediaCodec codec) {
        try {
            Log.info(tag, "codec.start()");
            codec.start();
        } catch (Exception e) {
            ErrorReporter.report(e, tag);
            return false;
        }
        return true;
    }

    public static boolean releaseCodec(String tag, MediaCodec codec) {
        try {
            Log.info(tag, "codec.release()");
            codec.release();
        } catch (Exception e) {
            ErrorReporter.report(e, tag);
            return false;
        }
        return true;
    }

    public static boolean releaseRecord(String tag, AudioRecord record) {
        try {
            Log.info(tag, "audioRecord.release()");
            record.release();
        } catch (Exception e) {
            ErrorReporter.report(e, tag);
            return false;
        }
        return true;
    }

    public static boolean stopCodec(String tag, MediaCodec codec) {
        try {
            Log.info(tag, "codec.stop()");
            codec.stop();
        } catch (Exception e) {
            ErrorReporter.report(e, tag);
            return false;
        }
        return true;
    }

    public static boolean setCodecCallback(String tag, MediaCodec codec, MediaCodec.Callback myCallback) {
        try {
            Log.info(tag, "codec.setCallback()");
            codec.setCallback(myCallback);
        } catch (Exception e) {
            ErrorReporter.report(e, tag);
            return false;
        }
        return true;
    }

    public String getMimeType() {
        // Reads the "mime" entry from the bundle kept by configure; before the first configure,
        // config is null and this throws NullPointerException.
        return config.getString("mime");
    }

    public static MediaCodec createEncoder(String mimeType) {
        try {
            MediaCodec result = MediaCodec.createEncoderByType(mimeType);
            // The codec's own name is logged only on SDK 18 and up; older levels log an empty
            // name.
            Log.info("MCFilter", "createEncoderByType(" +
                    (Build.VERSION.SDK_INT >= 18 ? result.getName() : "") + ", " + mimeType + ") = " + result);
            return result;
        } catch (Exception e) {
            // On failure the error is reported and the method falls through to return null, so
            // callers must check for null before using the codec.
            ErrorReporter.report(e, "MCFilter");
        }
        return null;
    }

    public static MediaCodec createDecoder(String mimeType) {
        try {
            MediaCodec result = MediaCodec.createDecoderByType(mimeType);
            Log.info("MCFilter", "createDecoderByType(" +
                    (Build.VERSION.SDK_INT >= 18 ? result.getName() : "") + ", " + mimeType + ") = " + result);
            return result;
        } catch (Exception e) {
            ErrorReporter.report(e, "MCFilter");
        }
        return null;
    }
}
