/*
 * Hosts the pay-result screen. initViews puts a PayResultFragment into the contentFrame container.
 * The fragment then reads the order status and the free flag from this activity's launch Intent
 * through getOrderStatus and isFree.
 */
package com.elvevan.telribex.ui.pay.result;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class AllPayResultActivity extends BaseActivity {

    @Inject
    public Lazy<PayResultFragment> payResultFragmentProvider;

    public PayResultFragment payResultFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initViews() {

        FragmentManager fragmentManager = getSupportFragmentManager();


        // Reuses a fragment the FragmentManager already restored into contentFrame, so a recreated
        // activity does not stack a second copy. The injected Lazy is resolved only when no such
        // fragment exists.
        payResultFragment = (PayResultFragment) fragmentManager.findFragmentById(R.id.contentFrame);
        if (payResultFragment == null) {

            payResultFragment = payResultFragmentProvider.get();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.contentFrame, payResultFragment);
            transaction.commit();
        }

    }

    public int getOrderStatus() {
        if (getIntent() != null) {
            // A missing extra yields -1, which the fragment shows as the in-progress state.
            return getIntent().getIntExtra("order_status", -1);
        }
        return -1;
    }

    public boolean isFree() {
        if (getIntent() != null) {
            return getIntent().getBooleanExtra("isFree", false);
        }
        return false;
    }


}
