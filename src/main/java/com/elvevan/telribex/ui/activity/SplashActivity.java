/*
 * Startup screen that shows a reminder dialog until it is accepted, then checks runtime
 * permissions, then counts down three seconds before opening MainActivity. The "remind_state" flag
 * in sessionHelper, true by default, decides whether the reminder shows; accepting stores false
 * and moves to the permission check. The countdown is driven by MessageHandler, where each what=1
 * message one second apart decrements countdown, updates the text and schedules the next. Denied
 * permissions open a dialog that can lead to the app's system settings. Tapping the countdown text
 * skips straight to MainActivity.
 */
package com.elvevan.telribex.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.ConfirmDialog;
import com.elvevan.telribex.widget.RemindDialog;

import app.di.base.PermissionConstants;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 启动页面
 */
public class SplashActivity extends BaseActivity {

    public MessageHandler handler;
    /**
     * Seconds left before leaving; it starts at 3 in initViews and only MessageHandler decrements
     * it.
     */
    public int countdown;
    public TextView countdownText;
    public RemindDialog remindDialog;
    public ConfirmDialog confirmDialog;
    /**
     * Rebuilt on each permission result with the permissions the user refused.
     */
    public final List<String> deniedPermissions = new ArrayList<>();

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 100 is the request code checkPermissions passes to requestPermissions.
        if (requestCode != 100) {
            return;
        }
        deniedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]); //添加未授权的权限
            }
        }
        // Any refusal shows the settings dialog and no countdown starts, so the screen waits on
        // the dialog.
        if (deniedPermissions != null && deniedPermissions.size() > 0) {//进入权限设置
            confirmDialog.setTitle(R.string.first_tip);
            confirmDialog.setMessage(R.string.permission_warn);
            confirmDialog.setConfirmText(R.string.set_in);
            confirmDialog.setCancelText(R.string.first_tip);
            confirmDialog.setCancelable(false);
            confirmDialog.show();
        } else {//倒计时
            startCountdown();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after the user returns from the settings page, so with the reminder
        // accepted the permission check is repeated then.
        if (sessionHelper.getBoolean("remind_state", true)) {
            remindDialog.setTitle(R.string.remind_state_title);
            remindDialog.setCancelable(false);
            remindDialog.show();
        } else {
            checkPermissions();//检查权限
        }
    }

    @Override
    public void onDestroy() {
        // Dropping the pending tick stops the countdown from opening MainActivity after the screen
        // is destroyed.
        handler.removeMessages(1);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_layout;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
        handler = new MessageHandler(SplashActivity.this);
        // With one tick per second, the text shows 3, then 2, then 1, and the third tick reaches 0
        // and calls goToMain.
        countdown = 3;
        countdownText = findViewById(R.id.splash_countdown_text);
        countdownText.setText(String.format(getResources().getString(R.string.jump_countdown), countdown));
        countdownText.setOnClickListener((View v) -> {
            // The pending tick is removed so skipping does not lead to a second goToMain.
            handler.removeMessages(1);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        });
        remindDialog = new RemindDialog(SplashActivity.this, sessionHelper);
        remindDialog.clickListener = (dialog, view, which, args) -> {
            remindDialog.dismiss();
            // Choice 2 closes the screen; any other choice stores false so the reminder is not
            // shown again, then checks permissions.
            if (which == 2) {
                finish();
            } else {
                sessionHelper.putBoolean("remind_state", false);
                checkPermissions();//检查权限
            }
            return true;
        };
        confirmDialog = new ConfirmDialog(SplashActivity.this);
        confirmDialog.clickListener = (dialog, view, which, args) -> {
            confirmDialog.dismiss();
            // Choice 3 closes the screen, choice 2 opens this app's details page in system
            // settings, and any other choice only dismisses.
            if (which == 3) {
                finish();
            } else if (which == 2) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
            return true;
        };
    }

    /**
     * 开始启动页面的倒计时
     */
    public final void startCountdown() {
        // Removing first keeps at most one pending tick, even when this is reached from both
        // onStart and a permission result.
        handler.removeMessages(1);
        handler.sendEmptyMessageDelayed(1, 1000L);
    }

    /**
     * 检查权限
     */
    public final void checkPermissions() {
        boolean isGrant = true;
        // Stops at the first permission not yet granted, so isGrant is true only when all are
        // granted.
        for (int index = 0; index < PermissionConstants.PERMISSIONS.length; index++) {
            isGrant = ContextCompat.checkSelfPermission(SplashActivity.this, PermissionConstants.PERMISSIONS[index]) ==
                    PackageManager.PERMISSION_GRANTED;
            if (!isGrant) {
                break;
            }
        }
        if (isGrant) {//开始倒计时
            startCountdown();
        } else {//请求权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(PermissionConstants.PERMISSIONS, 100);
            }
        }
    }

    /**
     * 跳转到MainActivity
     */
    public final void goToMain() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Static and holding only a weak reference, so queued ticks do not keep the activity alive; it
     * runs on the main looper so it can update views.
     */
    public static class MessageHandler extends Handler {

        public final WeakReference<SplashActivity> activityRef;

        public MessageHandler(SplashActivity bindActivity) {
            super(Looper.getMainLooper());
            activityRef = new WeakReference<SplashActivity>(bindActivity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive after the activity has been collected are ignored.
            if (activityRef.get() == null) {
                return;
            }
            if (msg.what == 1) {
                SplashActivity activity = activityRef.get();
                activity.countdown--;
                if (activity.countdown > 0) {
                    activity.countdownText.setText(String.format(activity.getResources().getString(R.string.jump_countdown), activity.countdown));
                    activity.startCountdown();
                } else {
                    activity.goToMain();
                }
            }
        }
    }
}
