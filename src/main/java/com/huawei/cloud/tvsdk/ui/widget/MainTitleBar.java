/*
 * Builds a home-screen title bar by inflating a fixed layout into this LinearLayout and connecting
 * each clickable part to one OnTitleBarClickListener. The listener receives the clicked view plus
 * an int tag that identifies it. resetHomeTitle records isHomeTab and switches the icon set, and
 * the first icon's click handler reads that flag. The tag that icon reports therefore depends on
 * the last reset call. The listener field is read at click time, so addOnTitleBarClickListener has
 * to be called before the bar is clicked.
 */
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

/**
 * 主页标题栏
 */
public class MainTitleBar extends LinearLayout {

    /**
     * Starts true, so before any resetHomeTitle call the first icon reports tag 2.
     */
    public boolean isHomeTab = true;

    /**
     * 返回按钮
     */
    public ImageView mBackIv;

    /**
     * 家庭名称按钮
     */
    public View mLayoutLeft;


    /**
     * 家庭名称
     */
    public TextView mFamilyTv;

    /**
     * 箭头
     */
    public ImageView mArrowIv;

    /**
     * 第三个icon
     */
    public ImageView mThirdIv;

    /**
     * 第二个icon
     */
    public ImageView mSecondIv;

    /**
     * 第一个大icon
     */
    public ImageView mFirstIv;

    /**
     * 标题栏点击事件监听器回调
     */
    public OnTitleBarClickListener mOnTitleClickListener;

    public MainTitleBar(Context context) {
        this(context, null);
    }

    public MainTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The one-argument and two-argument constructors both chain here, so inflation and
        // listener setup happen exactly once whichever constructor is used.
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.ct_widget_main_title_bar, this);

        // These lookups must follow the inflate call, because the ids exist only in the inflated
        // layout.
        mBackIv = findViewById(R.id.iv_main_title_back);
        mLayoutLeft = findViewById(R.id.ll_main_title_left);
        mFamilyTv = findViewById(R.id.tv_main_family);
        mArrowIv = findViewById(R.id.iv_arrow);
        mThirdIv = findViewById(R.id.iv_title_third);
        mSecondIv = findViewById(R.id.iv_title_second);
        mFirstIv = findViewById(R.id.iv_title_first);

        initListener();
    }

    private void initListener() {
        // Tags by control: back is 0, the left family area is 1, the first icon is 2 or 5, the
        // second icon is 3 and the third icon is 4; receivers switch on these numbers.
        mBackIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnTitleClickListener.onTitleClick(v, 0);
            }
        });

        mLayoutLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnTitleClickListener.onTitleClick(v, 1);
            }
        });

        mFirstIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // isHomeTab is read on each click, not when the handler is attached, so a later
                // resetHomeTitle(false) makes this icon report 5 without re-registering anything.
                if (isHomeTab) {
                    mOnTitleClickListener.onTitleClick(v, 2);
                } else {
                    // 更多
                    mOnTitleClickListener.onTitleClick(v, 5);
                }
            }
        });

        mSecondIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnTitleClickListener.onTitleClick(v, 3);
            }
        });

        mThirdIv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                mOnTitleClickListener.onTitleClick(v, 4);
            }
        });
    }

    /**
     * update ui
     *
     * @param isHomeTab
     */
    public void resetHomeTitle(boolean isHomeTab) {
        // The flag is stored together with the icon swap, so the first icon's image and the tag it
        // reports stay in step. On the home tab the third icon is visible with scan and the first
        // shows invite. On other tabs the third icon is GONE and the first becomes the more icon.
        // The second shows create either way.
        this.isHomeTab = isHomeTab;
        if (isHomeTab) {
            mThirdIv.setVisibility(VISIBLE);
            mThirdIv.setImageResource(R.mipmap.ct_ic_scan2);
            mSecondIv.setImageResource(R.mipmap.ct_ic_create);
            mFirstIv.setImageResource(R.mipmap.ct_ic_invite);
        } else {
            mThirdIv.setVisibility(GONE);
            mSecondIv.setImageResource(R.mipmap.ct_ic_create);
            mFirstIv.setImageResource(R.mipmap.ct_ic_more);
        }

    }

    public void setArrowStatus(boolean isUp) {
        // true selects the up arrow and false the down arrow; nothing else changes.
        mArrowIv.setImageResource(isUp ? R.mipmap.ct_ic_title_arrow_up : R.mipmap.ct_ic_title_arrow_dw);
    }

    /**
     * set home family name
     *
     * @param name
     */
    public void setFamilyName(CharSequence name) {
        mFamilyTv.setText(name);
    }

    /**
     * add titlebar click event
     *
     * @param listener
     */
    public void addOnTitleBarClickListener(OnTitleBarClickListener listener) {
        // Replaces any previous listener; only one is kept despite the add prefix.
        mOnTitleClickListener = listener;
    }

    /**
     * 隐藏左侧切换家庭布局
     *
     * @param hide
     */
    public void hideTitleBarLeftLayout(boolean hide) {
        // Hides or shows the family area and the first icon together; the back, second and third
        // icons keep their current visibility.
        mLayoutLeft.setVisibility(hide ? GONE : VISIBLE);
        mFirstIv.setVisibility(hide ? GONE : VISIBLE);
    }

    /**
     * 标题栏按钮监听事件回调
     */
    public interface OnTitleBarClickListener {

        void onTitleClick(View view, int tag);
    }

}
