/*
 * Pass-through filter that also pushes each sample to one RTMP publisher, which every instance
 * shares through the static RtmpSession. configure copies the bundle and starts the session only
 * when rtmp_push_url is present. feed sends samples to the publisher while the filter is neither
 * stopped nor muted, and always forwards them to the next filter. stop and setMute act on the
 * shared publisher directly, and release stops and releases it.
 */
package app.selnedor;

import android.os.Bundle;

import app.media.filter.BaseFilter;
import app.media.filter.Filter;
import app.media.rtmp.RtmpPublisher;

import com.cylara.draterio.core.StreamSample;
import com.cylara.draterio.rtmp.RTMP;

public class SelneDorFilter extends BaseFilter {
  public interface PublishListener {
    void onPublishStopped();
  }

  public boolean hasPushUrl;

  public SelneDorFilter(int trackType, Filter nextFilter) {
    super("SelneDorFilter", trackType, nextFilter);
    this.hasPushUrl = false;

    // Only filters with trackType 2 register setCallback.
    if (trackType == 2) {
      this.callbacks.put("setCallback", new PublishCallback(this));
    }
  }

  @Override
  public void configure(Bundle bundle) {
    this.muted = false;
    this.stopped = false;
    this.config = new Bundle(bundle);
    this.hasPushUrl = this.config.containsKey("rtmp_push_url");

    if (this.hasPushUrl) {
      RtmpSession.start(bundle);
    }
  }

  @Override
  public void release() {
    RtmpSession.stop();
  }

  @Override
  public void stop() {
    this.stopped = true;
    RtmpSession.rtmpListener.stop();
  }

  @Override
  public void setMute(boolean enable) {
    this.muted = enable;
    RtmpSession.rtmpListener.setMute(enable);
  }

  @Override
  public boolean feed(Object arg) {
    if (!this.stopped && !this.muted && this.hasPushUrl) {
      StreamSample sample = (StreamSample) arg;
      // Position and limit are restored after publishing, even on failure, so the next filter
      // reads the same bytes.
      int position = sample.data.position();
      int limit = sample.data.limit();
      try {
        RtmpSession.rtmpListener.feed(arg);
      } finally {
        sample.data.position(position).limit(limit);
      }
    }

    return this.next != null ? this.next.feed(arg) : true;
  }

  public static class RtmpSession {
    public static PublishListener callback = null;

    public static final RtmpPublisher rtmpListener = new RtmpPublisher() {
      @Override
      public void onConnect(RTMP rtmp) {
        // callback is read once, so a concurrent clear cannot null it between the check and the
        // call.
        PublishListener listener = callback;
        if (listener != null) {
          listener.onPublishStopped();
        }
      }
    };

    public static boolean started = false;

    /**
     * start and stop are synchronized and guarded by started, so repeated calls do nothing; stop
     * also clears the listener.
     */
    public synchronized static void start(Bundle bundle) {
      if (!started) {
        started = true;
        rtmpListener.configure(bundle);
        rtmpListener.start();
      }
    }

    public synchronized static void stop() {
      if (started) {
        started = false;
        callback = null;
        rtmpListener.stop();
        rtmpListener.release();
      }
    }
  }
}
