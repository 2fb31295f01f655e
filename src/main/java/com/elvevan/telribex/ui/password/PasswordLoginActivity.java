/*
 * Hosts the password login screen. It lets the window draw behind a transparent, light-styled
 * status bar, then places a single lazily injected PasswordLoginFragment into contentFragment. A
 * reference to that fragment is kept in the fragment field.
 */
package com.elvevan.telribex.ui.password;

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

public class PasswordLoginActivity extends BaseActivity {

    @Inject
    public Lazy<PasswordLoginFragment> fragmentProvider;

    public PasswordLoginFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login;
    }


    @Override
    public void initViews() {
        Window w = this.getWindow();
        // 获取Window实例，打开DrawsSystemBarBackgrounds的开关以允许
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 内容延伸到状态栏下方，状态栏与导航栏使用浅色样式
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // The transparent colour shows the layout underneath only because the fullscreen layout
        // flag above lets the content extend beneath the status bar.
        w.setStatusBarColor(Color.TRANSPARENT);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reusing the fragment restored after recreation keeps a second login fragment out of the
        // container; only when none exists is one built and added.
        fragment = (PasswordLoginFragment) fragmentManager.findFragmentById(R.id.contentFragment);
        if (fragment == null) {
            fragment = fragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.contentFragment, fragment);
            transaction.commit();
        }

    }


}
