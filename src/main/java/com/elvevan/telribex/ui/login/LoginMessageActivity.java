/*
 * Hosts the SMS-code login screen. It uses a transparent status bar and an opaque white navigation
 * bar, and adds one LoginMessageFragment into R.id.content unless a restored one is already there.
 * The fragment is kept in currentFragment so that onKeyDown can pass the back key to it.
 */
package com.elvevan.telribex.ui.login;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class LoginMessageActivity extends BaseActivity {

    @Inject public Lazy<LoginMessageFragment> loginMessageFragmentProvider;
    /**
     * Set at the end of initViews; until then onKeyDown falls through to super for the back key
     * too.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_message;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // 0xFFFFFFFF is an ARGB value with full alpha, so the navigation bar is solid white.
        window.setNavigationBarColor(0xFFFFFFFF);

        FragmentManager mFragmentManager = getSupportFragmentManager();
        LoginMessageFragment fragment = (LoginMessageFragment) mFragmentManager.findFragmentById(R.id.content);
        if (fragment == null) {
            fragment = loginMessageFragmentProvider.get();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.content, fragment);
            mFragmentTransaction.commit();
        }
        // This is assigned for both a new and a restored fragment, so back-key routing still works
        // after recreation.
        currentFragment = fragment;
    }

    @Override
    public void onDestroy() {
        // Only calls super; the fragment does its own timer and dialog cleanup in its onDestroy.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Once initViews has run, the back key goes to the fragment, which always consumes it.
        // super runs for other keys, and before that.
        if (keyCode == KeyEvent.KEYCODE_BACK && currentFragment instanceof LoginMessageFragment) {
            return ((LoginMessageFragment) currentFragment).onBackKeyPressed(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }
}
