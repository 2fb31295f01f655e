/*
 * Hosts a video surface and a title inside a layout, and drives an RTMP pull stream into a
 * FilterManager that renders on that surface. play stores the URL, tears down any running stream
 * and rebuilds the filters. It starts the stream at once if the surface is valid; otherwise
 * surfaceCreated starts it later, and surfaceDestroyed releases it. Stream callbacks arrive
 * through the anonymous RtmpPlayer, which pushes every sample into the FilterManager and posts
 * messages to a Handler, so onPlaying and onClosed run on the thread that built the view. The
 * playerRunning flag lets the surface path and the API path both call startPlayer and
 * releasePlayer without doubling up.
 */
package com.cylara.draterio.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cylara.draterio.android.R;
import com.cylara.draterio.core.StreamSample;
import com.cylara.utils.Log;

import app.media.filter.CodecFilter;
import app.media.filter.FilterManager;
import app.media.rtmp.RtmpPlayer;

/**
 * An RTMP player.
 */
public class RtmpPlayerLayout extends RelativeLayout implements Handler.Callback {

    private static final String TAG = "RtmpPlayerLayout";

    /**
     * Message codes posted from the stream callbacks to handleMessage; this class only needs them
     * to be distinct from each other.
     */
    private static final int MSG_PLAYER_CLOSED      = 0x65;
    private static final int MSG_PLAYER_PLAYING     = 0x66;
    private static final int MSG_PLAYER_ERROR       = 0x64;

    // UI
    public View        layoutView;
    public SurfaceView videoView;
    public TextView    titleView;

    // handler
    public Handler handler;

    // player
    public final FilterManager player = new FilterManager();

    // status
    public String url;
    /**
     * Set on the handler thread when the first matching video sample is reported. onSample reads
     * it on the stream side so it does not post a message for every sample, and handleMessage
     * checks it again so onPlaying runs once per start even if several messages were queued.
     * startPlayer, releasePlayer and the closed message all reset it.
     */
    public boolean firstFrameShown;
    /**
     * True between startPlayer and releasePlayer. Both methods check it, so a repeated call, such
     * as stop followed by surfaceDestroyed, only logs the second time.
     */
    public boolean playerRunning;

    // Player events
    public final RtmpPlayer streamListener = new RtmpPlayer() {

        @Override
        public void notifyError(String reason) {
            RtmpPlayerLayout.this.handler.sendEmptyMessage(MSG_PLAYER_ERROR);
        }

        @Override
        public void release2() {
            RtmpPlayerLayout.this.handler.sendEmptyMessage(MSG_PLAYER_CLOSED);
        }

        @Override
        public void onSample(StreamSample sample) {
            // Track 2 is the one configured with the width and height bundle in startPlayer. A
            // sample on it with subtype 1, while no frame has been shown, posts the playing
            // message. Every sample, matching or not, is then pushed to the FilterManager under
            // its own track id.
            if (!firstFrameShown && sample.trackId == 2 && sample.subtype == 1) {
                RtmpPlayerLayout.this.handler.sendEmptyMessage(MSG_PLAYER_PLAYING);
            }
            player.pushFrame(sample.trackId, sample);
        }
    };

    // Video view events
    public final SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            Log.info(TAG, "[surfaceCreated]"+holder);
            // Starting here covers the case where play ran before the surface existed; if no URL
            // has been set yet, startPlayer returns without doing anything.
            onSurfaceCreated(RtmpPlayerLayout.this);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.info(TAG, "[surfaceDestroyed]"+holder);
            // The stream goes down with the surface and is started again by the next
            // surfaceCreated, using the stored URL.
            onSurfaceDestroyed(RtmpPlayerLayout.this);
        }
    };

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  CONSTRUCTOR
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public RtmpPlayerLayout(Context context) {
        super(context);

        // init views
        initViews(context);
    }

    public RtmpPlayerLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // init views
        initViews(context);
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  PUBLIC APIs
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    public void onClosed() {
        Log.info(TAG, "onClosed");
    }

    public void onPlaying() {
        Log.info(TAG, "onPlaying");
    }

    /**
     * The URL is stored before releasePlayer and startPlayer run because startPlayer reads it. The
     * old stream is released before the filters of tracks 1 and 2 are cleared and recreated.
     * videoOnly picks the filter set id passed to createFilters: 902 when true, 901 otherwise.
     */
    public void play(String pullUrl, boolean videoOnly) {
        Log.info(TAG, pullUrl+" videoOnly="+videoOnly);

        // save url
        url = pullUrl;

        setTitle(url);

        // stop player
        releasePlayer();

        // clear filters
        player.clearFilters(1);
        player.clearFilters(2);

        // create filters
        player.createFilters(videoOnly ? 902 : 901);

        // start now only if the surface already exists, otherwise surfaceCreated starts it
        Surface surface = videoView.getHolder().getSurface();
        // getSurface can return a Surface that is not yet valid, so isValid is checked as well;
        // when the check fails, surfaceCreated calls startPlayer later.
        if (surface != null && surface.isValid())
            startPlayer();
    }

    public void setTitle(String title) {
        // findViewById gives null when the inflated layout has no tvTitle, so the title is then
        // silently skipped.
        if (titleView != null)
            titleView.setText(title);
    }

    public void stop() {
        releasePlayer();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  PRIVATE METHODS
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * Surface events
     */
    public static void onSurfaceCreated(RtmpPlayerLayout o) {
        o.startPlayer();
    }

    public static void onSurfaceDestroyed(RtmpPlayerLayout o) {
        o.releasePlayer();
    }

    /**
     * Create view and initialize
     * @param context the context
     */
    public final void initViews(final Context context) {

        // create ui
        layoutView = LayoutInflater.from(context).inflate(R.layout.layout_rtmpplayer, this);

        // find views
        this.titleView   = layoutView.findViewById(R.id.tvTitle);
        // Inflating with this as root makes the layout's views children of this layout. The
        // Handler binds to the Looper of the thread running the constructor, normally the UI
        // thread, and handleMessage runs there.
        this.videoView   = layoutView.findViewById(R.id.videoView);

        // set video view
        videoView.getHolder().addCallback(surfaceCallback);

        // create message handler
        handler = new Handler(this);
    }

    public final void releasePlayer() {
        // Clears both flags first, then stops the stream, unbinds the surface, releases the
        // filters of tracks 1 and 2, and releases the listener last.
        Log.info(TAG, "-playerDeinit- isPlaying="+playerRunning+", "+toString());

        // stopped? return
        if (!playerRunning)
            return;

        // reset status
        this.firstFrameShown = false;
        this.playerRunning    = false;

        // stop stream
        streamListener.stop();

        // unbind surfaceview
        player.bindVideoView(null);

        // release filters
        player.releaseFilters(1);
        player.releaseFilters(2);

        // release stream listener
        streamListener.release();
    }

    public final void startPlayer() {
        // Needs a non-empty URL and a stopped player. It binds the surface, then configures track
        // 1 with a 48000 Hz, 2-channel bundle using codec id 61 and track 2 with a 1280x720 bundle
        // using codec id 31. Each bundle carries the MIME string CodecFilter derives from its id.
        // The stream is configured with the URL and started only after both tracks are configured.
        Log.info(TAG, "-playerInit- isPlaying="+playerRunning+", "+toString());

        // started? return
        if (playerRunning || TextUtils.isEmpty(url))
            return;

        // set status
        this.playerRunning = true;
        this.firstFrameShown = false;

        // bind surfaceview
        player.bindVideoView(videoView);

        // configure audio
        Bundle aac = new Bundle();
        aac.putInt("sampleRate", 48000);
        aac.putInt("channels", 2);
        aac.putInt("codec", 61);
        aac.putString("mime", CodecFilter.mimeTypeFromCodec(61));
        player.configure(1, aac);

        // configure video
        Bundle h264 = new Bundle();
        h264.putInt("width", 1280);
        h264.putInt("height", 720);
        h264.putInt("codec", 31);
        h264.putString("mime", CodecFilter.mimeTypeFromCodec(31));
        player.configure(2, h264);

        // create player stream
        Bundle stream = new Bundle();
        stream.putString("rtmp_pull_url", url);

        // stream listener
        streamListener.configure(stream);
        streamListener.start();
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    //
    //  MESSAGE HANDLER
    //
    ////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public boolean handleMessage(Message msg) {
        // Always returns true, so the Handler treats every message as consumed. The closed message
        // resets firstFrameShown so a later stream can report playing again.
        switch (msg.what) {
            case MSG_PLAYER_ERROR:
                break;

            case MSG_PLAYER_CLOSED:
                this.firstFrameShown = false;
                onClosed();
                break;

            case MSG_PLAYER_PLAYING:
                if (!firstFrameShown) {
                    firstFrameShown = true;
                    onPlaying();
                }
                break;
        }
        return true;
    }
}
