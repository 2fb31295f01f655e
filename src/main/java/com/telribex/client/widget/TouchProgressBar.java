/*
 * Vertical slider view whose progress follows finger drags: an upward drag raises it and a
 * downward drag lowers it. Progress is kept in pixels against a maximum equal to the view's
 * height, which is read lazily once the height is known, and the inner ProgressBar shows that
 * pixel value. Listeners get the value as a 0 to 100 percentage with the drag direction, plus a
 * callback when the finger lifts or the gesture is cancelled.
 */
package com.telribex.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylara.draterio.android.R;

import app.auth.ui.ProgressResetTask;

/**
 * 自定义控件，竖向滑动ProgressBar
 */
public class TouchProgressBar extends FrameLayout{
    private static final String TAG = "TouchProgressBar";

    public View rootView;
    public ProgressBar progressBar;
    /**
     * 最大高度
     */
    public int maxProgress;
    /**
     * 当前的高度
     */
    public int progress = 0;
    /**
     * 上次触摸的Y坐标
     */
    public float touchY;

    public ProgressChangeListener  progressChangeListener;

    public TouchProgressBar(@NonNull Context context) {
        this(context, null);
    }

    public TouchProgressBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the layout into this view and keeps a reference to its inner ProgressBar; the
     * posted task runs later on the UI thread.
     */
    public TouchProgressBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rootView = View.inflate(context, R.layout.view_touch_progressbar, this);
        progressBar = rootView.findViewById(R.id.progress);
        post(new ProgressResetTask(this));
    }

    /**
     * Height is 0 before layout, so calling this too early leaves maxProgress at 0, and the zero
     * checks elsewhere call it again.
     */
    public final void refreshMaxProgress() {
        maxProgress = getHeight();
        Log.d(TAG, "getHeight = " + maxProgress);
        progressBar.setMax(maxProgress);
    }

    /** 基子滑动的方向 */
    public enum TouchEvent {
        UP, DOWN,
        /** 无 */
        NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (maxProgress == 0) {
            refreshMaxProgress();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen Y is stored so each move measures only the distance since the
                // previous event.
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float yo = event.getRawY() - touchY;
                com.cylara.utils.Log.info(TAG, "yo = " + yo);
                TouchEvent tEvent;
                // Screen Y grows downward, so a negative delta is an upward drag; a zero delta
                // counts as DOWN.
                if (yo < 0) {
                    com.cylara.utils.Log.info(TAG, "⬆");
                    tEvent = TouchEvent.UP;
                } else {
                    com.cylara.utils.Log.info(TAG, "⬇");
                    tEvent = TouchEvent.DOWN;
                }
                // Subtracting the delta raises progress on upward drags, e.g. progress 100 and yo
                // -30 give 130, before updateProgress clamps it.
                int progress = (int) (this.progress - yo);
                com.cylara.utils.Log.info(TAG, "progress = " + progress);
                updateProgress(progress, tEvent);
                touchY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (progressChangeListener != null) {
                    progressChangeListener.onTouchReleased();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, keeps the rest of the gesture coming to
        // this view.
        return true;
    }

    /**
     * 更新当前的progress
     * @param progress  新的progress
     * @param touchEvent 点击的方向，上  下
     *
     */
    public final void updateProgress(int progress, TouchEvent touchEvent) {
        Log.d(TAG, "progress == " + progress);
        // Clamps to [0, maxProgress] in pixels before comparing with the stored value.
        if (progress <= 0) {
            // 滑倒最下面，progress ~= 0
            progress = 0;
        }
        if (progress >= maxProgress) {
            // 滑倒最高
            progress = maxProgress;
        }

        // An unchanged value sends no callback, so repeated moves at an edge stay silent.
        if (this.progress == progress) {
            // 未改变
            return;
        } else {
            this.progress = progress;
        }
        // 保存新的progress
        progressBar.setProgress(this.progress);
        // Converts pixels to a percent with integer division, e.g. 130 of 400 gives 32; at 0 the
        // division is skipped.
        if (progress != 0) {
            progress = this.progress * 100 / maxProgress;
        }

        Log.d(TAG, "callback == " + progress);
        if (progressChangeListener != null) {
            progressChangeListener.onProgressChanged(progress, touchEvent);
        }
    }

    /**
     * 设置当前进度, tip: 进度范围[0, 100]
     */
    public void setProgress(int progress) {
        setProgressPercent(progress, TouchEvent.NONE);
    }

    /**
     * 设置当前进度, tip: 进度范围[0, 100]
     * @param percent 进度
     * @param touchEvent 滑动
     */
    public void setProgressPercent(int percent, TouchEvent touchEvent){
        float fraction = percent / 100f;

        // With no height yet, the update is posted to the view's queue and reads the height there;
        // e.g. 50 with a height of 400 becomes 200 pixels and a callback of 50.
        if (maxProgress == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    //刷新最大高度
                    refreshMaxProgress();
                    updateProgress((int) (fraction * maxProgress), touchEvent);
                }
            });
        }else{
            updateProgress((int) (fraction * maxProgress), touchEvent);
        }
    }


    public void setProgressChangeListener(ProgressChangeListener progressChangeListener) {
        this.progressChangeListener = progressChangeListener;
    }

    public interface ProgressChangeListener {

        /**
         * 滑动监听
         * @param progress  渐进进度 0-100
         * @param touchEvent 滑动方向
         */
        void onProgressChanged(int progress, TouchEvent touchEvent);


        /**
         * 释放touch
         */
        void onTouchReleased();
    }
}
