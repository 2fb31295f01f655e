/*
 * Requests the runtime permissions passed in the "permissions" intent extra. If any stay denied,
 * it shows a guide panel whose buttons give up or open the app settings. Each resume recomputes
 * which permissions are still missing, and isFirstRequestPermission alternates between requesting
 * them and judging the outcome. Outcomes go to a static callback set from outside; onDestroy
 * clears that callback and the helper's dialog-shown flag. The back key is swallowed, so the
 * screen is left only through its buttons or a result.
 */
package com.elvevan.telribex.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import com.elvevan.telribex.R;

import app.prefs.AppUtils;

import app.di.base.PermissionHelper2;

import me.jessyan.autosize.internal.CancelAdapt;

public class PermissionDialogActivity extends AppCompatActivity implements CancelAdapt {
    public RelativeLayout rlContent;
    public TextView tvMessage;
    public TextView tvSubMessage;
    /**
     * Static, so it is set before the activity starts and shared by every instance; when empty,
     * the default guide texts are shown.
     */
    public static String mDeniedMessage;
    public static PermissionHelper2.PermissionCallback mCallback;
    /**
     * True means the next onResume should request the missing permissions; false means it should
     * judge the answer that came back.
     */
    public boolean isFirstRequestPermission = true;
    public String[] needPermissions;
    public String[] realDeniedPermissions;

    public void initView() {
        rlContent = findViewById(R.id.rlContent);
        TextView btnGivUp = findViewById(R.id.btnGivUp);
        tvMessage = findViewById(R.id.tvMessage);
        tvSubMessage = findViewById(R.id.tvSubMessage);
        TextView btnGoSetting = findViewById(R.id.btnGoSetting);
        tvSubMessage.setText(R.string.cmm_permission_guide2);
        btnGivUp.setOnClickListener(v -> finish());
        // Going to the settings leaves this activity open, so coming back runs onResume and
        // rechecks.
        btnGoSetting.setOnClickListener(v -> AppUtils.openAppSettings());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_guide);
        needPermissions = new String[1];
        // A missing extra leaves this null, and onResume then does nothing.
        needPermissions = getIntent().getStringArrayExtra("permissions");
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lets the helper show the dialog again once this one is gone.
        PermissionHelper2.isPermissionDialogShown = false;
        if (mCallback != null) {
            mCallback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Consuming the back key means the user has to pick one of the buttons.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        // 64 is the request code that onResume passes to requestPermissions.
        if (requestCode == 64) {
            boolean grantFlag = false;
            // An empty result array counts as not granted.
            if (grantResults.length != 0) {
                grantFlag = true;
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        grantFlag = false;
                        break;
                    }
                }
            }
            // Every result must be granted and a fresh check must agree before the panel stays
            // hidden and onGranted fires.
            if (grantFlag && PermissionHelper2.hasPermissions(this, permissions)) {
                rlContent.setVisibility(View.GONE);
                if (mCallback != null && !isCallbacked) {
                    mCallback.onGranted();
                    isCallbacked = true;
                }
                return;
            }
        }

        // Any other outcome, including another request code, shows the guide panel; a custom
        // denied message replaces the main text and clears the sub text.
        if (!TextUtils.isEmpty(mDeniedMessage)) {
            tvMessage.setText(mDeniedMessage);
            tvSubMessage.setText(null);
        } else {
            tvMessage.setText(R.string.cmm_permission_guide);
            tvSubMessage.setText(R.string.cmm_permission_guide2);
        }
        rlContent.setVisibility(View.VISIBLE);
    }

    /**
     * Set once onGranted has been called, so the guarded paths do not call it again.
     */
    public boolean isCallbacked = false;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        if (needPermissions == null) {
            return;
        }
        // Two passes: the first counts the missing permissions to size the array, the second fills
        // it. For needPermissions {A, B, C} with only B granted, the array becomes {A, C}.
        int noPermissionNum = 0;
        for (String requestPermission : needPermissions) {
            if (PermissionChecker.checkSelfPermission(this, requestPermission) !=
                    PermissionChecker.PERMISSION_GRANTED) {
                noPermissionNum++;
            }
        }
        realDeniedPermissions = new String[noPermissionNum];

        noPermissionNum = 0;
        for (String requestPermission : needPermissions) {
            if (PermissionChecker.checkSelfPermission(this, requestPermission) !=
                    PermissionChecker.PERMISSION_GRANTED) {
                realDeniedPermissions[noPermissionNum++] = requestPermission;
            }
        }

        if (isFirstRequestPermission) {
            rlContent.setVisibility(View.GONE);
            // If the helper reports the missing set as held, the activity finishes and reports
            // success without asking.
            if (PermissionHelper2.hasPermissions(this, realDeniedPermissions)) {
                finish();
                if (mCallback != null) {
                    mCallback.onGranted();
                }
            } else {
                // The system prompt's answer arrives in onRequestPermissionsResult, and the next
                // onResume takes the else branch.
                requestPermissions(realDeniedPermissions, 64);
                isFirstRequestPermission = false;
            }
        } else {
            if (PermissionHelper2.hasPermissions(this, realDeniedPermissions)) {
                finish();
                if (mCallback != null && !isCallbacked) {
                    mCallback.onGranted();
                    isCallbacked = true;
                }
            } else {
                // Still missing after a request round: it reports the missing list and resets, so
                // the next resume, for example after returning from the settings, requests again.
                if (mCallback != null) {
                    mCallback.onDenied(realDeniedPermissions);
                }
                isFirstRequestPermission = true;
            }
        }
    }
}
