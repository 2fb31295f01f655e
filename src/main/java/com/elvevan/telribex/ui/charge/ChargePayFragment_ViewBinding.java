/*
 * Binds ChargePayFragment's WebView and TitleBar fields from the inflated layout and clears them
 * on unbind. ButterKnife.bind in BaseFragment.onCreateView creates it, and onDestroyView calls
 * unbind.
 */
package com.elvevan.telribex.ui.charge;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

import butterknife.internal.Utils;

public class ChargePayFragment_ViewBinding implements Unbinder {
  public ChargePayFragment target;

  @UiThread
  public ChargePayFragment_ViewBinding(ChargePayFragment target, View source) {
    this.target = target;

    // Throws if either view is missing or of the wrong type, naming the field in the message.
    target.mChargeView = Utils.findRequiredViewAsType(source, R.id.mChargeView, "field 'mChargeView'", WebView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.mTitleBar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChargePayFragment target = this.target;
    // A second unbind throws because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChargeView = null;
    target.mTitleBar = null;
  }
}
