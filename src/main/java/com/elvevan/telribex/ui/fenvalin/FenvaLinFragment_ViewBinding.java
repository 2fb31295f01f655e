/*
 * Looks up FenvaLinFragment's views in the inflated source view and stores them in the fragment's
 * fields. It also routes buy_bt clicks to handleClick through a debouncing listener. unbind nulls
 * those fields and removes the listener, and a second unbind call throws.
 */
package com.elvevan.telribex.ui.fenvalin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;
import com.elvevan.telribex.widget.WrapContentHeightViewPager;

public class FenvaLinFragment_ViewBinding implements Unbinder {
  public FenvaLinFragment target;

  /**
   * Kept so unbind can remove the click listener even after the fragment's mButton field has been
   * cleared.
   */
  public View buyButtonView;

  @UiThread
  public FenvaLinFragment_ViewBinding(final FenvaLinFragment target, View source) {
    this.target = target;

    View view;
    target.decsTv = Utils.findRequiredViewAsType(source, R.id.decs_tv, "field 'decsTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleBar'", TitleBar.class);
    target.dotsContainer = Utils.findRequiredViewAsType(source, R.id.dots_container, "field 'dotsContainer'", LinearLayout.class);
    target.vpShow = Utils.findRequiredViewAsType(source, R.id.vp_show, "field 'vpShow'", WrapContentHeightViewPager.class);
    // Required lookups throw when the id is missing; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.buy_bt, "field 'mButton' and method 'handleClick'");
    target.mButton = Utils.castView(view, R.id.buy_bt, "field 'mButton'", Button.class);
    buyButtonView = view;
    // The debouncing listener ignores a click that follows another too quickly, so one tap cannot
    // submit two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FenvaLinFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the null check above.
    this.target = null;

    target.decsTv = null;
    target.mTitleBar = null;
    target.dotsContainer = null;
    target.vpShow = null;
    target.mButton = null;

    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
