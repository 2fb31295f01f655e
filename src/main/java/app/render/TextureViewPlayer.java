/*
 * Gives the decoder a Surface built over a bound TextureView's SurfaceTexture and schedules
 * decoder resets as that texture appears or is resized. Binding makes this class the view's
 * texture listener. If the next filter is itself a texture listener, each texture event is
 * forwarded to it after this class handles it. On destruction, message 101 is posted when
 * resetCount is not positive. The return value is the delegate's answer, or true when there is no
 * delegate.
 */
package app.render;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.cylara.utils.Log;

import draterio.video.codec.AbstractVideoPlayer;
import app.media.filter.Filter;
import app.util.ErrorReporter;

public final class TextureViewPlayer extends AbstractVideoPlayer implements TextureView.SurfaceTextureListener {
    public TextureView textureView;
    public TextureView.SurfaceTextureListener delegateListener;

    public TextureViewPlayer(Filter next) {
        super("TextureViewPlayer", next);
    }

    @Override
    public Surface getDecoderSurface() {
        // Each call wraps the texture in a new Surface; it is null when no view is bound or the
        // texture does not exist yet.
        if (textureView != null) {
            SurfaceTexture jSurfaceTexture = textureView.getSurfaceTexture();
            if (jSurfaceTexture != null) {
                return new Surface(jSurfaceTexture);
            }
        }
        return null;
    }

    @Override
    public void bindView(View view) {
        if (view instanceof TextureView) {
            Surface surface;
            if (view == textureView) return;

            bindView((View) null);

            textureView = (TextureView) view;
            textureView.setSurfaceTextureListener(this);
            // A TextureView keeps a single texture listener, so forwarding to next keeps that
            // filter informed after this class replaces its listener.
            if (next instanceof TextureView.SurfaceTextureListener) {
                delegateListener = (TextureView.SurfaceTextureListener) next;
            }
            surface = getDecoderSurface();
            if (surface != null && surface.isValid()) {
                scheduleReset(false);
            }
            // This surface only tests validity, so it is released whether or not a reset was
            // scheduled.
            if (surface != null) {
                surface.release();
            }
        } else if (textureView != null) {
            textureView.setSurfaceTextureListener(null);
            // Unbinding also drops the delegate, so no further events reach the next filter.
            delegateListener = null;
            textureView = null;
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.info(name, "onSurfaceTextureAvailable(%d, %d)", width, height);
        scheduleReset(true);
        if (delegateListener != null) {
            delegateListener.onSurfaceTextureAvailable(surface, width, height);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.info(name, "onSurfaceTextureSizeChanged(%d, %d)", width, height);
        scheduleReset(false);
        if (delegateListener != null) {
            delegateListener.onSurfaceTextureSizeChanged(surface, width, height);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.info(name, ErrorReporter.newBuilder("onSurfaceTextureDestroyed(), resetCount:").append(resetCount).toString());
        if (resetCount <= 0) {
            post(101);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return delegateListener != null ? delegateListener.onSurfaceTextureDestroyed(surface) : true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
        if (delegateListener != null) {
            delegateListener.onSurfaceTextureUpdated(surface);
        }
    }
}
