/*
 * Hosts the injected DeviceAdminFragment in the R.id.fragment container; getLayoutId supplies the
 * layout and initViews attaches the fragment.
 */
package com.elvevan.telribex.ui.admin;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class DeviceAdminActivity extends BaseActivity {
    public DeviceAdminFragment fragment;
    @Inject
    public Lazy<DeviceAdminFragment> fragmentProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_device_admin;
    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        
        // Looking up the container first reuses a fragment the FragmentManager restored after
        // recreation, so a second copy is not added; the lazy provider is asked for one only when
        // none is attached.
        fragment = (DeviceAdminFragment) fragmentManager.findFragmentById(R.id.fragment);
        

        if (fragment== null) {
            fragment = fragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment, fragment);
            transaction.commit();
        }
    }
}
