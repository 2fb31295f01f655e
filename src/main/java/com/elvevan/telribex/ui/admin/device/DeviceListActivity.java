package com.elvevan.telribex.ui.admin.device;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/** 
 * 锁屏管理列表页
 */
public class DeviceListActivity extends BaseActivity {

    public DeviceListFragment fragment;
    @Inject
    public Lazy<DeviceListFragment> fragmentProvider;
    public Fragment shownFragment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the list fragment only after initViews has set shownFragment;
        // until then, and for other keys, the default activity handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && shownFragment instanceof DeviceListFragment) {
            return ((DeviceListFragment) shownFragment).onBackKeyPressed(keyCode);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131492995;
    }

    @Override
    public void initViews() {
        Window w = getWindow();
        // 透明状态栏，内容延伸到状态栏下方，状态栏与导航栏使用浅色样式
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        // The transparent color takes effect only because FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS was
        // added above. With LAYOUT_FULLSCREEN the fragment content draws under the status bar.
        w.setStatusBarColor(Color.TRANSPARENT);

        FragmentManager fm = getSupportFragmentManager();
        fragment = (DeviceListFragment) fm.findFragmentById(R.id.fragment_container);
        // A fragment restored after recreation is reused, so the container never holds two list
        // fragments.
        if (fragment == null) {
            fragment = fragmentProvider.get();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        shownFragment = fragment;
    }
}
