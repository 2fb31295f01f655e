package com.elvevan.telribex.ui.pay;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * The buy screen. Hosts a single PayFragment in frame_content; the fragment reads the extras
 * FirstBuy, phoneId, phoneName and endTime (EndTime) from this activity's intent.
 */
public class PayActivity extends BaseActivity {

    @Inject
    public Lazy<PayFragment> payFragment;

    public PayFragment fragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = (PayFragment) fragmentManager.findFragmentById(R.id.frame_content);
        if (fragment == null) {
            fragment = payFragment.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.frame_content, fragment);
            transaction.commit();
        }
    }
}
