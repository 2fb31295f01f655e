/*
 * Hosts the registration flow in a single RegisterFragment placed in contentFrame. The layout is
 * drawn under a transparent status bar with dark status and navigation icons. The hardware back
 * key is forwarded to the fragment, so back walks the registration steps instead of closing the
 * screen.
 */
package com.elvevan.telribex.ui.register;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class RegisterActivity extends BaseActivity {

    @Inject
    public Lazy<RegisterFragment> registerFragmentProvider;

    public RegisterFragment registerFragment;

    public Fragment shownFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && shownFragment instanceof RegisterFragment) {
            // The back key goes to the fragment, which consumes it; other keys get the default
            // key handling.
            return ((RegisterFragment) shownFragment).onBackKey(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initViews() {
        // LAYOUT_FULLSCREEN and LAYOUT_STABLE let the content extend under the status bar. The
        // LIGHT flags ask for dark bar icons so they stay readable on light backgrounds.
        Window window = getWindow();
        // 沉浸式状态栏
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 设置状态栏底色透明
        window.getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

        FragmentManager fragmentManager = getSupportFragmentManager();


        // A fragment restored after recreation is reused rather than adding a duplicate. The Lazy
        // provider is resolved only when none exists.
        registerFragment = (RegisterFragment) fragmentManager.findFragmentById(R.id.contentFrame);
        if (registerFragment == null) {

            registerFragment = registerFragmentProvider.get();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.contentFrame, registerFragment);
            transaction.commit();
        }

        // onKeyDown checks shownFragment, so it must be set here for back to reach the fragment.
        shownFragment = registerFragment;
    }
}
