package com.elvevan.telribex.ui.customer;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.online.OnlineServiceActivity;
import com.elvevan.telribex.widget.TitleBar;

import app.di.base.StatusBarUtils;

import javax.inject.Inject;

/**
 * The customer service page: the service phone, dialled on a tap, and the way to the online
 * service page.
 */
public class ContactCustomerServiceFragment extends BaseFragment {

    @Inject
    public ContactCustomerServiceActivity hostActivity;

    public TitleBar mTitleBar;

    public TextView mServicePhoneTv;

    @Inject
    public ContactCustomerServiceFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_contact_customer_service;
    }

    @Override
    public void initViews() {
        mTitleBar = rootView.findViewById(R.id.title_system_bar);
        mServicePhoneTv = rootView.findViewById(R.id.tv_service_phone);
        mTitleBar.setTitleText(R.string.customer_center_title);
        mTitleBar.setShowLeftButton(true);
        mTitleBar.setOnTitleBarClickListener((index, view) -> {
            if (index == 0) {
                hostActivity.onBackPressed();
            }
        });
        rootView.findViewById(R.id.service_phone_layout).setOnClickListener(this::handleClick);
        rootView.findViewById(R.id.online_service_layout).setOnClickListener(this::handleClick);
    }

    @Override
    public void lazyLoad() {
        StatusBarUtils.setStatusBarColor(hostActivity, true, hostActivity.getColor(R.color.white));
    }

    public void handleClick(View view) {
        switch (view.getId()) {
            case R.id.service_phone_layout:
                Intent dial = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mServicePhoneTv.getText().toString()));
                startActivity(dial);
                break;
            case R.id.online_service_layout:
                startActivity(new Intent(hostActivity, OnlineServiceActivity.class));
                break;
        }
    }

    @Override
    public boolean handleBackPressed() {
        return false;
    }

    @Override
    public boolean handleKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
