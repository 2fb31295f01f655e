package com.zallevan.client.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cylara.draterio.android.R;
import com.cylara.utils.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import app.loading.anim.FadeOutRunnable;
import app.loading.anim.LoadingProgressListener;

/**
 * Loading screen of the cloud-app player: a looping animation and a progress bar with a thumb
 * and a percentage. The progress runs from 0 to 100 % (LoadingProgressListener), halts at 30 %
 * until the stream reports it is loaded, and once both the progress and the loading are done the
 * view fades out (FadeOutRunnable), which tells the player's handler to show the menu (5013).
 */
public class CloudAppLoadingView extends FrameLayout {

    private static final String TAG = "AcsLoadingView";

    /** Steps of the progress animation; LoadingProgressListener divides by the same 2000. */
    private static final int PROGRESS_STEPS = 2000;
    private static final long FAST_LAUNCH_DURATION = 2000L;
    private static final long LAUNCH_DURATION = 6000L;

    public Handler handler;
    public GifView gifView;
    public ProgressBar progressBar;
    public TextView percentText;
    public View thumb;
    /** Set when the player reports the loading finished (first frame). */
    public final AtomicBoolean loaded = new AtomicBoolean(false);
    /** The progress animation. */
    public ValueAnimator player;
    public boolean fastLaunch;

    public CloudAppLoadingView(Context context) {
        this(context, null);
    }

    public CloudAppLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudAppLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.player_view_loading, this);
        gifView = findViewById(R.id.loading_gif);
        progressBar = findViewById(R.id.loading_progress);
        percentText = findViewById(R.id.loading_percent);
        thumb = findViewById(R.id.loading_thumb);
        progressBar.setMax(100);
    }

    /**
     * A fast launch (the player opens before the stream is up) runs the progress in a third of
     * the time.
     */
    public void setFastLaunch(boolean fastLaunch) {
        this.fastLaunch = fastLaunch;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void start() {
        // Without fast launch the player opens once the stream is up (status 5), so it is loaded
        // already; a fast launch opens it before, and message 5 tells when the stream is up.
        loaded.set(!fastLaunch);
        setAlpha(1.0f);
        setVisibility(View.VISIBLE);
        gifView.start();
        player = ValueAnimator.ofInt(0, PROGRESS_STEPS);
        player.setDuration(fastLaunch ? FAST_LAUNCH_DURATION : LAUNCH_DURATION);
        player.setInterpolator(new LinearInterpolator());
        player.addUpdateListener(new LoadingProgressListener(this));
        player.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Full progress: hides once the stream is loaded too, else onLoadingFinished does.
                if (loaded.get()) {
                    post(new FadeOutRunnable(CloudAppLoadingView.this));
                }
            }
        });
        player.start();
    }

    /**
     * The stream is up: the progress resumes from where it halted and the view fades out at its
     * end, or at once if the progress already ended.
     */
    public void onLoadingFinished() {
        Log.info(TAG, "onLoadingFinished");
        if (loaded.getAndSet(true)) {
            return;
        }
        if (null == player) {
            return;
        }
        if (player.isPaused()) {
            player.resume();
        } else if (!player.isRunning()) {
            post(new FadeOutRunnable(this));
        }
    }

    /**
     * The session ended before or while loading: the animations stop where they are.
     */
    public void onTerminated() {
        Log.info(TAG, "onTerminated");
        stopAnimations();
    }

    public void release() {
        stopAnimations();
        handler = null;
    }

    public void stopAnimations() {
        if (null != player) {
            player.removeAllListeners();
            player.removeAllUpdateListeners();
            player.cancel();
        }
        gifView.stop();
    }

    /**
     * Called when the fade-out has ended and the view is gone.
     */
    public static void onHidden(CloudAppLoadingView view) {
        Log.info(TAG, "loading view hidden");
        view.release();
    }
}
