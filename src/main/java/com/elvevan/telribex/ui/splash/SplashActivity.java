/*
 * Splash screen that hosts a SplashFragment, relays permission results to it, and hands the launch
 * intent to TelriBexIntentHandler. When it is not the root of its task it finishes at once, first
 * starting MainActivity if the intent carries data and that screen is running. initViews draws
 * behind transparent system bars and adds the fragment to R.id.splash_container unless the
 * fragment manager already holds one there.
 */
package com.elvevan.telribex.ui.splash;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.di.base.TelriBexIntentHandler;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;
import com.elvevan.telribex.ui.main.MainActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity {

    @Inject
    public Lazy<SplashFragment> splashFragmentProvider;

    /**
     * Kept so onRequestPermissionsResult can forward results; it stays null until initViews runs.
     */
    public SplashFragment splashFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (!isTaskRoot()) {
            String action = getIntent().getDataString();
            // Not the task root: reopen the running main screen for a data intent, then close
            if (!TextUtils.isEmpty(action) && MainActivity.isRunning) {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
            }
            // finish() does not return from this method, so super.onCreate below still runs, as
            // Android requires in every onCreate.
            finish();
        }
        super.onCreate(savedInstanceState);
        TelriBexIntentHandler.handleViewIntent(getIntent());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 100 is forwarded; other codes are ignored here after the base
            // class sees them.
            case 100: {
                if (splashFragment != null) {
                    splashFragment.onPermissionsResult(permissions, grantResults);
                }
                break;
            }
            default:
                break;
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void initViews() {
        final Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);
        final FragmentManager fm = getSupportFragmentManager();
        // After recreation the fragment manager restores the earlier fragment, so reusing it
        // avoids stacking a second one in the container.
        splashFragment = (SplashFragment) fm.findFragmentById(R.id.splash_container);
        if (splashFragment == null) {
            splashFragment = splashFragmentProvider.get();
            final FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.splash_container, splashFragment);
            transaction.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acti_splash;
    }
}
