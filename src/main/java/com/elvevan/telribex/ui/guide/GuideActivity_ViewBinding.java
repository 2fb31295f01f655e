/*
 * Fills GuideActivity's pager and dot container from the inflated layout and clears them again on
 * unbind; each lookup throws if the view is missing or has the wrong type.
 */
package com.elvevan.telribex.ui.guide;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class GuideActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which sets it to null.
     */
    public GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager_two, "field 'viewPager2'", ViewPager2.class);
        target.dotsContainer = Utils.findRequiredViewAsType(source, 2131296570, "field 'dotsContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind throws, because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager2 = null;
        target.dotsContainer = null;
    }
}
