/*
 * Builds one ViewPager page per sub-package SKU. Each page inflates item_view_pager, shows the SKU
 * name, a fixed greeting and a time-unit label picked by SKU id, and is then added to the
 * container. The inflated view itself is returned as the page key, so isViewFromObject compares by
 * identity and destroyItem removes that same view.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.FenvaLinRespBean;

import java.util.List;

/**
 * ViewPager适配器，用于展示子套餐
 */
public class ViewPagerAdapter extends PagerAdapter {

    public final Context context;

    public List<FenvaLinRespBean.DataBean.GoodsSkuListBean> skus;

    public ViewPagerAdapter(Context context, List<FenvaLinRespBean.DataBean.GoodsSkuListBean> skus) {
        this.context = context;
        this.skus = skus;
    }

    /**
     * getItemPosition is not overridden, so PagerAdapter's default keeps pages already built; only
     * the page count and newly created pages reflect the new list.
     */
    public void setSkus(List<FenvaLinRespBean.DataBean.GoodsSkuListBean> skus) {
        this.skus = skus;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list, from the constructor or setSkus, throws NullPointerException here.
        return skus.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without a parent, so the view is attached only by the addView call below.
        View itemView = View.inflate(context, R.layout.item_view_pager, null);
        TextView name_type = itemView.findViewById(R.id.name_type);
        TextView name_content = itemView.findViewById(R.id.name_content);
        TextView time = itemView.findViewById(R.id.time);
        name_type.setText(skus.get(position).getSkuName());
        name_content.setText(R.string.sub_currency_buy_greet);
        // skuId为7的子套餐使用单独的时间单位文案
        if ("7".equals(skus.get(position).getSkuId())) {
            time.setText(R.string.currency_hour);
        } else {
            time.setText(R.string.currency_ugent);
        }
        container.addView(itemView);
        return itemView;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
