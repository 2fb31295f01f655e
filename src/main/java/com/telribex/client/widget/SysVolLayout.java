/*
 * A vertical LinearLayout that inflates the view_sys_vol layout into itself on construction and
 * adds no behaviour.
 */
package com.telribex.client.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cylara.draterio.android.R;

public class SysVolLayout extends LinearLayout {
    public SysVolLayout(Context context) {
        this(context, null);
    }

    public SysVolLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SysVolLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Orientation is set before inflation, so the inflated children stack vertically.
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_sys_vol, this);
    }
}
