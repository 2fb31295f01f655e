/*
 * Wires a BuyViewHolder to its item view: the constructor finds the required view by id and sends
 * its clicks, through a debouncing listener, to the holder's handleClick, and keeps the view so
 * that unbind can remove the listener again.
 */
package com.elvevan.telribex.ui.phone;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhoneFragment$BuyViewHolder_ViewBinding implements Unbinder {
  public PhoneFragment.BuyViewHolder target;

  public View view2131297312;

  @UiThread
  public PhoneFragment$BuyViewHolder_ViewBinding(PhoneFragment.BuyViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131297312, "method 'handleClick'");
    view2131297312 = view;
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
    PhoneFragment.BuyViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view2131297312.setOnClickListener(null);
    view2131297312 = null;
  }
}
