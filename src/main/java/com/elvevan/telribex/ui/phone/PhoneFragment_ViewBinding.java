/*
 * Binds PhoneFragment's fields to views in its layout. It wires four clickable views (try-look,
 * to-VIP, close-top and try-now) to the fragment's single handleClick, which tells them apart by
 * view ID. The constructor must run on the UI thread against an inflated layout that holds every
 * ID. unbind reverses this once, clearing fields and listeners so the views no longer hold the
 * fragment.
 */
package com.elvevan.telribex.ui.phone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;

import com.elvevan.telribex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneFragment_ViewBinding implements Unbinder {
  public PhoneFragment target;

  /**
   * Each of these four fields keeps a clicked view so unbind can remove its listener. They stay
   * set until unbind.
   */
  public View tryLookView;

  public View toVipView;

  public View closeTopView;

  public View tryNowView;

  @UiThread
  public PhoneFragment_ViewBinding(final PhoneFragment target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mClEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty, "field 'mClEmpty'", ConstraintLayout.class);
    target.dotsContainer = Utils.findRequiredViewAsType(source, R.id.dots_container, "field 'dotsContainer'", LinearLayout.class);
    // tv_try_look is both a field and a click target. It is looked up once as a plain View, cast
    // for mTryGuideTv, and kept as tryLookView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_try_look, "field 'mTryGuideTv' and method 'handleClick'");
    target.mTryGuideTv = Utils.castView(view, R.id.tv_try_look, "field 'mTryGuideTv'", TextView.class);
    tryLookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager2'", ViewPager2.class);
    target.rlTopTips = Utils.findRequiredViewAsType(source, R.id.rl_top_tips, "field 'rlTopTips'", RelativeLayout.class);
    // These three views are click-only: the fragment has no field for them, so only the binding
    // keeps them.
    view = Utils.findRequiredView(source, R.id.tv_to_vip, "method 'handleClick'");
    toVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_top, "method 'handleClick'");
    closeTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_try_now, "method 'handleClick'");
    tryNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    PhoneFragment target = this.target;
    // Fails fast on a repeated unbind, since target is nulled below on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mClEmpty = null;
    target.dotsContainer = null;
    target.mTryGuideTv = null;
    target.viewPager2 = null;
    target.rlTopTips = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures target.
    tryLookView.setOnClickListener(null);
    tryLookView = null;
    toVipView.setOnClickListener(null);
    toVipView = null;
    closeTopView.setOnClickListener(null);
    closeTopView = null;
    tryNowView.setOnClickListener(null);
    tryNowView = null;
  }
}
