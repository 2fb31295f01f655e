/*
 * Binds the two ImageViews of a guide page holder from its item view and nulls them again on
 * unbind, holding the holder in target between the two calls.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;

import butterknife.internal.Utils;

public class PhoneGuideViewPagerTwoAdapter$ViewPagerViewHolder_ViewBinding implements Unbinder {
  public PhoneGuideViewPagerTwoAdapter.ViewPagerViewHolder target;

  @UiThread
  public PhoneGuideViewPagerTwoAdapter$ViewPagerViewHolder_ViewBinding(PhoneGuideViewPagerTwoAdapter.ViewPagerViewHolder target,
      View source) {
    this.target = target;

    // Each lookup requires a view with that id of ImageView type; the quoted text names the field
    // in the error raised otherwise.
    target.imgSrc = Utils.findRequiredViewAsType(source, R.id.img_src, "field 'imgSrc'", ImageView.class);
    target.imgBtn = Utils.findRequiredViewAsType(source, R.id.img_btn, "field 'imgBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneGuideViewPagerTwoAdapter.ViewPagerViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgSrc = null;
    target.imgBtn = null;
  }
}
