/*
 * Activity that hosts a single ChargePayFragment in its container layout and exposes the charge
 * URL and order id carried by its launch intent. The fragment reads those values through its
 * injected activity reference. Activity results are forwarded to the fragment so that a return
 * from a payment app can trigger an order query.
 */
package com.elvevan.telribex.ui.charge;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * @see ChargePayFragment
 */

public class ChargePayActivity extends BaseActivity {

  public ChargePayFragment fragment;
  @Inject public Lazy<ChargePayFragment> chargePayFragmentLazy;

  @Override
  public int getLayoutId() {
    return R.layout.container_activity;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Relies on initViews having assigned fragment before any result arrives.
    fragment.onActivityResult(requestCode, resultCode, data);
  }

  @Override public void initViews() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // Reuses a fragment the manager restored after recreation, so only a fresh start adds a new
    // one from the lazy provider.
    fragment = (ChargePayFragment) fragmentManager.findFragmentById(R.id.containerLayout);
    if (fragment == null) {
      fragment = chargePayFragmentLazy.get();
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      fragmentTransaction.add(R.id.containerLayout, fragment);
      fragmentTransaction.commit();
    }
  }

  public String getChargeUrl() {
    String url = null;
    if (getIntent() != null) {
      // Null when the intent has no such extra.
      return getIntent().getStringExtra("charge_url");
    }
    return url;
  }

  public String getOrderId(){
    String orderId = null;
    if (getIntent() != null) {
      orderId = getIntent().getStringExtra("order_id");
    }
    return orderId;
  }
}
