/*
 * Hosts a cloud phone streaming session: it binds the player fragment to TelriBexClient, starts or
 * joins the session, and reacts to client callbacks for connection results, orientation, stream
 * profiles, slot lists and extension messages from the cloud. Callbacks that change views go
 * through a main-looper handler as message codes, which handleMessage dispatches. One
 * currentDialog field is shared by every confirm, tip and error dialog, and the listeners clear it
 * so the next request builds a fresh dialog. The launch extra type chooses between start and join,
 * which overlay is shown, whether keep-alive polling runs and how connection errors end the
 * session. Polling runs from initViews or onResume until onStop, and onDestroy closes the NettySdk
 * connection and the client and then reports termination to PageRouter's callback.
 */
package com.elvevan.telribex.ui.custom;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.NetworkUtils;
import com.telribex.client.api.TelriBexClient;
import com.telribex.client.widget.SysVolLayout;
import com.telribex.client.widget.TouchProgressBar;
import com.cmcc.nettysdk.api.NettySdk;
import com.cmcc.nettysdk.bean.FeedbackResp;
import com.cmcc.nettysdk.bean.NettyUserTypeEnum;
import com.cmcc.nettysdk.netty.dto.Payload;
import com.elvevan.telribex.R;
import com.elvevan.telribex.api.ApiProvider;
import com.elvevan.telribex.bean.privacy.AuxiliaryNumberBean;
import com.elvevan.telribex.bean.privacy.DialBean;
import com.elvevan.telribex.bean.privacy.SmsBean;
import com.elvevan.telribex.info.CommitInfo;
import com.elvevan.telribex.ui.activity.BaseActivity;
import com.elvevan.telribex.ui.activity.ScanActivity;
import com.elvevan.telribex.ui.activity.SelectShareDeviceActivity;
import com.elvevan.telribex.ui.custom.widget.GrantCtrlLayout;
import com.elvevan.telribex.ui.custom.widget.PlayerFloatView;
import com.elvevan.telribex.ui.custom.widget.PlayerFloatWindow;
import com.elvevan.telribex.ui.custom.widget.PlayerNavigationBar;
import com.elvevan.telribex.ui.custom.widget.PlayerRotationLayout;
import com.elvevan.telribex.utils.ProfileCalculator;
import com.elvevan.telribex.widget.ProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import com.cylara.draterio.widget.PlayerFragment;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.player.ControlClickListener;
import app.player.KeepAliveObserver;
import app.player.MuteClickListener;
import app.player.PlayerConnectListener;
import app.player.PlayerDialogCallback;
import app.player.PlayerFuncListener;
import app.player.ScreenUtils;
import app.player.VolumeBarListener;
import app.grant.dialog.AuthToggleListener;
import app.grant.dialog.CallbackHub;
import app.grant.dialog.ConfirmDialog2;
import app.grant.dialog.GrantControlDialog;
import app.config.AppConstants;
import app.di.base.AppState;
import app.di.base.CommonUtils;
import app.di.base.PageRouter;
import app.di.base.PermissionHelper2;
import app.di.base.PreferenceHelper;
import app.di.base.PrivacyPhoneUtils;
import app.di.base.RequestHeaders;
import app.di.base.ScreenshotUtil;
import mobile.common.utils.android.Logger2;
import mobile.common.utils.android.ToastUtil;
import app.support.core.text.StringHelper;

import java.io.FileWriter;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomUiPlayerActivity extends BaseActivity implements TelriBexClient.Callback, Handler.Callback, View.OnClickListener, PlayerFuncListener, CancelAdapt {
    public PreferenceHelper prefs;
    public RelativeLayout rttLayout;
    public TextView rttText;
    public Button rttButton;
    public Drawable rttDrawable;
    /**
     * Bound to the main looper with this activity as its callback, so messages posted from any
     * thread reach handleMessage on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper(), this);
    /**
     * Read from the launch extras; 0 shows the float view and enables keep-alive polling, any
     * other value shows the RTT bar instead, and 2 also switches to joinCloudApp and to a silent
     * stop on connection errors.
     */
    public int type;
    /**
     * Null whenever polling is stopped; startProfileTimer relies on that null to avoid a second
     * scheduler, and stopProfileTimer resets it.
     */
    public ScheduledExecutorService profileScheduler;
    /**
     * Clarity level loaded per device with default 3 and updated by onProfileChanged; automatic
     * resolution tracking in onProfileReceived runs only while it is 0.
     */
    public int profileLevel = 0;
    public JSONObject slotsJson;
    /**
     * Base preference keys; initViews appends deviceId so each cloud phone keeps its own clarity
     * and resolution, and with no deviceId the keys end in the text null.
     */
    public String profileClarityKey = "prof_clarity";
    public String profileResolutionKey = "prof_clarity_resolution";
    public Bundle launchExtras;
    public int orientation = Configuration.ORIENTATION_PORTRAIT;
    public boolean isStopping;
    public GrantCtrlLayout grantCtrlLayout;
    public PlayerFragment playerFragment;
    public PlayerFloatView floatView;
    public PlayerRotationLayout rotationLayout;
    public LinearLayout floatLayout;
    /**
     * The single dialog slot reused by all dialog methods here; non-null means a dialog has been
     * built and its listener has not yet released it.
     */
    public ConfirmDialog2 currentDialog;
    public PlayerNavigationBar navigationBar;
    public SysVolLayout volumeLayout;
    public TouchProgressBar volumeProgressBar;
    public ImageButton volumeButton;
    /**
     * Hides the volume overlay 2000 ms after the most recent mute change.
     */
    public VolumeHideTimer volumeHideTimer;
    /**
     * Set from the extras; lets onTerminated restart the session once, unless onFailure has
     * already set connectFailed.
     */
    public boolean fromDeepLink = false;
    public boolean connectFailed = false;
    public ProgressDialog progressDialog2;
    /**
     * Time in ms of the previous back press seen by onExitConfirm, compared with backPressTimeout
     * (3000 ms) to detect a double press.
     */
    public long lastBackPressTime;
    /**
     * False until the first slot list arrives; the first list only fills the grant layout, while
     * later lists may also show a status dialog.
     */
    public boolean firstSlotsInfo = false;
    public GrantControlDialog slotsDialog;

    public String userId;
    public String deviceId;
    public PlayerFloatWindow floatWindow;
    /**
     * While this stays at 0, the threshold condition in the RTT check holds, so any reading of 100
     * ms or more picks the delay icon.
     */
    public int rttThreshold = 0;
    /**
     * When set, the next slot list rebuilds the rows through populateUsers and the flag is
     * cleared; otherwise populateControllers is used.
     */
    public boolean refreshSlots = false;
    public int backPressTimeout = 3000;

    /**
     * Static pass-through that lets code holding an activity reference route a feedback payload to
     * handleFeedback.
     */
    public static void dispatchFeedback(CustomUiPlayerActivity activity, Payload<FeedbackResp> payload) {
        activity.handleFeedback(payload);
    }

    /**
     * Static pass-through to showExitConfirm.
     */
    public static void confirmExit(CustomUiPlayerActivity activity) {
        activity.showExitConfirm();
    }

    /**
     * Creates the grant dialog lazily and refills its rows from the latest slotsJson on every
     * call, so onSlotsInfo must have stored a slot list first. Each entry becomes a row tagged
     * with its numeric id, selected when its control flag is true, with the button label picked by
     * the same flag and an AuthToggleListener on the row.
     */
    public void showSlotsList() {
        if (slotsDialog == null) {
            slotsDialog = new GrantControlDialog(this);
        }
        if (isFinishing()) {
            return;
        }
        slotsDialog.show();
        GrantControlDialog dialog = slotsDialog;
        JSONObject body = slotsJson;
        // Old rows are removed first so reopening the dialog does not duplicate entries.
        dialog.controlContainer.removeAllViews();
        final JSONArray jsonArray = body.optJSONArray("data");
        int length = jsonArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = jsonArray.optJSONObject(i);
            int optInt = optJSONObject.optInt("id");
            boolean optBoolean = optJSONObject.optBoolean("control");
            View view = View.inflate(dialog.getContext(), R.layout.item_grant_container, null);
            TextView view1 = view.findViewById(R.id.userslots_name);
            TextView view3 = view.findViewById(R.id.control_button);
            view1.setText("用户" + optInt);
            view.setTag(optInt);
            // The first entry still gets a row and tag but is not shown.
            if (i == 0) {
                view.setVisibility(View.GONE);
            }
            view3.setText(!optBoolean ? "授权接力" : "取消授权");
            if (optBoolean) {
                view.setSelected(true);
            } else {
                view.setSelected(false);
            }
            view.setOnClickListener(new AuthToggleListener(dialog, view3));
            dialog.controlContainer.addView(view);
        }
    }

    /**
     * Used by onZoom when the grant layout has at most one child. Only one button is shown, and
     * its positive path also restores full screen.
     */
    public void showSlotsDialog() {
        if (this.currentDialog == null) {
            ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
            dialog2.messageResId = R.string.tip_cloud_noslot;
            dialog2.showNegative = false;
            dialog2.setNegativeText(R.string.common_confirm);
            dialog2.listener = new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onPositive(ConfirmDialog2 dialog) {
                    currentDialog = null;
                    ScreenUtils.setFullScreen(getWindow());
                }

                @Override
                public void onNegative(ConfirmDialog2 dialog) {
                    currentDialog = null;
                }
            };
            this.currentDialog = dialog2;
        }
        this.currentDialog.show();
    }

    @Override
    public boolean handleMessage(@NonNull Message message) {
        switch (message.what) {
            // Code posted by onOrientationChange with the orientation as obj; it is applied to the
            // activity, broadcast through CallbackHub, turned into a 0 or 90 degree rotation, and
            // the player margins are then recomputed.
            case 65280:
                orientation = (Integer) message.obj;
                setRequestedOrientation(orientation);
                CallbackHub.getInstance().notifyOrientationChange(orientation);
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    rotationLayout.setAngle(0);
                } else {
                    rotationLayout.setAngle(90);
                }
                this.updateNavigationLayout();
                break;
            // Code posted by onProfileReceived with the raw profile JSON. The rtt text is shown as
            // is; when it contains ms the number picks the icon, so "120ms" gives 120, which is at
            // least 100 while rttThreshold is below 100, so the delay icon is used, and "45ms"
            // gets the normal icon. An empty or unit-less value falls back to the delay icon, and
            // a non-numeric value throws and is caught, leaving the previous icon.
            case 65297:
                String message3 = (String) message.obj;
                CallbackHub.getInstance().notifyProfileReceived(message3);
                try {
                    JSONObject jsonObject = new JSONObject(message3);
                    String string2 = jsonObject.optString("rtt");
                    rttText.setText(string2);
                    boolean flag = false;
                    if (!TextUtils.isEmpty(string2) && string2.contains("ms")) {
                        int msInt = Integer.parseInt(string2.replace("ms", ""));
                        if (msInt >= 100 && rttThreshold < 100) {
                            flag = true;
                        }
                        if (flag) {
                            rttDrawable = getResources().getDrawable(R.drawable.ic_delay);
                        } else {
                            rttDrawable = getResources().getDrawable(R.drawable.ic_onest);
                        }
                        // setCompoundDrawables draws with the drawable's own bounds, unlike the
                        // WithIntrinsicBounds variant, so a 24 dp square is set here.
                        rttDrawable.setBounds(0, 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24));
                    } else {
                        rttDrawable = getResources().getDrawable(R.drawable.ic_delay);
                        rttDrawable.setBounds(0, 0, ScreenUtils.dpToPx(24), ScreenUtils.dpToPx(24));
                    }
                    rttText.setCompoundDrawables(rttDrawable, null, null, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Toggles the navigation bar and then recomputes the margins so the player is not
            // covered by the bar.
            case 65314:
                this.navigationBar.toggleVisibility();
                this.updateNavigationLayout();
                break;
            // Stops the client and closes this screen.
            case 65331:
                TelriBexClient.stop();
                finish();
                break;
            // Code posted by onFailure; arg1 carries the error code and obj the message.
            case 65348:
                handleConnectError(message.arg1, (String) message.obj);
                break;
            // Reboots through the client and closes this screen.
            case 65365:
                TelriBexClient.reboot();
                finish();
                break;
            // Moves the navigation bar's buttons to the other side.
            case 65382:
                this.navigationBar.toggleButtonSide();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Makes room for the navigation bar beside the player view: in portrait the bar's height
     * becomes the bottom margin, otherwise the right margin, and 0 while the bar is hidden. Only
     * margin-type params are changed, but setLayoutParams is called in every case to request a new
     * layout.
     */
    public final void updateNavigationLayout() {
        ViewGroup.LayoutParams params = playerFragment.getView().getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            if (Configuration.ORIENTATION_PORTRAIT == orientation) {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = navigationBar.isShown() ? navigationBar.getHeight() : 0;
                ((ViewGroup.MarginLayoutParams) params).rightMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) params).bottomMargin = 0;
                ((ViewGroup.MarginLayoutParams) params).rightMargin = navigationBar.isShown() ? navigationBar.getHeight() : 0;
            }
        }
        playerFragment.getView().setLayoutParams(params);
    }

    public final void startProfileTimer() {
        if (this.profileScheduler != null) {
            return;
        }
        // A single background thread does the polling, so scheduled runs never overlap.
        this.profileScheduler = Executors.newSingleThreadScheduledExecutor();
        if (this.profileScheduler != null) {
            // 定时查询云手机是否存活
            this.profileScheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    // Only type 0 sessions poll. Each run uses the first stored user's token and
                    // deviceId, sends the request on the io scheduler and hands the result to
                    // KeepAliveObserver on the main thread. The first run comes after 60 s, then
                    // every 30 s.
                    if (CustomUiPlayerActivity.this.type == 0) {
                        final UserEntity user = ((UserDaoImpl) CustomUiPlayerActivity.this.database.userDao()).getAllUsers().get(0);
                        CommitInfo request = new CommitInfo();
                        request.setPhoneId(CustomUiPlayerActivity.this.deviceId);
                        ApiProvider.getInstance()
                                .getCommonRequest()
                                .getIsAlive(RequestHeaders.buildHeaders(CustomUiPlayerActivity.this.getApplicationContext(), user.getToken()), request)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new KeepAliveObserver(CustomUiPlayerActivity.this));
                    }
                }
            }, 60, 30, TimeUnit.SECONDS);
        }
    }

    @Override
    public void initViews() {
        // Full-screen window flag, reapplied later through ScreenUtils on resume and when dialogs
        // close.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefs = new PreferenceHelper(this);
        launchExtras = this.getIntent().getExtras();
        if (launchExtras != null) {
            type = launchExtras.getInt("type");
            userId = launchExtras.getString("userId");
            deviceId = launchExtras.getString("deviceId");
            fromDeepLink = launchExtras.getBoolean("fromDeepLink");
        }
        profileClarityKey = profileClarityKey + deviceId;
        profileResolutionKey = profileResolutionKey + deviceId;
        playerFragment = (PlayerFragment) getFragmentManager().findFragmentById(R.id.fragment_player);
        TelriBexClient.bindFragment(playerFragment);
        this.getFragmentManager().beginTransaction().show(playerFragment).commit();
        TelriBexClient.setPlayerCallback(this);
        progressDialog2 = new ProgressDialog(this);
        // The progress dialog stays up until onSuccess, a final onTerminated, or a failed start
        // hides it.
        showProgress(this.getString(R.string.starting_telribex));
        this.startCloudSession();
        // Gives CallbackHub the same handler whose message codes handleMessage dispatches.
        CallbackHub.getInstance().setHandler(handler);
        this.rotationLayout = findViewById(R.id.player_rotater);
        this.rttLayout = findViewById(R.id.rtt_layout);
        this.rttText = rttLayout.findViewById(R.id.rtt_text);
        this.rttButton = rttLayout.findViewById(R.id.control_rtt_layout_btn);
        this.grantCtrlLayout = findViewById(R.id.grant_ctrl_layout);
        this.floatWindow = findViewById(R.id.float_window);
        this.floatLayout = (LinearLayout) floatWindow.findViewById(R.id.float_layout);
        this.floatView = findViewById(R.id.float_view);
        this.navigationBar = findViewById(R.id.navigation_bar);
        this.volumeLayout = findViewById(R.id.player_volume_layout);
        this.volumeProgressBar = volumeLayout.findViewById(R.id.player_volume_seekbar);
        this.volumeButton = volumeLayout.findViewById(R.id.player_volume_imgbtn);
        this.volumeHideTimer = new VolumeHideTimer();
        // Margins are computed after layout, because the bar's height reads 0 before it is
        // measured.
        navigationBar.post(() -> updateNavigationLayout());
        this.floatView.setOnClickListener(this);
        this.floatWindow.setFuncListener(this);
        // Restores this device's saved clarity (default 3) and resolution (default AUTO) into the
        // float window.
        profileLevel = prefs.getInt(profileClarityKey, 3);
        String local_resolution = prefs.getString(profileResolutionKey, "AUTO");
        floatWindow.setProfile(profileLevel, local_resolution);
        this.volumeProgressBar.setProgressChangeListener(new VolumeBarListener(this));
        this.volumeButton.setOnClickListener(new MuteClickListener(this));
        this.rttButton.setOnClickListener(new ControlClickListener(this));
        // type 0 shows the float view and hides the RTT bar; any other type does the opposite.
        if (type != 0) {
            this.floatView.setVisibility(View.GONE);
            rttLayout.setVisibility(View.VISIBLE);
        } else {
            this.floatView.setVisibility(View.VISIBLE);
            rttLayout.setVisibility(View.GONE);
        }
        // onResume also starts the timer; the null check inside prevents a second one.
        startProfileTimer();
        // Shows a toast when the active network is mobile data; no network or any other network
        // type stays silent.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        boolean isMobile = false;
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {
            if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                isMobile = true;
            }
        }
        if (isMobile) {
            ToastUtil.show(R.string.tip_cloud_open_wifi);
        }
        // With no stored user, the NettySdk connection and the grant layout's database setup are
        // both skipped.
        if (((UserDaoImpl) database.userDao()).getAllUsers().size() == 0) {
            return;
        }
        UserEntity user = ((UserDaoImpl) database.userDao()).getAllUsers().get(0);
        String name = user.getName();
        // Names longer than 11 characters are taken as encoded: the last 8 characters are dropped
        // and the rest is Base64-decoded, so a 20-character name decodes its first 12 characters.
        if (name.length() > 11) {
            byte[] decode = Base64.decode(name.substring(0, name.length() - 8).getBytes(), 0);
            name = new String(decode);
        }
        // Any earlier connection is closed first so only one runs; the user id is passed as a
        // string for two arguments.
        NettySdk.getInstance().stopConnect();
        NettySdk.getInstance().startConnect(this, name, user.getId() + "", user.getId() + "", NettyUserTypeEnum.TYPE_CELLPHONE, "", "", new PlayerConnectListener(this), "203.0.113.10", AppConstants.PORT);
        grantCtrlLayout.setDatabase(database);
    }

    public void hideProgressDialog() {
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
    }

    /**
     * Sets the dialog message and, if its text view already exists, the visible text, then shows
     * it; skipped once the activity is finishing.
     */
    public void showProgress(String str) {
        if (progressDialog2 != null) {
            if (!isFinishing()) {
                ProgressDialog dialog = progressDialog2;
                dialog.message = str;
                String message = dialog.message;
                if (message != null) {
                    TextView mTxtMessage = dialog.mTxtMessage;
                    if (mTxtMessage != null) {
                        mTxtMessage.setText(message);
                    }
                }
                progressDialog2.show();
            }
        }
    }

    @Override
    public void onOrientationChange(int orientation) {
        Log.e("CustomUiPlayerActivity", "onOrientationChange: " + orientation);
        handler.obtainMessage(65280, orientation).sendToTarget();
    }

    @Override
    public void onSuccess() {
        Log.e("CustomUiPlayerActivity", "==========onSuccess==========");
        PageRouter.getInstance().notifySuccess();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideProgressDialog();
            }
        });
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        Log.e("CustomUiPlayerActivity", "========onFailure========" + errorCode);
        connectFailed = true;
        handler.obtainMessage(65348, errorCode, -1, errorMsg).sendToTarget();
        ToastUtil.show(R.string.failed_to_start_telribex);
        PageRouter.getInstance().notifyFailure(errorCode, errorMsg);
    }

    @Override
    public void onTerminated() {
        Log.e("CustomUiPlayerActivity", "==========onTerminated==========");
        if (fromDeepLink && !connectFailed) {
            startCloudSession();
            fromDeepLink = false;
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    hideProgressDialog();
                }
            });
            PageRouter.getInstance().notifyTerminated();
        }
    }

    /**
     * type 2 joins an existing cloud app and any other type starts a session, both with the launch
     * extras; a false result shows a toast and hides the progress dialog.
     */
    public final void startCloudSession() {
        if (type == 2) {
            boolean createResult = TelriBexClient.joinCloudApp(playerFragment, launchExtras);
            if (!createResult) {
                ToastUtil.show(R.string.failed_to_start_telribex);
                this.hideProgressDialog();
            }
        } else {
            boolean startResult = TelriBexClient.start(playerFragment, launchExtras);
            Log.e("CustomUiPlayerActivity", "====startResult=====" + startResult);
            if (!startResult) {
                ToastUtil.show(R.string.failed_to_start_telribex);
                this.hideProgressDialog();
            }
        }
    }

    @Override
    public void onPermissionRequest(String s) {
    }

    @Override
    public void onPermissionResult(String s) {
    }

    @Override
    public String getUrl() {
        return null;
    }

    /**
     * Opens the slot list when the grant layout has more than one child, otherwise the no-slot
     * tip.
     */
    @Override
    public void onZoom() {
        if (grantCtrlLayout.getChildCount() > 1) {
            this.showSlotsList();
        } else {
            this.showSlotsDialog();
        }
    }

    @Override
    public void onProfileChanged(int profileLevel) {
        this.profileLevel = profileLevel;
        prefs.put(this.profileClarityKey, this.profileLevel);
    }

    @Override
    public void onRotate() {
        if (grantCtrlLayout.getVisibility() == View.VISIBLE) {
            grantCtrlLayout.setVisibility(View.GONE);
        } else {
            grantCtrlLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onFullscreen() {
        PageRouter.getInstance().requestPermission(this, 2001);
    }

    @Override
    public void onKeyboard() {
        if (currentDialog == null) {
            ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
            dialog2.title = getString(2131690043);
            dialog2.message = getString(2131689565);
            dialog2.listener = new PlayerDialogCallback(this);
            currentDialog = dialog2;
        }
        currentDialog.show();
    }

    @Override
    public void onShortcut() {
        PageRouter.getInstance().requestPermission(this, 2005);
    }

    @Override
    public void onToggleNavigation() {
        CommonUtils.uploadLog(this, database, this.getString(R.string.share_device), "");
        Intent intent = new Intent(this, SelectShareDeviceActivity.class);
        intent.putExtra("cloud_phone_id", this.deviceId);
        startActivity(intent);
    }

    @Override
    public void onNavigationExchange() {
        PermissionHelper2.requestPermissions(this, new PermissionHelper2.PermissionCallback() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(CustomUiPlayerActivity.this, ScanActivity.class);
                intent.putExtra("phone_id", CustomUiPlayerActivity.this.deviceId);
                CustomUiPlayerActivity.this.startActivity(intent);
            }

            @Override
            public void onDenied(String[] permissions) {
            }
        }, this.getString(R.string.camera_permission),
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CommonUtils.uploadLog(this, database, this.getString(R.string.scan_identify_code));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            TelriBexClient.sendKeyEvent(KeyEvent.KEYCODE_BACK);
        }
        return false;
    }

    /**
     * Positive ends the session through stopAndFinish; negative releases the dialog and restores
     * full screen. If another dialog already occupies currentDialog, that one is shown instead.
     */
    public final void showExitConfirm() {
        if (currentDialog == null) {
            ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
            dialog2.message = dialog2.getContext().getString(R.string.exit_telribex_tip);
            dialog2.listener = new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onPositive(ConfirmDialog2 exitConfirmDialog) {
                    exitSessionStatic(CustomUiPlayerActivity.this);
                }

                @Override
                public void onNegative(ConfirmDialog2 exitConfirmDialog2) {
                    currentDialog = null;
                    ScreenUtils.setFullScreen(getWindow());
                }
            };
            this.currentDialog = dialog2;
        }
        if (!this.isFinishing()) {
            ConfirmDialog2 exitConfirmDialog2 = this.currentDialog;
            if (exitConfirmDialog2 != null) {
                exitConfirmDialog2.show();
            }
        }
    }

    /**
     * Static pass-through to stopAndFinish, used by the dialog listeners.
     */
    public static void exitSessionStatic(CustomUiPlayerActivity customUiPlayerActivity) {
        customUiPlayerActivity.stopAndFinish();
    }

    /**
     * For type 2 the session is stopped and closed with no dialog. Otherwise codes 100009 and
     * 60110009 show one fixed tip, 110005 and 60110012 another, and any other code shows errorMsg;
     * each of these tips ends the session when closed.
     */
    public void handleConnectError(int errorCode, String errorMsg) {
        if (type != 2) {
            if (errorCode != 100009 && errorCode != 60110009) {
                if (errorCode != 110005 && errorCode != 60110012) {
                    showTipAndExit(errorMsg);
                } else {
                    showTipAndExit(getString(2131690110));
                }
            } else {
                showTipAndExit(getString(2131689664));
            }
        } else {
            TelriBexClient.stop();
            finish();
        }
    }

    /**
     * Always replaces any held dialog, shows the new one and then sets its text as HTML formatted
     * from msgId with string as the format argument.
     */
    public void showErrorDialog(int msgId, String string) {
        if (this.currentDialog != null) {
            this.currentDialog.dismiss();
            this.currentDialog = null;
        }
        if (this.currentDialog == null) {
            ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
            dialog2.showNegative = false;
            dialog2.setNegativeText(R.string.common_confirm);
            dialog2.listener = new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onPositive(ConfirmDialog2 dialog) {
                    currentDialog = null;
                    ScreenUtils.setFullScreen(getWindow());
                }

                @Override
                public void onNegative(ConfirmDialog2 dialog) {
                    currentDialog = null;
                }
            };
            currentDialog = dialog2;
        }
        currentDialog.show();
        currentDialog.messageView.setText(Html.fromHtml(currentDialog.getContext().getString(msgId, string)));
    }

    /**
     * Both buttons end the session; the negative path first reports failure -1 with this message
     * to PageRouter's callback when one is set.
     */
    public void showTipAndExit(final String message) {
        if (currentDialog == null) {
            ConfirmDialog2 dialog2 = new ConfirmDialog2(this);
            dialog2.message = message;
            dialog2.showNegative = false;
            dialog2.setNegativeText(R.string.common_confirm);
            dialog2.listener = new ConfirmDialog2.ConfirmDialogListener() {
                @Override
                public void onPositive(ConfirmDialog2 dialog) {
                    exitSessionStatic(CustomUiPlayerActivity.this);
                }

                @Override
                public void onNegative(ConfirmDialog2 dialog) {
                    PageRouter router = PageRouter.getInstance();
                    if (router.getCallback() != null) {
                        router.notifyFailure(-1, message);
                    }
                    exitSessionStatic(CustomUiPlayerActivity.this);
                    ScreenUtils.setFullScreen(CustomUiPlayerActivity.this.getWindow());
                }
            };
            currentDialog = dialog2;
        }
        if (!isFinishing()) {
            currentDialog.show();
        }
    }

    @Override
    public void onMuteChanged(boolean visible) {
        this.volumeLayout.setVisibility(View.VISIBLE);
        this.volumeHideTimer.handler.removeCallbacks(this.volumeHideTimer.hideRunnable);
        if (this.volumeLayout.getVisibility() == View.INVISIBLE) {
            this.volumeLayout.setVisibility(View.VISIBLE);
        }
        this.volumeHideTimer.handler.postDelayed(this.volumeHideTimer.hideRunnable, 2000);
        if (visible) {
            this.volumeButton.setSelected(false);
        } else {
            this.volumeButton.setSelected(true);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.float_view) {
            floatWindow.toggleVisibility();
        }
    }

    /**
     * shutdownNow cancels pending polls and attempts to stop a running one; clearing the field
     * lets startProfileTimer create a new scheduler.
     */
    public void stopProfileTimer() {
        if (this.profileScheduler != null) {
            this.profileScheduler.shutdownNow();
        }
        profileScheduler = null;
    }

    @Override
    public void onScreenshotUpdate(String deviceId, String url) {
        Logger2.log("onScreenshotUpdate>>deviceId:" + deviceId + ",path:" + url);
    }

    @Override
    public void onSlotsInfo(String value) {
        Log.d("CustomUiPlayerActivity", "onSlotsInfo value is " + value);
        try {
            slotsJson = new JSONObject(value);
            JSONArray data = slotsJson.optJSONArray("data");
            if (!firstSlotsInfo) {
                firstSlotsInfo = true;
            } else if (this.type != 0) {
                for (int i3 = 0; i3 < data.length(); i3++) {
                    JSONObject jsonObject2 = data.optJSONObject(i3);
                    String id = jsonObject2.optString("id");
                    boolean controller = jsonObject2.optBoolean("control");
                    if (userId.equals(id)) {
                        if (controller) {
                            showErrorDialog(R.string.tip_cloud_active_up, getString(R.string.tip_cloud_active));
                        } else {
                            showErrorDialog(R.string.tip_cloud_restart, getString(R.string.tip_cloud_active));
                        }
                    }
                }
            }
            // The layout update is posted to the UI thread and uses the data array parsed in this
            // call.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (refreshSlots) {
                        refreshSlots = false;
                        grantCtrlLayout.populateUsers(data);
                    } else {
                        grantCtrlLayout.populateControllers(data, type);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onExtMessageReceived(Activity activity, String message) {
        StringHelper.logJoined("onExtMessageReceived:", message, "CustomUiPlayerActivity");
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(message);
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("CustomUiPlayerActivity", "to JSONObject error" + e.getMessage());
            jsonObject = null;
        }
        if (jsonObject == null) {
            return;
        }
        String funcName = jsonObject.optString("funcName");
        if ("dial".equals(funcName)) {
            DialBean dialBean = new Gson().fromJson(message, new TypeToken<DialBean>() {}.getType());
            String calledNumber = dialBean.getParamsJson().getCalledNumber();
            Log.e("CustomUiPlayerActivity", "打电话参数" + dialBean);
            int simSlotIndex = dialBean.getParamsJson().getSimSlotIndex();
            // A negative SIM slot index is clamped to 0, so -1 dials on slot 0.
            int slot = simSlotIndex < 0 ? 0 : simSlotIndex;
            PrivacyPhoneUtils.getInstance().dial(getApplicationContext(), calledNumber, slot);
        } else if ("sms".equals(funcName)) {
            SmsBean smsBean = new Gson().fromJson(message, new TypeToken<SmsBean>() {}.getType());
            // Only the first entry's msgid is stored in AppState.
            AppState.smsMsgId = smsBean.getParamsJson().get(0).getMsgid();
            PrivacyPhoneUtils.getInstance().sendSms(getApplicationContext(), smsBean);
        } else if ("phonebook".equals(funcName)) {
            PrivacyPhoneUtils.getInstance().queryPhonebook(getApplicationContext());
        } else if ("sim".equals(funcName)) {
            // SIM info is sent back to the cloud in its string form.
            TelriBexClient.sendExtMessageToCloud(PrivacyPhoneUtils.getInstance().getSimInfo(getApplicationContext()).toString());
        } else if ("auxiliary_phonenumber".equals(funcName)) {
            AuxiliaryNumberBean auxiliaryNumberBean = new Gson().fromJson(message, new TypeToken<AuxiliaryNumberBean>() {}.getType());
            Log.e("CustomUiPlayerActivity", "AuxiliaryNumberBean：" + auxiliaryNumberBean);
        } else if ("query_telribex_account_info".equals(funcName)) {
            PrivacyPhoneUtils.getInstance().queryAccountInfo(getApplicationContext());
        } else if ("update_call_history_done".equals(funcName)) {
            // Clears the stored call log and marks the upload status as done.
            prefs.put("callsLog", "");
            prefs.put("callsLogStatus", true);
        } else if ("update_sms_history_done".equals(funcName)) {
        }
    }

    @Override
    public void lifecycle(Activity activity, int lifecycleCode) {
    }

    @Override
    public void onHttpResponse(String s) {
    }

    @Override
    public void onUserExit() {
    }

    @Override
    public void onRoomInfoUpdate(String s) {
    }

    @Override
    public void onKicked(String s) {
    }

    @Override
    public void onMenuOnClick(Activity activity, int menuId) {
    }

    @Override
    public void onPermissionDenied(String[] logStr) {
        stopAndFinish();
    }

    @Override
    public void onPermissionGranted(String[] logStr) {
    }

    @Override
    public void onResume() {
        super.onResume();
        this.startProfileTimer();
        ScreenUtils.setFullScreen(getWindow());
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopProfileTimer();
    }

    @Override
    public void onDestroy() {
        NettySdk.getInstance().stopConnect();
        TelriBexClient.stop();
        super.onDestroy();
        if (PageRouter.getInstance() != null && PageRouter.getInstance().getCallback() != null) {
            PageRouter.SessionCallback parent = PageRouter.getInstance().getCallback();
            parent.onTerminated();
            Log.e("devuser", "失败，关闭对话框");
        }
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    @Override
    public void onLogout() {
        showExitConfirm();
    }

    /**
     * The client stop and dialog cleanup are inside try, so a failure there still lets the timer
     * stop and the finish run.
     */
    public final void stopAndFinish() {
        try {
            TelriBexClient.stop();
            if (currentDialog != null) {
                if (currentDialog.isShowing()) {
                    currentDialog.dismiss();
                }
                currentDialog = null;
            }
            this.hideProgressDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.stopProfileTimer();
        finish();
    }

    @Override
    public void onExitConfirm(int confirmCode) {
        if (confirmCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - lastBackPressTime > backPressTimeout) {
                ToastUtil.show(R.string.least_double_click);
            } else {
                showExitConfirm();
            }
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_player_ui;
    }

    /**
     * access 0, 1 and 9 each show their own toast and other values show nothing; a null access or
     * null data shows the payload message instead.
     */
    public final void handleFeedback(Payload<FeedbackResp> payload) {
        if (payload != null) {
            FeedbackResp data = payload.getData();
            if (data != null) {
                Integer access = data.getAccess();
                if (access != null) {
                    if (access == 0) {
                        ToastUtil.show(R.string.grant_nocontrol_tip);
                    } else if (access == 1) {
                        ToastUtil.show(R.string.grant_control_tip);
                    } else if (access == 9) {
                        ToastUtil.show(R.string.grant_nocontrol_nouser_tip);
                    }
                } else {
                    ToastUtil.showMessage(payload.getMessage());
                }
            } else {
                ToastUtil.showMessage(payload.getMessage());
            }
        }
    }

    @Override
    public void onProfileReceived(String profileJson) {
        Log.i("CustomUiPlayerActivity", "onProfileReceived == " + profileJson);
        handler.obtainMessage(65297, profileJson).sendToTarget();
        ProfileCalculator.ProfileBean bean = ProfileCalculator.parseProfile(profileJson);
        // Runs only with a parsed profile, a float window and profileLevel 0.
        if (bean != null && floatWindow != null && profileLevel == 0) {
            if (!TextUtils.isEmpty(bean.getResolution())) {
                String[] split = bean.getResolution().split("x");
                if (split.length == 2) {
                    int x = Integer.valueOf(split[0]);
                    int y = Integer.valueOf(split[1]);
                    // The shorter side picks the label: "1280x720" gives 720, not below 630, so
                    // 720P; "960x540" gives 540, below 630, so 540P.
                    int minResolution = Math.min(x, y);
                    //自动档时，当前清晰度 低：360P 中：540P 高：720P
                    int currResolution = 0;
                    if (minResolution < 450) {
                        //低清晰度：360
                        currResolution = 360;
                    } else if (minResolution < 630) {
                        //标清：540
                        currResolution = 540;
                    } else {
                        //高清：720
                        currResolution = 720;
                    }
                    String currResStr = currResolution + "P";
                    Log.i("CustomUiPlayerActivity", "自动时，当前清晰度" + currResStr);
                    //判断当前档位是否发生变化
                    if (!currResStr.equals(floatWindow.getCurLevelResolution())) {
                        floatWindow.setAutoProfileStr(currResStr);
                        prefs.put(profileResolutionKey, currResStr);
                    }
                }
            }
        }
        //帧率、码率日志部分
        if (bean != null) {
            // Running averages: new average = (old average × (n − 1) + sample) / n, so 30 fps
            // followed by 20 fps gives (30 × 1 + 20) / 2 = 25 at n = 2. They live in static
            // ProfileCalculator fields, so they carry over to later instances of this activity in
            // the same process.
            ProfileCalculator.sampleCount += 1L;
            ProfileCalculator.avgFps = (ProfileCalculator.avgFps * (ProfileCalculator.sampleCount - 1L) + ProfileCalculator.parseValue(bean.getFps())) / ProfileCalculator.sampleCount;
            ProfileCalculator.avgBitrate = (ProfileCalculator.avgBitrate * (ProfileCalculator.sampleCount - 1L) + ProfileCalculator.parseValue(bean.getBr().replace(ProfileCalculator.BITRATE_UNIT, "")))
                / ProfileCalculator.sampleCount;
            ProfileCalculator.avgRtt = (ProfileCalculator.avgRtt * (ProfileCalculator.sampleCount - 1L) + ProfileCalculator.parseValue(bean.getRtt().replace(ProfileCalculator.RTT_UNIT, "")))
                / ProfileCalculator.sampleCount;
            // Each line holds the timestamp in ms, average fps, average bitrate and RTT with their
            // units, and the resolution.
            String profileInfo = String.format("%s,%s,%s,%s,%s\n", String.valueOf(System.currentTimeMillis()), String.valueOf(ProfileCalculator.avgFps),
                ProfileCalculator.avgBitrate + ProfileCalculator.BITRATE_UNIT, ProfileCalculator.avgRtt + ProfileCalculator.RTT_UNIT, bean.getResolution());
            Log.i(ProfileCalculator.TAG, "profile data = " + profileInfo);
            try {
                // The path is resolved once and cached; the file is opened for append and closed
                // in finally, and IO errors are only logged.
                if (TextUtils.isEmpty(ProfileCalculator.logFilePath)) {
                    ProfileCalculator.logFilePath = ScreenshotUtil.getCachePath(this) + "/profileLog.txt";
                }
                FileWriter fileWriter = new FileWriter(ProfileCalculator.logFilePath, true);
                try {
                    fileWriter.write(profileInfo);
                } finally {
                    fileWriter.close();
                }
            } catch (IOException e) {
                Log.i(ProfileCalculator.TAG, "profile 写文件错误 ：" + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Delays hiding the volume overlay: onMuteChanged cancels and reposts hideRunnable, which
     * sends message 1 to VolumeHideHandler.
     */
    public class VolumeHideTimer {
        public VolumeHideHandler handler;
        public Runnable hideRunnable = new Runnable() {
            @Override
            public void run() {
                handler.obtainMessage(1).sendToTarget();
            }
        };

        public VolumeHideTimer() {
            // The no-argument Handler binds to the looper of the thread that builds the timer,
            // which is the main thread in initViews.
            this.handler = new VolumeHideHandler();
        }

        public class VolumeHideHandler extends Handler {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                if (message.what == 1) {
                    // 4 is View.INVISIBLE, so the layout stays hidden but keeps its space.
                    CustomUiPlayerActivity.this.volumeLayout.setVisibility(4);
                }
            }
        }
    }
}
