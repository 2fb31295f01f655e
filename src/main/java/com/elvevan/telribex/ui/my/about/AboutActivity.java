/*
 * Hosts the about screen: getLayoutId supplies the layout, and initViews places one AboutFragment
 * in the cus_fragment container, taking it from the injected lazy provider only when the container
 * is empty.
 */
package com.elvevan.telribex.ui.my.about;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class AboutActivity extends BaseActivity {

    @Inject
    public Lazy<AboutFragment> fragmentProvider;

    @Override
    public void initViews() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        AboutFragment fragment = (AboutFragment) supportFragmentManager.findFragmentById(R.id.cus_fragment);
        // After recreation the FragmentManager already holds the restored fragment, so adding
        // another here would stack a duplicate in the container.
        if (fragment == null) {
            fragment = fragmentProvider.get();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.cus_fragment, fragment);
            fragmentTransaction.commit();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }
}
