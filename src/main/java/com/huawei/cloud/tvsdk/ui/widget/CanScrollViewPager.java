/*
 * Gates a ViewPager's swiping behind a boolean switch that starts off, so pages change only
 * programmatically until setCanScroll(true) is called.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * 描述:滑动开关自定义的 ViewPager
 */
public class CanScrollViewPager extends ViewPager {

    /**
     * 默认不可以滑动
     */
    public boolean isCanScroll = false;

    public CanScrollViewPager(@NonNull Context context) {
        super(context);
    }

    public CanScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while disabled means the pager neither takes touches away from its
        // children nor consumes them itself, so swipes do nothing; once enabled, ViewPager's
        // normal handling decides.
        return isCanScroll && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isCanScroll && super.onTouchEvent(event);
    }

    public void setCanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }
}
