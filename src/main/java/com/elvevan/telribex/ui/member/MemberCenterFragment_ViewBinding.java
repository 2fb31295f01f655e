/*
 * Implements a ButterKnife Unbinder that puts the fragment's title bar, member phone and count
 * text views and pager into its fields. On unbind it nulls them all, and findRequiredViewAsType
 * fails on a missing or mistyped view.
 */
package com.elvevan.telribex.ui.member;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;
import com.elvevan.telribex.widget.WrapContentHeightViewPager;

public class MemberCenterFragment_ViewBinding implements Unbinder {

  public MemberCenterFragment target;

  @UiThread
  public MemberCenterFragment_ViewBinding(MemberCenterFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    // These two text views are looked up by raw id values rather than R constants.
    target.memberPhoneTv = Utils.findRequiredViewAsType(source, 2131296860, "field 'memberPhoneTv'", TextView.class);
    target.memberPhoneSizeTv = Utils.findRequiredViewAsType(source, 2131296859, "field 'memberPhoneSizeTv'", TextView.class);
    target.vpShow = Utils.findRequiredViewAsType(source, R.id.vp_show, "field 'vpShow'", WrapContentHeightViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared first, so a repeat call reaches the exception above.
    this.target = null;

    target.mTitleBar = null;
    target.memberPhoneTv = null;
    target.memberPhoneSizeTv = null;
    target.vpShow = null;
  }
}
