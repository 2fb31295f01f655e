/*
 * Hosts three tab fragments in one container and keeps the bottom tab bar and the visible fragment
 * in step. initViews creates the fragments or reattaches them, shows the first, hides the rest,
 * and wires the tab bar so that each selection records its index in localTabIndex and calls
 * switchFragment. The index is saved with the instance state and read back on restore. onResume
 * reapplies it on the first resume or after a restore, then routes stored intent parameters after
 * a short delay. Back only exits when a second press follows the first within 1.5 seconds.
 */
package com.elvevan.telribex.ui.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.base.BaseFragment;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.my.MyFragment;
import com.elvevan.telribex.ui.phone.PhoneFragment;
import com.flyco.tablayout.CommonTabLayout;

import app.di.base.TelriBexIntentHandler;
import j.k.a.d.a;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    public CommonTabLayout tabLayout;
    public FragmentManager fragmentManager;
    public List<BaseFragment> fragments;
    /**
     * The fragment shown now; switchFragment hides it before showing the next, so it must always
     * be one of the entries in fragments.
     */
    public BaseFragment currentFragment;
    /**
     * Selected tab position, which equals the index into fragments: 0 is Discover, 1 is Phone and
     * 2 is My, matching the order initViews adds them.
     */
    public int localTabIndex;
    /**
     * Set by onRestoreInstanceState so the next onResume reapplies the saved tab even though the
     * activity is already initialized.
     */
    public boolean isRestored;
    public boolean isInitialized;
    /**
     * Time in milliseconds of the last back press that only showed the toast; 0 means there has
     * been none yet.
     */
    public long lastBackPressTime;

    /**
     * Hides the current fragment and shows the one at index in a single transaction. It returns
     * early when that fragment is already current, so nothing is hidden and shown again. index
     * must be 0 to 2.
     */
    public final void switchFragment(int index) {
        if (currentFragment == fragments.get(index)) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(currentFragment);
        currentFragment = fragments.get(index);
        transaction.show(currentFragment);
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        // A second press within 1.5 seconds exits the app
        if (lastBackPressTime != 0L && System.currentTimeMillis() - lastBackPressTime <= 1500L) {
            super.onBackPressed();
            finish();
            // After finishing, the process itself is ended as well.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {
            // Reached on the first press or on a late one; for example, a press 2000 ms after the
            // last one ends up here and restarts the 1500 ms window.
            lastBackPressTime = System.currentTimeMillis();
            showFormattedToast(2131689554, new Object[0]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
        isRestored = true;
        // Falls back to tab 1 when the key is absent, whereas a fresh start opens on tab 0.
        localTabIndex = bundle.getInt("com.chinamobile.telribex.extra.TAB_INDEX", 1);
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs once on the first resume and again after each restore; clearing isRestored here
        // keeps later resumes from resetting the tab.
        if (!isInitialized || isRestored) {
            isRestored = false;
            isInitialized = true;
            switchFragment(localTabIndex);
            int index = localTabIndex;
            // Moves the tab bar only when it disagrees with the index, for example when the
            // restored index is 2 while the bar still shows 0 from initViews.
            if (index != tabLayout.getCurrentTab()) {
                tabLayout.setCurrentTab(index);
            }
        }
        // Runs after every resume, 300 ms later, through the window's decor view.
        getWindow().getDecorView().postDelayed(() -> TelriBexIntentHandler.routeStoredParams(this), 300L);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        bundle.putInt("com.chinamobile.telribex.extra.TAB_INDEX", localTabIndex);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void initViews() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        fragments = new ArrayList<>();
        // After a recreate, the fragment manager may already hold fragments under their class-name
        // tags; reusing them avoids adding duplicate copies to the container.
        DiscoverFragment discoverFragment = (DiscoverFragment) fragmentManager.findFragmentByTag(DiscoverFragment.class.getSimpleName());
        if (discoverFragment == null) {
            discoverFragment = new DiscoverFragment();
            transaction.add(2131296629, discoverFragment, DiscoverFragment.class.getSimpleName());
        }
        fragments.add(discoverFragment);
        PhoneFragment phoneFragment = (PhoneFragment) fragmentManager.findFragmentByTag(PhoneFragment.class.getSimpleName());
        if (phoneFragment == null) {
            phoneFragment = new PhoneFragment();
            transaction.add(2131296629, phoneFragment, PhoneFragment.class.getSimpleName());
        }
        fragments.add(phoneFragment);
        MyFragment myFragment = (MyFragment) fragmentManager.findFragmentByTag(MyFragment.class.getSimpleName());
        if (myFragment == null) {
            myFragment = new MyFragment();
            transaction.add(2131296629, myFragment, MyFragment.class.getSimpleName());
        }
        fragments.add(myFragment);
        // Always starts with the first fragment shown and the other two hidden; onResume then
        // switches to the saved tab if it differs.
        currentFragment = fragments.get(0);
        transaction.show(fragments.get(0));
        transaction.hide(fragments.get(1));
        transaction.hide(fragments.get(2));
        transaction.commit();
        String[] titles = getResources().getStringArray(2130903040);
        // Tab items are added in the same order as fragments, so a tab position can be used
        // directly as a list index.
        ArrayList<a> tabs = new ArrayList<>();
        tabs.add(new TabItem(titles[0], 2131231000, 2131230999));
        tabs.add(new TabItem(titles[1], 2131231004, 2131231003));
        tabs.add(new TabItem(titles[2], 2131231002, 2131231001));
        tabLayout = (CommonTabLayout) findViewById(2131297217);
        tabLayout.setTabData(tabs);
        tabLayout.setOnTabSelectListener(new j.k.a.d.b() {
            @Override
            public void b(int position) {
                // Recording the index before switching lets onSaveInstanceState persist the user's
                // choice.
                localTabIndex = position;
                switchFragment(localTabIndex);
            }

            @Override
            public void a(int position) {}
        });
        tabLayout.setCurrentTab(0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Holds one tab's title and two icon resource ids; a() returns the first icon, b() the title
     * and c() the second icon.
     */
    public class TabItem implements a {
        public final String title;
        public final int primaryIcon;
        public final int secondaryIcon;

        public TabItem(String title, int primaryIcon, int secondaryIcon) {
            this.title = title;
            this.primaryIcon = primaryIcon;
            this.secondaryIcon = secondaryIcon;
        }

        @Override
        public int a() {
            return primaryIcon;
        }

        @Override
        public String b() {
            return title;
        }

        @Override
        public int c() {
            return secondaryIcon;
        }
    }
}
