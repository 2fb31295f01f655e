/*
 * Hosts the app upload screen. It reuses the fragment already in the content frame or adds one
 * from the injected lazy provider, then passes the launching intent's extras to it as arguments.
 */
package com.elvevan.telribex.ui.upload;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class AppUploadActivity extends BaseActivity {

    @Inject
    public Lazy<AppUploadFragment> fragmentProvider;

    public AppUploadFragment appUploadFragment;


    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        appUploadFragment = (AppUploadFragment) fragmentManager.findFragmentById(R.id.content_frame);
        if (appUploadFragment == null) {
            appUploadFragment = fragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.content_frame, appUploadFragment);
            transaction.commit();
        }
        if (appUploadFragment != null) {
            // The fragment reads deviceId from these arguments; when the intent has no extras,
            // null is set and deviceId stays null.
            appUploadFragment.setArguments(getIntent().getExtras());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }
}
