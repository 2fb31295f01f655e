/*
 * A plain LinearLayout with no behavior of its own; the two shorter constructors chain to the
 * three-argument one, so it can be built from code or inflated from XML.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PlayerUserScreenInteractiveContainer extends LinearLayout {
    public PlayerUserScreenInteractiveContainer(Context context) {
        this(context, null);
    }

    public PlayerUserScreenInteractiveContainer(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerUserScreenInteractiveContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
