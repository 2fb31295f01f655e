/*
 * A player overlay with a tappable menu panel. Whenever the orientation callback fires, it
 * re-inflates a portrait or landscape menu layout into menuContainer and re-binds the child views
 * and click handlers. It registers with the PlayerEventDispatcher singleton. onMessage updates the
 * ping readout, setMuteView and setProfileView show mute and quality state, and start/stop show or
 * hide the whole overlay. Taps go through one onClick that sends numeric commands to
 * CloudClientInternal and then records a named tracking event. Menu visibility is tied to whether
 * rootView is clickable, and that flag survives re-inflation.
 */
package com.telribex.client.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.cylara.draterio.android.R;

import app.prefs.AppUtils;

import app.player.ui.CloudClientInternal;
import app.auth.ui.PlayerEventDispatcher;
import app.auth.ui.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

public class DefaultLayout extends RelativeLayout implements PlayerEventListener {
    public ViewGroup rootView;
    public LinearLayout menuContainer;
    public TextView debugTrigger;
    public View menuView;
    public ViewGroup menuRoot;
    public TextView pingText;
    public TextView switchText;
    public TextView muteText;
    public TextView sysText;
    public TextView navigationText;
    public TextView authText;
    public TextView audienceText;
    public Button exitButton;
    public TextView shareText;
    public TextView uploadText;
    /**
     * Holds the portrait menu layout until onOrientationChange picks another one.
     */
    public int layoutId = R.layout.view_default_menu_port;
    /**
     * Indexes 0 to 3 hold the auto, speed, normal and high entries in that order. This matches the
     * value sent with command 5008 and the index that setProfileView highlights. The list is
     * refilled on each re-inflation.
     */
    public List<TextView> profileViews = new ArrayList<>();
    /**
     * -1 means no profile has been chosen yet. setProfileView ignores it, so no entry is
     * highlighted until a value from 0 to 3 arrives.
     */
    public int profile = -1;

    public DefaultLayout(Context context) {
        this(context, null);
    }

    public DefaultLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DefaultLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the fixed outer shell. menuContainer must be found here before
        // onOrientationChange runs, because the orientation-specific menu is placed inside it.
        View rootView = inflate(context, R.layout.view_default, this);
        this.rootView = rootView.findViewById(R.id.dm_root);
        menuContainer = rootView.findViewById(R.id.menu_container);
        // Builds the portrait menu at once, so every view field is set before the next line
        // registers for player callbacks.
        onOrientationChange(Configuration.ORIENTATION_PORTRAIT);
        PlayerEventDispatcher.getInstance().addListener(this);
    }

    /**
     * Searches only the currently inflated menu, so the returned views are replaced after each
     * orientation change.
     */
    public View findChildView(@IdRes int resId) {
        return menuView.findViewById(resId);
    }

    /**
     * Showing the menu dims the overlay and sets a click listener on rootView, which also makes it
     * clickable. Hiding clears that flag. onOrientationChange reads the same flag to restore this
     * visibility after re-inflation.
     */
    public void setMenuVisible(boolean visible) {
        if (visible) {
            menuRoot.setVisibility(VISIBLE);
            rootView.setBackgroundColor(Color.parseColor("#bfc7c7c7"));
            // With this listener, a tap on the dimmed area outside the panel reaches onClick as
            // dm_root and closes the menu.
            rootView.setOnClickListener(this);
        } else {
            menuRoot.setVisibility(GONE);
            rootView.setBackgroundColor(getResources().getColor(R.color.transparent));
            rootView.setClickable(false);
        }
    }

    @Override
    public void onVisibilityChange(boolean visible) {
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

    public TextView getDebugTrigger() {
        return debugTrigger;
    }

    /**
     * Any value other than portrait, including undefined, selects the landscape layout.
     */
    @Override
    public void onOrientationChange(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutId = R.layout.view_default_menu_port;
        } else {
            layoutId = R.layout.view_default_menu_land;
        }
        // Removes the previous menu so only one copy stays attached. Every field reference below
        // is then replaced with a view from the new copy.
        menuContainer.removeAllViews();
        // Inflated without a parent and attached explicitly a few lines below.
        menuView = inflate(getContext(), layoutId, null);
        RotationLayout rotationContainer = menuView.findViewById(R.id.rotation_container);
        // Only a layout that contains a rotation_container is turned, by 270 degrees, and only
        // when the orientation is not undefined.
        if (rotationContainer != null && orientation != Configuration.ORIENTATION_UNDEFINED) {
            rotationContainer.setAngle(270);
        }
        menuContainer.addView(menuView);
        debugTrigger = (TextView) menuView.findViewById(R.id.debugTrigger);
        menuRoot = (ViewGroup) findChildView(R.id.dm_menu_root);
        pingText = (TextView) findChildView(R.id.dm_tv_ping);
        switchText = (TextView) findChildView(R.id.dm_tv_switch);
        muteText = (TextView) findChildView(R.id.dm_tv_mute);
        sysText = (TextView) findChildView(R.id.dm_tv_sys);
        navigationText = (TextView) findChildView(R.id.dm_tv_navigation);
        authText = (TextView) findChildView(R.id.dm_tv_auth);
        audienceText = (TextView) findChildView(R.id.dm_tv_audience);
        exitButton = (Button) findChildView(R.id.dm_btn_exit);
        shareText = (TextView) findChildView(R.id.dm_tv_share);
        uploadText = (TextView) findChildView(R.id.dm_tv_upload);
        profileViews.clear();
        profileViews.add((TextView) findChildView(R.id.dm_tv_prof_auto));
        profileViews.add((TextView) findChildView(R.id.dm_tv_prof_speed));
        profileViews.add((TextView) findChildView(R.id.dm_tv_prof_normal));
        profileViews.add((TextView) findChildView(R.id.dm_tv_prof_high));
        // Restores menu visibility from rootView's clickable flag, which setMenuVisible keeps in
        // step with whether the menu is shown.
        int visibility = rootView.isClickable() ? VISIBLE : GONE;

        menuRoot.setVisibility(visibility);
        navigationText.setSelected(AppUtils.isNavigationEnabled(getContext()));
        // A listener on the panel makes it clickable. Taps inside it are then consumed instead of
        // reaching rootView and closing the menu.
        menuRoot.setOnClickListener(this);
        switchText.setOnClickListener(this);
        muteText.setOnClickListener(this);
        sysText.setOnClickListener(this);
        navigationText.setOnClickListener(this);
        shareText.setOnClickListener(this);
        uploadText.setOnClickListener(this);
        authText.setOnClickListener(this);
        audienceText.setOnClickListener(this);
        for (TextView text : profileViews) {
            text.setOnClickListener(this);
        }

        exitButton.setOnClickListener(this);
        // Re-applies the last stored profile and the saved mute setting to the fresh views. A
        // profile of -1 is ignored.
        setProfileView(profile);
        setMuteView(AppUtils.getMuteSetting(getContext()));
    }

    @Override
    public void setMuteView(boolean unmute) {
        muteText.setSelected(!unmute);
    }

    @Override
    public void onClick(View v) {
        // Stays null in the branches that set no tracking name (panel tap, outside tap, mute) and
        // is passed to trackEvent as is.
        String event = null;
        if (v.getId() == R.id.dm_menu_root) {
            // Taps on the menu panel itself do nothing.
        } else if (v.getId() == R.id.dm_root) {
            if (menuRoot.isShown()) {
                setMenuVisible(false);
            }
        } else if (v.getId() == R.id.dm_tv_switch) {
            CloudClientInternal.getInstance().sendEvent(5002, 1);
            CloudClientInternal.getInstance().sendEvent(5003, 2007);
            event = "player_trace_switch_mode_professional";
        } else if (v.getId() == R.id.dm_tv_mute) {
            CloudClientInternal.getInstance().sendEvent(5001, null);
        } else if (v.getId() == R.id.dm_tv_sys) {
            // Closes the menu before sending command 5005.
            setMenuVisible(false);
            CloudClientInternal.getInstance().sendEvent(5005, null);
            event = "player_trace_click_reboot";
        } else if (v.getId() == R.id.dm_tv_navigation) {
            // Flips the selected state against the stored setting for immediate feedback. The
            // stored value is not changed here, and the next re-inflation reads it again.
            navigationText.setSelected(!AppUtils.isNavigationEnabled(getContext()));
            CloudClientInternal.getInstance().sendEvent(5014, null);
            event = "player_trace_click_navigation";
        } else if (v.getId() == R.id.dm_tv_auth) {
            CloudClientInternal.getInstance().sendEvent(5006, null);
            event = "player_trace_click_show_auth";
        } else if (v.getId() == R.id.dm_tv_audience) {
            CloudClientInternal.getInstance().sendEvent(5007, null);
            event = "player_trace_click_show_audience";
        } else if (v.getId() == R.id.dm_btn_exit) {
            CloudClientInternal.getInstance().sendEvent(5000, null);
            event = "player_trace_click_exit";
        } else if (v.getId() == R.id.dm_tv_share) {
            CloudClientInternal.getInstance().sendEvent(5003, 2001);
            event = "player_trace_click_share";
        } else if (v.getId() == R.id.dm_tv_upload) {
            CloudClientInternal.getInstance().sendEvent(5003, 2005);
            event = "player_trace_click_upload";
        } else if (v.getId() == R.id.dm_tv_prof_high) {
            // The four profile commands send the same 0 to 3 index used by profileViews and
            // setProfileView.
            CloudClientInternal.getInstance().sendEvent(5008, 3);
            event = "player_trace_switch_profile_high";
        } else if (v.getId() == R.id.dm_tv_prof_normal) {
            CloudClientInternal.getInstance().sendEvent(5008, 2);
            event = "player_trace_switch_profile_normal";
        } else if (v.getId() == R.id.dm_tv_prof_speed) {
            CloudClientInternal.getInstance().sendEvent(5008, 1);
            event = "player_trace_switch_profile_speed";
        } else if (v.getId() == R.id.dm_tv_prof_auto) {
            CloudClientInternal.getInstance().sendEvent(5008, 0);
            event = "player_trace_switch_profile_auto";
        }
        AppUtils.trackEvent(event);
    }

    @Override
    public void onMessage(String type, String msg, boolean isDelayed) {
        if (isDelayed) {
            pingText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.signal_bad, 0, 0, 0);
        } else {
            pingText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.signal_good, 0, 0, 0);
        }
        pingText.setText(msg);

    }

    @Override
    public void start() {
        // Starting shows the overlay with the menu collapsed. stop hides the overlay but leaves
        // the menu's own state alone.
        rootView.setVisibility(VISIBLE);
        setMenuVisible(false);
    }

    @Override
    public void stop() {
        rootView.setVisibility(GONE);
    }

    public void setProfileView(int profile) {
        // Out-of-range values, including the initial -1, leave both the stored profile and the
        // highlights unchanged.
        if (profile < 0 || profile > 3) {
            return;
        }
        this.profile = profile;
        int size = profileViews.size();
        for (int i = 0; i < size; i++) {
            TextView button = profileViews.get(i);
            // Null entries are skipped. For profile 2, index 2 (normal) gets the mute-style
            // background and indexes 0, 1 and 3 get the normal one.
            if (button != null) {
                if (i == profile) {
                    button.setBackgroundResource(R.drawable.shape_btn_mute);
                } else {
                    button.setBackgroundResource(R.drawable.shape_btn_normal);
                }
            }
        }
    }
}
