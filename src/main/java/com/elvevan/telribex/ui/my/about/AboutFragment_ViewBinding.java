/*
 * Wires an AboutFragment to its inflated view: the constructor looks up six views into the
 * fragment's fields and routes clicks on four rows to the fragment's handleClick, keeping those
 * four rows in its own fields. unbind reverses this by clearing the fragment's fields and the
 * click listeners, and it may be called only once per binding.
 */
package com.elvevan.telribex.ui.my.about;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TextViewWithRedPot;
import com.elvevan.telribex.widget.TitleBar;

public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks a binding that was already
   * cleared.
   */
  public AboutFragment target;

  /**
   * The four row views are kept only so unbind can remove their listeners.
   */
  public View servicePhoneLayoutView;

  public View betterFeedbackLayoutView;

  public View privacySettingLayoutView;

  public View checkVersionView;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description when the id is absent or the view has
    // the wrong type, so a layout change surfaces at bind time rather than as a later null.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'titleBar'", TitleBar.class);
    target.mVersionCheckImg = Utils.findRequiredViewAsType(source, R.id.rl_check_version_img, "field 'mVersionCheckImg'", RelativeLayout.class);
    target.versionIndicator = Utils.findRequiredViewAsType(source, R.id.check_version_indicator, "field 'versionIndicator'", TextViewWithRedPot.class);
    target.mSoftVersionTv = Utils.findRequiredViewAsType(source, R.id.tv_soft_version, "field 'mSoftVersionTv'", TextView.class);
    target.mCusContTv = Utils.findRequiredViewAsType(source, R.id.tv_better_cus_hint, "field 'mCusContTv'", TextView.class);
    target.mPrivacyTv = Utils.findRequiredViewAsType(source, R.id.tv_privacy_setting, "field 'mPrivacyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.service_phone_layout, "method 'handleClick'");
    servicePhoneLayoutView = view;
    // The debouncing listener ignores further clicks until the first has been handed on, so a fast
    // double tap reaches handleClick once; all four rows call that same method, which must tell
    // them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.better_feedback_layout, "method 'handleClick'");
    betterFeedbackLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_setting_layout, "method 'handleClick'");
    privacySettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'handleClick'");
    checkVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws here instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the destroyed view hierarchy be collected even while the
    // fragment object lives on.
    target.titleBar = null;
    target.mVersionCheckImg = null;
    target.versionIndicator = null;
    target.mSoftVersionTv = null;
    target.mCusContTv = null;
    target.mPrivacyTv = null;

    servicePhoneLayoutView.setOnClickListener(null);
    servicePhoneLayoutView = null;
    betterFeedbackLayoutView.setOnClickListener(null);
    betterFeedbackLayoutView = null;
    privacySettingLayoutView.setOnClickListener(null);
    privacySettingLayoutView = null;
    checkVersionView.setOnClickListener(null);
    checkVersionView = null;
  }
}
