/*
 * Checks the permissions named in the "permissions" extra, asks the system for those not yet
 * granted, and reports the result through the static PermissionCallback. onResume works in two
 * phases marked by firstCheck: the first pass asks for the missing permissions with request code
 * 64, and a later pass checks them again and reports granted or denied. onRequestPermissionsResult
 * either finishes with onGranted or shows the tip layout, whose confirm button opens this app's
 * system settings page. Back is swallowed, and onDestroy clears the callback and
 * PermissionUtils.isRequesting.
 */
package com.talronix.android.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.PermissionChecker;

import app.permission.lib.core.PermissionCallback;
import app.permission.lib.core.PermissionUtils;

import java.lang.ref.WeakReference;

public class PermissionDialogActivity extends AppCompatActivity {

    public RelativeLayout tipLayout;

    /**
     * Rebuilt on every onResume from requestedPermissions, so it always reflects the grants
     * current at that resume.
     */
    public String[] deniedPermissions;
    public String[] requestedPermissions;

    public boolean firstCheck = true;

    /**
     * Static, so it is shared by every instance; onDestroy sets it to null, so one assignment
     * serves one dialog.
     */
    public static PermissionCallback callback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_permission_dialog);
        requestedPermissions = new String[1];
        // The extra must be present; onResume loops over this array and would throw on null.
        requestedPermissions = getIntent().getStringArrayExtra("permissions");
        setupViews();

    }

    public void setupViews() {
        tipLayout = findViewById(R.id.tip_layout);
        TextView btnCancel = findViewById(R.id.btn_cancel);
        TextView btnSure = findViewById(R.id.btn_sure);
        TextView tipContent2 = findViewById(R.id.tip_content2);

        tipContent2.setText("请点击："+"\"设置\"-\"权限\"-打开所需权限。");

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel reports onCancel before closing, so the caller hears about every
                // dismissal made through this button.
                if (callback!=null)
                {
                    callback.onCancel();
                }
                finish();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the tip before leaving; when the user comes back from settings, onResume
                // checks the permissions again.
                tipLayout.setVisibility(View.GONE);
                //通过 Application's details 界面打开app设置页面
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package:" URI with this app's package name opens this app's own details
                // page.
                intent.setData(Uri.parse("package:"+getPackageName()));
                startActivity(intent);

            }
        });

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();

        // Two passes, first counting and then filling, give an array of exact size: requested [A,
        // B, C] with only B missing gives count 1 and denied [B].
        int count = 0;
        for (String permission : requestedPermissions) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                count++;
            }
        }
        deniedPermissions = new String[count];
        int i = 0;
        for (String permission : requestedPermissions) {
            if (PermissionChecker.checkSelfPermission(this, permission) != PermissionChecker.PERMISSION_GRANTED) {
                deniedPermissions[i++] = permission;
            }
        }
        if (firstCheck) {
            //第一次请求权限
            tipLayout.setVisibility(View.GONE);
            if (PermissionUtils.hasPermissions(new WeakReference<Context>(this), deniedPermissions)) {
                //拥有权限
                finish();
                if(callback!=null)
                {
                    callback.onGranted();
                }
            } else {
                // The code 64 must match the check in onRequestPermissionsResult, and clearing
                // firstCheck makes the next resume run the second phase.
                requestPermissions(deniedPermissions, 64);
                firstCheck = false;
            }
        } else {
            //从系统设置页面返回，判断权限
            if (PermissionUtils.hasPermissions(new WeakReference<Context>(this), deniedPermissions)) {
                finish();
                if(callback!=null)
                {
                    callback.onGranted();
                }
            } else {
                if(callback!=null)
                    callback.onDenied(deniedPermissions);
                // Resetting lets the resume after that ask for the permissions again.
                firstCheck = true;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 64) {
            // Starts true, so an empty result array counts as denied; the loop stops at the first
            // refusal and ends false only when every entry was granted.
            boolean hasPermissionDismiss = true;
            if (grantResults.length != 0) {
                //有权限没有通过
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        hasPermissionDismiss = true;
                        break;
                    } else {
                        hasPermissionDismiss = false;
                    }
                }
            }

            if (hasPermissionDismiss == false) {
                //已获授权
                if(PermissionUtils.hasPermissions(new WeakReference<Context>(this),permissions))
                {
                    tipLayout.setVisibility(View.GONE);
                    // Finished here, so the resume that follows does not report the grant again.
                    finish();
                    if(callback!=null)
                        callback.onGranted();
                }else {
                    tipLayout.setVisibility(View.VISIBLE);
                }
            } else {
                //取消授权
                tipLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Any other request code also shows the tip, leaving the user to open settings.
            tipLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared requesting flag, whichever way the dialog ended.
        PermissionUtils.isRequesting=false;
        if(callback!=null)
        {
            callback = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes back, so the dialog closes only through cancel, a grant, or a finish call.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            //禁用返回键
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
