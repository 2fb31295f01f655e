/*
 * Hosts the password-reset flow: the activity sets up an edge-to-edge window and places one
 * ForgetFragment in the container. onKeyDown uses shownFragment, which initViews sets, to forward
 * the back key to that fragment. The fragment steps back through its own stages before leaving the
 * screen.
 */
package com.elvevan.telribex.ui.forget;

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

public class ForgetActivity extends BaseActivity {

    
    public ForgetFragment fragment;
    
    /**
     * Target for back-key forwarding; it stays null until initViews runs, so before then back
     * falls through to the default handling.
     */
    public Fragment shownFragment;

    @Inject
    public Lazy<ForgetFragment> fragmentProvider;
    

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the fragment while it is current. handleKeyBack always returns true,
        // so back is consumed there and steps through the fragment's stages.
        if(keyCode == KeyEvent.KEYCODE_BACK && shownFragment instanceof ForgetFragment) {
            return ((ForgetFragment)shownFragment).handleKeyBack(keyCode);
        }
        return super.onKeyDown(keyCode, event);
    }
    
    @Override
    public void initViews() {
        Window window = getWindow();
        // Required for setStatusBarColor to take effect. With the transparent colour and the
        // LAYOUT_FULLSCREEN and LAYOUT_STABLE flags, content draws under the status bar, and the
        // LIGHT flags request dark system bar icons.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.setStatusBarColor(Color.TRANSPARENT);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reuses the fragment restored after recreation instead of adding a duplicate.
        fragment = (ForgetFragment)fragmentManager.findFragmentById(R.id.container);
        if(null==fragment) {
            fragment = fragmentProvider.get();
            FragmentTransaction change = fragmentManager.beginTransaction();
            change.add(R.id.container, fragment);
            change.commit();
        }
        shownFragment = fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }
}
