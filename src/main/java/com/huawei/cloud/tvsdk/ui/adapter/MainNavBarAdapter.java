/*
 * Feeds a ViewPager with a caller-supplied list of SdkBaseFragment pages, with
 * FragmentStatePagerAdapter saving and destroying page state as pages leave. getItemPosition
 * returns POSITION_NONE, so when setData calls notifyDataSetChanged the pager drops its current
 * pages and asks getItem again for the new list.
 */
package com.huawei.cloud.tvsdk.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.huawei.cloud.tvsdk.base.SdkBaseFragment;

import java.util.ArrayList;
import java.util.List;

public class MainNavBarAdapter extends FragmentStatePagerAdapter {

    /**
     * Held by reference, not copied. getData returns this same list.
     */
    public ArrayList<SdkBaseFragment> mFragments;

    public MainNavBarAdapter(FragmentManager fm, ArrayList<SdkBaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Treats every existing page as gone, so a data change always rebuilds the pages instead
        // of reusing old fragments.
        return POSITION_NONE;
    }

    public List<SdkBaseFragment> getData() {
        return mFragments;
    }

    public void setData(ArrayList<SdkBaseFragment> fragments) {
        mFragments = fragments;

        notifyDataSetChanged();
    }
}
