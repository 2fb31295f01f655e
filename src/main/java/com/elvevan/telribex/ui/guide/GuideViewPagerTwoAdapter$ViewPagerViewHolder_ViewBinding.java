/*
 * Sets the page image and button views of one guide page holder, called through ButterKnife.bind
 * in the holder's constructor, and sets them to null on unbind.
 */
package com.elvevan.telribex.ui.guide;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class GuideViewPagerTwoAdapter$ViewPagerViewHolder_ViewBinding implements Unbinder {
    public GuideViewPagerTwoAdapter.ViewPagerViewHolder target;

    @UiThread
    public GuideViewPagerTwoAdapter$ViewPagerViewHolder_ViewBinding(GuideViewPagerTwoAdapter.ViewPagerViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the view is absent from the item layout or is not an
        // ImageView, so a layout mismatch fails as soon as the holder is created.
        target.imgSrc = Utils.findRequiredViewAsType(source, R.id.imgSrc, "field 'imgSrc'", ImageView.class);
        target.imgBtn = Utils.findRequiredViewAsType(source, R.id.imgBtn, "field 'imgBtn'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideViewPagerTwoAdapter.ViewPagerViewHolder target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgSrc = null;
        target.imgBtn = null;
    }
}
