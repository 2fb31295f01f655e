/*
 * Hosts the bulletin list screen. It inflates the activity_bulletin layout and places a single
 * BulletinFragment, obtained lazily from the injector, into the contentFragment container.
 */
package com.elvevan.telribex.ui.my.bulletin;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class BulletinActivity extends BaseActivity {

    @Inject
    public Lazy<BulletinFragment> fragmentProvider;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bulletin;
    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager already holds the fragment, so looking it up first
        // prevents a second copy from being stacked in the same container.
        BulletinFragment fragment = (BulletinFragment) fragmentManager.findFragmentById(R.id.contentFragment);
        if (fragment == null) {
            // Lazy.get() builds the fragment only on this first-creation path; a restored fragment
            // never touches the provider.
            fragment = fragmentProvider.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.contentFragment, fragment);
            transaction.commit();
        }
    }

}
