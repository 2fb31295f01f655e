/*
 * Base activity that injects itself through Dagger when shouldInject allows, then inflates the
 * subclass layout, opens a Room database named after the package, binds views with ButterKnife and
 * hands off to initViews. It tracks the fragment currently in front, which fragments register
 * through setCurrentFragment. That fragment gets first refusal on back presses and key-up events
 * before the default handling runs.
 */
package com.elvevan.telribex.ui.base;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.room.Room;

import butterknife.ButterKnife;

import com.elvevan.telribex.R;
import com.elvevan.telribex.room.AppDataBase;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.AndroidInjection;

import app.di.base.DeviceUtils;
import app.di.base.StatusBarUtils;

import javax.inject.Inject;


public abstract class BaseActivity extends RxAppCompatActivity implements HasAndroidInjector {
  /**
   * Set by BaseFragment.dispatchVisible to the innermost visible fragment, and null until some
   * fragment becomes visible.
   */
  public BaseFragment currentFragment;

  /**
   * Opened in onCreate and closed in onDestroy; main-thread queries are allowed, so reads through
   * it can block the UI thread.
   */
  public AppDataBase database;

  public boolean shouldInject() {
    return true;
  }

  @Inject
  public DispatchingAndroidInjector<Object> androidInjector;

  @Override
  public AndroidInjector<Object> androidInjector() {
    return androidInjector;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate so injected fields, including androidInjector, are in
    // place before super.onCreate restores fragments that look it up when they attach.
    if (shouldInject()) {
      AndroidInjection.inject(this);
    }
    super.onCreate(savedInstanceState);
    int currentApiVersion = Build.VERSION.SDK_INT;
    StatusBarUtils.setStatusBarDarkMode(this, true, getResources().getColor(R.color.login_text_color, null));
    // The layout comes from the subclass and must be set before ButterKnife.bind and initViews,
    // which expect its views to exist.
    setContentView(getLayoutId());
    // The file name is the package name plus .db, so each installed package gets its own database
    // file.
    database = Room.databaseBuilder(getApplicationContext(),
        AppDataBase.class, DeviceUtils.getPackageName(this) + ".db")
        .allowMainThreadQueries()
        .build();
    ButterKnife.bind(this);
    initViews();
  }

  @Override
  protected void onDestroy() {
    if (database != null) {
      database.close();
    }
    super.onDestroy();
  }

  public final void setCurrentFragment(BaseFragment fragment) {
     currentFragment = fragment;
  }

  abstract public int getLayoutId();

  @Override
  public void onBackPressed() {
    // A fragment consumes the press by returning true; otherwise the default handling runs and
    // finish is called as well.
    if (currentFragment == null || !currentFragment.handleBackPressed()) {
      super.onBackPressed();
      super.finish();
    }
  }

  @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
    // Short-circuit order means super.onKeyUp only runs when no current fragment consumed the
    // event.
    return (currentFragment != null && currentFragment.handleKeyUp(keyCode, event)) || super.onKeyUp(keyCode, event);
  }

  public abstract void initViews();
}
