/*
 * Audio (track type 1) variant of the MediaCodec decoder. It builds the codec setup from the
 * config bundle, installing the async callback before configuring when sync mode is off, and
 * ignores input errors and stop requests.
 */
package draterio.video.codec;

import android.os.Bundle;

import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.core.StreamSample;

import app.media.filter.Filter;
import app.media.filter.MediaConfigHelper;

public final class MCAudioDecoder extends MediaCodecDecoder {
    public MCAudioDecoder(Filter next) {
        super("MCAudioDecoder", 1, next);
    }

    @Override
    public boolean queueBundle(Bundle config) {
        MediaInfo info = MediaInfo.alloc().readFromBundle(trackType, config);
        if (!syncMode) {
            setCodecCallback(name, codec, createCodecCallback());
        }
        return MediaConfigHelper.configAudioDecoder(codec, info, config);
    }

    @Override
    public void reportInputError(String tag, StreamSample feed) {
        // do nothing
    }

    @Override
    public void onStop() {
        // do nothing
    }

    @Override
    public void setMute(boolean enabled) {
        muted = enabled;
        // Unmuting in sync mode restarts the output loop, because drainOutput stops reposting 104
        // while muted.
        if (!muted && syncMode) {
            post(104);
        }
    }
}
