/*
 * Sends each stream sample to the native send routine under its track id, then passes it to the
 * next filter if one is set. It reports success only when the native call returns a positive
 * value.
 */
package app.filter;

import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.core.StreamSample;

import app.media.filter.BaseFilter;

public final class SenderFilter extends BaseFilter {
    public SenderFilter() {
        super("SenderFilter", 0, null);
    }

    @Override
    public boolean feed(Object data) {
        StreamSample sample = (StreamSample) data;
        int result = EvlaZa.nativeSendStream(sample.trackId, sample);
        // The sample is passed on even when the send fails, so downstream filters see every input.
        if (next != null) {
            next.feed(data);
        }
        return result > 0;
    }
}
