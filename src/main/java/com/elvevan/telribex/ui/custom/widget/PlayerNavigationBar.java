/*
 * A three-button bar whose images send fixed key codes to the remote session through
 * TelriBexClient. The order of the buttons in their container is stored as a boolean preference:
 * updateButtonOrder applies the saved order, and toggleButtonSide flips and saves it. Button ids
 * come from the tvsdk R class, while the layout, container id and strings come from the app's R
 * class.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.telribex.client.api.TelriBexClient;
import com.huawei.cloud.tvsdk.R;

import mobile.common.utils.android.ToastUtil;
import app.grant.dialog.CallbackHub;
import app.grant.dialog.ProfileListener;
import app.di.base.PreferenceHelper;

public class PlayerNavigationBar extends LinearLayout implements ProfileListener, View.OnClickListener {

    public LinearLayout buttonContainer;
    public ImageView leftButton;
    public ImageView midButton;
    public ImageView rightButton;
    /**
     * Backs the pref_navigation_bar_switch_left_or_right flag that records the button order.
     */
    public PreferenceHelper preferences;

    public PlayerNavigationBar(Context context) {
        this(context, null);
    }

    public PlayerNavigationBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerNavigationBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Must precede initView, since updateButtonOrder reads this preference during inflation.
        preferences = new PreferenceHelper(context);
        initView(context);
    }

    public final void initView(Context context) {
        CallbackHub.getInstance().addListener(this);
        View rootView = View.inflate(context, com.elvevan.telribex.R.layout.view_function_bar, this);
        buttonContainer = rootView.findViewById(com.elvevan.telribex.R.id.button_container);
        leftButton = rootView.findViewById(R.id.dm_img_back);
        midButton = rootView.findViewById(R.id.dm_img_home);
        rightButton = rootView.findViewById(R.id.dm_img_menu);
        leftButton.setOnClickListener(this);
        midButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        // Applies the saved order right away, so the bar opens in the last chosen arrangement.
        updateButtonOrder();
    }

    public void updateButtonOrder() {
        // True gives the order right, middle, left; otherwise the order is left, middle, right.
        if (preferences.getBoolean("pref_navigation_bar_switch_left_or_right")) {
            // Clearing first keeps each image in the container exactly once after it is re-added.
            buttonContainer.removeAllViews();
            buttonContainer.addView(rightButton);
            buttonContainer.addView(midButton);
            buttonContainer.addView(leftButton);
        } else {
            buttonContainer.removeAllViews();
            buttonContainer.addView(leftButton);
            buttonContainer.addView(midButton);
            buttonContainer.addView(rightButton);
        }
    }

    public void toggleButtonSide() {
        // Does nothing while the bar or any ancestor is hidden, so the order only changes when the
        // bar can be seen.
        if (isShown()) {
            if (preferences.getBoolean("pref_navigation_bar_switch_left_or_right")) {
                buttonContainer.removeAllViews();
                buttonContainer.addView(leftButton);
                buttonContainer.addView(midButton);
                buttonContainer.addView(rightButton);
                // The flag is saved as the inverse of what was read, so the next updateButtonOrder
                // reproduces this order.
                preferences.putBoolean("pref_navigation_bar_switch_left_or_right", false);
                ToastUtil.show(com.elvevan.telribex.R.string.nav_switch_left);
            } else {
                buttonContainer.removeAllViews();
                buttonContainer.addView(rightButton);
                buttonContainer.addView(midButton);
                buttonContainer.addView(leftButton);
                preferences.putBoolean("pref_navigation_bar_switch_left_or_right", true);
                ToastUtil.show(com.elvevan.telribex.R.string.nav_switch_right);
            }
        }
    }

    public void toggleVisibility() {
        // Each visibility change is announced with a toast.
        if (isShown()) {
            setVisibility(View.GONE);
            ToastUtil.show(com.elvevan.telribex.R.string.nav_hide);
        } else {
            setVisibility(View.VISIBLE);
            ToastUtil.show(com.elvevan.telribex.R.string.nav_show);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        CallbackHub.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        CallbackHub.getInstance().listeners.remove(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onProfileReceived(String info) {

    }

    @Override
    public void onOrientationChange(int type) {

    }

    @Override
    public void onClick(View v) {
        // -1 marks an id without a key mapping, so such clicks send nothing.
        int keyCode = -1;
        switch (v.getId()) {
            case R.id.dm_img_back:
                // The three codes are passed to sendKeyEvent unchanged.
                keyCode = 304;
                break;
            case R.id.dm_img_home:
                keyCode = 303;
                break;
            case R.id.dm_img_menu:
                keyCode = 187;
                break;
        }
        if (-1 != keyCode) {
            TelriBexClient.sendKeyEvent(keyCode);
        }
    }
}
