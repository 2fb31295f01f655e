package com.elvevan.telribex.ui.splash;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.di.base.PreferenceHelper;
import app.prefs.AppUtils;
import app.splash.SplashPresenter;
import app.splash.SplashView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.main.MainActivity;
import com.elvevan.telribex.widget.OneKeyLoginRemindDialog;
import com.elvevan.telribex.widget.PermissionTipsDialog;
import com.elvevan.telribex.widget.RemindDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Splash screen. It shows the privacy and permission dialogs, refuses rooted devices, then shows
 * an ad with a 3-second countdown before moving on.
 */
public class SplashFragment extends BaseFragment implements SplashView {

    @Inject
    public SplashActivity activity;

    @Inject
    public SplashPresenter presenter;

    @Inject
    public PreferenceHelper preferences;

    public ImageView imageView;
    public TextView countdownText;
    public RemindDialog remindDialog;
    public PermissionTipsDialog permissionTipsDialog;
    public CountdownHandler countdownHandler;
    public int countdownSeconds;
    public final List<String> deniedPermissions = new ArrayList<>();
    public long startTime = 0;

    @Inject
    public SplashFragment() {
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        // Drops the pending tick and the delayed move to the main screen, so neither runs after Back.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attach and start run on every onStart, so the presenter starts again after the screen
        // returns from the background.
        presenter.attachView(this);
        presenter.start();
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fra_splash;
    }

    @Override
    public void initViews() {
        countdownHandler = new CountdownHandler(this);
        // showAdView treats the value 3 as the first display and applies the minimum splash delay
        // only then.
        countdownSeconds = 3;
        // startTime anchors the 1200 ms minimum display time used by showAdView and
        // navigateToMain.
        startTime = System.currentTimeMillis();
        countdownText = rootView.findViewById(R.id.btn_countdown);
        countdownText.setText(String.format(activity.getResources().getString(R.string.count_down_fmt), countdownSeconds));
        countdownText.setOnClickListener(view -> {
            // The pending tick (what 1) is dropped so the countdown cannot call skipAd again after
            // a manual skip.
            countdownHandler.removeMessages(1);
            presenter.skipAd();
        });
        remindDialog = new RemindDialog(activity, preferences);
        remindDialog.clickListener = (baseDialog, view, clickAction, payload) -> {
            remindDialog.dismiss();
            // Action 2 closes the screen. Any other action records the notice as shown, then shows
            // the permission tips only until they have been acknowledged once.
            if (clickAction == 2) {
                activity.finish();
            } else {
                presenter.setRemindShown();
                if (preferences.getBoolean("had_read_request_permissions_tips", false)) {
                    presenter.requestPermissions();
                } else {
                    showPermissionDialog();
                }
            }
            return true;
        };

        // Rooted devices (an su binary present) are not supported
        boolean bool = false;
        // If either check throws, bool stays false and startup continues.
        try {
            if ((!new File("/system/bin/su").exists()) && (!new File("/system/xbin/su").exists())) {
                bool = false;
            } else {
                bool = true;
            }
            Log.d("DeviceUtils", "bool = " + bool);
        } catch (Exception e) {
        }

        // Returning here skips creating permissionTipsDialog, so showPermissionDialog has to check
        // it for null.
        if (bool) {
            showToast(getString(R.string.phone_not_support));
            activity.finish();
            return;
        }

        permissionTipsDialog = new PermissionTipsDialog(activity);
        permissionTipsDialog.clickListener = (baseDialog, view, clickAction, payload) -> {
            if (clickAction == 3) {
                preferences.putBoolean("had_read_request_permissions_tips", true);
                presenter.requestPermissions();
            }
            return true;
        };
    }

    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        // The list is cleared on each result so it reflects only the latest grants. grantResults
        // is read in step with permissions.
        deniedPermissions.clear();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permissions[i]);
            }
        }

        // Two or more denials show a combined tip. A single denial shows a tip for that
        // permission, and a single denied permission outside these four shows no dialog and does
        // not load the ad.
        if (deniedPermissions.size() > 1) {
            showLoginRemindDialog(R.string.permission_denied_mutil_tips);
        } else if (deniedPermissions.size() == 1) {
            String permission = deniedPermissions.get(0);
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                showLoginRemindDialog(R.string.permission_storage);
            } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                showLoginRemindDialog(R.string.permission_read_phone_state);
            } else if (Manifest.permission.ACCESS_COARSE_LOCATION.equals(permission)
                    || Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)) {
                showLoginRemindDialog(R.string.permission_location);
            }
        } else {
            presenter.loadAd();
        }
    }

    /**
     * Builds a non-cancelable dialog. Action 3 opens app settings, action 2 goes on to the ad, and
     * any action dismisses the dialog.
     */
    public final void showLoginRemindDialog(int tipResId) {
        final OneKeyLoginRemindDialog dialog = new OneKeyLoginRemindDialog(activity);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle(R.string.remind_title);
        dialog.message = dialog.getContext().getString(tipResId);
        String message = dialog.message;
        // Text is pushed to the dialog's views only if they already exist; null views are skipped.
        if (message != null) {
            TextView messageView = dialog.mTxtMessage;
            if (messageView != null) {
                messageView.setText(message);
            }
        }
        dialog.confirmText = dialog.getContext().getString(R.string.confirm);
        String confirmText = dialog.confirmText;
        if (confirmText != null) {
            Button confirmButton = dialog.mBtnConfirm;
            if (confirmButton != null) {
                confirmButton.setText(confirmText);
            }
        }
        dialog.clickListener = (baseDialog, view, clickAction, payload) -> {
            if (clickAction == 3) {
                // Open the app's settings page
                AppUtils.openAppSettings();
            } else if (clickAction == 2) {
                presenter.loadAd();
            }
            dialog.dismiss();
            return true;
        };

        dialog.show();
    }

    @Override
    public void showPermissionDialog() {
        if (permissionTipsDialog != null) {
            permissionTipsDialog.show();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showAd(String imageUrl) {
        Glide
                .with(activity)
                .asDrawable()
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.splash_screen)
                .error(R.drawable.splash_screen)
                .fallback(R.drawable.splash_screen)
                .into(imageView);
    }

    @Override
    public void showAdView() {
        // On the first display the countdown appears once the rest of the 1200 ms has passed. For
        // example, 500 ms since initViews gives a 700 ms delay, and over 1200 ms gives none. Later
        // ticks re-arm straight away.
        if (countdownSeconds == 3) {
            long end = System.currentTimeMillis();
            long usedTime = end - startTime;
            usedTime = usedTime > 1200L ? 1200L : usedTime;
            countdownHandler.postDelayed(() -> {
                countdownText.setVisibility(View.VISIBLE);
                // Clearing before sending keeps at most one pending tick.
                countdownHandler.removeMessages(1);
                countdownHandler.sendEmptyMessageDelayed(1, 1000);
            }, 1200L - usedTime);
        } else {
            countdownText.setVisibility(View.VISIBLE);
            countdownHandler.removeMessages(1);
            countdownHandler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    public void navigateToMain() {
        // Applies the same 1200 ms minimum before leaving. For example, after 300 ms the main
        // screen opens 900 ms later.
        long end = System.currentTimeMillis();
        long usedTime = end - startTime;
        usedTime = usedTime > 1200L ? 1200L : usedTime;
        countdownHandler.postDelayed(() -> {
            startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            startTime = 0;
        }, 1200L - usedTime);
    }

    @Override
    public void showPrivacyDialog() {
        remindDialog.setTitle(R.string.remind_title);
        remindDialog.setCancelable(false);
        remindDialog.show();
    }

    /**
     * This class is static and holds only a weak reference, so messages pending on the main looper
     * do not keep the fragment alive.
     */
    public static class CountdownHandler extends Handler {
        public final WeakReference<SplashFragment> fragmentRef;

        public CountdownHandler(SplashFragment fragment) {
            super(Looper.getMainLooper());
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // Ticks that arrive after the fragment has been collected are ignored.
            if (fragmentRef != null && fragmentRef.get() != null && msg.what == 1) {
                SplashFragment fragment = fragmentRef.get();
                // The count goes 3 → 2 → 1, updating the text and re-arming each time. At 0 it
                // hands over to skipAd, so the countdown lasts about 3 s.
                fragment.countdownSeconds--;
                if (fragment.countdownSeconds > 0) {
                    fragment.countdownText.setText(String.format(fragment.activity.getResources().getString(R.string.count_down_fmt), fragment.countdownSeconds));
                    fragment.showAdView();
                } else {
                    fragment.presenter.skipAd();
                }
            }
        }
    }
}
