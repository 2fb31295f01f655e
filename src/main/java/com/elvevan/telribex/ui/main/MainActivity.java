/*
 * Hosts three tab fragments in one container, keeps exactly one of them visible and keeps a bottom
 * tab bar in step with a tab presenter. initViews reuses fragments the FragmentManager restored
 * under their class-name tags, or creates them lazily from the injected providers, and stores them
 * in tab order. A tab tap only forwards its index to the presenter, while the TabView callbacks
 * selectTab and refreshTab change the shown fragment or the highlighted tab. The presenter is
 * attached in onResume and detached in onDestroy, and stored routing params are handled shortly
 * after each resume or new intent.
 */
package com.elvevan.telribex.ui.main;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.app.TelriBexApplication;
import com.elvevan.telribex.ui.base.BaseActivity;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.my.MyFragment;
import com.elvevan.telribex.ui.phone.PhoneFragment;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import dagger.Lazy;

import app.tabs.TabPresenter;
import app.tabs.TabView;
import app.di.base.TelriBexIntentHandler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements TabView {

    @Inject
    public Lazy<PhoneFragment> phoneFragmentProvider;
    @Inject
    public Lazy<MyFragment> myFragmentProvider;
    @Inject
    public Lazy<DiscoverFragment> discoverFragmentProvider;
    @Inject
    public TabPresenter presenter;
    @Inject
    public TelriBexApplication application;

    public CommonTabLayout mTabLayout;
    public FragmentManager fragmentManager;
    public BaseFragment currentFragment;
    /**
     * Index order is discover 0, phone 1, my 2, and it must match the order of the tab entries
     * built below.
     */
    public List<BaseFragment> fragments;

    public boolean firstLaunch=true;

    @Override
    public int getLayoutId() {
        // main activity layout
        return 2131492916;
    }

    @Override
    public void initViews() {
        isRunning = true;
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        fragments = new ArrayList<>();

        // Using the simple class name as the tag lets a recreated activity find the fragment it
        // restored instead of adding a second copy into frame_content, so this tag must equal the
        // one passed to add.
        DiscoverFragment discoverFragment = (DiscoverFragment) fragmentManager.findFragmentByTag(
                DiscoverFragment.class.getSimpleName());
        if (null == discoverFragment) {
            // Lazy.get builds the fragment only when none was restored.
            discoverFragment = discoverFragmentProvider.get();
            ft.add(R.id.frame_content, discoverFragment, discoverFragment.getClass().getSimpleName());
        }
        fragments.add(discoverFragment);

        PhoneFragment phoneFragment = (PhoneFragment) fragmentManager.findFragmentByTag(
                PhoneFragment.class.getSimpleName());
        if (null == phoneFragment) {
            phoneFragment = phoneFragmentProvider.get();
            ft.add(R.id.frame_content, phoneFragment, phoneFragment.getClass().getSimpleName());
        }
        fragments.add(phoneFragment);

        MyFragment myFragment = (MyFragment) fragmentManager.findFragmentByTag(
                MyFragment.class.getSimpleName());
        if (null == myFragment) {
            myFragment = myFragmentProvider.get();
            ft.add(R.id.frame_content, myFragment, myFragment.getClass().getSimpleName());
        }
        fragments.add(myFragment);
        // The phone fragment at index 1 is the start tab, which must agree with setCurrentTab(1)
        // below.
        currentFragment = fragments.get(1);


        // Visibility is set on every init, whether the fragments were just added or restored, so
        // only index 1 is showing.
        ft.hide(fragments.get(0));
        ft.show(fragments.get(1));
        ft.hide(fragments.get(2));
        ft.commit();

        // tab titles array; icons are given as selected, then normal
        String[] mTitles = getResources().getStringArray(2130903040);
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        // Each entry takes the title, then the selected icon, then the unselected icon.
        mTabEntities.add(new MainTabItem(mTitles[0], 2131231000, 2131230999));
        mTabEntities.add(new MainTabItem(mTitles[1], 2131231004, 2131231003));
        mTabEntities.add(new MainTabItem(mTitles[2], 2131231002, 2131231001));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Only the index goes to the presenter; the fragment swap happens in selectTab.
                presenter.selectTab(i);
            }

            @Override
            public void onTabReselect(int i) {

            }

        });
        mTabLayout.setCurrentTab(1);


    }

    @Override
    public void selectTab(int i){
        if (currentFragment == fragments.get(i)) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.hide(currentFragment);
        currentFragment = fragments.get(i);
        ft.show(currentFragment);
        ft.commit();
    }

    @Override
    public void refreshTab(int i){
        if (i == mTabLayout.getCurrentTab()) {
            return;
        }
        mTabLayout.setCurrentTab(i);
    }

    @Override
    public void onDestroy() {
        presenter.detachView();
        isRunning = false;
        super.onDestroy();
    }

    public class MainTabItem implements CustomTabEntity {

        public final String title;
        public final int    selectedIcon;
        public final int unselectedIcon;

        public MainTabItem(String title, int selectedIcon, int unselectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unselectedIcon = unselectedIcon;
        }

        @Override
        public String getTabTitle() {
            return this.title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unselectedIcon;
        }
    }

    /**
     * Static, so it is shared by every instance: true from initViews until onDestroy.
     */
    public static boolean isRunning = false;

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Routing is posted on the decor view with a 300 ms delay, so it runs later on the main
        // thread rather than inside this callback.
        getWindow().getDecorView().postDelayed(() -> {
            TelriBexIntentHandler.routeStoredParams(MainActivity.this);
        }, 300);
    }

    @Override
    public void onResume() {
        super.onResume();
        // attachView runs on every resume, but detachView runs only in onDestroy.
        presenter.attachView(this);
        getWindow().getDecorView().postDelayed(() -> {
            TelriBexIntentHandler.routeStoredParams(MainActivity.this);
        }, 300);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Presenter state is written before super saves the view hierarchy.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        presenter.restoreState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }
}
