/*
 * A LinearLayout that fills itself with the custom_view_sys_menu layout when constructed; every
 * constructor chains to the three-argument one, so inflation happens exactly once.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.huawei.cloud.tvsdk.R;

public class CustomSysMenuLayout extends LinearLayout {

    public CustomSysMenuLayout(Context context) {
        this(context, null);
    }

    public CustomSysMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSysMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        // Passing this as root attaches the inflated layout as a child of this view.
        View.inflate(context, R.layout.custom_view_sys_menu, this);
    }
}
