/*
 * Connects PayResultFragment's view fields to the views of an inflated layout and routes clicks on
 * the back view to handleClick. unbind undoes both.
 */
package com.elvevan.telribex.ui.pay.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayResultFragment_ViewBinding implements Unbinder {
  public PayResultFragment target;

  public View backView;

  @UiThread
  public PayResultFragment_ViewBinding(final PayResultFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the ID is missing or the view has another type, so the
    // layout must contain all four IDs with these classes.
    target.pay_result_icon = Utils.findRequiredViewAsType(source, R.id.pay_result_icon, "field 'pay_result_icon'", ImageView.class);
    target.pay_result_tv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'pay_result_tv'", TextView.class);
    target.pay_tips_tv = Utils.findRequiredViewAsType(source, R.id.pay_tips_tv, "field 'pay_tips_tv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.pay_result_back, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'handleClick'");
    backView = view;
    // The debouncing listener drops repeat clicks that arrive too close together, so one tap gives
    // one handleClick call.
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
    PayResultFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pay_result_icon = null;
    target.pay_result_tv = null;
    target.pay_tips_tv = null;
    target.mTitleBar = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    backView.setOnClickListener(null);
    backView = null;
  }
}
