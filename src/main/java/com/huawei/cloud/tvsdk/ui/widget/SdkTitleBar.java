/*
 * Inflates a title bar layout into this LinearLayout, shows an optional styled title, and lets
 * callers attach a back action and change the title. Every constructor runs init, which looks up
 * both child views the other methods use.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.listener.NoDoubleClickListener;

public class SdkTitleBar extends LinearLayout {
    public View mLayoutLeft;
    public TextView mTvTitle;

    public SdkTitleBar(Context context) {
        this(context, null);
    }

    public SdkTitleBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SdkTitleBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 初始化TitleBar
     *
     * @param attrs 属性
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.ct_widget_sdk_title_bar, this);
        // inflate attached the layout to this view, so findViewById finds its children here.
        mLayoutLeft = findViewById(R.id.iv_title_left);
        mTvTitle = findViewById(R.id.tv_title_txt);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SdkTitleBar);
        String title = typedArray.getString(R.styleable.SdkTitleBar_sdk_title);
        typedArray.recycle();
        // A missing title attribute yields null, which is shown as empty text.
        if (title == null) {
            title = "";
        }
        mTvTitle.setText(title);
    }

    /**
     * 添加点击事件
     *
     * @param listener 点击监听器
     */
    public void addBackClickListener(final OnClickListener listener) {
        // The caller's listener is wrapped in NoDoubleClickListener and called from
        // onNoDoubleClick. Each call replaces the previous back listener.
        mLayoutLeft.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View view) {
                listener.onClick(view);
            }
        });
    }

    /**
     * 设置TitleBar 标题
     *
     * @param title 标题
     */
    public void setTitle(CharSequence title) {
        mTvTitle.setText(title);
    }
}
