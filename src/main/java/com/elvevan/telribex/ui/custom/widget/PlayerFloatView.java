/*
 * A half-transparent image view that carries a FloatViewTouchListener and registers with
 * CallbackHub as a ProfileListener, though both of its callbacks are empty. It adds itself to the
 * hub when built and again on every attach, and removes itself from the hub's listener list on
 * detach.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.player.FloatViewTouchListener;
import app.grant.dialog.CallbackHub;
import app.grant.dialog.ProfileListener;

public class PlayerFloatView extends AppCompatImageView implements ProfileListener {
    public PlayerFloatView(Context context) {
        this(context, null);
    }

    public PlayerFloatView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerFloatView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView();
    }

    public final void setupView() {
        CallbackHub.getInstance().addListener(this);
        // Alpha 0.5 draws the image at half opacity.
        setAlpha(0.5f);
        setOnTouchListener(new FloatViewTouchListener(true));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CallbackHub.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        // Leaves the hub's listener list when the view leaves the window.
        CallbackHub.getInstance().listeners.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onProfileReceived(String info) {

    }

    @Override
    public void onOrientationChange(int i) {

    }
}
