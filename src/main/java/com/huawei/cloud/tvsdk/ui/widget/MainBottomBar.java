package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;
import com.huawei.cloud.tvsdk.record.SdkRecordUpload;

/**
 * Two-tab bottom navigation bar for the home and mine pages, inflated from a layout on
 * construction. The icon and label of each tab share one NoDoubleClickListener, which hands clicks
 * to onClickNoDouble. A click sends an analytics record, restyles both tabs, then reports position
 * 0 for home or 1 for mine to the item listener. resetBottomState restyles the tabs with no
 * analytics and no callback, for syncing the bar with a page change made elsewhere.
 */
public class MainBottomBar extends LinearLayout {

    public ImageView mHomeIV;

    public TextView mHomeTv;

    public ImageView mMineIv;

    public TextView mMineTv;

    public OnItemClickListener mOnItemClickListener;

    /**
     * Clicks reach onClickNoDouble only through this listener, so tab handling lives there.
     */
    public NoDoubleClickListener mNoDoubleClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            onClickNoDouble(view);
        }
    };

    public MainBottomBar(Context context) {
        this(context, null);
    }

    public MainBottomBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.ct_widget_main_bottom_bar, this);

        mHomeIV = findViewById(R.id.iv_home);
        mHomeTv = findViewById(R.id.tv_home);
        mMineIv = findViewById(R.id.iv_mine);
        mMineTv = findViewById(R.id.tv_mine);

        // Both the icon and label of each tab respond, so tapping either selects the tab.
        setOnNoDoubleClickListener(R.id.iv_home, R.id.tv_home, R.id.iv_mine, R.id.tv_mine);
    }

    public void addOnItemClickListener(OnItemClickListener listener) {
        // Holds one listener; a second call replaces the first.
        mOnItemClickListener = listener;
    }

    public void onClickNoDouble(View view) {
        int id = view.getId();
        if (id == R.id.iv_home || id == R.id.tv_home) {
            SdkRecordUpload.newBuilder().setAction("YunTv.MyPage.HomePage.Click").build().send();
            onHomeClick();
            // The listener must be set before a tab is tapped, or this call throws
            // NullPointerException.
            mOnItemClickListener.onClick(0);
        } else if (id == R.id.iv_mine || id == R.id.tv_mine) {
            SdkRecordUpload.newBuilder().setAction("YunTv.Home.MyPage.Click").build().send();
            onMineClick();
            mOnItemClickListener.onClick(1);
        }
    }


    public void onHomeClick() {
        // The "_pre" icon and color mark the selected tab, so each method sets both tabs to keep
        // exactly one highlighted.
        mHomeIV.setImageResource(R.mipmap.ct_ic_nav_bar_home_pre);
        mMineIv.setImageResource(R.mipmap.ct_ic_nav_bar_mine);
        mHomeTv.setTextColor(getResources().getColor(R.color.color_nav_bar_txt_pre));
        mMineTv.setTextColor(getResources().getColor(R.color.color_nav_bar_txt));
    }

    public void onMineClick() {
        mHomeIV.setImageResource(R.mipmap.ct_ic_nav_bar_home);
        mMineIv.setImageResource(R.mipmap.ct_ic_nav_bar_mine_pre);
        mHomeTv.setTextColor(getResources().getColor(R.color.color_nav_bar_txt));
        mMineTv.setTextColor(getResources().getColor(R.color.color_nav_bar_txt_pre));
    }

    public void resetBottomState(int index) {
        // Any index other than 0 selects the mine tab; for example, 5 behaves like 1.
        if (index == 0) {
            onHomeClick();
        } else {
            onMineClick();
        }
    }

    public void setOnNoDoubleClickListener(int... ids) {
        for (int id : ids) {
            // Each id must exist in the inflated layout, since findViewById returns null otherwise
            // and the call would throw.
            findViewById(id).setOnClickListener(mNoDoubleClickListener);
        }
    }


    public interface OnItemClickListener {
        void onClick(int position);
    }
}
