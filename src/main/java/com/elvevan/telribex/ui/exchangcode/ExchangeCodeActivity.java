/*
 * Hosts the code-exchange screen by inflating its layout and placing one ExchangeCodeFragment in
 * the container view. After recreation the fragment manager already holds the restored fragment,
 * so a new one from the injected Lazy provider is added only when none is found.
 */
package com.elvevan.telribex.ui.exchangcode;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

public class ExchangeCodeActivity extends BaseActivity {

    
    public ExchangeCodeFragment fragment;
    
    @Inject public Lazy<ExchangeCodeFragment> fragmentProvider;
    

    @Override
    public void initViews() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragment = (ExchangeCodeFragment)fragmentManager.findFragmentById(R.id.container);
        if(null==fragment) {
            fragment = fragmentProvider.get();
            FragmentTransaction change = fragmentManager.beginTransaction();
            change.add(R.id.container, fragment);
            change.commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_code;
    }
}
