/*
 * An ImageView that shows only a signal-quality icon. It registers with the PlayerEventDispatcher
 * singleton when constructed and again when attached, and unregisters when detached. onMessage
 * swaps between the bad and good drawables, and every other player callback is left empty.
 */
package com.telribex.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.cylara.draterio.android.R;

import app.auth.ui.PlayerEventDispatcher;
import app.auth.ui.PlayerEventListener;

public class FloatStatusView extends ImageView implements PlayerEventListener {

    public FloatStatusView(Context context) {
        this(context, null);
    }

    public FloatStatusView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatStatusView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        registerStatusListener();
    }

    /**
     * Declared final, so subclasses cannot change what the constructor calls during construction.
     */
    public final void registerStatusListener() {
        PlayerEventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerEventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerEventDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void setMuteView(boolean unmuteButton) {

    }

    @Override
    public void onVisibilityChange(boolean visible) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onOrientationChange(int orientation) {

    }

    @Override
    public void onMessage(String type, String msg, boolean isBad) {
        // Only the flag is used; type and msg are not shown anywhere.
        if (isBad) {
            this.setImageResource(R.drawable.signal_btn_bad);
        } else {
            this.setImageResource(R.drawable.signal_btn_good);
        }
    }

    @Override
    public void start() {

    }

    @Override
    public void stop() {

    }
}
