package com.elvevan.telribex.ui.customer;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Hosts a single ContactCustomerServiceFragment in contentFragment.
 */
public class ContactCustomerServiceActivity extends BaseActivity {

    @Inject
    public Lazy<ContactCustomerServiceFragment> customerServiceFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_customer_service;
    }

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        ContactCustomerServiceFragment fragment = (ContactCustomerServiceFragment) fragmentManager.findFragmentById(R.id.contentFragment);
        if (fragment == null) {
            fragment = customerServiceFragment.get();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.contentFragment, fragment);
            transaction.commit();
        }
    }
}
