package com.elvevan.telribex.ui.admin.detail;

import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/** 
 * 锁屏管理详情页
 */
public class DeviceDetailActivity extends BaseActivity {

    public DeviceDetailFragment fragment;

    @Inject
    public Lazy<DeviceDetailFragment> fragmentProvider;

    public Fragment shownFragment;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to the detail fragment only after initViews has set shownFragment;
        // until then, for other keys, or for any other fragment, the default activity handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && shownFragment instanceof DeviceDetailFragment) {
            return ((DeviceDetailFragment) shownFragment).onBackKeyPressed(keyCode);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493019;
    }

    @Override
    public void initViews() {
        FragmentManager fm = getSupportFragmentManager();
        fragment = (DeviceDetailFragment) fm.findFragmentById(R.id.fragment_container);
        // A fragment restored by the FragmentManager after recreation is reused, so a second copy
        // is never added to the container.
        if (fragment == null) {
            fragment = fragmentProvider.get();
            fm.beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
        // The intent extras must carry "phone_id", which the fragment reads in its initViews.
        fragment.setArguments(getIntent().getExtras());
        shownFragment = fragment;
    }
}
