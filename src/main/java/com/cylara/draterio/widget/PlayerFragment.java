/*
 * Hosts a video view, keeps it sized to the stream's aspect ratio and passes remote key and touch
 * input into it. Most work goes through one Handler created in onCreate, with this fragment as its
 * callback: the control callback, lifecycle methods, buttons and setters post integer message ids,
 * and handleMessage acts on them and then passes each message to the optional external callback.
 * The player must be bound through bindPlayer before onActivityCreated, onResume, onPause or
 * onDestroy, since each of them uses it. onLayoutChange stores the measured size in lastWidth and
 * lastHeight, and layoutVideo reads it. Flags stored by initialize are read by activityAutoRotate
 * on each call and by onViewCreated when the view is built.
 */
package com.cylara.draterio.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.cylara.draterio.adapter.AcsConfigEx;
import com.cylara.draterio.adapter.AcsInputEx;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.android.R;
import com.cylara.draterio.core.AcsConfig;
import com.cylara.draterio.core.AcsInput;
import com.cylara.draterio.core.MediaInfo;
import com.cylara.draterio.media.MediaHelper;
import com.cylara.utils.Log;

import app.cyvevia.AcsBridge;
import app.cyvevia.TouchDispatcher;

import app.media.filter.FilterManager;
import app.settings.ui.SettingsFragment;

import org.json.JSONObject;

public final class PlayerFragment extends Fragment implements
        Handler.Callback, View.OnClickListener, View.OnLayoutChangeListener, AdapterView.OnItemSelectedListener {

    /**
     * Reads the flag stored by initialize, false when it was never stored; layoutVideo and
     * applyVideoTransform use it to decide which source dimension counts as the width.
     */
    public static boolean activityAutoRotate() {
        return AcsBridge.getSharedPreferences().getBoolean("activityAutoRotate", false);
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background. The
     * alert and stretch flags are only read in onViewCreated, so new values take effect the next
     * time the view is created.
     */
    public static void initialize(boolean autoRotate, boolean enableAlert, boolean enableStretch) {
        SharedPreferences prefs = AcsBridge.getSharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("activityAutoRotate", autoRotate);
        editor.putBoolean("fragmentEnableAlert", enableAlert);
        editor.putBoolean("fragmentEnableStretch", enableStretch);
        editor.apply();
    }

    /**
     * When set, it sees every message after handleMessage's own handling, and its return value
     * becomes the result.
     */
    public Handler.Callback callback;
    /**
     * Created in onCreate and nulled in onDestroy; the control callback and enableStretch check
     * for null, while the other callers expect it to be set.
     */
    public Handler handler;
    public TouchDispatcher player;
    public View videoView;
    public TextView titleView;
    public TextView profileView;
    public TextView networkView;
    public TextView detailView;
    public View progressBar;
    public Toast toast;
    public String versionInfo;
    public SoftInputView softInputView;
    public AlertDialog alertDialog;
    public AlertDialog confirmDialog;
    public SettingsFragment settingsFragment;
    public boolean alertEnabled;
    public boolean progressBarEnabled = true;
    public boolean stretchEnabled;
    /**
     * lastWidth and lastHeight hold the root size from the last size-changing layout pass;
     * lastOrientation holds the orientation used in the last non-stretched layout and is -1 before
     * one; message 1210 compares against it.
     */
    public int lastWidth, lastHeight, lastOrientation;

    /**
     * Set on the player's EvlaZa in onResume and cleared in onPause and onDestroy; it reposts
     * samples as 1215 and 1216 so dispatch into the view happens on the handler's thread rather
     * than the caller's.
     */
    public final EvlaZa.CtrlCallback ctrlCallback = new EvlaZa.CtrlCallback() {
        @Override
        public void onKey(AcsInput.KeySample key) {
            if (handler != null) {
                handler.sendMessage(Message.obtain(null, 1215, key));
            }
        }

        @Override
        public void onTouch(AcsInput.TouchSample touch) {
            if (handler != null) {
                // Scales only once the view size is known; before that, the fingers are posted
                // with their coordinates unchanged.
                if (AcsInput.viewX > 0 && AcsInput.viewY > 0) {
                    for (int i = 0; i < touch.fingerCount; ++i) {
                        AcsInput.TouchFinger finger = touch.fingers[i];
                        // rotate the normalized coordinates by 90 degrees
                        if (AcsInput.enabled) {
                            // Maps (x, y) to (y, 1 - x): a finger at (0.25, 0.1) becomes (0.1,
                            // 0.75), and with a 1080x1920 view the scaling below turns that into
                            // (108, 1440).
                            float lx = finger.y;
                            float ly = 1.0f - finger.x;
                            finger.x = lx;
                            finger.y = ly;
                        }
                        finger.x *= (float) AcsInput.viewX;
                        finger.y *= (float) AcsInput.viewY;
                    }
                }
                handler.sendMessage(Message.obtain(null, 1216, touch));
            }
        }
    };

    /**
     * Used as the OK action for the 1201 alert and the 1217 confirm; it stops the player and posts
     * 1200, which handleMessage does not act on itself but passes to the external callback.
     */
    public final DialogInterface.OnClickListener idleListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            player.stop();
            handler.sendEmptyMessage(1200);
        }
    };

    /**
     * Sends the reboot action as a JSON extend request, then stops the local player.
     */
    public final DialogInterface.OnClickListener rebootListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            EvlaZa.extend("{\"action\":\"reboot\"}");
            player.stop();
        }
    };

    public final TouchDispatcher getPlayer() {
        return player;
    }

    /**
     * Only a TextureView can take a transform matrix, and only when the textureTransform option is
     * on; the profile is read again on each call, so the matrix follows the current stream.
     */
    public final void applyVideoTransform(int width, int height) {
        if (videoView instanceof TextureView &&
                AcsBridge.getDefaultHandler().getOptions().textureTransform) {
            MediaInfo info = AcsConfigEx.nativeReadProfile(2);
            Matrix transform = MediaHelper.getVideoTransform(info, activityAutoRotate(), width, height);
            ((TextureView)videoView).setTransform(transform);
        }
    }

    /**
     * Reuses the one dialog built in onViewCreated; if it is already showing, the new message is
     * dropped, not queued. A null listener makes OK only dismiss.
     */
    public final void showAlert(String message, DialogInterface.OnClickListener confirmListener) {
        if (alertDialog != null && !alertDialog.isShowing()) {
            alertDialog.setMessage(message);
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getText(R.string.ok), confirmListener);
            alertDialog.show();
        }
    }

    /**
     * With forceShow, a dialog that is already showing gets its message and OK action replaced in
     * place.
     */
    public final void showConfirm(String message, DialogInterface.OnClickListener confirmListener,
                                    boolean forceShow) {
        if (confirmDialog != null && (forceShow || !confirmDialog.isShowing())) {
            confirmDialog.setMessage(message);
            confirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, getText(R.string.ok), confirmListener);
            confirmDialog.show();
        }
    }

    /**
     * Long-click on the profile text shows this string in the alert dialog.
     */
    public final void showConsumer() {
        showAlert(AcsConfigEx.nativeMakeConsumer(), null);
    }

    /**
     * Long-click on the title shows this string in the alert dialog.
     */
    public final void showPushProducer() {
        showAlert(AcsConfigEx.nativeGetPushProducer(), null);
    }

    /**
     * videoView is only assigned in onViewCreated, so this needs the view to exist.
     */
    public void dispatchKeyEvent(KeyEvent event) {
        videoView.dispatchKeyEvent(event);
    }

    /**
     * Disabling hides the bar at once, but enabling does not show it; the next 1203 message or
     * onPause does.
     */
    public void enableProgressBar(boolean enabled) {
        progressBarEnabled = enabled;
        if (!progressBarEnabled && progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Relayout is posted rather than run directly, so it happens on the handler's thread with the
     * root view's size at that moment.
     */
    public void enableStretch(boolean enabled) {
        stretchEnabled = enabled;
        if (handler != null) {
            handler.sendEmptyMessage(1214);
        }
    }

    /**
     * In stretch mode the video fills its parent, and the transform and input use the stored root
     * size, not the arguments. Otherwise it is fitted and centered, and a zero size leaves the
     * layout untouched.
     */
    public final void layoutVideo(int width, int height) {
        if (stretchEnabled) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoView.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            Log.info("PlayerFragment", "setLayoutParams(%d, %d)", params.width, params.height);
            videoView.setLayoutParams(params);
            applyVideoTransform(lastWidth, lastHeight);
            AcsInput.updateView(lastWidth, lastHeight);
            return;
        }

        Log.info("PlayerFragment", "-- centerInParent(%d, %d) --", width, height);
        MediaInfo info = AcsConfigEx.nativeReadProfile(2);
        lastOrientation = info.orientation;
        // With auto-rotate off, and with auto-rotate on and orientation 1, the shorter side is the
        // width (portrait); any other orientation swaps them. A 1920x1080 stream in portrait gives
        // resW 1080, resH 1920.
        int resW, resH;
        if (activityAutoRotate()) {
            if (info.orientation == 1) {
                resW = info.width <= info.height ? info.width : info.height;
                resH = info.width <= info.height ? info.height : info.width;
            }
            else {
                resW = info.width <= info.height ? info.height : info.width;
                resH = info.width <= info.height ? info.width : info.height;
            }
        }
        else {
            resW = info.width <= info.height ? info.width : info.height;
            resH = info.width <= info.height ? info.height : info.width;
        }

        // Skips layout when the area or the profile size is zero, as in onResume before the first
        // layout pass, when lastWidth is still 0.
        if (width > 0 && height > 0 && resW > 0 && resH > 0) {
            // keep the video aspect ratio inside the available area, rounding to the nearest pixel
            float aspect = (float)resH / resW;
            int finalW, finalH;
            float wScaled = width * aspect;
            // The comparison uses the truncated scaled height, so a fraction over the area height
            // does not by itself switch to height fitting.
            if ((int)wScaled > height) {
                float hScaled = height / aspect;
                // Rounds a fraction above 0.5 up; exactly 0.5 and below round down.
                finalW = (int)hScaled + (hScaled - (int)hScaled > 0.5 ? 1 : 0);
                finalH = height;
            }
            else {
                finalW = width;
                finalH = (int)wScaled + (wScaled - (int)wScaled > 0.5 ? 1 : 0);
            }
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)videoView.getLayoutParams();
            params.width = finalW;
            params.height = finalH;
            // This rule stays on the params, so a later switch to stretch mode keeps it while the
            // size becomes MATCH_PARENT.
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            Log.info("PlayerFragment", "setLayoutParams(%d, %d)", params.width, params.height);
            videoView.setLayoutParams(params);
            applyVideoTransform(params.width, params.height);
            AcsInput.updateView(params.width, params.height);
        }
    }

    public void triggerVirkeyLayout() {
        View virkeyLayout = getView().findViewById(R.id.layout_virkey);
        // isShown is also false when an ancestor is hidden, and then the toggle makes the layout
        // visible.
        virkeyLayout.setVisibility(virkeyLayout.isShown() ? View.GONE : View.VISIBLE);
    }

    public void triggerDebugPanel() {
        View debugPanel = getView().findViewById(R.id.layout_debug_panel);
        debugPanel.setVisibility(debugPanel.isShown() ? View.GONE : View.VISIBLE);
        if (debugPanel.getVisibility() == View.VISIBLE) {
            // Removing pending 1207 first keeps a single once-per-second refresh chain running
            // instead of stacking them.
            handler.removeMessages(1207);
            handler.sendEmptyMessage(1207);
        }
    }

    public void triggerSoftInput() {
        softInputView.toggleVisibility();
    }

    /**
     * Accepts Object but throws on anything other than a TouchDispatcher. It hands the player the
     * current handler, which is null if this is called before onCreate.
     */
    public final void bindPlayer(Object player) {
        if (!(player instanceof TouchDispatcher)) {
            throw new RuntimeException("Invalid argument");
        }
        this.player = (TouchDispatcher)player;
        this.player.setHandler(handler);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Stays true unless an external callback is set, in which case the callback's result
        // replaces it.
        boolean handled = true;

        switch (msg.what) {
        case 1216: // dispatch a remote touch
            // A wrong payload type or a failed dispatch is swallowed. The event is recycled right
            // after the synchronous dispatch, so the view must not keep a reference to it.
            try {
                AcsInput.TouchSample touch = (AcsInput.TouchSample)msg.obj;
                MotionEvent event = touch.toMotionEvent();
                videoView.dispatchTouchEvent(event);
                event.recycle();
            }
            catch (Exception e) {
                // ignore
            }
            break;
        case 1215: // dispatch a remote key
            try {
                AcsInput.KeySample keyEvent = (AcsInput.KeySample)msg.obj;
                videoView.dispatchKeyEvent(keyEvent.toKeyEvent());
            }
            catch (Exception e) {
                // ignore
            }
            break;
        case 1208: // video profile
            try {
                // Expects {"player":{"profile":{"video":...}}}; a parse failure or a missing key
                // leaves the text as it was.
                JSONObject envelope = new JSONObject((String)msg.obj);
                JSONObject response = envelope.getJSONObject("player");
                JSONObject profile = response.getJSONObject("profile");
                profileView.setText(profile.getString("video"));
            }
            catch (Exception e) {
                // ignore
            }
            break;
        case 1203: // frame changed
            Log.info("PlayerFragment", "MSGID_UI_FRAME_CHANGED " + msg.arg1);
            if (progressBarEnabled) {
                // A positive arg1 hides the bar; zero or negative shows it again.
                progressBar.setVisibility((msg.arg1 > 0 ? View.GONE : View.VISIBLE));
            }
            break;
        case 1202: // first frame
            Log.info("PlayerFragment", "MSGID_UI_FIRST_FRAME");
            // Hands the view to the player again once the first frame arrives.
            player.setVideoView(videoView);
            break;
        case 1214: // relayout the video view
            // Uses the root view's current size, not lastWidth and lastHeight, so it also works
            // before a layout change has been recorded.
            layoutVideo(getView().getWidth(), getView().getHeight());
            break;
        case 1205: // network info
            AcsConfigEx.AcsCfgNetwork network = new AcsConfigEx.AcsCfgNetwork();
            AcsConfigEx.nativeReadNetwork(network);
            AcsConfigEx.AcsCfgNetwork socks = network.resolveSockTypes();
            // Shows address, audio port with its socket type, video port with its socket type, and
            // MTU, in that order.
            titleView.setText(String.format("%s,%d(%s),%d(%s),%d",
                    socks.address, socks.audioPort, socks.aSockType,
                    socks.videoPort, socks.vSockType, socks.mtu));
            break;
        case 1207: // refresh the debug panel every second while visible
            // Reposts itself one second later only while detailView is visible, so hiding it ends
            // the loop. The version string is built once; after a parse failure it stays null, is
            // printed as "null" and is tried again on the next tick.
            if (detailView.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(versionInfo)) {
                    try {
                        String json = AcsConfigEx.nativeGetPushProducer();
                        JSONObject envelope = new JSONObject(json);
                        JSONObject producer = envelope.getJSONObject("producer");
                        JSONObject general = producer.getJSONObject("general");
                        versionInfo = general.getString("version") + ", " + AcsConfig.getSdkVersion();
                    }
                    catch (Exception e) {
                        versionInfo = null;
                    }
                }
                detailView.setText(player.getDebugInfo() + " " + versionInfo);
                handler.sendEmptyMessageDelayed(1207, 1000);
            }
            break;
        case 1206: // video info
            String info = (String)msg.obj;
            int index = info.lastIndexOf(", raw");
            // Cuts the text at the last ", raw"; when that is missing or at index 0, the whole
            // string is shown.
            networkView.setText(index > 0 ? info.substring(0, index) : info);
            break;
        case 1210: // orientation changed
            // Relayout only when the reported orientation differs from the one used in the last
            // fitted layout.
            if (msg.arg1 != lastOrientation) {
                handler.sendEmptyMessage(1214);
            }
            break;
        case 1204: // idle in background for too long
            // Posted by onPause after the idle timeout; it stops the player and turns into a 1201
            // alert with the timeout text.
            Log.info("PlayerFragment", "MSGID_UI_PAUSE_TIMEOUT");
            player.stop();
            String message = getString(R.string.background_timeout);
            handler.sendMessage(Message.obtain(null, 1201, message));
            break;
        case 1211: // pause the player
            player.setPaused(true);
            break;
        case 1201: // alert, then finish
        {
            // String concatenation turns a null payload into "null"; when alerts are disabled,
            // nothing is shown and the listener never runs.
            String message1 = "" + msg.obj;
            DialogInterface.OnClickListener listener = idleListener;
            if (alertEnabled) {
                showAlert(message1, listener);
            }
            break;
        }
        case 1217: // confirm, then finish
            try {
                // optString gives an empty message when "message" is missing, and invalid JSON is
                // ignored; forceShow replaces any confirm that is already showing.
                JSONObject json = new JSONObject((String)msg.obj);
                String message__ = json.optString("message");
                DialogInterface.OnClickListener listener = idleListener;
                if (alertEnabled) {
                    showConfirm(message__, listener, true);
                }
            }
            catch (Exception e) {
                // ignore
            }
            break;
        default:
            break;
        }

        if (callback != null) {
            handled = callback.handleMessage(msg);
        }

        return handled;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Log.info("PlayerFragment", "-- onActivityCreated --");
        super.onActivityCreated(savedInstanceState);

        // The retained instance survives configuration changes, so the handler and the bound
        // player persist while the views are recreated.
        setRetainInstance(true);

        // Settings start hidden and unlinked; a long-click on the detail text shows them and links
        // them to this fragment.
        settingsFragment = (SettingsFragment) getChildFragmentManager().findFragmentById(R.id.fragment_settings);
        if (settingsFragment != null) {
            settingsFragment.setPlayerFragment(null);
            getChildFragmentManager().beginTransaction().hide(settingsFragment).commit();
        }
        // Needs the player already bound.
        player.setVideoView(videoView);
    }

    @Override
    public void onAttach(Context activity) {
        Log.info("PlayerFragment", "-- onAttach --");
        super.onAttach(activity);

        if (activity instanceof View.OnClickListener) {
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btnReboot) {
            DialogInterface.OnClickListener listener = rebootListener;
            String message = getString(R.string.reboot_or_not);
            showConfirm(message, listener, true);
        }
        else if (viewId == R.id.btnHome) {
            // Codes 3 and 4 match Android's KEYCODE_HOME and KEYCODE_BACK.
            AcsInputEx.sendKeyTap(3);
        }
        else if (viewId == R.id.btnBack) {
            AcsInputEx.sendKeyTap(4);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        View debugPanel = getView().findViewById(R.id.layout_debug_panel);
        ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) debugPanel.getLayoutParams();
        // Clears the debug panel's left and top margins and keeps its right and bottom ones.
        margin.setMargins(0, 0, margin.rightMargin, margin.bottomMargin);
        debugPanel.setLayoutParams(margin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.info("PlayerFragment", "-- onCreate --");
        super.onCreate(savedInstanceState);

        // Without an explicit looper, the handler binds to the thread running onCreate, so the
        // posted work returns there.
        handler = new Handler(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.info("PlayerFragment", "-- onCreateView --");
        return inflater.inflate(R.layout.fragment_player, container, false);
    }

    @Override
    public void onDestroy() {
        Log.info("PlayerFragment", "-- onDestroy --");
        super.onDestroy();

        // Teardown order: the external callback is dropped, input is detached so no new samples
        // are posted, the player is stopped and released, and the handler's pending messages are
        // cleared last.
        callback = null;

        player.getEvlaZa().setCtrlCallback(null);
        player.stop();
        player.setVideoView((View)null);
        player.setHandler((Handler)null);

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public void onDestroyView() {
        Log.info("PlayerFragment", "-- onDestroyView --");
        super.onDestroyView();

        // Dialogs and the toast belong to this view's context; onViewCreated builds new ones when
        // the view returns.
        if (alertDialog != null) {
            alertDialog.cancel();
            alertDialog = null;
        }
        if (confirmDialog != null) {
            confirmDialog.cancel();
            confirmDialog = null;
        }
        if (toast != null) {
            toast.cancel();
            toast = null;
        }

        // Removed here because onViewCreated adds it again to the new root view.
        getView().removeOnLayoutChangeListener(this);
    }

    @Override
    public void onDetach() {
        Log.info("PlayerFragment", "-- onDetach --");
        super.onDetach();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
        // The spinner position is used directly as the profile group index.
        AcsConfigEx.nativeSetProfileGroup(position);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int width = right - left;
        int height = bottom - top;
        // Only size changes trigger a relayout, so layout passes that only move the view are
        // ignored; onViewCreated resets the size to 0 so the first pass always counts.
        if (width != lastWidth || height != lastHeight) {
            lastWidth = width;
            lastHeight = height;
            layoutVideo(lastWidth, lastHeight);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Ignored
    }

    @Override
    public void onPause() {
        Log.info("PlayerFragment", "-- onPause --");
        super.onPause();

        // Input is detached while paused. A running player is paused after 1 s and stopped after
        // appIdleTimeout, which defaults to 180000 ms (3 minutes); onResume cancels both if they
        // are still pending.
        player.getEvlaZa().setCtrlCallback(null);

        if (player.isRunning()) {
            handler.sendEmptyMessageDelayed(1211, 1000);
            handler.sendEmptyMessageDelayed(1204,
                    AcsBridge.getSharedPreferences().getInt("appIdleTimeout", 180 * 1000));
        }

        Activity activity = getActivity();
        // Shows the bar while paused unless the activity is finishing.
        if (progressBarEnabled && activity != null && !activity.isFinishing()) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        Log.info("PlayerFragment", "-- onResume --");
        super.onResume();

        // Cancels the pending pause and timeout, requests a fresh I-frame and reattaches remote
        // input.
        if (player.isRunning()) {
            player.setPaused(false);
            handler.removeMessages(1211);
            handler.removeMessages(1204);
            EvlaZa.nativeRequestIframe();
            player.getEvlaZa().setCtrlCallback(ctrlCallback);
        }

        // Reapplies the transform for a TextureView using the stored size; with a size of 0
        // nothing changes.
        if (videoView instanceof TextureView) {
            layoutVideo(lastWidth, lastHeight);
        }
    }

    @Override
    public void onStart() {
        Log.info("PlayerFragment", "-- onStart --");
        super.onStart();

        // Once the default handler disables it, the bar stays off for this instance unless
        // enableProgressBar(true) is called.
        if (AcsBridge.getDefaultHandler().isProgressBarDisabled()) {
            this.progressBarEnabled = false;
        }

        // Cleared so the next debug refresh reads the version again.
        versionInfo = null;
    }

    @Override
    public void onStop() {
        Log.info("PlayerFragment", "-- onStop --");
        super.onStop();

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Log.info("PlayerFragment", "-- onViewCreated --");

        View surfaceView = view.findViewById(R.id.surfaceView);
        View textureView = view.findViewById(R.id.textureView);
        int videoPlayHint = FilterManager.getVideoPlayFeature();
        // Hint 101 selects the SurfaceView; any other value selects the TextureView, which is
        // fully transparent when software decoding is on and the hint is 104.
        if (videoPlayHint == 101) {
            videoView = surfaceView;
            surfaceView.setVisibility(View.VISIBLE);
            textureView.setVisibility(View.GONE);
        }
        else {
            videoView = textureView;
            surfaceView.setVisibility(View.GONE);
            textureView.setVisibility(View.VISIBLE);
            boolean isSWDecoder = AcsBridge.getDefaultHandler().getOptions().softwareDecode &&
                    (FilterManager.getVideoPlayFeature() == 104);
            textureView.setAlpha(isSWDecoder ? 0.0f : 1.0f);
        }
        videoView.setKeepScreenOn(true);

        titleView = (TextView)view.findViewById(R.id.tvTitle);
        profileView = (TextView)view.findViewById(R.id.tvProfile);
        networkView = (TextView)view.findViewById(R.id.tvNetwork);
        detailView = (TextView)view.findViewById(R.id.tvDetail);
        softInputView = (SoftInputView)view.findViewById(R.id.softInputView);
        progressBar = view.findViewById(R.id.layout_progbar);
        titleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showPushProducer();
                return true;
            }
        });
        profileView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showConsumer();
                return true;
            }
        });
        detailView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (settingsFragment != null) {
                    getChildFragmentManager().beginTransaction().show(settingsFragment).commit();
                    settingsFragment.setPlayerFragment(PlayerFragment.this);
                }
                return true;
            }
        });

        view.findViewById(R.id.btnReboot).setOnClickListener(this);
        view.findViewById(R.id.btnHome).setOnClickListener(this);
        view.findViewById(R.id.btnBack).setOnClickListener(this);

        Spinner spinnerProfiles = (Spinner)view.findViewById(R.id.spinnerProfiles);
        spinnerProfiles.setOnItemSelectedListener(this);

        Context context = view.getContext();
        // One builder makes both dialogs: the Cancel button is added after the alert is created,
        // so only the confirm dialog has it, and neither can be cancelled with the back key.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.info);
        builder.setPositiveButton(R.string.ok, null);
        builder.setCancelable(false);
        alertDialog = builder.create();
        builder.setNegativeButton(R.string.cancel, null);
        confirmDialog = builder.create();
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        view.addOnLayoutChangeListener(this);

        // Zero sizes make the first layout pass count as a change, and -1 marks that no
        // orientation has been used yet.
        lastHeight = 0;
        lastWidth = 0;
        lastOrientation = -1;

        SharedPreferences prefs = AcsBridge.getSharedPreferences();
        alertEnabled = prefs.getBoolean("fragmentEnableAlert", true);
        stretchEnabled = prefs.getBoolean("fragmentEnableStretch", false);

        // Posted so the network summary and stored profile text are filled in through the handler
        // after the view is ready.
        handler.sendEmptyMessage(1205);
        handler.sendMessage(Message.obtain(null, 1208,
                prefs.getString("playerProfile", "")));
    }

    /**
     * Replaces any earlier callback; null stops forwarding and leaves handleMessage returning
     * true.
     */
    public void setCallback(Handler.Callback callback) {
        this.callback = callback;
    }
}
