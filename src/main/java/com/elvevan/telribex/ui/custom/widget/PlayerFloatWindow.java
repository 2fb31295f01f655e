/*
 * A translucent floating control panel over the player that forwards button taps to a
 * PlayerFuncListener and to TelriBexClient. initView inflates the drawer, looks up every control
 * and routes all clicks through one onClick switch on the view id. The tab row decides which of
 * three panels is visible, and the profile buttons switch stream quality, keeping one selected at
 * a time. As a ProfileListener it receives JSON status strings from CallbackHub and updates the
 * round-trip text and signal icon. setFuncListener must be called before the zoom, rotate, mute
 * and other forwarding buttons are tapped, since those cases call the listener directly.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.telribex.client.api.TelriBexClient;
import com.elvevan.telribex.R;

import mobile.common.utils.android.ToastUtil;
import app.player.PlayerFuncListener;
import app.grant.dialog.CallbackHub;
import app.grant.dialog.ProfileListener;

import org.json.JSONObject;

public class PlayerFloatWindow extends FrameLayout
        implements View.OnClickListener, View.OnLongClickListener, ProfileListener {
    /**
     * Half-transparent black, applied as the panel background.
     */
    public int backgroundColor = Color.parseColor("#80000000");
    public ImageView signalIcon;
    public TextView rttText;
    public LinearLayout zoomButton;
    public LinearLayout rotateButton;
    public TextView profileLevel3;
    public TextView profileLevel2;
    public TextView profileLevel1;
    public TextView profileAuto;
    public LinearLayout muteLayout;
    public TextView fullscreenText;
    public TextView keyboardText;
    public TextView shortcutText;
    public TextView hideText;
    public LinearLayout switchLayout;
    public TextView micToggle;
    public Button closeButton;

    public TextView resolutionTab;
    public TextView tabRight;
    public TextView tabLeft;

    public LinearLayout resolutionPanel;
    public LinearLayout performancePanel;
    public LinearLayout defaultPanel;

    public LinearLayout tabBar;

    /**
     * Previous round-trip value in milliseconds, compared against 100 in onProfileReceived.
     */
    public int lastPing = 0;
    /**
     * Last profile level applied, 0 to 3; level 0 corresponds to the automatic button.
     */
    public int currentProfile = 0;

    public Context hostContext;
    public PlayerFuncListener funcListener;
    /**
     * Text shown under the automatic profile button; getCurLevelResolution reads a null or empty
     * value as "".
     */
    public String autoProfileStr;

    public PlayerFloatWindow(Context context) {
        this(context, null);
    }

    public PlayerFloatWindow(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerFloatWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hostContext = context;
        initView(context);
    }

    public final void initView(Context context) {
        // Registers with CallbackHub so status updates reach onProfileReceived from construction
        // on.
        CallbackHub.getInstance().addListener(this);
        // Inflating with this as root attaches the drawer's views directly to this FrameLayout.
        View rootView = View.inflate(context, R.layout.view_functional_floating_drawer, this);

        signalIcon = rootView.findViewById(R.id.title_view_wifi_signal);
        rttText = rootView.findViewById(R.id.rtt_txt);
        zoomButton = rootView.findViewById(R.id.zoom_btn);
        rotateButton = rootView.findViewById(R.id.rotate_btn);

        profileLevel3 = rootView.findViewById(R.id.profile3_btn);
        profileLevel2 = rootView.findViewById(R.id.profile2_btn);
        profileLevel1 = rootView.findViewById(R.id.profile1_btn);
        profileAuto = rootView.findViewById(R.id.profile1_auto);

        muteLayout = rootView.findViewById(R.id.audio_btn);
        fullscreenText = rootView.findViewById(R.id.fullscreen_btn);
        keyboardText = rootView.findViewById(R.id.keyboard_btn);
        shortcutText = rootView.findViewById(R.id.shortcut_btn);
        hideText = rootView.findViewById(R.id.toggle_nav_btn);
        switchLayout = rootView.findViewById(R.id.navi_exchange);
        micToggle = rootView.findViewById(R.id.microphone_btn);
        closeButton = rootView.findViewById(R.id.logout_btn);

        resolutionTab = rootView.findViewById(R.id.tab_resolution);
        tabRight = rootView.findViewById(R.id.tab_right);
        tabLeft = rootView.findViewById(R.id.tab_left);

        resolutionPanel = rootView.findViewById(R.id.panel_resolution);
        performancePanel = rootView.findViewById(R.id.panel_performance);
        defaultPanel = rootView.findViewById(R.id.panel_default);

        tabBar = rootView.findViewById(R.id.float_tabs);

        // Start state: the resolution tab is chosen, sound is on and the microphone button is
        // selected.
        resolutionTab.setSelected(true);
        muteLayout.setSelected(true);
        micToggle.setSelected(true);

        setBackgroundColor(backgroundColor);
        // The panel itself takes clicks too; they fall to the default case of onClick and toggle
        // visibility.
        setOnClickListener(this);
        zoomButton.setOnClickListener(this);
        rotateButton.setOnClickListener(this);

        profileLevel3.setOnClickListener(this);
        profileLevel2.setOnClickListener(this);
        profileLevel1.setOnClickListener(this);
        profileAuto.setOnClickListener(this);

        muteLayout.setOnClickListener(this);
        fullscreenText.setOnClickListener(this);
        keyboardText.setOnClickListener(this);
        shortcutText.setOnClickListener(this);
        hideText.setOnClickListener(this);
        switchLayout.setOnClickListener(this);
        micToggle.setOnClickListener(this);
        // The microphone button is the only one with a long-click action.
        micToggle.setOnLongClickListener(this);

        closeButton.setOnClickListener(this);

        resolutionTab.setOnClickListener(this);
        tabRight.setOnClickListener(this);
        tabLeft.setOnClickListener(this);
    }

    /**
     * Deselects every child of the default panel; callers do this before marking the newly chosen
     * profile button.
     */
    public final void clearProfileSelection() {
        for (int i = 0, j = defaultPanel.getChildCount(); i < j; i++) {
            View childAt = defaultPanel.getChildAt(i);
            if (childAt != null) {
                childAt.setSelected(false);
            }
        }
    }

    public void toggleVisibility() {
        // isShown also checks ancestors, so the panel is set visible whenever it or any parent is
        // not showing.
        if (isShown()) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
        }
    }

    public String getCurLevelResolution() {
        // Never returns null: an unset or empty string yields "".
        if (TextUtils.isEmpty(autoProfileStr)) {
            return "";
        }
        return autoProfileStr;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.zoom_btn:
                funcListener.onZoom();
                break;
            case R.id.rotate_btn:
                funcListener.onRotate();
                break;
            case R.id.audio_btn:
                // Selected means sound is on, so the client is muted with the inverse of the new
                // state.
                boolean isSelected = !muteLayout.isSelected();
                muteLayout.setSelected(isSelected);
                TelriBexClient.mute(!isSelected);
                funcListener.onMuteChanged(!isSelected);
                break;
            case R.id.fullscreen_btn:
                funcListener.onFullscreen();
                break;
            case R.id.keyboard_btn:
                funcListener.onKeyboard();
                break;
            case R.id.shortcut_btn:
                funcListener.onShortcut();
                break;
            case R.id.toggle_nav_btn:
                funcListener.onToggleNavigation();
                break;
            case R.id.navi_exchange:
                funcListener.onNavigationExchange();
                break;
            case R.id.microphone_btn:
                // Posts a fixed message code through CallbackHub with no payload, then flips the
                // button's selected look.
                CallbackHub.getInstance().sendMessage(65314, null);
                micToggle.setSelected(!micToggle.isSelected());
                break;
            case R.id.profile3_btn:
            case R.id.profile2_btn:
            case R.id.profile1_btn:
            case R.id.profile1_auto:
                // Each profile button's tag holds its level as text; a tag that is not a number
                // throws NumberFormatException here.
                int level = Integer.valueOf(v.getTag().toString());
                if (level >= 0 && level <= 3) {
                    // The selection, listener call and toast follow only when the client accepts
                    // the level; a refused level leaves the old button selected and shows the
                    // failure toast.
                    boolean profile = TelriBexClient.setProfile(level);
                    if (profile) {
                        clearProfileSelection();
                        v.setSelected(true);
                        if (null != funcListener) {
                            funcListener.onProfileChanged(level);
                        }
                        currentProfile = level;
                        // Any level other than 0 resets the automatic button's text to AUTO.
                        if (0 != currentProfile) {
                            setAutoProfileStr("AUTO");
                        }
                        String[] profileArray;
                        String profName = "";
                        if (level >= 0 && level <= 3) {
                            profileArray = hostContext.getResources().getStringArray(R.array.profile_file_name);
                            // The toast names the level from the profile_file_name array, indexed
                            // by the level 0 to 3.
                            profName = profileArray[level];
                        }
                        ToastUtil.show(hostContext.getResources().getString(R.string.switch_resolution_result, profName));
                    } else {
                        ToastUtil.show(hostContext.getResources().getString(R.string.switch_resolution_failed));
                    }
                }
                break;
            case R.id.logout_btn:
                funcListener.onLogout();
                break;
            case R.id.tab_left:
            case R.id.tab_resolution:
            case R.id.tab_right:
                // Tabs are exclusive: all tabs are deselected and all three panels hidden before
                // the tapped tab's panel is shown.
                for (int i = 0, size = tabBar.getChildCount(); i < size; i++) {
                    View viewAt = tabBar.getChildAt(i);
                    if (viewAt != null) {
                        viewAt.setSelected(false);
                    }
                }
                resolutionPanel.setVisibility(View.GONE);
                defaultPanel.setVisibility(View.GONE);
                performancePanel.setVisibility(View.GONE);
                // The tapped tab's tag picks the panel: 0 shows resolution, 1 shows performance,
                // and anything else shows the default panel.
                setFuncVisibility(Integer.valueOf(v.getTag().toString()));
                v.setSelected(true);
                break;
            default:
                // Reached by clicks on the panel background, hiding or showing the whole window.
                toggleVisibility();
                break;
        }
    }

    private void setFuncVisibility(int type) {
        switch (type) {
            case 0:
                resolutionPanel.setVisibility(View.VISIBLE);
                break;
            case 1:
                performancePanel.setVisibility(View.VISIBLE);
                break;
            default:
                defaultPanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.microphone_btn:
                CallbackHub.getInstance().sendMessage(65382, null);
                break;
        }
        // Returning true consumes every long click, so no click follows a long press on this view.
        return true;
    }

    @Override
    public void onProfileReceived(String info) {
        try {
            // A string that is not valid JSON throws here and is only logged by the catch below.
            JSONObject jsonObject = new JSONObject(info);
            // 更新WiFi信号强度
            String rtt = jsonObject.optString("rtt");
            rttText.setText(rtt);
            if (!TextUtils.isEmpty(rtt)
                    && rtt.contains("ms")) { // 数据返回
                // For "85ms" the ping is 85; a value such as "85.5ms" fails parseInt and falls to
                // the catch.
                int ping = Integer.parseInt(rtt.replace("ms", ""));
                int pingDiff = 0;
                // Trace: ping 120 with lastPing 40 sets pingDiff to 1 and shows the off icon; ping
                // 85 keeps 0 and shows the normal icon.
                if (ping >= 100 && lastPing < 100) {
                    pingDiff = 1;
                }
                signalIcon.setImageDrawable(getResources()
                        .getDrawable(pingDiff == 0 ?
                                R.drawable.signal_wifi : R.drawable.signal_wifi_off));
            } else { // 数据不存在
                // An empty rtt, or one without the ms suffix, is treated as no data.
                signalIcon.setImageDrawable(getResources()
                        .getDrawable(R.drawable.signal_wifi_off));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onOrientationChange(int type) {

    }

    /**
     * Applies a level without checking the client's result, notifying the listener or showing a
     * toast, unlike a button tap; levels outside 0 to 3 are ignored.
     */
    public void setProfile(int level, String autoLevel) {
        if (level >= 0 && level <= 3) {
            clearProfileSelection();
            TelriBexClient.setProfile(level);
            this.currentProfile = level;
            // AUTO is written first and only level 0 replaces it with autoLevel, so levels 1 to 3
            // always show AUTO.
            setAutoProfileStr("AUTO");
            switch (level) {
                case 0:
                    profileAuto.setSelected(true);
                    setAutoProfileStr(autoLevel);
                    break;
                case 1:
                    profileLevel1.setSelected(true);
                    break;
                case 2:
                    profileLevel2.setSelected(true);
                    break;
                // Only level 3 reaches here, since the range check above excludes everything else.
                default:
                    profileLevel3.setSelected(true);
                    break;
            }
        }
    }

    /**
     * Stores and shows the string only once profileAuto exists, with autoCurLevel on the second
     * line of the button; before initView finds the button, the call has no effect.
     */
    public void setAutoProfileStr(String autoCurLevel) {
        if (null != profileAuto) {
            this.autoProfileStr = autoCurLevel;
            profileAuto.setText("自动\n" + autoCurLevel);
        }
    }

    public void setFuncListener(PlayerFuncListener listener) {
        this.funcListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers on each attach, because detaching removes this view from the hub.
        CallbackHub.getInstance().addListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaves the hub's listener list on detach, so a removed panel no longer receives status
        // updates.
        CallbackHub.getInstance().listeners.remove(this);
        super.onDetachedFromWindow();
    }
}
