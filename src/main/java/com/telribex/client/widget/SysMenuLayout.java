/*
 * A LinearLayout that inflates the view_sys_menu layout into itself on construction and adds no
 * behaviour of its own.
 */
package com.telribex.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cylara.draterio.android.R;

public class SysMenuLayout extends LinearLayout {

    public SysMenuLayout(Context context) {
        this(context, null);
    }

    public SysMenuLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SysMenuLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the root attaches the inflated views directly as its children.
        inflate(context, R.layout.view_sys_menu, this);
    }
}
