/*
 * Builds ViewPager pages for the phones the user has ordered. A bean whose phone id is "test"
 * becomes a buy page whose image opens PayActivity with FirstBuy true. Every other bean shows its
 * name and the time left until initTime plus expireTime. Its recover button opens PayActivity with
 * FirstBuy false and the phone's id, name and end time. Pages are keyed by their own view, and
 * getItemPosition returns POSITION_NONE, so setPhones makes every page rebuild.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.di.base.DateUtils;
import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.BooksRecordRespBean;
import com.elvevan.telribex.ui.pay.PayActivity;

import java.util.List;

/**
 * ViewPager适配器，用于展示用户已经订购的机型
 */
public class ViewPagerTwoMemberAdapter extends PagerAdapter {

    public final Context context;

    public List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones;

    public void setPhones(List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones) {
        this.phones = phones;
        notifyDataSetChanged();
    }

    public ViewPagerTwoMemberAdapter(Context context, List<BooksRecordRespBean.DataBean.PhoneInstanceListBean> phones) {
        this.context = context;
        this.phones = phones;
    }

    @Override
    public int getCount() {
        // A null phones list throws NullPointerException here.
        return phones.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        BooksRecordRespBean.DataBean.PhoneInstanceListBean bean = phones.get(position);
        // An entry with id "test" is drawn as a buy page instead of a phone card.
        if ("test".equals(bean.getPhoneId())) {
            View itemView = View.inflate(context, R.layout.item_buy_view, null);
            ImageView enter_device_buy = itemView.findViewById(R.id.member_buy);
            enter_device_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, PayActivity.class);
                    intent.putExtra("FirstBuy", true);
                    context.startActivity(intent);
                }
            });
            container.addView(itemView);
            return itemView;
        } else {
            View itemView = View.inflate(context, R.layout.item_view_page_two, null);
            TextView name_type = itemView.findViewById(R.id.member_name_type);
            TextView time = itemView.findViewById(R.id.member_time);
            Button recover = itemView.findViewById(R.id.recover);
            recover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.setClass(context, PayActivity.class);
                    intent.putExtra("FirstBuy", false);
                    // The phone's own getEndTime is passed, not the initTime plus expireTime sum
                    // shown on the card.
                    intent.putExtra("phoneId", bean.getPhoneId());
                    intent.putExtra("phoneName", bean.getPhoneName());
                    intent.putExtra("endTime", bean.getEndTime());
                    context.startActivity(intent);
                }
            });
            name_type.setText(bean.getPhoneName());
            long initTime = bean.getInitTime();
            long expireTime = bean.getExpireTime();
            // The end is the sum of both fields; with initTime 1000 and expireTime 500, endTime is
            // 1500, and the text shows the difference from the current time to 1500.
            long endTime = expireTime + initTime;
            long currentTime = DateUtils.currentTimeMillis();
            String formattedDifference = DateUtils.formatTimeDifference(currentTime, endTime);
            time.setText(formattedDifference);
            container.addView(itemView);
            return itemView;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the ViewPager destroy and re-create every page after
        // notifyDataSetChanged, so the cards pick up new names and times.
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
