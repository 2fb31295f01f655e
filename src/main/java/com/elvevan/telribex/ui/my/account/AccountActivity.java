/*
 * Hosts the account screen in the cus_fragment container, reusing a restored AccountFragment or
 * adding one from the lazy provider. It passes every activity result on to that fragment, so the
 * fragment's image and crop requests get their replies.
 */
package com.elvevan.telribex.ui.my.account;

import android.content.Intent;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class AccountActivity extends BaseActivity {

    @Inject
    public Lazy<AccountFragment> fragmentProvider;

    /**
     * Set in initViews and read by onActivityResult, so results must not arrive before initViews
     * has run.
     */
    public AccountFragment fragment;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment switches on the request code itself, so this activity needs no knowledge of
        // the codes.
        fragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initViews() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragment = (AccountFragment) supportFragmentManager.findFragmentById(R.id.cus_fragment);
        if (fragment == null) {
            fragment = fragmentProvider.get();
            FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.cus_fragment, fragment);
            fragmentTransaction.commit();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_account;
    }
}
