/*
 * Builds a two-tab screen for one device's uploads: one tab for uploads in progress and one for
 * the upload record. Each fragment gets the device id from the launching intent as an argument.
 * Selecting a tab moves the pager, and choosing the record tab reloads that fragment from its
 * first page. The activity also exposes its database so both fragments can read the stored user
 * token.
 */
package com.elvevan.telribex.ui.transfer_list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.elvevan.telribex.R;
import com.elvevan.telribex.room.AppDataBase;
import com.elvevan.telribex.ui.activity.BaseActivity;
import com.elvevan.telribex.ui.adapter.TabFragmentPagerAdapter;
import com.elvevan.telribex.widget.CustomSlidingTabLayout;
import com.elvevan.telribex.widget.TitleBar;

import app.di.base.StatusBarUtils;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class TransferListActivity extends BaseActivity {
    public TitleBar titleBar;
    public CustomSlidingTabLayout tabLayout;
    /**
     * Parallel to titles: index 0 is the in-progress fragment and index 1 the record fragment, and
     * the tab listener relies on index 1 being the record fragment.
     */
    public Fragment[] fragments;
    public String[] titles;
    public TransferedRecordFragment transferedRecordFragment;
    public TransferingFragment transferingFragment;
    public ViewPager viewPager;
    public TabFragmentPagerAdapter pagerAdapter;
    public String deviceId;
    public boolean autoInstall;

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_list;
    }

    @Override
    public void initViews() {
        /*沉浸式状态栏*/
        StatusBarUtils.setStatusBarColor(this, true, getColor(R.color.background_gray));
        deviceId = getIntent().getStringExtra("deviceId");
        // Defaults to true when the intent carries no such extra, and only the in-progress
        // fragment receives it.
        autoInstall = getIntent().getBooleanExtra("is_auto_install", true);
        /*顶部标题栏*/
        titleBar = findViewById(R.id.titleBar);
        titleBar.findViewById(R.id.titleBarBack).setOnClickListener(v -> {
            finish();
        });

        transferingFragment = new TransferingFragment();
        Bundle bundleTransfering = new Bundle();
        bundleTransfering.putString("deviceId", deviceId);
        bundleTransfering.putBoolean("is_auto_install", autoInstall);
        bundleTransfering.putBoolean("is_upload", true);
        transferingFragment.setArguments(bundleTransfering);
        // The record fragment only gets the device id, which it later puts into install requests.
        Bundle bundleInstalled = new Bundle();
        bundleInstalled.putString("deviceId", deviceId);
        transferedRecordFragment = new TransferedRecordFragment();
        transferedRecordFragment.setArguments(bundleInstalled);
        /*-------------------fragment页切换-------------------*/
        /*数据*/
        fragments = new Fragment[]{
                transferingFragment,
                transferedRecordFragment,
        };
        titles = new String[]{
                "正在上传",
                "上传记录"};
        /*适配器*/
        tabLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager);
        pagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The pager gets its adapter first so the tab layout can take its tabs and titles from it.
        tabLayout.setViewPager(viewPager);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
                // Position 1 is the record tab; refresh sets its page back to 1 and requests
                // again, so the record list is reloaded each time that tab is chosen.
                if (position == 1){
                    transferedRecordFragment.refresh();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Both fragments cast their host to this class and call this to reach the user DAO; `database`
     * comes from BaseActivity.
     */
    public AppDataBase getAppDataBase() {
        return database;
    }
}
