package com.elvevan.telribex.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * 文件: TabFragmentPagerAdapter
 * 描述: Tab 页面
 */

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {
    /** Fragment */
    public final Fragment[] fragments;
    /** 标题 */
    public final String[] titles;

    /**
     * 构造方法
     *
     * @param fm        fm
     * @param fragments fragment
     * @param titles    标题
     */
    public TabFragmentPagerAdapter(@NonNull FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * 获取数量
     *
     * @return {@link int}
     */
    @Override
    public int getCount() {
        return titles.length;
    }

    /**
     * 获取item
     *
     * @param position 位置
     * @return {@link Fragment}
     */
    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    /**
     * 获取页面标题
     *
     * @param position 位置
     * @return {@link CharSequence}
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
