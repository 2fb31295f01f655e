/*
 * Sets up the login screen to draw edge to edge: the status bar is transparent and the status and
 * navigation bar icons are dark. It then places one injected LoginFragment into R.id.content,
 * which holds the whole login UI.
 */
package com.elvevan.telribex.ui.login;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity {

    @Inject
    public Lazy<LoginFragment> loginFragmentProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initViews() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        window.setStatusBarColor(Color.TRANSPARENT);

        // After the activity is recreated, the fragment manager restores the earlier fragment into
        // R.id.content, so the lookup finds it and no second copy is added.
        FragmentManager mFragmentManager = getSupportFragmentManager();
        LoginFragment fragment = (LoginFragment) mFragmentManager.findFragmentById(R.id.content);
        if (fragment == null) {
            // Lazy.get() builds the fragment on its first call only, so the injection cost is paid
            // only when no restored fragment exists.
            fragment = loginFragmentProvider.get();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.add(R.id.content, fragment);
            mFragmentTransaction.commit();
        }
    }
}
