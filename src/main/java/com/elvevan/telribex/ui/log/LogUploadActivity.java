/*
 * Hosts LogUploadFragment in the fragment container and passes it the phone id, phone name and
 * expiry time from the launching intent as arguments. Activity results are forwarded to that
 * fragment.
 */
package com.elvevan.telribex.ui.log;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class LogUploadActivity extends BaseActivity {
    @Inject
    public Lazy<LogUploadFragment> fragmentProvider;

    public LogUploadFragment fragment;


    @Override
    public int getLayoutId() {
        return R.layout.activity_log_upload;
    }

    @Override
    public void initViews() {
        FragmentManager fm = getSupportFragmentManager();
        fragment = (LogUploadFragment) fm.findFragmentById(R.id.fragment_container);
        // After recreation the fragment manager restores the earlier fragment, so a new one is
        // added only when none is found, which avoids two stacked copies.
        if (fragment == null) {
            fragment = fragmentProvider.get();
            Bundle args2 = new Bundle();
            args2.putString("phoneId", getPhoneId());
            args2.putString("phoneName", getPhoneName());
            // These keys match the ones LogUploadFragment reads back in initViews.
            args2.putLong("expireTime2", getExpireTime());
            fragment.setArguments(args2);
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * Returns null when there is no intent or no such extra; the name getter behaves the same way,
     * and the expiry getter falls back to 0.
     */
    public String getPhoneId(){
        if (getIntent() != null) {
            return getIntent().getStringExtra("phoneId");
        }
        return null;
    }

    public String getPhoneName(){
        if (getIntent() != null) {
            return getIntent().getStringExtra("phoneName");
        }
        return null;
    }

    public long getExpireTime(){
        if (getIntent() != null) {
            return getIntent().getLongExtra("expireTime2", 0);
        }
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the hosted fragment, whose own override only calls its
        // superclass.
        fragment.onActivityResult(requestCode,resultCode,data);
    }
}
