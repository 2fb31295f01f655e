/*
 * Hosts the online service screen. It inflates the activity_online_service layout and places a
 * single OnlineServiceFragment, obtained lazily from the injector, into the contentFragment
 * container.
 */
package com.elvevan.telribex.ui.online;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class OnlineServiceActivity extends BaseActivity {

    @Inject
    public Lazy<OnlineServiceFragment> fragmentProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_service;
    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Reusing the fragment the manager restored after recreation keeps a second copy out of
        // the container; the provider is called only when none exists.
        OnlineServiceFragment fragment = (OnlineServiceFragment) fragmentManager.findFragmentById(R.id.contentFragment);
        if (fragment == null) {
            fragment = fragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.contentFragment, fragment);
            transaction.commit();
        }
    }

}
