/*
 * Builds one ViewPager page per phone instance, showing the phone name, the time left until
 * expiry, and a status label chosen from that remaining time. Each page is inflated fresh in
 * instantiateItem, added to the container and returned as its own key. isViewFromObject matches
 * that key by identity and destroyItem removes it. Because getItemPosition reports every page as
 * gone, a data change rebuilds all pages. Each build also writes the displayed remaining time into
 * AppState.phoneTimeMap under the phone id.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elvevan.telribex.bean.response.BooksRecordRespBean;

import app.di.base.AppState;
import app.di.base.DateUtils;

import java.util.List;

/**
 * 文件: PhoneViewPagerAdapter
 * 描述: 手机列表
 */
public class PhoneViewPagerAdapter extends PagerAdapter {
    /** 上下文 */
    public Context context;
    /** 电话实例 */
    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phoneInstances;

    /**
     * 销毁item
     *
     * @param container 容器
     * @param position  位置
     * @param object    对象
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the View returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    /**
     * 获取数量
     *
     * @return {@link int}
     */
    @Override
    public int getCount() {
        // phoneInstances must be set before the pager asks for the count.
        return phoneInstances.size();
    }

    /**
     * 是否来自对象
     *
     * @param view   查看
     * @param object 对象
     * @return 是否和对象相等
     */
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page keys are the page views themselves, so identity comparison is enough.
        return view == object;
    }

    /**
     * 实例化item
     *
     * @param container 容器
     * @param position  位置
     * @return {@link Object}
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // Inflated without a parent. The page is attached with addView below.
        View itemView = View.inflate(context, 2131493132, null);
        TextView phoneNameView = itemView.findViewById(2131297377);
        TextView phoneStateView = itemView.findViewById(2131296689);
        TextView phoneTimeView = itemView.findViewById(2131297378);
        Button shareScreenButton = itemView.findViewById(2131296584);

        ImageView mPhoneBg = itemView.findViewById(2131296686);
        // The tag joins the position and a fixed suffix, so page 2 is tagged "2mPhoneBg" and can
        // be found by tag.
        mPhoneBg.setTag(position + "mPhoneBg");
        ImageView deviceList = itemView.findViewById(2131296874);
        BooksRecordRespBean.DataBean.PhoneInstanceListBean phoneInstanceListBean = phoneInstances.get(position);
        phoneNameView.setText(phoneInstanceListBean.getPhoneName());
        // Expiry time is the init time plus the expire duration. For example, init 1000 and expire
        // 500 give 1500.
        long endTime = phoneInstanceListBean.getInitTime() + phoneInstanceListBean.getExpireTime();
        // Formats the gap between the current time and expiry as display text.
        String timeDifference = DateUtils.formatTimeDifference(DateUtils.currentTimeMillis(), endTime);
        phoneTimeView.setText(timeDifference);
        // Stores the shown text keyed by phone id. A later page with the same id overwrites the
        // entry.
        AppState.phoneTimeMap.put(phoneInstanceListBean.getPhoneId(), phoneTimeView.getText().toString());
        // Picks the status by exact match of the formatted time against a string resource. A match
        // selects one label and color; any other text selects the other pair.
        if (context.getString(2131689735).equals(phoneTimeView.getText().toString())) {
            phoneStateView.setText(2131690016);
            int blackColor = context.getResources().getColor(2131099951);
            phoneStateView.setTextColor(blackColor);
        } else {
            phoneStateView.setText(2131690012);
            int mainColor = context.getResources().getColor(2131099950);
            phoneStateView.setTextColor(mainColor);
        }
        shareScreenButton.setOnClickListener(v -> {
            // 点击悬浮按钮
            throw null;
        });
        deviceList.setOnClickListener(v -> {
            // 点击设备列表
            throw null;
        });
        // Pages must be added to the container before being returned, as PagerAdapter requires.
        container.addView(itemView);
        return itemView;
    }


    /**
     * 如果不写这个方法就刷新不了了
     *
     * @param object 对象
     * @return int
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and recreate every page after
        // notifyDataSetChanged, instead of keeping existing pages.
        return POSITION_NONE;
    }

}
