/*
 * Puts a FenvaLinFragment into root_view when initViews runs. It first asks the fragment manager
 * for one already attached there, so a restored fragment is kept and a second one is not added on
 * top of it.
 */
package com.elvevan.telribex.ui.fenvalin;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseActivity;

import dagger.Lazy;

import javax.inject.Inject;

/**
 * Hosts a single FenvaLinFragment in root_view.
 */
public class FenvaLinActivity extends BaseActivity {

  /**
   * Lazy defers building the fragment until get() is called, so no new instance is made when
   * root_view already holds one.
   */
  @Inject public Lazy<FenvaLinFragment> fragmentProvider;

  public FenvaLinFragment fragment;

  @Override
  public int getLayoutId() {
    return 2131493188;
  }

  @Override
  public void initViews() {

    FragmentManager fm = getSupportFragmentManager();
    fragment = (FenvaLinFragment) fm.findFragmentById(R.id.root_view);
    if (fragment == null) {
      fragment = fragmentProvider.get();
      FragmentTransaction ft = fm.beginTransaction();
      ft.add(R.id.root_view, fragment);
      ft.commit();
    }
  }
}
