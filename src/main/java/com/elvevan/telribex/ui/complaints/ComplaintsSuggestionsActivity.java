/*
 * Hosts the complaints and suggestions screen. It inflates its layout and places one injected
 * fragment in the container, reusing the existing fragment after the activity is recreated. It
 * also passes activity results through to that fragment.
 */
package com.elvevan.telribex.ui.complaints;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class ComplaintsSuggestionsActivity extends BaseActivity {
    @Inject
    public Lazy<ComplaintsSuggestionsFragment> fragmentProvider;
    public ComplaintsSuggestionsFragment fragment;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // The image selector is opened with the injected activity as host, so its result arrives
        // here and must be forwarded for the fragment to add the picked images.
        this.fragment.onActivityResult(i, i2, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaints_suggestions;
    }

    @Override
    public void initViews() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Reusing the fragment that the manager restored avoids stacking a second copy in the same
        // container; the Lazy provider is only asked when none exists.
        this.fragment = (ComplaintsSuggestionsFragment) supportFragmentManager.findFragmentById(R.id.fl_fragment_container);
        if (this.fragment == null) {
            this.fragment = this.fragmentProvider.get();
            FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
            beginTransaction.add(R.id.fl_fragment_container, this.fragment);
            beginTransaction.commit();
        }
    }
}
