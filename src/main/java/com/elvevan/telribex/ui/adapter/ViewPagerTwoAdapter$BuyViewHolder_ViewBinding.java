/*
 * Connects a BuyViewHolder's handleClick to clicks on enter_device_buy through a debouncing
 * listener and releases that link in unbind.
 */
package com.elvevan.telribex.ui.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class ViewPagerTwoAdapter$BuyViewHolder_ViewBinding implements Unbinder {
  public ViewPagerTwoAdapter.BuyViewHolder target;

  public View clickView;

  @UiThread
  public ViewPagerTwoAdapter$BuyViewHolder_ViewBinding(final ViewPagerTwoAdapter.BuyViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if source has no enter_device_buy view; the description names the bound method in the
    // error message.
    view = Utils.findRequiredView(source, R.id.enter_device_buy, "method 'handleClick'");
    clickView = view;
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
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener drops the anonymous class's reference to the holder.
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
