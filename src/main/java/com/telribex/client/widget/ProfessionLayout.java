/*
 * A horizontal control bar that inflates one fixed layout. Its exit, mute, switch, share and
 * profile views all feed a single onClick, which sends numeric commands to CloudClientInternal and
 * records a tracking name. The profile button toggles a drop-down list of four entries.
 * setProfileView collapses that list, recolours the entries and writes the chosen profile's label
 * onto the button. The bar listens on the PlayerEventDispatcher singleton for ping messages and
 * visibility changes. Its start and stop callbacks hide and show it, the reverse of DefaultLayout.
 */
package com.telribex.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cylara.draterio.android.R;

import app.prefs.AppUtils;

import app.player.ui.CloudClientInternal;
import app.auth.ui.PlayerEventDispatcher;
import app.auth.ui.PlayerEventListener;

import java.util.ArrayList;
import java.util.List;

public class ProfessionLayout extends LinearLayout implements PlayerEventListener {

    public View rootView;
    public ViewGroup profileList;
    public ImageView shareButton;
    public TextView pingText;
    public ImageView muteButton;
    public ImageView switchButton;
    public Button exitButton;
    public TextView profileButton;
    public ImageView controlListButton;
    public List<TextView> profileViews = new ArrayList<>();

    public ProfessionLayout(Context context) {
        this(context, null);
    }

    public ProfessionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfessionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set before inflating, so the inflated children are laid out side by side.
        setOrientation(HORIZONTAL);
        rootView = inflate(context, R.layout.view_profession, this);
        exitButton = rootView.findViewById(R.id.pm_btn_exit);
        profileButton = rootView.findViewById(R.id.pm_btn_profile);
        muteButton = rootView.findViewById(R.id.pm_btn_mute);
        switchButton = rootView.findViewById(R.id.pm_btn_switch);
        pingText = rootView.findViewById(R.id.pm_tv_ping);
        shareButton = rootView.findViewById(R.id.pm_btn_share);
        profileList = rootView.findViewById(R.id.pm_vg_profile_list);
        controlListButton = rootView.findViewById(R.id.pm_btn_control_list);
        controlListButton.setVisibility(GONE);
        // The order is 0 auto, 1 speed, 2 normal, 3 high. This matches the value sent with command
        // 5008 and the index that setProfileView highlights.
        profileViews.clear();
        profileViews.add((TextView) rootView.findViewById(R.id.pm_tv_prof_auto));
        profileViews.add((TextView) rootView.findViewById(R.id.pm_tv_prof_speed));
        profileViews.add((TextView) rootView.findViewById(R.id.pm_tv_prof_normal));
        profileViews.add((TextView) rootView.findViewById(R.id.pm_tv_prof_high));
        exitButton.setOnClickListener(this);
        profileButton.setOnClickListener(this);
        muteButton.setOnClickListener(this);
        switchButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        // A listener makes the list clickable, so taps on its gaps are consumed instead of
        // reaching views beneath. Those taps match no branch in onClick.
        profileList.setOnClickListener(this);
        for (View profile : profileViews) {
            profile.setOnClickListener(this);
        }
        PlayerEventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void setMuteView(boolean unmuteButton) {
        muteButton.setSelected(!unmuteButton);
    }

    @Override
    public void onVisibilityChange(boolean visible) {
        // Hiding disables the buttons; becoming visible again restores them.
        AppUtils.setEnabledWithTint(visible, profileButton);
        AppUtils.setEnabledWithTint(visible, muteButton);
        AppUtils.setEnabledWithTint(visible, shareButton);
        AppUtils.setEnabledWithTint(visible, switchButton);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        PlayerEventDispatcher.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PlayerEventDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onClick(View v) {
        String event = null;
        if (v.getId() == R.id.pm_btn_profile) {
            // isShown is false whenever any ancestor is hidden, so the list opens whenever it is
            // not actually on screen.
            if (!profileList.isShown()) {
                profileList.setVisibility(VISIBLE);
                // Moves the list to the end of its parent's child order so it draws over sibling
                // views.
                profileList.bringToFront();
            } else {
                profileList.setVisibility(GONE);
            }
        } else if (v.getId() == R.id.pm_btn_exit) {
            CloudClientInternal.getInstance().sendEvent(5000, null);
            event = "player_trace_click_exit";
        } else if (v.getId() == R.id.pm_btn_mute) {
            CloudClientInternal.getInstance().sendEvent(5001, null);
        } else if (v.getId() == R.id.pm_btn_switch) {
            // Sends 0 with command 5002, while DefaultLayout's switch sends 1.
            CloudClientInternal.getInstance().sendEvent(5002, 0);
            event = "player_trace_switch_mod_default";
        } else if (v.getId() == R.id.pm_btn_share) {
            CloudClientInternal.getInstance().sendEvent(5003, 2001);
            event = "player_trace_click_share";
        } else if (v.getId() == R.id.pm_tv_prof_high) {
            CloudClientInternal.getInstance().sendEvent(5008, 3);
            event = "player_trace_switch_profile_high";
        } else if (v.getId() == R.id.pm_tv_prof_normal) {
            CloudClientInternal.getInstance().sendEvent(5008, 2);
            event = "player_trace_switch_profile_normal";
        } else if (v.getId() == R.id.pm_tv_prof_speed) {
            CloudClientInternal.getInstance().sendEvent(5008, 1);
            event = "player_trace_switch_profile_speed";
        } else if (v.getId() == R.id.pm_tv_prof_auto) {
            CloudClientInternal.getInstance().sendEvent(5008, 0);
            event = "player_trace_switch_profile_auto";
        } else if (v.getId() == R.id.pm_btn_control_list) {
            // No tracking name is set in this branch or in the mute branch, so event stays null.
            CloudClientInternal.getInstance().sendEvent(5003, 2009);
        }
        AppUtils.trackEvent(event);
    }

    @Override
    public void onOrientationChange(int orientation) {
    }

    @Override
    public void onMessage(String type, String msg, boolean isBad) {
        if (isBad) {
            pingText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.signal_bad, 0, 0, 0);
        } else {
            pingText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.signal_good, 0, 0, 0);
        }
        pingText.setText(msg);
    }

    @Override
    public void start() {
        // Starting hides this bar and stopping shows it again.
        setVisibility(GONE);
    }

    @Override
    public void stop() {
        setVisibility(VISIBLE);
    }

    public void setProfileView(int profile) {
        // Every call collapses an open list, even when the profile is out of range and nothing
        // else changes.
        if (profileList.getVisibility() == VISIBLE) {
             profileList.setVisibility(GONE);
        }

        if (profile < 0 || profile > 3) {
            return;
        }
        // Unlike in DefaultLayout, the index is not stored. The selected entry gets the selected
        // colour and keeps its background, while the others get white text and the normal
        // background.
        int size = profileViews.size();
        for (int i = 0; i < size; i++) {
            TextView button = profileViews.get(i);
            if (button != null) {
                if (i == profile) {
                    button.setTextColor(getResources().getColor(R.color.color_btn_selected));
                } else {
                    button.setTextColor(0xffffffff);
                    button.setBackgroundResource(R.drawable.shape_btn_normal);
                }
            }
        }
        // The label comes from the profile string array at the same index, so that array needs at
        // least four entries. For example, profile 3 shows profiles[3] followed by the down-sign
        // string.
        String[] profiles = getResources().getStringArray(R.array.profile);
        String show = profiles[profile] + getResources().getString(R.string.down_sign);
        profileButton.setText(show);
    }
}
