/*
 * Gives the decoder the Surface of a bound SurfaceView and schedules a decoder reset when that
 * surface appears or changes. Binding registers this class as the holder callback and resets at
 * once if the surface is already valid. Surface creation requests a reset with true, and size
 * changes with false. When the surface is destroyed and resetCount is not positive, message 101 is
 * posted.
 */
package app.render;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.cylara.utils.Log;

import draterio.video.codec.AbstractVideoPlayer;
import app.media.filter.Filter;
import app.util.ErrorReporter;

public final class SurfaceViewPlayer extends AbstractVideoPlayer implements SurfaceHolder.Callback {
    public SurfaceView surfaceView;

    public SurfaceViewPlayer(Filter next) {
        super("SurfaceViewPlayer", next);
    }

    @Override
    public Surface getDecoderSurface() {
        // Null when no view is bound; the holder's surface may exist but be invalid, so callers
        // check isValid.
        return surfaceView == null ? null : surfaceView.getHolder().getSurface();
    }

    @Override
    public void bindView(View view) {
        if (view instanceof SurfaceView) {
            Surface surface;
            // Binding the same view again does nothing; a different view first unbinds the current
            // one.
            if (view == surfaceView) return;

            bindView((View) null);

            surfaceView = (SurfaceView) view;
            surfaceView.getHolder().addCallback(this);
            surface = getDecoderSurface();
            if (surface != null && surface.isValid()) {
                // If the surface already exists, surfaceCreated may already have fired, so the
                // reset is requested here.
                scheduleReset(false);
            }
        } else if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            surfaceView = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Log.info(name, "surfaceCreated()");
        scheduleReset(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        Log.info(name, "surfaceChanged(%d, %d)", w, h);
        scheduleReset(false);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.info(name, ErrorReporter.newBuilder("surfaceDestroyed(), resetCount:").append(resetCount).toString());
        if (resetCount <= 0) {
            post(101);
        }
    }
}
