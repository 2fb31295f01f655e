/*
 * Hosts the remote player screen. onCreate binds the player fragment and views, then loadSlotInfo
 * polls every second until slot info and a room id exist, and initPlayer polls every 500 ms until
 * a config value is non-empty before it applies profile, mute, mode and orientation. Most UI work
 * goes through one Handler: handleMessage switches on message codes sent by views, listener
 * objects and the activity itself, including delayed self-messages that hide the volume bar and
 * start or stop a foreground service. Mode, profile, mute, navigation and room id are saved to
 * player config preferences and mirrored to PlayerController and SdkManager, and each lifecycle
 * step reports a fixed code to an optional client callback.
 */
package com.telribex.client.player;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

import androidx.collection.ArrayMap;

import com.telribex.client.api.TelriBexClient;
import com.telribex.client.utils.DeviceUtils;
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
import com.cylara.draterio.widget.PlayerFragment;
import com.cylara.utils.BSLog;

import app.prefs.AppUtils;
import core.player.ui.host.AppDialog;
import core.player.ui.host.BarrageCloseListener;
import core.player.ui.host.BarrageEditorActionListener;
import core.player.ui.host.BarrageSendListener;
import core.player.ui.host.ClientBridge;
import core.player.ui.host.DebugLongClickListener;
import core.player.ui.host.ExitConfirmListener;
import core.player.ui.host.MuteTouchListener;
import core.player.ui.host.PressEffectTouchListener;
import core.player.ui.host.RebootConfirmListener;
import core.player.ui.host.SdkManager;
import core.player.ui.host.TerminateConfirmListener;
import core.player.ui.host.VolumeProgressListener;
import core.player.ui.input.ShowKeyboardTask;
import core.player.ui.control.PlayerController;
import core.logging.impl.Logger;
import storage.app.prefs.SharedStore;
import storage.app.prefs.model.PlayerMessage;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own Handler callback, click listener and long-click listener, so message
 * codes go through handleMessage and view ids go through onClick and onLongClick.
 */
public final class EvlaZaActivity extends Activity implements Handler.Callback,
        View.OnClickListener, View.OnLongClickListener {

    private static final String TAG = "EvlaZaActivity";

    public ImageView barrageButton;
    public View sendBarrageView;
    public EditText barrageInput;
    public DefaultLayout defaultLayout;
    public ProfessionLayout professionLayout;
    /**
     * 设置布局旋转角度
     */
    public RotationLayout rotationLayout;
    /**
     * Fallback inset used by adjustMargins when the top or bottom bar has not been measured yet
     * and reports a height of 0.
     */
    public int bottomNavHeight;
    public TextView profileInfoView;
    public ViewGroup bottomBar;
    public ImageView signalButton;
    public ImageView menuButton;
    public ImageView homeButton;
    public ImageView backButton;
    /**
     * Created in onCreate and set to null in onDestroy after all pending messages and callbacks
     * are removed.
     */
    public Handler handler;
    public PlayerFragment playerFragment;
    /**
     * Null until fetched from native code; hasAdminSlot needs it non-null, with a non-empty uid
     * and the admin flag set.
     */
    public EvlaZa.Slot slotInfo;
    public FrameLayout userListContainer;
    public ImageView userListCloseButton;
    public LinearLayout userListLayout;
    public AuthLayout authLayout;
    /**
     * Shared by the reboot, exit and barrage dialogs; dismissDialogIfInactive dismisses the
     * previous one before a new one is assigned.
     */
    public AppDialog dialog;
    /**
     * Set once and never cleared, so the terminate dialog for code 1201 is shown at most once per
     * activity instance.
     */
    public AppDialog exitDialog;
    /**
     * Read from player config preferences, where -1 means no room yet; onDestroy writes -1 back.
     */
    public int roomId;
    public AppDialog userListDialog;
    public BarrageView barrageLayout;
    public LinearLayout sysVolContainer;
    public TouchProgressBar sysVolProgressBar;
    public ImageButton sysSwitchButton;
    /**
     * Starts at -1 so the first setOrientation2 call is never skipped by its equality check; 1
     * means portrait and any other value landscape.
     */
    public int orientation = -1;
    public boolean muted = false;
    /**
     * Starts at -1 so the first applyMode call with 0 or 1 is not treated as unchanged.
     */
    public int mode = -1;
    /**
     * Stays -1 until setProfile receives a value from 0 to 3.
     */
    public int profile = -1;
    /**
     * Keyed by uid; passed to authLayout.bind and read when a barrage arrives to attach the
     * sender's name and header image.
     */
    public ArrayMap<String, JSONObject> userInfoMap = new ArrayMap<>();
    public final PlayerController controller = PlayerController.getInstance();

    /**
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set, and the translucent status flag cleared, for
     * setStatusBarColor to have an effect; any exception is printed and ignored.
     */
    public void setStatusBarTransparent() {
        try {
            final Window window = this.getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.setStatusBarColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used both for admins choosing mode 1 and for every non-admin in initPlayer; it saves
     * navigation as true with a synchronous commit, so restoreNavigation will show the bottom bar
     * later.
     */
    public final void switchToProMode() {
        controller.showProMode();
        signalButton.setVisibility(View.GONE);
        bottomBar.setVisibility(View.VISIBLE);
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
        editor.putBoolean("navigation", true);
        editor.commit();
    }

    /**
     * Back and volume keys always take the normal activity path. Other keys go to the player
     * fragment only while no view has focus, so typing in the barrage input is not forwarded.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean isDispatch = false;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP) { // either KEYCODE_BACK or KEYCODE_VOLUME_DOWN or KEYCODE_VOLUME_UP
            super.dispatchKeyEvent(event);
        } else {
            //当没有控件聚焦的时候，事件分发给AcsPlayer，否则自己处理
            if (getCurrentFocus() == null) {
                playerFragment.dispatchKeyEvent(event);
                isDispatch = true;
            } else {
                isDispatch = super.dispatchKeyEvent(event);
            }
        }
        return isDispatch;
    }

    public final void reportProfile(int profile) {
        ClientBridge.updateProfile(profile);
    }

    /**
     * Does nothing unless this client holds the admin slot. Mode 0 selects default mode and shows
     * the signal button; any other value selects pro mode.
     */
    public final void switchMode(int mode) {
        if (!hasAdminSlot()) return;
        if (mode == 0) {
            Logger.info(TAG, "switchDefault");
            controller.showDefaultMode();
            signalButton.setVisibility(View.VISIBLE);
        } else {
            Logger.info(TAG, "switchPro");
            switchToProMode();
        }
    }

    /**
     * Codes 4001 to 4006 are sent from onCreate, onStart, onResume, onPause, onStop and onDestroy
     * in that order; with no callback registered nothing is sent.
     */
    public final void notifyLifecycle(int code) {
        TelriBexClient.Callback callback = ClientBridge.callback;
        if (callback == null) {
            return;
        }
        Logger.info(TAG, "callBackLifecycle code == " + code);
        callback.lifecycle(this, code);
    }

    /**
     * SdkManager is released before finish so the player is torn down even if no later lifecycle
     * step runs.
     */
    public final void exitActivity() {
        SdkManager.getInstance().release();
        finish();
    }

    /**
     * If the service is not running yet, code 60945 is posted again after 100 ms, and that code
     * calls back here, so this polls every 100 ms until the service runs. Code 60928, which starts
     * the service, removes the pending retry.
     */
    public final void stopBackgroundService() {
        if (EvlaZaForegroundService.isRunning()) {
            handler.removeMessages(60928);
            try {
                stopService(new Intent(this, EvlaZaForegroundService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            //服务还未运行时稍后再检查
            handler.sendEmptyMessageDelayed(60945, 100);
        }
    }

    /**
     * Repeat values are ignored. Reaching the slot-info lookup from here starts the loadSlotInfo
     * polling chain, which ends in initPlayer calling this method again; that call returns early
     * if SdkManager reports the same orientation.
     */
    public final void setOrientation2(int o) {
        if (o == orientation) return;
        orientation = o;
        Logger.info(TAG, "mOrientation == " + orientation);
        if (slotInfo == null) {
            loadSlotInfo();
        }

        // Portrait keeps the rotation layout at 0 degrees; every other value turns it by 90
        // degrees and requests landscape.
        if (orientation == 1) {
            rotationLayout.setAngle(0);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            rotationLayout.setAngle(90);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        // Margins depend on the new orientation and on bar sizes, so they are recalculated after
        // the next layout pass.
        postAdjustMargins(playerFragment.getView());

        professionLayout.setProfileView(profile);
        controller.setOrientation(o);
        // Re-binds the same debug long-click listener set in onCreate, after the layouts have been
        // given the new orientation.
        View trigger = defaultLayout.getDebugTrigger();
        if (trigger != null) {
            trigger.setOnLongClickListener(new DebugLongClickListener(this));
        }

        // Zero-duration animations place the views at once: authLayout at the origin and the
        // signal button 60 dp down.
        authLayout.animate().x(0).y(0).setDuration(0).start();
        signalButton.animate().x(0).y(AppUtils.dpToPx(this, 60)).setDuration(0).start();
    }

    /**
     * Both layouts are updated for any value, but only 0 to 3 is stored. It is saved and reported
     * only when it differs from the stored value, which defaults to 0. For example, p=2 with 0
     * stored is written and reported, p=0 is stored in the field only, and p=5 changes the views
     * only.
     */
    public final void setProfile(int p) {
        professionLayout.setProfileView(p);
        defaultLayout.setProfileView(p);

        if (p >= 0 && p <= 3) {
            profile = p;
            if (p != AppUtils.getPlayerConfigPrefs(this).getInt("profile", 0)) {
                //settings发生变化
                SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
                editor.putInt("profile", p);
                editor.commit();

                ClientBridge.updateProfile(p);
            }
        }
    }

    /**
     * Only views with margin layout params are changed. The top inset is the profession bar's
     * height and the bottom inset the bottom bar's height; each falls back to bottomNavHeight when
     * it is 0 and becomes 0 when its bar is hidden. For example, in portrait with bottomNavHeight
     * 48, an unmeasured but visible top bar and a visible 56 px bottom bar, the margins are top 48
     * and bottom 56.
     */
    public final void adjustMargins(final View v) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (!(lp instanceof ViewGroup.MarginLayoutParams)) return;

        // A LinearLayout stacks vertically in portrait and horizontally in landscape, following
        // the rotated screen.
        if (v instanceof LinearLayout) {
            ((LinearLayout) v).setOrientation(orientation == 1 ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        }

        int top = professionLayout.getHeight();
        if (top == 0) top = bottomNavHeight;
        int bottom = bottomBar.getHeight();
        if (bottom == 0) bottom = bottomNavHeight;

        bottom = bottomBar.isShown() ? bottom : 0;
        top = professionLayout.isShown() ? top : 0;

        Logger.info(TAG, "realTop == " + top + " realBottom ==  " + bottom);

        if (orientation == 1) {
            int height = 0;
            // Only listed device models with a status bar overlay get the extra top margin; a
            // resource id of 0 means the dimen was not found, and the height stays 0.
            if (DeviceUtils.hasStatusBarOverlay() && DeviceUtils.statusBarOverlayModels.contains(Build.MODEL)) {
                Resources res = getResources();
                int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
                if (resourceId > 0) {
                    height = res.getDimensionPixelSize(resourceId);
                }
            }

            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.topMargin = top + height;
            mlp.bottomMargin = bottom;
            mlp.leftMargin = 0;
            mlp.rightMargin = 0;
        } else {
            // In landscape the layout is rotated by 90 degrees, so the top bar's inset becomes the
            // left margin and the bottom bar's inset becomes the right margin.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.leftMargin = professionLayout.isShown() ? top : 0;
            mlp.rightMargin = bottom;
            mlp.topMargin = 0;
            mlp.bottomMargin = 0;
        }

        // Setting the params again requests a new layout so the margins take effect.
        v.setLayoutParams(lp);
    }

    public final void postAdjustMargins(View v) {
        //View 通常还没开始布局，所以这个方法很容易返回 0×0
        //避免这一问题的最简单方法就是把操作推迟到布局完成后
        v.post(() -> adjustMargins(v));
    }

    /**
     * Each call rebuilds the configuration from defaults, which sets fontScale to 1, so the system
     * font size setting does not scale this screen's text; failures are printed and the unchanged
     * resources are returned.
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        try {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return resources;
    }

    /**
     * optInt returns 0 when "mode" is missing, so a missing setting selects default mode;
     * applyMode does nothing if that mode is already active.
     */
    public final void applyModeSetting() {
        JSONObject setting = AppUtils.getConfigJson(this);
        Logger.info(TAG, "setting = " + setting);

        int m = setting.optInt("mode");
        applyMode(m, false);
    }

    /**
     * Hiding or showing the bar changes the bottom or right inset, so margins are recalculated
     * after the next layout.
     */
    public final void setNavigationVisible(boolean visible) {
        bottomBar.setVisibility(visible ? View.VISIBLE : View.GONE);

        //保存设置
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
        editor.putBoolean("navigation", visible);
        editor.commit();

        postAdjustMargins(playerFragment.getView());
    }

    /**
     * The new mode is stored and saved even when switchMode returns early for a non-admin, so
     * later calls with the same value are skipped.
     */
    public final void applyMode(int mode, boolean animation) {
        if (this.mode == mode) {
            return;//nothing to do
        }

        Logger.info(TAG, "checkMode");
        switchMode(mode);
        this.mode = mode;

        //保存设置
        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
        editor.putInt("mode", this.mode);
        editor.commit();
    }

    /**
     * Always returns true, so every message counts as handled, including unknown codes.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 11:
                ClientBridge.handleAction(this, msg.obj.toString());
                break;
            // The dialog cannot be cancelled; only its confirm button, through
            // TerminateConfirmListener, acts on it.
            case 1201: { // MSGID_UI_TERMINATE
                Logger.info(TAG, "MSGID_UI_TERMINATE");
                String message = (String) msg.obj;
                if (exitDialog != null) {
                    Logger.warn(TAG, "Already pop exit dialog!");
                    break;
                }
                if (isFinishing() || isDestroyed()) {
                    Logger.warn(TAG, "Activity is not active, no handle");
                    break;
                }
                AppDialog.Builder builder = new AppDialog.Builder(this);
                builder.positiveText = getResources().getString(R.string.dialog_know);
                builder.positiveListener = new TerminateConfirmListener(this);
                builder.message = message;
                builder.cancelable = false;
                exitDialog = builder.create();
                exitDialog.show();
                break;
            }
            // The raw status string goes to PlayerController and ClientBridge, and its parsed JSON
            // form is shown in the profile info view.
            case 1206: {
                String status = (String) msg.obj;
                PlayerController.getInstance().updateStatus(status);
                JSONObject info = ClientBridge.parseStatus(status);
                profileInfoView.setText(info.toString());
                ClientBridge.dispatchStatus(status);
                break;
            }
            case 1200: // MSGID_UI_EXIT
                Logger.info(TAG, "MSGID_UI_EXIT");
                exitActivity();
                break;
            case 5000:
                exitActivity();
                break;
            case 1208:
                ClientBridge.handleCustomMessage(msg.obj.toString());
                break;
            // Slot info is fetched again; an admin gets the saved mode applied and margins
            // recalculated, and the slot list in msg.obj is always passed to authLayout.
            case 1209: // 控制者信息更新
                slotInfo = EvlaZa.nativeSlotinfo();
                if (slotInfo.admin) {
                    applyModeSetting();
                    postAdjustMargins(playerFragment.getView());
                }
                authLayout.updateSlots((JSONObject) msg.obj);
                break;
            case 1212: { // 收到弹幕
                try {
                    // putOpt skips null values, so a message without an id, uid or text leaves
                    // that key out, and the name and header image are added only when the sender's
                    // uid is in userInfoMap.
                    JSONObject aim = new JSONObject();
                    PlayerMessage message1 = (PlayerMessage) msg.obj;
                    aim.putOpt("id", message1.id);
                    aim.putOpt("uid", message1.uid);
                    aim.putOpt("text", message1.text);
                    JSONObject userInfo = userInfoMap.get(message1.uid);
                    if (userInfo != null) {
                        aim.putOpt("name", userInfo.optString("name"));
                        aim.putOpt("headerImage", userInfo.optString("headerImage"));
                    }
                    barrageLayout.addBarrage(aim);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // Both calls fade the same system volume container, so this code hides the bar just as
            // 1301 does.
            case 1302: { // MSGID_UI_HIDE_VOL
                Logger.info(TAG, "MSGID_UI_HIDE_VOL");
                fadeOutSysVolume(false);

                Logger.info(TAG, "MSGID_UI_HIDE_SYS_VOL");
                fadeOutSysVolume(true);
                break;
            }
            case 1301: { // MSGID_UI_HIDE_SYS_VOL
                Logger.info(TAG, "MSGID_UI_HIDE_SYS_VOL");
                fadeOutSysVolume(true);
                break;
            }
            // Flips the saved navigation setting and applies it, saving the new value.
            case 5014:
                setNavigationVisible(!AppUtils.isNavigationEnabled(this));
                break;
            // Any open dialog is dismissed first; if the activity is finishing or destroyed, no
            // new dialog is built.
            case 5005: { // 重启确认
                String message2 = getResources().getString(R.string.reboot_confirm);
                if (dismissDialogIfInactive()) {
                    break;
                }
                AppDialog.Builder builder1 = new AppDialog.Builder(this);
                builder1.positiveText = getResources().getString(R.string.ok);
                builder1.positiveListener = new RebootConfirmListener(this);
                builder1.negativeText = getResources().getString(R.string.cancel);
                builder1.title = getResources().getString(R.string.title_reboot);
                builder1.message = message2;
                dialog = builder1.create();
                dialog.show();
                break;
            }
            case 1217:
            case 5009: { // 退出确认
                String message2 = getResources().getString(R.string.exit_confirm);
                if (dismissDialogIfInactive()) {
                    break;
                }
                AppDialog.Builder builder1 = new AppDialog.Builder(this);
                builder1.positiveText = getResources().getString(R.string.ok);
                builder1.positiveListener = new ExitConfirmListener(this);
                builder1.negativeText = getResources().getString(R.string.cancel);
                builder1.message = message2;
                dialog = builder1.create();
                dialog.show();
                break;
            }
            case 1210:
                setOrientation2(msg.arg1);
                break;
            case 5008:
                setProfile((Integer) msg.obj);
                break;
            case 5007:
                authLayout.setVisibility((authLayout.getVisibility() == View.GONE) ? View.VISIBLE : View.GONE);
                break;
            case 5003:
                notifyMenuClick((Integer) msg.obj);
                break;
            case 5002:
                applyMode((Integer) msg.obj, true);
                break;
            // Toggles mute and, only when the volume bar is hidden, fades it in over 300 ms.
            // Admins also see the volume slider, loaded from the saved "sys_vol" value; when none
            // is saved (-1), it shows 70 and calls AcsInputEx.b(10). A hide is then scheduled
            // through code 1301.
            case 5001: { // 切换静音并显示系统音量条
                setMute(!muted);
                if (!sysVolContainer.isShown()) {
                    sysVolContainer.setVisibility(View.VISIBLE);

                    ObjectAnimator animator = ObjectAnimator.ofFloat(sysVolContainer, "alpha", 0f, 1f).setDuration(300);
                    animator.start();

                    if (hasAdminSlot()) {
                        SharedPreferences sharedPreferences = AppUtils.getPlayerConfigPrefs(this);
                        int volume = sharedPreferences.getInt("sys_vol", -1);
                        sysVolProgressBar.setProgress(volume);
                        if (-1 == volume) {
                            sysVolProgressBar.setProgress(70);
                            AcsInputEx.b(10);
                        }
                        ((View) sysVolProgressBar.getParent()).setVisibility(View.VISIBLE);
                    }

                    //2秒钟后自动关闭系统音量条
                    scheduleSysVolHide(true);
                }
                break;
            }
            // Sent from onResume so full screen and immersive flags are set again each time the
            // activity returns.
            case 60962://全屏显示
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
                setStatusBarTransparent();
                AppUtils.setImmersiveMode(getWindow());
                break;
            case 5006: { // 显示用户列表
                // A list with one child or none counts as empty, and an informational dialog is
                // shown instead of the list.
                if (1 >= userListLayout.getChildCount()) {
                    AppDialog.Builder builder1 = new AppDialog.Builder(this);
                    builder1.positiveText = getResources().getString(R.string.dialog_know);
                    builder1.message = Html.fromHtml(getResources().getString(R.string.empty_audiences));
                    builder1.create().show();
                    break;
                }
                defaultLayout.setMenuOpen(false);
                AppDialog.Builder builder1 = new AppDialog.Builder(this);
                builder1.setView(userListContainer);
                userListDialog = builder1.create();
                userListDialog.show();
                break;
            }
            case 5011:
                if (userListDialog != null) {
                    userListDialog.dismiss();
                }
                break;
            // Sent from onStop when the activity is not finishing. It does nothing if the service
            // already runs; otherwise it removes any pending stop retry and starts the service,
            // using startForegroundService on Android 8.0 and later, as those versions require for
            // a background start.
            case 60928: // 启动前台服务
                if (EvlaZaForegroundService.isRunning()) {
                    break;
                }
                try {
                    handler.removeMessages(60945);
                    Intent intent = new Intent(this, EvlaZaForegroundService.class);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        startForegroundService(intent);
                    } else {
                        startService(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 60945: // 停止前台服务
                stopBackgroundService();
                break;
            default:
                //ignore
                break;
        }
        return true;
    }

    /**
     * Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is required; the bundle is
     * copied into the intent's extras.
     */
    public static void launch(Bundle bundle) {
        Context activity = AppUtils.appContext;
        Intent intent = new Intent(activity, EvlaZaActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Retries every 1000 ms through rotationLayout until native slot info has a uid and a room id
     * other than -1 has been saved; a retry that finds the activity destroyed stops the chain. On
     * success it moves on to initPlayer.
     */
    public final void loadSlotInfo() {
        slotInfo = EvlaZa.nativeSlotinfo();
        roomId = AppUtils.getPlayerConfigPrefs(AppUtils.appContext).getInt("roomId", -1);
        if (slotInfo == null || TextUtils.isEmpty(slotInfo.uid) || -1 == roomId) {
            Logger.info(TAG, "delay get userinfo ");
            if (-1 == roomId) {
                Logger.info(TAG, "mRoomId is  -1 ");
            }

            rotationLayout.postDelayed(() -> {
                if (!isDestroyed()) {
                    loadSlotInfo();
                }
            }, 1000);
            return;
        }
        initPlayer();

    }

    /**
     * Retries every 500 ms while AcsConfigEx.c() is empty, stopping once the activity is
     * destroyed.
     */
    public final void initPlayer() {
        if (TextUtils.isEmpty(AcsConfigEx.c())) {
            Logger.info(TAG, "delay doInit ");
            rotationLayout.postDelayed(() -> {
                if (!isDestroyed()) {
                    initPlayer();
                }
            }, 500);
            return;
        }

        Logger.info(TAG, "userinfo = " + slotInfo.toString() + "," + slotInfo.admin);

        String uid = null;
        if (slotInfo != null) {
            uid = slotInfo.uid;
        }

        // Admins get the saved profile (0 when missing), the current mute state, the saved mode
        // and a profile report. Navigation is restored through handler.post, so it runs after this
        // method returns. Everyone else is switched to pro mode.
        if (hasAdminSlot()) {//是否为控制者
            Logger.info(TAG, "initMode");
            setProfile(AppUtils.getConfigJson(this).optInt("profile"));
            setMute(muted);
            applyModeSetting();
            SdkManager.getInstance().setMuted(muted);
            reportProfile(profile);
            handler.post(this::restoreNavigation);
        } else {
            Logger.info(TAG, "switchPro");
            switchToProMode();
        }
        controller.setAdmin(hasAdminSlot());

        authLayout.bind(handler, userListLayout, slotInfo, userInfoMap);
        Logger.info(TAG, "mRoomId = " + roomId);
        // The slot list cached in shared storage is applied at once if present; onDestroy clears
        // it, and parse errors are printed and ignored.
        String playersinfo = SharedStore.getPreferences().getString("slots_info", "");
        if (!TextUtils.isEmpty(playersinfo)) {
            Logger.info(TAG, "slotsInfo == " + playersinfo);
            try {
                authLayout.updateSlots(new JSONObject(playersinfo));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        // Orientation is applied last, once the mode, bars and slot list are set, because it
        // recalculates margins and updates the profile view.
        setOrientation2(SdkManager.getInstance().getOrientation());

    }

    /**
     * The handler and mute state are set up before loadSlotInfo starts the chain that later uses
     * them; the user list container is inflated detached and shown inside a dialog only when
     * requested.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evlaza);
        DeviceUtils.ScreenAdapter.INSTANCE.adapt(this);

        BSLog.a(); //init BSLOG

        bottomNavHeight = getResources().getDimensionPixelOffset(R.dimen.acs_bottom_navigation_height);

        this.handler = new Handler(this);
        muted = AppUtils.getMuteSetting(this);
        SdkManager.getInstance().setMuted(muted);

        rotationLayout = findViewById(R.id.decor_view);
        ViewGroup root = findViewById(R.id.root);
        playerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.fragment_player);
        playerFragment.setCallback(this);
        // The fragment takes the player held by SdkManager, so SdkManager must have created it
        // before this activity starts.
        playerFragment.bindPlayer(SdkManager.PlayerHolder.player);
        getFragmentManager().beginTransaction().show(playerFragment).commit();

        bottomBar = findViewById(R.id.pm_bottom);

        barrageLayout = findViewById(R.id.barrage_layout);

        userListContainer = (FrameLayout) View.inflate(this, R.layout.view_user_list, null);
        userListLayout = userListContainer.findViewById(R.id.user_list);
        userListCloseButton = userListContainer.findViewById(R.id.auth_close);

        authLayout = findViewById(R.id.user_list_portrait);
        sysVolContainer = findViewById(R.id.sys_vol_container_portrait);
        sysVolProgressBar = findViewById(R.id.sys_progressbar);
        sysSwitchButton = findViewById(R.id.sys_switch);
        defaultLayout = findViewById(R.id.default_mode_container);
        professionLayout = findViewById(R.id.pm_top);

        menuButton = findViewById(R.id.dm_img_menu);
        homeButton = findViewById(R.id.dm_img_home);
        backButton = findViewById(R.id.dm_img_back);
        signalButton = findViewById(R.id.dm_imgbtn_signal);

        signalButton.setClickable(true);
        barrageButton = findViewById(R.id.btn_barrage);
        profileInfoView = findViewById(R.id.profile_info);
        DeviceUtils.ScreenAdapter.INSTANCE.adapt(profileInfoView);

        View trigger = defaultLayout.getDebugTrigger();
        if (trigger != null) {
            trigger.setOnLongClickListener(new DebugLongClickListener(this));
        }

        signalButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        homeButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        backButton.setOnLongClickListener(this);
        userListCloseButton.setOnClickListener(this);

        barrageButton.setOnClickListener(this);
        sysSwitchButton.setOnClickListener(this);
        sysSwitchButton.setOnTouchListener(new MuteTouchListener(this));
        signalButton.setOnTouchListener(new PressEffectTouchListener(true, null));

        sysVolProgressBar.setProgressChangeListener(new VolumeProgressListener(this));

        // The launch extras must be present; the bundle is read here without a null check.
        Bundle bundle = getIntent().getExtras();
        Logger.info(TAG, "mOrientation == " + orientation);
        String pkgArray = bundle.getString("pkgs", "");

        // Starts the polling chain loadSlotInfo, then initPlayer, then setOrientation2; until it
        // finishes, orientation stays -1 and slotInfo may be null.
        loadSlotInfo();

        notifyLifecycle(4001);
    }

    //恢复保存的底部导航显示状态
    private void restoreNavigation() {
        setNavigationVisible(AppUtils.isNavigationEnabled(this));
    }

    /**
     * Fades the container from fully visible to transparent over 300 ms, then sets it to GONE so
     * that code 5001 sees it hidden and fades it in again next time.
     */
    public final void fadeOutSysVolume(boolean isSysVolume) {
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
     * True only when slot info exists, has a non-empty uid and carries the admin flag.
     */
    public final boolean hasAdminSlot() {
        return slotInfo != null && !TextUtils.isEmpty(slotInfo.uid) && slotInfo.admin;
    }

    /**
     * Removing the pending message before sending a new one restarts the 2-second countdown. For
     * example, calls at 0 s and 1.5 s hide the bar once, at 3.5 s.
     */
    public final void scheduleSysVolHide(boolean sys) {

        if (sys) {
            if (handler.hasMessages(1301)) {
                handler.removeMessages(1301);
            }
        } else {
            if (handler.hasMessages(1302)) {
                handler.removeMessages(1302);
            }
        }
        handler.sendEmptyMessageDelayed(sys ? 1301 : 1302, 2000);
        Logger.info(TAG, "sendHideMsg");
    }

    /**
     * PlayerController always gets the new state. Muted shows a blue button with a white icon, not
     * selected; unmuted shows a light grey button with a grey icon, selected. The setting is
     * saved, and SdkManager told, only when the value differs from the saved one.
     */
    public final void setMute(boolean mute) {
        this.muted = mute;
        PlayerController.getInstance().setMuted(muted);

        if (muted) {//哑音状态
            sysSwitchButton.setSelected(false);
            sysSwitchButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0099FF")));
            sysSwitchButton.setImageTintList(ColorStateList.valueOf(Color.WHITE));
        } else {
            sysSwitchButton.setSelected(true);
            sysSwitchButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#F2F2F2")));
            sysSwitchButton.setImageTintList(ColorStateList.valueOf(Color.GRAY));
        }

        if (muted != AppUtils.getMuteSetting(this)) {
            Logger.info("Utils", "saveMuteSetting mute = " + muted);
            SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(this).edit();
            editor.putBoolean("mute", muted);
            editor.commit();
            SdkManager.getInstance().setMuted(muted);
        }
    }

    /**
     * Forwards menu codes to the client callback; nothing is sent when no callback is registered.
     */
    public final void notifyMenuClick(int code) {
        TelriBexClient.Callback callback = ClientBridge.callback;
        if (callback == null) {
            return;
        }
        Logger.info(TAG, "callBackMenu code == " + code);
        callback.onMenuOnClick(this, code);
    }

    /**
     * Hides the keyboard first. Blank or whitespace-only input returns early and leaves the dialog
     * open; otherwise the trimmed text goes to EvlaZa.b, the dialog closes and the input is
     * cleared.
     */
    public final void sendBarrage() {
        AppUtils.trackEvent("player_trace_click_send_barrage");

        if (barrageInput != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(barrageInput.getWindowToken(), 0);
        }

        String text = barrageInput.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EvlaZa.b(text);
        dialog.dismiss();
        barrageInput.setText(null);
    }

    /**
     * Always dismisses the current dialog, then returns true when the activity is finishing or
     * destroyed, telling the caller not to show a new one; isDestroyed needs API 17.
     */
    @TargetApi(17)
    public final boolean dismissDialogIfInactive() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (!isFinishing() && !isDestroyed()) {
            return false;
        }
        Logger.warn(TAG, "Activity is not active, no handle");
        return true;
    }

    /**
     * super is not called, so Back never closes the activity directly; the value 4, which is
     * KEYCODE_BACK, goes to AcsInputEx.a.
     */
    @Override
    public void onBackPressed() {
        AcsInputEx.a(4);
    }

    @Override
    public void onClick(View view) {
        // Stays null for the signal button and the user list close button, so trackEvent receives
        // null for those clicks.
        String eventName = null;
        int id = view.getId();
        if (id == R.id.dm_imgbtn_signal) {
            defaultLayout.setMenuOpen(true);
            notifyMenuClick(2008);
        } else if (id == R.id.sys_switch) {
            // The field is flipped before setMute, so setMute receives the new state and saves it.
            muted = !muted;
            setMute(muted);
            eventName = "player_trace_click_mute";
        } else if (id == R.id.dm_img_menu) {
            AcsInputEx.a(187);
            eventName = "player_trace_click_menu";
        } else if (id == R.id.dm_img_home) {
            AcsInputEx.a(3);
            eventName = "player_trace_click_home";
        } else if (id == R.id.dm_img_back) {
            AcsInputEx.a(4);
            eventName = "player_trace_click_back";
        } else if (id == R.id.auth_close) {
            userListDialog.dismiss();
        } else if (id == R.id.btn_barrage) {
            // The barrage editor is inflated and wired once, then reused by every later barrage
            // dialog.
            if (sendBarrageView == null) {
                sendBarrageView = View.inflate(this, R.layout.view_send_barrage, null);
                barrageInput = sendBarrageView.findViewById(R.id.barrage);
                barrageInput.setHorizontallyScrolling(false);
                barrageInput.setMaxLines(5);
                TextView send = sendBarrageView.findViewById(R.id.send_barrage);
                ImageView close = sendBarrageView.findViewById(R.id.auth_close);
                close.setOnClickListener(new BarrageCloseListener(this));
                send.setOnClickListener(new BarrageSendListener(this));
                barrageInput.setOnEditorActionListener(new BarrageEditorActionListener(this));
            }
            if (!dismissDialogIfInactive()) {
                AppDialog.Builder builder1 = new AppDialog.Builder(this);
                builder1.setView(sendBarrageView);
                dialog = builder1.create();
                dialog.show();
                // The keyboard task runs 500 ms after the dialog is shown.
                barrageInput.postDelayed(new ShowKeyboardTask(barrageInput), 500);
            }
            eventName = "player_trace_click_barrage";
        }

        AppUtils.trackEvent(eventName);
    }

    /**
     * A non-default font scale triggers getResources, which resets the configuration to defaults
     * before the superclass handles the change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Stops the service if it runs, and clears the saved room id and slot cache so the next launch
     * polls for fresh values. All handler messages and callbacks are removed before the handler is
     * set to null.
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

        SharedPreferences.Editor editor = AppUtils.getPlayerConfigPrefs(AppUtils.appContext).edit();
        editor.putInt("roomId", -1);
        editor.commit();
        SharedStore.getPreferences().edit().putString("slots_info", "").commit();

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (barrageLayout != null) {
            barrageLayout.release();
        }

        notifyLifecycle(4006);
    }

    /**
     * A long press on the back button sends 302 and returns true, so the press is consumed and is
     * not also reported as a click.
     */
    @Override
    public boolean onLongClick(View view) {
        if (R.id.dm_img_back == view.getId()) {
            AcsInputEx.a(302);
            return true;
        }
        return false;
    }

    /**
     * The analytics class is found by reflection, so when it is absent the lookup throws, the
     * error is printed and the lifecycle code is still reported.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            Class<?> cls = Class.forName("com.umeng.analytics.MobclickAgent");
            Method onPageEnd = cls.getMethod("onPageEnd", String.class);
            Method onPause = cls.getMethod("onPause", Context.class);
            onPageEnd.invoke(null, getClass().getName());
            onPause.invoke(null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        notifyLifecycle(4004);
    }

    /**
     * Keeps the screen on, reapplies full screen through code 60962, and stops the foreground
     * service that onStop may have started.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            Class<?> cls = Class.forName("com.umeng.analytics.MobclickAgent");
            Method onPageStart = cls.getMethod("onPageStart", String.class);
            Method onResume = cls.getMethod("onResume", Context.class);
            onPageStart.invoke(null, getClass().getName());
            onResume.invoke(null, this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        handler.sendEmptyMessage(60962);

        notifyLifecycle(4003);
        stopBackgroundService();
    }

    @Override
    public void onStart() {
        super.onStart();
        notifyLifecycle(4002);
    }

    /**
     * A finishing activity does not start the foreground service; otherwise code 60928 starts it
     * while the activity is in the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        notifyLifecycle(4005);
        if (isFinishing()) {//调用finish() 退出activity时不启动前台服务
        } else {
            handler.sendEmptyMessage(60928);
        }
    }

    /**
     * Static wrappers let the listener and task classes call these instance methods on a given
     * activity.
     */
    public static void initPlayerDelayed(EvlaZaActivity activity) {
      activity.initPlayer();
    }

    public static void loadSlotInfoDelayed(EvlaZaActivity activity) {
      activity.loadSlotInfo();
    }

    public static void sendBarrageStatic(EvlaZaActivity activity) {
      activity.sendBarrage();
    }

    public static void scheduleHideStatic(EvlaZaActivity activity, boolean sys) {
      activity.scheduleSysVolHide(sys);
    }

    public static boolean isInactiveStatic(EvlaZaActivity activity) {
        return activity.dismissDialogIfInactive();
    }

    /**
     * The which argument is ignored; the activity always exits.
     */
    public static void exitStatic(EvlaZaActivity activity, int which) {
      activity.exitActivity();
    }

    public static void adjustMarginsStatic(EvlaZaActivity activity, View view) {
      activity.adjustMargins(view);
    }
}
