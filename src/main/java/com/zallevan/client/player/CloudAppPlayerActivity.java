/*
 * Hosts a full-screen cloud player session: onCreate reads launch options from the intent extras,
 * wires up the layout, binds the shared CloudClientInternal instance to the PlayerFragment and
 * starts the loading view. A Handler built with this activity as its callback routes numeric
 * message codes to handleMessage. Depending on the code, it updates the loading state, countdown,
 * profile text or user list, changes orientation, or closes the player. Slot info is polled from
 * EvlaZa until it carries a uid, and only then are the user list and the share and exit buttons
 * wired. Key and motion events go first to a GamepadHandler, whose raw input is forwarded to
 * CloudAppClient.
 */
package com.zallevan.client.player;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zallevan.client.api.CloudAppClient;
import com.zallevan.client.widget.CloudAppLoadingView;
import com.zallevan.client.widget.ControlLayout;
import com.telribex.client.utils.FontHelper;
import com.telribex.client.widget.AuthLayout;
import com.cylara.draterio.adapter.EvlaZa;
import com.cylara.draterio.android.R;
import com.cylara.draterio.core.Slot;
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.AppContext;
import com.cylara.utils.BSLog;
import com.cylara.utils.Log;
import com.ixdevia.client.playerextra.gamepad.GamepadHandler;

import evlaza.net.ExitDialogListener;
import evlaza.net.PlayDialog;
import evlaza.net.PlayerStartRunnable;
import evlaza.net.PlayerTouchListener;
import evlaza.net.TextToggleListener;
import app.player.ui.CloudClientInternal;
import app.prefs.AppUtils;
import app.cyvevia.AcsBridge;

import org.json.JSONObject;

/**
 * Acts as the Handler callback for its own handler, the click listener for the share and exit
 * anchors, and the GamepadHandler callback.
 */
public final class CloudAppPlayerActivity extends Activity implements
        Handler.Callback, View.OnClickListener, GamepadHandler.Callback {

    private static final String TAG = "EvlaZaActivity";
    public AuthLayout authLayout;
    public LinearLayout userList;
    public FrameLayout userListContainer;
    public ControlLayout controlLayout;
    public LinearLayout loadingTextContainer;

    public CloudAppLoadingView loadingView;
    public View parentView;
    public View spaceView;
    public TextView countdownText;
    public PlayerFragment playerFragment;

    /**
     * Last orientation applied by applyOrientation; -1 matches no requested orientation value, so
     * the first call always goes through.
     */
    public int mOrientation = -1;

    public boolean showMenu, showProfile;
    public boolean fastLaunch = false;
    public Slot slot;
    public Handler handler;
    public TextView shareButton;
    public TextView exitButton;
    public TextView profileText;
    /**
     * Confirm dialog for exiting; it is replaced on each exit tap after the previous one is
     * dismissed.
     */
    public PlayDialog exitDialog;
    /**
     * Nothing resets this once it is set, so showExitDialog shows at most one error dialog per
     * activity instance.
     */
    public PlayDialog errorDialog;
    public GamepadHandler gamepadHandler = null;
    public String packageName;

    /**
     * Read in onCreate; when true, the window is translucent and untitled and the root view's
     * background is transparent.
     */
    public boolean amlogicMode = false;

    /**
     * Static entry point to loadSlotInfo that takes the activity as an argument.
     */
    public static void reloadSlotInfo(CloudAppPlayerActivity activity) {
        activity.loadSlotInfo();
    }

    /**
     * Stops the shared client instance and then finishes, which also plays the fade transition set
     * in finish().
     */
    public final void closePlayer() {
        CloudClientInternal.getInstance().stop();
        finish();
    }

    /**
     * closeType is not used; every call closes the player the same way.
     */
    public static void exitPlayer(CloudAppPlayerActivity activity, int closeType) {
        activity.closePlayer();
    }

    /**
     * Applies the client's orientation, then reads slot info. If the slot is missing or its uid is
     * empty, a PlayerStartRunnable holding this activity is posted for one second later and the
     * rest is skipped. As a result, the user list binding and the share and exit listeners are
     * attached only once a uid exists.
     */
    public final void loadSlotInfo() {
        applyOrientation(CloudClientInternal.getInstance().getOrientation());
        slot = EvlaZa.nativeSlotinfo();
        if (null == slot || TextUtils.isEmpty(slot.uid)) {
            // Slot info not ready yet, try again later
            handler.postDelayed(new PlayerStartRunnable(this), 1000);
            return;
        }

        Log.info(TAG, "userinfo = " + slot.toString() + "," + slot.admin);

        authLayout.bind(handler, userList, slot, null);

        // Users saved under "slots_info" are added after binding; malformed JSON is only printed,
        // and the bound list stays as it is.
        String slotsInfo = AcsBridge.getSharedPreferences().getString("slots_info", "");
        if (!TextUtils.isEmpty(slotsInfo)) {
            Log.info(TAG, "slotsInfo == " + slotsInfo);
            try {
                JSONObject jsonSlot = new JSONObject(slotsInfo);
                authLayout.addUsers(jsonSlot);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        exitButton = (TextView) findViewById(R.id.anchor_exit);
        shareButton = (TextView) findViewById(R.id.anchor_share);

        shareButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
    }

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is needed; the bundle becomes the extras that onCreate reads.
     */
    public static void start(Bundle bundle) {
        Context context = AppContext.get();

        Intent starter = new Intent(context, CloudAppPlayerActivity.class);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
        context.startActivity(starter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        amlogicMode = CloudAppClient.isAmlogicMode();

        // Theme and window feature requests must come before setContentView, so this check runs
        // first.
        if (amlogicMode) {
            setTheme(android.R.style.Theme_Translucent);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        setContentView(R.layout.player_activity_evlaza);
        FontHelper.INSTANCE.applyToActivity(this);
        Intent intent = getIntent();
        // onCreate assumes extras are present; options missing from them fall back to the defaults
        // given below, such as landscape orientation and a visible menu.
        Bundle bundle = intent.getExtras();

        fastLaunch = bundle.getBoolean("fastLaunch", false);
        showMenu = bundle.getBoolean("show_menu", true);
        showProfile = bundle.getBoolean("show_profile", false);
        int requestedOrientation = bundle.getInt("orientation",
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setRequestedOrientation(requestedOrientation);
        Log.info(TAG, "========mFastLaunch=====" + fastLaunch);

        BSLog.setup();

        // Created before loadSlotInfo and the loading view use it; messages posted to it are
        // handled on the main thread by handleMessage.
        handler = new Handler(this);
        Log.info(TAG, "EvlaZaActivity onCreate ");

        parentView = findViewById(R.id.parent);
        if (amlogicMode) {
            parentView.setBackgroundColor(Color.TRANSPARENT);
        }


        controlLayout = (ControlLayout) findViewById(R.id.menu_control_container);
        spaceView = findViewById(R.id.space_view);
        spaceView.setOnTouchListener(new PlayerTouchListener(this));

        countdownText = (TextView) findViewById(R.id.time_countdown);

        playerFragment = (PlayerFragment)
                getFragmentManager().findFragmentById(R.id.fragment_player);
        playerFragment.setCallback(this);

        // Binds to the same shared instance that closePlayer stops.
        playerFragment.bindPlayer((CloudClientInternal.getInstance()));
        // Disable the default spinner view
        playerFragment.enableProgressBar(false);

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(playerFragment).commit();

        authLayout = (AuthLayout) findViewById(R.id.user_list_portrait);
        // The user list is inflated detached and handed to authLayout.bind in loadSlotInfo rather
        // than added to the layout here.
        userListContainer = (FrameLayout) View.inflate(this, R.layout.player_view_user_list, null);
        userList = (LinearLayout) userListContainer.findViewById(R.id.user_list);

        loadingView = (CloudAppLoadingView) findViewById(R.id.loading_container);
        loadingView.setFastLaunch(fastLaunch);
        loadingView.setHandler(handler);

        loadingTextContainer = (LinearLayout) findViewById(R.id.loading_progress_text_container);

        profileText = (TextView) findViewById(R.id.profile_info);
        profileText.setVisibility(showProfile ? View.VISIBLE : View.GONE);
        controlLayout.setOnLongClickListener(new TextToggleListener(this));

        FontHelper.INSTANCE.applyToView(profileText);

        // Runs only after every view it touches has been looked up; the client is marked attached
        // before the loading view starts.
        loadSlotInfo();
        CloudClientInternal.getInstance().setAttached(true);
        loadingView.start();

        packageName = bundle.getString("pkgName", "");
        gamepadHandler = new GamepadHandler(AppContext.get(), packageName, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fullscreen and keep-screen-on flags are set again on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager
                .LayoutParams.FLAG_FULLSCREEN);
        // keep screen on
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Immersive mode is posted to the handler so it runs on a later pass of the main loop,
        // after resume has finished.
        handler.post(new Runnable() {
            public void run() {
                AppUtils.setImmersiveMode(getWindow());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != handler) {
            // Dropping all queued callbacks and messages keeps a pending slot-info retry or UI
            // message from running after destroy.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (null != loadingView) {
            loadingView.release();
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        Log.info(TAG, "==== handleMessage =====" + msg.what);
        switch (msg.what) {
            case 5: // loading finished
                loadingView.onLoadingFinished();
                break;
            case 5013: // show menu
                // The menu appears only when the show_menu extra was true, which is the default.
                if (showMenu) controlLayout.setVisibility(View.VISIBLE);
                break;
            case 1200:
                Log.info(TAG, "MSGID_UI_EXIT");
                closePlayer();
                break;
            case 1217:
                closePlayer();
                break;
            case 1210:
                Log.info("MSGID_UI_ORIENTATION", msg.arg1 + "");
                applyOrientation(msg.arg1);
                break;
            case 100006: // service time expired
                showExitDialog(100006, getResources().getString(R.string.expired_end));
                break;
            case 1209:
                Log.info("MSGID_UI_SLOTS_INFO", msg.obj + "");
                // msg.obj must be a JSONObject; its users are added to the same auth layout that
                // loadSlotInfo bound.
                authLayout.addUsers((JSONObject) msg.obj);
                break;

            case 11: // app action notification from the SDK
                CloudAppClientInternal.handleAppAction(this, msg.obj.toString());
                break;
            case 1201:
                Log.info(TAG, "MSGID_UI_TERMINATE");
                String errorMsg = (String) msg.obj;
                loadingView.onTerminated();
                // Passing -1 makes the dialog's confirm button exit through exitPlayer instead of
                // posting a failure.
                showExitDialog(-1, errorMsg);
                break;

            case 5012: { // remaining time countdown, in milliseconds
                // msg.obj must be a Long. The try block guards only the formatting; if that
                // throws, an empty countdown is placed into the template.
                long remaining = (Long) msg.obj;
                CloudAppClientInternal.postExpiredTick(this, remaining);
                countdownText.setVisibility(View.VISIBLE);
                String template = getString(R.string.expired_time_text);
                String countdown = "";
                try {
                    // Worked example: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second,
                    // shown as "01  <day label>  01 : 01 : 01". For 3661000 ms, days is 0, so the
                    // day part is left out and only "01 : 01 : 01" is shown.
                    int days = (int) (remaining / 86400000L);
                    int hours = (int) (remaining % 86400000L / 3600000L);
                    int minutes = (int) (remaining % 86400000L % 3600000L / 60000L);
                    int seconds = (int) (remaining % 86400000L % 3600000L % 60000L / 1000L);
                    Log.info("Utils", "=======sec=========" + seconds);
                    StringBuffer buffer = new StringBuffer();
                    if (days != 0) {
                        buffer.append(String.format("%s  %s  ",
                                String.format("%02d", Integer.valueOf(days)),
                                AppContext.get().getString(R.string.label_day)));
                    }
                    countdown = buffer.append(String.format("%s : %s : %s",
                            String.format("%02d", Integer.valueOf(hours)),
                            String.format("%02d", Integer.valueOf(minutes)),
                            String.format("%02d", Integer.valueOf(seconds)))).toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                countdownText.setText(Html.fromHtml(String.format(template, countdown)));
                break;
            }

            case 5009: // hide countdown
                if (countdownText != null) {
                    countdownText.setVisibility(View.GONE);
                }

                break;
            case 1206: // network speed / stream statistics
                // The stats string is parsed into two objects. profile is sent to the callback
                // when one is set, and jsonData is shown in profileText, which is visible only
                // when show_profile was true.
                String str = (String) msg.obj;

                JSONObject jsonData = CloudAppClientInternal.parseStats(str);
                JSONObject profile = CloudAppClientInternal.parseStats(str);

                if (null != profile) {
                    if (null != CloudAppClientInternal.callback) {
                        CloudAppClientInternal.callback.onProfileReceived(profile.toString());
                    }
                }

                if (null != jsonData) {
                    profileText.setText(jsonData.toString());
                }

                break;
            case 1208: // resolution change

                String resolutionStr = msg.obj.toString();
                CloudAppClientInternal.parseResolution(resolutionStr);
                break;
        }

        return true;
    }

    /**
     * Repeat values return early, so the control layout is placed at 100 dp from the top and -40
     * dp on x only when the orientation changes. Any value other than SCREEN_ORIENTATION_PORTRAIT
     * is treated as landscape; landscape shows the loading text and portrait hides it.
     */
    public final void applyOrientation(int orientation) {
        if (orientation == mOrientation) {
            return;
        }
        mOrientation = orientation;
        controlLayout.setY(AppUtils.dpToPx(this, 100));
        controlLayout.setX(-AppUtils.dpToPx(this, 40));
        Log.info(TAG, "mOrientation == " + mOrientation);
        if (mOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (null != loadingTextContainer) {
                loadingTextContainer.setVisibility(View.GONE);
            }
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (null != loadingTextContainer) {
                loadingTextContainer.setVisibility(View.VISIBLE);
            }
        }
    }


    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent ev) {

        // The gamepad handler gets the first chance at motion events; anything it does not consume
        // goes through normal dispatch.
        if (gamepadHandler != null && gamepadHandler.dispatchGenericMotionEvent(ev)) {
            return true;
        }

        return super.dispatchGenericMotionEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {

        // Back and volume keys get normal dispatch but always report false, so neither the gamepad
        // handler nor the player fragment sees them.
        if (keyEvent.getKeyCode() ==  KeyEvent.KEYCODE_BACK || keyEvent.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN
                || keyEvent.getKeyCode() ==  KeyEvent.KEYCODE_VOLUME_UP) {
            super.dispatchKeyEvent(keyEvent);
            return false;
        }

        View currentFocus = getCurrentFocus();

        if (gamepadHandler != null && gamepadHandler.dispatchKeyEvent(keyEvent)) {
            return true;
        }

        boolean bRet = true;
        // With nothing focused, the key goes to the player fragment and is reported as handled;
        // otherwise, the focused view hierarchy gets it through normal dispatch.
        if (currentFocus == null) {
            playerFragment.dispatchKeyEvent(keyEvent);
        } else {
            bRet = super.dispatchKeyEvent(keyEvent);
        }

        return bRet;
    }


    @Override
    public void onBackPressed() {
        // While playing, back is sent to the remote session. Otherwise, the activity handles it,
        // reports failure code 100008 with the user-close text, and closes the player.
        if (CloudAppClient.isPlaying()){
            CloudAppClient.sendKeyBackEvent();
        }
        else {
            super.onBackPressed();
            CloudAppClientInternal.postFailure(100008, getResources().getString(R.string.user_close));
            closePlayer();
        }
    }

    /**
     * TargetApi 17 covers isDestroyed, which that API level added.
     */
    @TargetApi(17)
    public final void showExitDialog(final int code, final String msg) {
        if (this.errorDialog != null) {
            Log.warn(TAG, "Already pop exit dialog!");
            return;
        }

        // The dialog is shown only while the activity is neither finishing nor destroyed. It
        // cannot be cancelled, so the confirm button is the only way out: code -1 exits the
        // player, and any other code finishes and posts the code and message as a failure.
        if (!isFinishing() && !isDestroyed()) {
            Log.warn(TAG, "Activity is not active, no handle");
            PlayDialog.Builder builder = new PlayDialog.Builder(this);
            builder.confirmText = getResources().getString(R.string.dialog_know);
            builder.confirmListener = new PlayDialog.DialogListener() {
                @Override
                public void onAction(Dialog dialog) {
                    if (-1 == code) {
                        exitPlayer(CloudAppPlayerActivity.this, 0);
                    } else {
                        finish();
                        CloudAppClientInternal.postFailure(code, msg);
                    }
                }
            };
            builder.content = msg;
            builder.cancelable = false;
            this.errorDialog = new PlayDialog(builder);
            this.errorDialog.show();
        }
        else {
            Log.warn(TAG, "Activity is not active, no handle");
        }
    }

    @Override
    public void finish() {
        // overridePendingTransition is called right after finish so the fade animations replace
        // the default exit transition.
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // The callback is read once per click; the share anchor does nothing when no callback is
        // set.
        CloudAppClient.Callback cb = CloudAppClientInternal.callback;

        if (id == R.id.anchor_share) {
            if (null != cb) {
                cb.onMenuOnClick(this, 2001);
            }
        } else if (id == R.id.anchor_exit || id == R.id.audience_exit) {
            // Any earlier exit dialog is dismissed before a new one is built, so repeated taps do
            // not stack dialogs.
            if (null != exitDialog) {
                Dialog dialog = exitDialog.dialog;
                if (dialog == null) {
                    Log.error("AcsPlayDialog", "dismiss error, dialog is null");
                } else {
                    dialog.dismiss();
                }
            }

            String title = getResources().getString(R.string.dialog_title);
            String tip = getResources().getString(R.string.exit_tip);
            tip = !TextUtils.isEmpty(null) ? null : tip;
            PlayDialog.Builder builder = new PlayDialog.Builder(this);
            builder.iconRes = R.drawable.ic_bell_white;
            builder.title = title;
            builder.content = tip;
            builder.cancelText = getResources().getString(R.string.dialog_cancel);

            builder.confirmText = getResources().getString(R.string.dialog_confirm);

            builder.confirmListener = new ExitDialogListener(this);

            exitDialog = new PlayDialog(builder);
            exitDialog.show();
        }
    }

    /**
     * Every call resets the configuration with setToDefaults and applies it through
     * updateConfiguration. Lookups through this activity therefore resolve against a default
     * configuration, such as a font scale of 1, rather than the user's settings.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration newConfig = new Configuration();
        newConfig.setToDefaults();//set default configuration of device
        res.updateConfiguration(newConfig,res.getDisplayMetrics());
        return res;
    }

    @Override
    public void onInputEvent(byte[] inputEvent, int flash) {
        CloudAppClient.sendInputEvent(inputEvent, flash);
    }
}
