/*
 * Hosts a single MemberCenterFragment in frame_content. initViews reuses a fragment already in the
 * container after recreation, or creates one from the injected provider and adds it.
 */
package com.elvevan.telribex.ui.member;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class MemberCenterActivity extends BaseActivity {

    @Inject
    public Lazy<MemberCenterFragment> fragmentProvider;

    public MemberCenterFragment fragment;
    @Override
    public int getLayoutId() {
        // member center activity layout
        return 2131493059;
    }

    @Override
    public void initViews() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The lookup is by container id, so a restored fragment is kept and no second instance is
        // added.
        fragment = (MemberCenterFragment) supportFragmentManager.
                findFragmentById(R.id.frame_content);
        if (fragment == null) {
            fragment = fragmentProvider.get();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(R.id.frame_content, fragment);
            transaction.commit();
        }
    }

}
