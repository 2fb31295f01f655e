/*
 * Hosts the streaming player screen around a PlayerFragment, wiring the on-screen keys, mute
 * switch, volume panel, chat input and audience list. UI work reaches it as Handler messages run
 * by handleMessage and as EventMessage events from the event bus, where types 1 to 7 drive a
 * bounded retry loop and a reconnect dialog. Startup runs initViews, then loadSlotInfo, which
 * polls each second until slot info and a room id exist, then initSession, which waits in 500 ms
 * steps for a box id before applying mode, profile, mute, users and orientation. Mode, profile,
 * mute and navigation choices are kept in the player config preferences and compared with them
 * before writing. Lifecycle methods report codes to an external callback, start a foreground
 * service when stopped without finishing, and start an idle timer on pause that closes the room
 * after eight minutes.
 */
package com.telribex.client.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.collection.ArrayMap;
import androidx.core.graphics.drawable.DrawableCompat;

import com.telribex.client.api.TelriBexClient;
import com.telribex.client.eventbus.EventMessage;
import com.telribex.client.eventbus.Eventbus;
import com.telribex.client.eventbus.Subscribe;
import com.telribex.client.eventbus.ThreadMode;
import com.telribex.client.receiver.ConnectivityReceiver;
import com.telribex.client.utils.DeviceCompat;
import com.telribex.client.utils.FontHelper;
import com.telribex.client.widget.AuthLayout;
import com.telribex.client.widget.BarrageView;
import com.telribex.client.widget.DefaultLayout;
import com.telribex.client.widget.ProfessionLayout;
import com.telribex.client.widget.RotationLayout;
import com.telribex.client.widget.TouchProgressBar;
import com.cylara.draterio.adapter.AcsConfigEx;
import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.android.R;
import com.cylara.draterio.core.Slot;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;
import com.cylara.utils.Log;

import app.prefs.AppUtils;
import app.cyvevia.AcsBridge;
import app.cyvevia.BarrageMessage;

import app.player.ui.ControlBarClickListener;
import app.player.ui.PlayerButtonClickListener;
import app.player.ui.EnterKeyListener;
import app.player.ui.VolumeBarListener;
import app.player.ui.VolumeTouchListener;
import app.player.ui.TipDialog;
import app.player.ui.CloudClientInternal;
import app.player.ui.TelriBexClientInternal;
import app.player.ui.ExitDialogListener;
import app.player.ui.RebootDialogListener;
import app.player.ui.DraggableViewTouchListener;
import app.ui.runnables.EditTextClicker;
import app.auth.ui.PlayerEventDispatcher;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelriBexPlayerActivity extends Activity
        implements Handler.Callback, View.OnClickListener, View.OnLongClickListener {

    /**
     * Message ids dispatched by handleMessage; the service, fullscreen and volume-hide ids are
     * sent from within this class, while the others are not sent here.
     */
    private static final int MSGID_UI_EXIT = 1200;
    private static final int MSGID_UI_TERMINATE = 1201;
    private static final int MSGID_UI_CHAT = 1206;
    private static final int MSGID_UI_RESOLUTION = 1208;
    private static final int MSGID_UI_USERINFO = 1209;
    private static final int MSGID_UI_RESOLUTION_CHANGE = 1210;
    private static final int MSGID_UI_INFO = 1212;
    private static final int MSGID_UI_LAUNCHAPP = 1217;
    private static final int MSGID_UI_HIDE_SYS_VOL = 1301;
    private static final int MSGID_UI_HIDE_VOL = 1302;
    private static final int MSGID_UI_CLOSE = 5000;
    private static final int MSGID_UI_MICPHONE = 5001;
    private static final int MSGID_UI_MODE = 5002;
    private static final int MSGID_UI_MENU = 5003;
    private static final int MSGID_UI_SHOW_REBOOT = 5005;
    private static final int MSGID_UI_SHOW_AUTIDENCELIST = 5006;
    private static final int MSGID_UI_SHOW_AUDIENCELIST_OR_NOT = 5007;
    private static final int MSGID_UI_PROFILE = 5008;
    private static final int MSGID_UI_SHOW_STOP_STREAMING = 5009;
    private static final int MSGID_UI_CLOSE_AUTHLAYOUT = 5011;
    private static final int MSGID_UI_SWitch_NAVIGATION = 5014;
    private static final int MSGID_UI_SERVICE_START = 60928;
    private static final int MSGID_UI_SERVICE_UPDATE = 60945;
    private static final int MSGID_UI_FULLSCREEN = 60962;

    /**
     * Created in initViews with this activity as its callback, so each message runs handleMessage
     * on the thread that built it, the main thread since initViews runs from onCreate and
     * onNewIntent; onDestroy clears it and sets it to null.
     */
    public Handler handler;
    public DefaultLayout defaultLayout;
    public ProfessionLayout professionLayout;
    public RotationLayout rotationLayout;
    public ViewGroup bottomNavigation;
    public TouchProgressBar sysProgressBar;
    public TextView profileInfo;
    public LinearLayout sysVolContainer;
    public FrameLayout userListLayout;
    public LinearLayout userList;
    public AuthLayout authLayout;
    public ImageView signalButton;
    public ImageView menuButton;
    public ImageView homeButton;
    public ImageView backButton;
    public ImageView userListClose;
    public ImageView btnBarrage;
    public View sendBarrageView;
    public EditText barrageInput;
    public BarrageView barrageView;
    public PlayerFragment playerFragment;
    /**
     * Read from the launch extras in initViews, empty when the key is absent, and only logged in
     * this class.
     */
    public String pkgs;
    /**
     * Fallback bar size in pixels that fitViewMargins uses when the top or bottom bar has not been
     * measured yet and reports height 0.
     */
    public int navigationHeight;
    /**
     * Gates automatic restarts in receive; the idle timer clears it and the reconnect dialog's
     * confirm button sets it again.
     */
    public boolean autoReconnect = true;
    /**
     * Native slot info; a slot with a non-empty uid and the admin flag takes the mode, profile and
     * navigation path in initSession, any other goes straight to pro mode.
     */
    public Slot slot;
    /**
     * Loaded from the mute preference in initViews and toggled by the mute switch and by
     * MSGID_UI_MICPHONE.
     */
    public boolean mute = false;
    /**
     * Starts at -1 so the equality check in setMode lets the first real mode through.
     */
    public int mode = -1;
    /**
     * Holds only values 0 to 3, written by setProfile; stays -1 until a valid profile arrives.
     */
    public int profile = -1;
    public TipDialog authDialog;
    public TipDialog exitDialog;
    /**
     * The single transient dialog (exit confirmation, reboot, chat input); dismissIfInactive
     * closes it before a new one replaces it.
     */
    public TipDialog currentDialog;
    /**
     * Last value passed to setOrientation, -1 before the first call so that call always proceeds;
     * ORIENTATION_PORTRAIT means portrait and every other value is treated as landscape.
     */
    public int orientation = -1;
    /**
     * Read from preferences in loadSlotInfo, where -1 means not yet available and makes it poll
     * again; onDestroy writes -1 back.
     */
    public int roomId;
    public ImageButton sysSwitch;
    public ConnectivityReceiver connectivityReceiver;
    /**
     * Per-uid user JSON, passed to authLayout.bind in initSession; handleMessage only reads it to
     * add a sender's name and header image to chat messages.
     */
    public ArrayMap<String, JSONObject> userInfos = new ArrayMap<>();

    public final PlayerEventDispatcher streamState = PlayerEventDispatcher.getInstance();

    /**
     * Retry state for receive: retryCount counts attempts since the last reset, retryBaseDelay
     * scales the delay, and streamStartTime marks when the current run of failures began, -1 when
     * none.
     */
    public int retryCount = 0;
    public int retryBaseDelay = 1000;
    public long streamStartTime = -1L;
    /**
     * Posted with a delay by receive; running it goes through restartClient, a stop followed by a
     * reconnect.
     */
    public Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            restartClient();
        }
    };

    /**
     * Second half of restartClient, run 200 ms after the stop: it reconnects and then removes any
     * queued retryRunnable, so a retry queued meanwhile does not stop the new connection again.
     */
    public Runnable reconnectRunnable = new Runnable() {
        @Override
        public void run() {
            TelriBexClient.reconnect();
            TelriBexPlayerActivity.this.handler.removeCallbacks(retryRunnable);
        }
    };

    /**
     * One-shot eight-minute timer whose 5 s ticks do nothing; onPause starts it and onResume
     * cancels it. When it finishes, auto-reconnect is turned off so receive will not restart the
     * client, the room is closed, and a type-2 event is posted that receive turns into the
     * reconnect dialog with the connect hint as its text.
     */
    public CountDownTimer idleTimer = new CountDownTimer(8 * 60 * 1000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            autoReconnect = false;
            CloudClientInternal.getInstance().closeRoom();
            Eventbus.getDefault().post(new EventMessage(2, getString(R.string.connect_show_hint)));
        }
    };

    /**
     * Applies an orientation once, returning early for an unchanged value. Portrait sets the
     * rotation layout to 0 degrees and requests portrait; any other value rotates by 90 and
     * requests landscape. It then refits the player margins after layout, refreshes the profile
     * view, notifies the stream dispatcher, rebinds the debug trigger, and snaps the auth list to
     * the origin and the signal button to 60 dp from the top.
     */
    public final void setOrientation(int orientation) {
        if (orientation == this.orientation) {
            return;
        }
        this.orientation = orientation;
        Log.info("EvlaZaActivity", "mOrientation == " + this.orientation);
        // The new orientation is stored before this call, so if the loadSlotInfo and initSession
        // chain reaches setOrientation again with the same value, that nested call returns at
        // once.
        if (slot == null) {
            loadSlotInfo();
        }
        if (this.orientation == Configuration.ORIENTATION_PORTRAIT) {
            rotationLayout.setAngle(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            rotationLayout.setAngle(90);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        postFitMargins(playerFragment.getView());
        professionLayout.setProfileView(profile);
        streamState.dispatchOrientation(orientation);
        // Bound here as well as in initViews; a layout without a debug trigger is skipped.
        View debugTrigger = defaultLayout.getDebugTrigger();
        if (debugTrigger != null) {
            debugTrigger.setOnLongClickListener(new DebugLongClickListener(this));
        }
        // Zero-duration animations move the views at once, putting back positions changed by
        // dragging; the signal button has a drag touch listener.
        authLayout.animate().x(0).y(0).setDuration(0).start();
        signalButton.animate().x(0).y(AppUtils.dpToPx(this, 60)).setDuration(0).start();
    }

    /**
     * Defers fitViewMargins to the view's message queue, so the bar heights read there come from a
     * later layout pass than the current call.
     */
    public final void postFitMargins(final View view) {
        view.post(new Runnable() {
            @Override
            public void run() {
                fitViewMargins(view);
            }
        });
    }

    /**
     * Insets the player view from the visible bars. Portrait puts the top bar's height (plus the
     * status bar on listed models) into the top margin and the bottom bar's height into the bottom
     * margin; landscape puts the same heights into the left and right margins. Hidden bars add 0
     * and unmeasured ones use navigationHeight. Example: portrait, top bar shown but height 0,
     * navigationHeight 120, bottom bar hidden, no status padding gives top 120 and bottom 0.
     */
    public final void fitViewMargins(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Layout params without margins cannot be adjusted, so such views are left as they are.
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        // A LinearLayout player view stacks its children vertically in portrait and horizontally
        // in landscape.
        if (view instanceof LinearLayout) {
            ((LinearLayout) view).setOrientation(orientation == Configuration.ORIENTATION_PORTRAIT ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        }
        int realTop = professionLayout.getHeight() == 0 ? navigationHeight : professionLayout.getHeight();
        int realBottom = bottomNavigation.getHeight() == 0 ? navigationHeight : bottomNavigation.getHeight();
        realBottom = bottomNavigation.isShown() ? realBottom : 0;
        realTop = professionLayout.isShown() ? realTop : 0;
        Log.info("EvlaZaActivity", "realTop == " + realTop + " realBottom ==  " + realBottom);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            int statusBarHeight = 0;

            // Status bar height is added only when DeviceCompat asks for padding and the device
            // model is on its list; it comes from the platform's status_bar_height dimen and stays
            // 0 if that resource is not found.
            if (DeviceCompat.needsStatusBarPadding() && DeviceCompat.statusBarModels.contains(android.os.Build.MODEL)) {
                Resources res = getResources();
                int resId = res.getIdentifier("status_bar_height", "dimen", "android");
                if (resId > 0) {
                    statusBarHeight = res.getDimensionPixelSize(resId);
                }
            }

            mlp.topMargin = statusBarHeight + realTop;
            mlp.bottomMargin = realBottom;
            mlp.leftMargin = 0;
            mlp.rightMargin = 0;
        } else {
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            // In the rotated landscape layout the top bar's height becomes the left margin and the
            // bottom bar's the right margin.
            mlp.leftMargin = professionLayout.isShown() ? realTop : 0;
            mlp.rightMargin = realBottom;
            mlp.topMargin = 0;
            mlp.bottomMargin = 0;
        }
        // Setting the params again triggers a new layout pass with the changed margins.
        view.setLayoutParams(lp);
    }

    /**
     * Sets up the session once a box id exists, otherwise re-posts itself every 500 ms while the
     * activity is not destroyed. Admin slots restore profile, mute and mode from the stored config
     * and apply the navigation preference on a later handler pass; other slots enter pro mode. It
     * then reports visibility, binds the audience list, adds any saved slots info and applies the
     * client's rotation.
     */
    public final void initSession() {
        if (!TextUtils.isEmpty(AcsConfigEx.getBoxId())) {
            Log.info("EvlaZaActivity", "userinfo = " + slot + "," + (slot != null && slot.admin));
            String roomData = slot != null ? slot.uid : null;
            if (isAdminSlot()) {
                Log.info("EvlaZaActivity", "initMode");
                setProfile(AppUtils.getConfigJson(this).optInt("profile"));
                // Called with the current value so the switch tint and the dispatch still run;
                // setMute skips setAudioMuted when the value equals the stored one, so the
                // explicit call below covers that case.
                setMute(mute);
                applyModeSetting();
                CloudClientInternal.getInstance().setAudioMuted(mute);
                logProfileChange(profile);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        applyNavigationPref();
                    }
                });
            } else {
                Log.info("EvlaZaActivity", "switchPro");
                enterProMode();
            }

            streamState.dispatchVisible(isAdminSlot());
            authLayout.bind(handler, userList, slot, userInfos);
            Log.info("EvlaZaActivity", "mRoomId = " + roomId);

            // Saved slots info, cleared in onDestroy, seeds the audience list; JSON that fails to
            // parse is printed and ignored.
            String slotsInfo = AcsBridge.getSharedPreferences().getString("slots_info", "");
            if (!TextUtils.isEmpty(slotsInfo)) {
                Log.info("EvlaZaActivity", "slotsInfo == " + slotsInfo);
                try {
                    authLayout.addUsers(new JSONObject(slotsInfo));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Applied last because setOrientation refreshes the profile view and refits margins,
            // which depend on the profile and mode set above.
            setOrientation(CloudClientInternal.getInstance().getRotation());
        } else {
            Log.info("EvlaZaActivity", "delay doInit ");
            // Posted on rotationLayout; the isDestroyed check stops the polling once the activity
            // is gone.
            rotationLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        initSession();
                    }
                }
            }, 500L);
        }
    }

    /**
     * Codes sent from this class are 4001 after initViews, 4002 from onStart, 4003 from onResume,
     * 4004 from onPause, 4005 from onStop and 4006 from onDestroy; nothing happens while no
     * callback is registered.
     */
    public final void callbackLifecycle(int what) {
        TelriBexClient.Callback callback = TelriBexClientInternal.callback;
        if (callback == null) {
            return;
        }
        Log.info("EvlaZaActivity", "callBackLifecycle code == " + what);
        callback.lifecycle(this, what);
    }

    /**
     * Run on resume. A running foreground service is stopped and any queued start message is
     * removed. If the service is not running, it checks again every 100 ms through
     * MSGID_UI_SERVICE_UPDATE until it sees the service running; MSGID_UI_SERVICE_START removes
     * that pending check when it starts the service.
     */
    public final void updateForegroundService() {
        if (EvlaZaForegroundService.isRunning()) {
            handler.removeMessages(MSGID_UI_SERVICE_START);
            try {
                stopService(new Intent(this, EvlaZaForegroundService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            handler.sendEmptyMessageDelayed(MSGID_UI_SERVICE_UPDATE, 100);
        }
    }

    /**
     * Shows or hides the bottom bar, commits the choice synchronously under navigation, and refits
     * margins because the bar's height feeds fitViewMargins.
     */
    public final void setNavigationVisible(boolean show) {
        bottomNavigation.setVisibility(show ? View.VISIBLE : View.GONE);
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
        editor.putBoolean("navigation", show);
        editor.commit();
        postFitMargins(playerFragment.getView());
    }

    /**
     * optInt yields 0 when mode is missing; setMode ignores a value equal to the current mode and
     * is told not to refit margins here.
     */
    public final void applyModeSetting() {
        JSONObject setting = AppUtils.getConfigJson(this);
        Log.info("EvlaZaActivity", "setting = " + setting);
        setMode(setting.optInt("mode"), false);
    }

    /**
     * Pro mode stops the stream dispatcher, hides the signal button, forces the bottom bar visible
     * and commits navigation as true.
     */
    public final void enterProMode() {
        streamState.stop();
        signalButton.setVisibility(View.GONE);
        bottomNavigation.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
        editor.putBoolean("navigation", true);
        editor.commit();
    }

    /**
     * Polls the native slot info and the stored roomId once a second until there is a slot with a
     * non-empty uid and a roomId other than -1, then calls initSession; polling stops once the
     * activity is destroyed.
     */
    public final void loadSlotInfo() {
        slot = EvlaZa.nativeSlotinfo();
        roomId = AppUtils.getPlayerConfigPrefs(AppContext.get()).getInt("roomId", -1);
        if (slot == null || TextUtils.isEmpty(slot.uid) || -1 == roomId) {
            Log.info("EvlaZaActivity", "delay get userinfo ");
            if (-1 == roomId) {
                Log.info("EvlaZaActivity", "mRoomId is  -1 ");
            }
            rotationLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isDestroyed()) {
                        loadSlotInfo();
                    }
                }
            }, 1000L);
        } else {
            initSession();
        }
    }

    /**
     * Hides the keyboard, then sends trimmed text as chat, closes the input dialog and clears the
     * field for reuse; blank input returns early and leaves the dialog open.
     */
    public final void sendBarrage() {
        AppUtils.trackEvent("player_trace_click_send_barrage");
        if (this.barrageInput != null) {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.barrageInput.getWindowToken(), 0);
        }
        String content = this.barrageInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            return;
        }
        EvlaZa.sendChatText(content);
        this.currentDialog.dismiss();
        this.barrageInput.setText(null);
    }

    /**
     * Forwards menu codes to the external callback (2008 from the signal button, others from
     * MSGID_UI_MENU); nothing happens while no callback is registered.
     */
    public final void callbackMenu(int code) {
        TelriBexClient.Callback callback = TelriBexClientInternal.callback;
        if (callback == null) {
            return;
        }
        Log.info("EvlaZaActivity", "callBackMenu code == " + code);
        callback.onMenuOnClick(this, code);
    }

    /**
     * Closes the room before finishing, so the session ends together with the screen.
     */
    public final void exitActivity() {
        CloudClientInternal.getInstance().closeRoom();
        finish();
    }

    /**
     * Main-thread dispatcher for UI messages. The type of msg.obj depends on the id (String,
     * BarrageMessage, JSONObject or Integer), and a different type throws ClassCastException.
     * Every path returns true, so the Handler does nothing further with the message.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                TelriBexClientInternal.handleAction(this, msg.obj.toString());
                break;
            // Builds the JSON that barrageView receives: id, uid and text, plus name and
            // headerImage when userInfos has an entry for the sender.
            case MSGID_UI_INFO: {
                try {
                    JSONObject fileinfo = new JSONObject();
                    BarrageMessage message = (BarrageMessage) msg.obj;
                    fileinfo.putOpt("id", message.id);
                    fileinfo.putOpt("uid", message.uid);
                    fileinfo.putOpt("text", message.text);
                    JSONObject userInfo = userInfos.get(message.uid);
                    if (userInfo != null) {
                        fileinfo.putOpt("name", userInfo.optString("name"));
                        fileinfo.putOpt("headerImage", userInfo.optString("headerImage"));
                    }
                    barrageView.submit(fileinfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            case MSGID_UI_RESOLUTION:
                TelriBexClientInternal.parseResolution(msg.obj.toString());
                break;
            case MSGID_UI_USERINFO: {
                // Slot info is refreshed first, so an admin slot gets its stored mode and a margin
                // refit before the user list is updated.
                slot = EvlaZa.nativeSlotinfo();
                if (slot != null && slot.admin) {
                    applyModeSetting();
                    postFitMargins(playerFragment.getView());
                }
                authLayout.addUsers((JSONObject) msg.obj);
                break;
            }
            case MSGID_UI_RESOLUTION_CHANGE: {
                setOrientation(msg.arg1);
                break;
            }
            case MSGID_UI_MODE:
                setMode((int) msg.obj, true);
                break;
            case MSGID_UI_CLOSE_AUTHLAYOUT:
                if (this.authDialog != null) {
                    this.authDialog.dismiss();
                }
                break;
            case MSGID_UI_CLOSE:
                exitActivity();
                break;
            case MSGID_UI_MICPHONE:
                // Toggles mute, then fades the volume panel in over 300 ms if it is hidden. For
                // admins it also shows the system volume bar at the stored level; when none is
                // stored (-1) it shows 70 and sends key press 10. The panel is scheduled to hide
                // after 2 s.
                setMute(!mute);
                if (!sysVolContainer.isShown()) {
                    sysVolContainer.setVisibility(View.VISIBLE);
                    ObjectAnimator.ofFloat(sysVolContainer, "alpha", 0f, 1f).setDuration(300)
                            .start();

                    if (isAdminSlot()) {
                        int vol = AppUtils.getPlayerConfigPrefs(this).getInt("sys_vol", -1);
                        sysProgressBar.setProgress(vol);
                        if (-1 == vol) {
                            sysProgressBar.setProgress(70);
                            AcsInputEx.sendKeyPress(10);
                        }
                        ((View) sysProgressBar.getParent()).setVisibility(View.VISIBLE);
                    }
                    scheduleVolumeHide(true);
                }
                break;
            case MSGID_UI_CHAT: {

                // Chat text always goes to the dispatcher; when it parses as profile data, the
                // JSON is shown in profileInfo and passed to the callback's onProfileReceived.
                String text = (String) msg.obj;
                PlayerEventDispatcher.getInstance().dispatchMessage(text);

                JSONObject pingjson = TelriBexClientInternal.parseProfile(text);
                if (pingjson != null) {
                    profileInfo.setText(pingjson.toString());
                }

                JSONObject jsonObject = TelriBexClientInternal.parseProfile(text);
                if (jsonObject != null) {
                    TelriBexClient.Callback callback = TelriBexClientInternal.callback;
                    if (callback != null) {
                        callback.onProfileReceived(jsonObject.toString());
                    }
                }
                break;
            }
            case MSGID_UI_SHOW_AUTIDENCELIST: {
                // With at most one child the list counts as empty, so an information dialog is
                // shown instead of the list.
                if (1 >= userList.getChildCount()) {
                    TipDialog.Builder builder = new TipDialog.Builder(this);
                    builder.confirmText = getResources().getString(R.string.dialog_know);
                    builder.message = Html.fromHtml(getResources().getString(R.string.empty_audiences));
                    builder.build().show();
                    break;
                }

                // Otherwise the menu is hidden and the shared userListLayout is shown inside
                // authDialog, which the auth_close click and MSGID_UI_CLOSE_AUTHLAYOUT dismiss.
                defaultLayout.setMenuVisible(false);
                TipDialog.Builder builder = new TipDialog.Builder(this);
                builder.customView = userListLayout;
                authDialog = builder.build();
                authDialog.show();
                break;
            }
            case MSGID_UI_SHOW_AUDIENCELIST_OR_NOT:
                authLayout.setVisibility(authLayout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                break;
            case MSGID_UI_SHOW_STOP_STREAMING:
                showExitDialog(getResources().getString(R.string.exit_confirm));
                break;
            case MSGID_UI_SHOW_REBOOT:
                // Closes any current dialog first, and skips the reboot prompt when the activity
                // is finishing or destroyed.
                if (dismissIfInactive()) {
                    break;
                }
                TipDialog.Builder builder = new TipDialog.Builder(this);
                builder.confirmText = getResources().getString(R.string.ok);
                builder.confirmCallback = new RebootDialogListener(this);
                builder.cancelText = getResources().getString(R.string.cancel);
                builder.title = getResources().getString(R.string.title_reboot);
                builder.message = getResources().getString(R.string.reboot_confirm);
                currentDialog = builder.build();
                currentDialog.show();
                break;
            case MSGID_UI_PROFILE:
                int payload = (int) msg.obj;
                setProfile(payload);
                break;
            case MSGID_UI_LAUNCHAPP: {
                try {
                    // A back key reported as lastKeycode prompts the exit confirmation; payloads
                    // that fail to parse are printed and ignored.
                    JSONObject bundle = new JSONObject((String) msg.obj);
                    int keyCode = bundle.optInt("lastKeycode");
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        showExitDialog(getResources().getString(R.string.exit_confirm));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case MSGID_UI_MENU:
                final int code = (int) msg.obj;
                callbackMenu(code);
                break;
            // Sent from onStop unless the activity is finishing. It removes the pending service
            // check and uses startForegroundService on API 26 and later, where plain background
            // service starts are restricted.
            case MSGID_UI_SERVICE_START: {
                if (!EvlaZaForegroundService.isRunning()) {
                    try {
                        handler.removeMessages(MSGID_UI_SERVICE_UPDATE);
                        Intent intent = new Intent(this, EvlaZaForegroundService.class);
                        if (Build.VERSION.SDK_INT >= 26) {
                            startForegroundService(intent);
                        } else {
                            startService(intent);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            case MSGID_UI_SERVICE_UPDATE:
                updateForegroundService();
                break;
            // Sent from each onResume, so fullscreen, the transparent status bar and immersive
            // mode are applied again whenever the screen returns.
            case MSGID_UI_FULLSCREEN:
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setTransparentStatusBar();
                AppUtils.setImmersiveMode(getWindow());
                break;
            case MSGID_UI_HIDE_VOL:
                Log.info("EvlaZaActivity", "MSGID_UI_HIDE_VOL");
                hideVolumeBar(false);
                // Falls through: hiding the volume bar also hides the system volume bar.
            case MSGID_UI_HIDE_SYS_VOL:
                Log.info("EvlaZaActivity", "MSGID_UI_HIDE_SYS_VOL");
                hideVolumeBar(true);
                break;
            // Flips the stored navigation preference and applies it through setNavigationVisible.
            case MSGID_UI_SWitch_NAVIGATION:
                setNavigationVisible(!AppUtils.isNavigationEnabled(this));
                break;
            // Shows one non-cancelable dialog with msg.obj as its text. It is skipped when
            // exitDialog has already been set, when the activity is finishing or destroyed, and
            // for error codes -999 and 2, which return without a dialog.
            case MSGID_UI_TERMINATE:
                Log.info("EvlaZaActivity", "MSGID_UI_TERMINATE");
                int err = msg.arg1;
                String retry = (String) msg.obj;
                if (exitDialog != null) {
                    Log.warn("EvlaZaActivity", "Already pop exit dialog!");
                    break;
                }
                if (isFinishing() || isDestroyed()) {
                    Log.warn("EvlaZaActivity", "Activity is not active, no handle");
                    break;
                }
                boolean need_reconnect = err == -999 || err == 2;
                if (need_reconnect) {
                    break;
                }
                // The bundle is cleared before the dialog appears; confirming runs
                // ExitDialogListener.
                TelriBexClient.clearBundle();
                TipDialog.Builder builder1 = new TipDialog.Builder(this);
                builder1.confirmText = getResources().getString(R.string.dialog_know);
                builder1.confirmCallback = new ExitDialogListener(this);
                builder1.message = retry;
                builder1.cancelable = false;
                exitDialog = builder1.build();
                exitDialog.show();
                break;
            case MSGID_UI_EXIT:
                Log.info("EvlaZaActivity", "MSGID_UI_EXIT");
                exitActivity();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Both layouts always show the passed value, but only 0 to 3 update profile, and a value that
     * differs from the stored one is committed and logged. Example: stored 0 and value 2 saves 2;
     * value 5 updates the views and stores nothing.
     */
    public final void setProfile(int value) {
        professionLayout.setProfileView(value);
        defaultLayout.setProfileView(value);
        if (value >= 0 && value <= 3) {
            profile = value;
            if (value != AppUtils.getPlayerConfigPrefs(this).getInt("profile", 0)) {
                SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
                editor.putInt("profile", value);
                editor.commit();
                logProfileChange(value);
            }
        }
    }

    /**
     * setProfileGroup is called inside the log message, so it runs every time this method does.
     */
    public final void logProfileChange(int value) {
        Log.info("EvlaZaActivity", "====changeProfile===" + TelriBexClientInternal.setProfileGroup(value));
    }

    /**
     * Admin requires a slot, a non-empty uid and the admin flag together.
     */
    public final boolean isAdminSlot() {
        return slot != null && !TextUtils.isEmpty(slot.uid) && slot.admin;
    }

    /**
     * Non-admin slots are ignored; mode 0 starts the stream dispatcher and shows the signal
     * button, and any other mode enters pro mode.
     */
    public final void switchMode(int mode) {
        if (!isAdminSlot()) {
            return;
        } else if (mode == 0) {
            Log.info("EvlaZaActivity", "switchDefault");
            streamState.start();
            signalButton.setVisibility(View.VISIBLE);
        } else {
            Log.info("EvlaZaActivity", "switchPro");
            enterProMode();
        }
    }

    /**
     * Acts only when the mode changes. The field and preference are updated even for non-admins,
     * where switchMode does nothing. reFitMargin is true for MSGID_UI_MODE and false from
     * applyModeSetting.
     */
    public final void setMode(int mode, boolean reFitMargin) {
        if (this.mode == mode) {
            return;
        }
        Log.info("EvlaZaActivity", "checkMode");
        switchMode(mode);
        this.mode = mode;
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
        editor.putInt("mode", mode);
        editor.commit();
        if (reFitMargin) {
            postFitMargins(playerFragment.getView());
        }
    }

    /**
     * The switch look and the dispatch update on every call, with selected meaning unmuted.
     * Preferences and the client's audio mute change only when the value differs from the stored
     * setting.
     */
    public final void setMute(boolean mute) {
        this.mute = mute;
        PlayerEventDispatcher.getInstance().dispatchMute(mute);
        if (mute) {
            sysSwitch.setSelected(false);
            DrawableCompat.setTintList(sysSwitch.getBackground(), ColorStateList.valueOf(Color.parseColor("#0099FF")));
            DrawableCompat.setTintList(sysSwitch.getDrawable(), ColorStateList.valueOf(Color.WHITE));
        } else {
            sysSwitch.setSelected(true);
            DrawableCompat.setTintList(sysSwitch.getBackground(), ColorStateList.valueOf(Color.parseColor("#F2F2F2")));
            DrawableCompat.setTintList(sysSwitch.getDrawable(), ColorStateList.valueOf(Color.GRAY));
        }
        if (mute != AppUtils.getMuteSetting(this)) {
            Log.info("Utils", "saveMuteSetting mute = " + mute);
            SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
            editor.putBoolean("mute", mute);
            editor.commit();
            CloudClientInternal.getInstance().setAudioMuted(mute);
        }
    }

    /**
     * Stops the client now and reconnects 200 ms later; an earlier pending reconnect is removed
     * first, so only one stays queued.
     */
    public final void restartClient() {
        TelriBexClient.stop();
        this.handler.removeCallbacks(reconnectRunnable);
        this.handler.postDelayed(reconnectRunnable, 200);
    }

    /**
     * Replaces any current dialog with an OK and Cancel confirmation whose OK closes the room and
     * finishes; nothing is shown when the activity is going away.
     */
    public final void showExitDialog(String message) {
        if (dismissIfInactive()) {
            return;
        }
        TipDialog.Builder builder = new TipDialog.Builder(this);
        builder.confirmText = getResources().getString(R.string.ok);
        builder.confirmCallback = new TipDialog.ButtonCallback() {
            @Override
            public void onButtonClick(AlertDialog dialog) {
                exitActivity();
            }
        };
        builder.cancelText = getResources().getString(R.string.cancel);
        builder.message = message;
        currentDialog = builder.build();
        currentDialog.show();
    }

    /**
     * Dismisses the current dialog in every case, then returns true when the activity is finishing
     * or destroyed so callers skip showing a new dialog; isDestroyed needs API 17, hence the
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final boolean dismissIfInactive() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
        if (isFinishing() || isDestroyed()) {
            Log.warn("EvlaZaActivity", "Activity is not active, no handle");
            return true;
        }
        return false;
    }

    /**
     * While the stream plays, back is sent to the stream as a key event. Otherwise the activity
     * handles back, mainHandler receives message 30002 with arg 100008 and the user-close text,
     * and the room is closed.
     */
    @Override
    public void onBackPressed() {
        if (TelriBexClient.isPlaying()) {
            TelriBexClient.sendKeyEvent(KeyEvent.KEYCODE_BACK);
        } else {
            super.onBackPressed();
            String message = getResources().getString(R.string.user_close);
            TelriBexClientInternal.mainHandler.obtainMessage(30002, 100008, -1, message).sendToTarget();
            exitActivity();
        }
    }

    /**
     * Routes clicks by view id. trackView stays null for the signal button and auth_close and is
     * passed to trackEvent as it is.
     */
    @Override
    public void onClick(View v) {
        String trackView = null;
        if (v.getId() == R.id.dm_imgbtn_signal) {
            defaultLayout.setMenuVisible(true);
            callbackMenu(2008);
        } else if (v.getId() == R.id.sys_switch) {
            trackView = "player_trace_click_mute";
            setMute(!mute);
        } else if (v.getId() == R.id.dm_img_menu) {
            trackView = "player_trace_click_menu";
            TelriBexClient.sendKeyEvent(KeyEvent.KEYCODE_APP_SWITCH);
        } else if (v.getId() == R.id.dm_img_home) {
            trackView = "player_trace_click_home";
            TelriBexClient.sendKeyEvent(KeyEvent.KEYCODE_HOME);
        } else if (v.getId() == R.id.dm_img_back) {
            trackView = "player_trace_click_back";
            // The back button sends key code 304 rather than KEYCODE_BACK.
            TelriBexClient.sendKeyEvent(304);
        } else if (v.getId() == R.id.auth_close) {
            authDialog.dismiss();
        } else if (v.getId() == R.id.btn_barrage) {
            trackView = "player_trace_click_barrage";
            // The send view is inflated once and reused: the input wraps up to 5 lines, and the
            // close button, the send button and the enter key get their listeners.
            if (this.sendBarrageView == null) {
                this.sendBarrageView = View.inflate(this, R.layout.view_send_barrage, null);
                this.barrageInput = (EditText) this.sendBarrageView.findViewById(R.id.barrage);
                this.barrageInput.setHorizontallyScrolling(false);
                this.barrageInput.setMaxLines(5);

                TextView send = (TextView) this.sendBarrageView.findViewById(R.id.send_barrage);
                ImageView authClose = (ImageView) this.sendBarrageView.findViewById(R.id.auth_close);
                authClose.setOnClickListener(new ControlBarClickListener(this));
                send.setOnClickListener(new PlayerButtonClickListener(this));
                this.barrageInput.setOnEditorActionListener(new EnterKeyListener(this));
            }

            // Shown only while the activity is active; after 500 ms EditTextClicker is run on the
            // input.
            if (!dismissIfInactive()) {
                TipDialog.Builder builder = new TipDialog.Builder(this);
                builder.setCustomView(this.sendBarrageView);
                this.currentDialog = builder.build();
                this.currentDialog.show();
                this.barrageInput.postDelayed(new EditTextClicker(this.barrageInput), 500);
            }
        }
        AppUtils.trackEvent(trackView);
    }

    /**
     * A long press on the back button sends key code 302 and consumes the event; other views
     * return false.
     */
    @Override
    public boolean onLongClick(View v) {
        if (R.id.dm_img_back == v.getId()) {
            TelriBexClient.sendKeyEvent(302);
            return true;
        }
        return false;
    }

    /**
     * Fades the volume panel out over 300 ms and sets it GONE when the animation ends, so isShown
     * turns false only then.
     */
    public final void hideVolumeBar(boolean isDevice) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(sysVolContainer, "alpha", 1f, 0f).setDuration(300);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                sysVolContainer.setVisibility(View.GONE);
            }
        });
        animator.start();
    }

    /**
     * Restarts a 2 s hide timer: a pending message with the chosen id is removed before a new one
     * is sent, so repeated calls keep pushing the hide back.
     */
    public final void scheduleVolumeHide(boolean isDevice) {
        if (isDevice) {
            if (handler.hasMessages(MSGID_UI_HIDE_SYS_VOL)) {
                handler.removeMessages(MSGID_UI_HIDE_SYS_VOL);
            }
        } else {
            if (handler.hasMessages(MSGID_UI_HIDE_VOL)) {
                handler.removeMessages(MSGID_UI_HIDE_VOL);
            }
        }
        handler.sendEmptyMessageDelayed(isDevice ? MSGID_UI_HIDE_SYS_VOL : MSGID_UI_HIDE_VOL, 2000);
        Log.info("EvlaZaActivity", "sendHideMsg");
    }

    /**
     * Lets the window draw behind a transparent status bar; setStatusBarColor exists only from API
     * 21, and any exception is printed.
     */
    public void setTransparentStatusBar() {
        try {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Registers for event-bus messages and connectivity broadcasts after the views are set up;
     * onDestroy unregisters both.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evlaza);
        initViews(getIntent().getExtras());
        Eventbus.getDefault().register(this);
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        this.registerReceiver(connectivityReceiver, filter);
    }

    /**
     * Also run from onNewIntent, so each new launch creates a new handler and binds the views and
     * listeners again. Order matters: handler must exist before loadSlotInfo, whose chain posts to
     * it, and the view fields must be set before setOrientation and fitViewMargins read them.
     */
    public void initViews(Bundle bundle) {
        FontHelper.INSTANCE.applyTo(this);

        BSLog.setup();

        this.navigationHeight = this.getResources().getDimensionPixelOffset(R.dimen.acs_bottom_navigation_height);
        this.handler = new Handler(this);

        this.mute = AppUtils.getMuteSetting(this);
        CloudClientInternal.getInstance().setAudioMuted(mute);

        this.rotationLayout = (RotationLayout) this.findViewById(R.id.decor_view);
        ViewGroup container = (ViewGroup) this.findViewById(R.id.root);
        this.playerFragment = (PlayerFragment) this.getFragmentManager().findFragmentById(R.id.fragment_player);
        // The fragment gets this activity as its callback and is bound to the shared client
        // instance before it is shown.
        this.playerFragment.setCallback(this);
        this.playerFragment.bindPlayer(CloudClientInternal.getInstance());
        this.getFragmentManager().beginTransaction().show(this.playerFragment).commit();

        this.bottomNavigation = (ViewGroup) this.findViewById(R.id.pm_bottom);
        this.barrageView = (BarrageView) findViewById(R.id.barrage_layout);
        userListLayout = (FrameLayout) View.inflate(this, R.layout.view_user_list, null);
        userList = (LinearLayout) userListLayout.findViewById(R.id.user_list);
        userListClose = (ImageView) userListLayout.findViewById(R.id.auth_close);
        authLayout = (AuthLayout) this.findViewById(R.id.user_list_portrait);
        sysVolContainer = (LinearLayout) this.findViewById(R.id.sys_vol_container_portrait);
        sysProgressBar = (TouchProgressBar) this.findViewById(R.id.sys_progressbar);
        sysSwitch = (ImageButton) this.findViewById(R.id.sys_switch);

        this.defaultLayout = (DefaultLayout) this.findViewById(R.id.default_mode_container);
        this.professionLayout = (ProfessionLayout) this.findViewById(R.id.pm_top);
        this.menuButton = (ImageView) this.findViewById(R.id.dm_img_menu);
        this.homeButton = (ImageView) this.findViewById(R.id.dm_img_home);
        this.backButton = (ImageView) this.findViewById(R.id.dm_img_back);
        this.signalButton = (ImageView) this.findViewById(R.id.dm_imgbtn_signal);
        this.signalButton.setClickable(true);
        this.btnBarrage = (ImageView) this.findViewById(R.id.btn_barrage);
        profileInfo = (TextView) findViewById(R.id.profile_info);
        FontHelper.INSTANCE.applyTo(profileInfo);
        bindDebugTrigger();

        this.signalButton.setOnClickListener(this);
        this.menuButton.setOnClickListener(this);
        this.homeButton.setOnClickListener(this);
        this.backButton.setOnClickListener(this);
        this.backButton.setOnLongClickListener(this);
        userListClose.setOnClickListener(this);
        this.btnBarrage.setOnClickListener(this);
        this.sysSwitch.setOnClickListener(this);
        this.sysSwitch.setOnTouchListener(new VolumeTouchListener(this));
        this.signalButton.setOnTouchListener(new DraggableViewTouchListener(true));
        this.sysProgressBar.setProgressChangeListener(new VolumeBarListener(this));
        this.pkgs = bundle.getString("pkgs", "");
        Log.info("EvlaZaActivity", "onNewIntent pkgs = " + this.pkgs);
        this.loadSlotInfo();
        callbackLifecycle(4001);
    }

    /**
     * Reports page end and pause to an analytics class looked up by reflection, printing the
     * exception if it is not present, then sends 4004 and starts the idle timer.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            Class<?> cla = Class.forName("com.umeng.analytics.MobclickAgent");
            Method methodOnPageEnd = cla.getMethod("onPageEnd", String.class);
            Method methodOnPause = cla.getMethod("onPause", Context.class);
            methodOnPageEnd.invoke(null, getClass().getName());
            methodOnPause.invoke(null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        callbackLifecycle(4004);
        idleTimer.start();
    }

    /**
     * Keeps the screen on, requests fullscreen through the handler, sends 4003, stops any
     * foreground service, runs onSessionReady when the network is available, and cancels the idle
     * timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Class<?> cla = Class.forName("com.umeng.analytics.MobclickAgent");
            Method methodOnPageStart = cla.getMethod("onPageStart", String.class);
            Method methodOnResume = cla.getMethod("onResume", Context.class);
            methodOnPageStart.invoke(null, getClass().getName());
            methodOnResume.invoke(null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        handler.sendEmptyMessage(MSGID_UI_FULLSCREEN);
        callbackLifecycle(4003);
        updateForegroundService();
        if (AppUtils.isNetworkAvailable(getApplicationContext())) {
            onSessionReady();
        }
        idleTimer.cancel();
    }

    @Override
    public void onStart() {
        super.onStart();
        callbackLifecycle(4002);
    }

    /**
     * Starts the foreground service only when the activity stops without finishing.
     */
    @Override
    public void onStop() {
        super.onStop();
        callbackLifecycle(4005);
        if (!isFinishing()) {
            handler.sendEmptyMessage(MSGID_UI_SERVICE_START);
        }
    }

    /**
     * Stops the service, resets roomId and the saved slots info, drops all handler messages and
     * nulls handler, clears chat, reports 4006, clears the bundle, unregisters the bus and the
     * receiver, and cancels the idle timer.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EvlaZaForegroundService.isRunning()) {
            try {
                stopService(new Intent(this, EvlaZaForegroundService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Writing -1 makes the next loadSlotInfo wait for a new room id.
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(AppContext.get()).edit();
        editor.putInt("roomId", -1);
        editor.commit();
        // 清空userinfo 保存的信息
        AcsBridge.getSharedPreferences().edit().putString("slots_info", "").commit();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (barrageView != null) {
            barrageView.clear();
        }
        callbackLifecycle(4006);
        TelriBexClient.clearBundle();
        Eventbus.getDefault().unregister(this);
        this.unregisterReceiver(connectivityReceiver);

        if (null != idleTimer) {
            idleTimer.cancel();
            idleTimer = null;
        }
    }

    /**
     * Each lookup resets the configuration to defaults, which keeps the font scale at 1 whatever
     * the system font size.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A font scale other than 1 triggers getResources to apply the defaults before the normal
        // handling runs.
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * The activity instance is reused, so views are set up again from the new intent's extras.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.info("EvlaZaActivity", "----onNewIntent--");
        this.initViews(intent.getExtras());
    }

    /**
     * Back and volume keys get normal handling but return false. With nothing focused, other keys
     * go to the player fragment and are consumed; with a focused view such as the chat input they
     * follow normal dispatch.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
                || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) {
            super.dispatchKeyEvent(event);
            return false;
        }
        if (getCurrentFocus() == null) {
            playerFragment.dispatchKeyEvent(event);
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Event types: 1 and 2 dismiss a showing dialog and show a new reconnect dialog with the event
     * text; 3 clears the start time and calls onSessionReady; 4 resets retries and dismisses the
     * dialog; 5 resets and restarts when autoReconnect is set. 6 restarts while fewer than 3
     * retries have run; after that it resets the count and shows the dialog if online, otherwise
     * it falls through to 7, the backoff path.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void receive(EventMessage eventMessage) {
        switch (eventMessage.getType()) {
            case 1:
            case 2:
                if (null != exitDialog && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                break;

            case 3:
                streamStartTime = -1L;
                onSessionReady();
                return;

            case 4:
                retryCount = 0;
                streamStartTime = -1L;
                if (null != exitDialog && exitDialog.isShowing()) {
                    exitDialog.dismiss();
                }
                return;

            case 5:
                streamStartTime = -1L;
                retryCount = 0;
                if (autoReconnect) {
                    restartClient();
                }
                return;

            // Example: a fourth type-6 event finds retryCount 3, resets it to 0, and with network
            // replaces the dialog; offline it continues into the backoff below with the count at
            // 0.
            case 6:
                if (retryCount >= 3) {
                    retryCount = 0;
                    if (AppUtils.isNetworkAvailable(this)) {
                        if (null != exitDialog && exitDialog.isShowing()) {
                            exitDialog.dismiss();
                        }
                        break;
                    }
                } else {
                    if (autoReconnect) {
                        restartClient();
                    }
                    return;
                }
                // Without network, continue with the retry handling below.
            case 7:
                // Only the first failure of a run sets the start time; 3, 4 and 5 reset it to -1.
                if (streamStartTime == -1) {
                    streamStartTime = System.currentTimeMillis();
                }
                if (!autoReconnect) {
                    return;
                }

                // The delay grows by retryBaseDelay per attempt: retryCount 0, 1 and 2 give
                // retries after 1000, 2000 and 3000 ms. A fourth event schedules no retry and goes
                // straight to the dialog checks.
                int delay = Math.min((retryCount + 1) * retryBaseDelay, 5000);
                retryCount++;

                if (retryCount <= 3) {
                    handler.removeCallbacks(retryRunnable);
                    handler.postDelayed(retryRunnable, delay);

                    // Within 2 s of the first failure in the run, only the retry is pending and no
                    // dialog appears; later events also show the dialog.
                    long live = System.currentTimeMillis() - streamStartTime;
                    if (live < 2000L) {
                        return;
                    }
                }

                if (!AppUtils.isNetworkAvailable(this)) {
                    eventMessage.setMessage(getString(R.string.net_error));
                }

                // Keeps a second dialog from stacking on one that is showing.
                if ((null != exitDialog) && exitDialog.isShowing()) {
                    return;
                }
                break;
        }

        // Non-cancelable reconnect dialog: Stop closes the room, finishes and clears the bundle;
        // Reconnect turns autoReconnect on, resets retries and restarts, first posting a type-7
        // network-error event when offline.
        String message = eventMessage.getMessage();

        TipDialog.Builder builder = new TipDialog.Builder(this);
        builder.confirmText = getString(R.string.restart_connect);
        builder.cancelText = getString(R.string.stop_streaming);
        builder.cancelCallback = new TipDialog.ButtonCallback() {
            @Override
            public void onButtonClick(AlertDialog dialog) {
                exitActivity();
                TelriBexClient.clearBundle();
            }
        };
        builder.confirmCallback = new TipDialog.ButtonCallback() {
            @Override
            public void onButtonClick(AlertDialog dialog) {
                autoReconnect = true;
                if (!AppUtils.isNetworkAvailable(getApplicationContext())) {
                    Eventbus.getDefault().post(new EventMessage(7, AppContext.get().getString(R.string.net_error)));
                }
                retryCount = 0;
                restartClient();
            }
        };
        builder.message = message;
        builder.cancelable = false;
        exitDialog = builder.build();
        exitDialog.show();
    }

    /**
     * Starts the player from the application context, which needs FLAG_ACTIVITY_NEW_TASK because
     * that context is not an activity.
     */
    public static void launch(Bundle bundle) {
        Context ctx = AppContext.get();
        Intent intent = new Intent(ctx, TelriBexPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
        ctx.startActivity(intent);
    }

    private void applyNavigationPref() {
        boolean show = AppUtils.isNavigationEnabled(this);
        setNavigationVisible(show);
    }

    /**
     * A long press on the default layout's debug trigger, when it exists, opens the player's debug
     * panel through DebugLongClickListener.
     */
    public final void bindDebugTrigger() {
        View debugTrigger = defaultLayout.getDebugTrigger();
        if (debugTrigger == null) {
            return;
        }
        debugTrigger.setOnLongClickListener(new DebugLongClickListener(this));
    }

    // Called on resume when the network is available; nothing to do here.
    public void onSessionReady() {
    }
}
