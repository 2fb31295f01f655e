/*
 * Binds the fragment's code field, title bar and commit button by view id, failing with the quoted
 * field name if a view is missing or has the wrong type. unbind nulls those fields and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.elvevan.telribex.ui.exchangcode;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class ExchangeCodeFragment_ViewBinding implements Unbinder {
  public ExchangeCodeFragment target;

  @UiThread
  public ExchangeCodeFragment_ViewBinding(ExchangeCodeFragment target, View source) {
    this.target = target;

    target.exchangeCodeEt = Utils.findRequiredViewAsType(source, R.id.exchange_code, "field 'exchangeCodeEt'", EditText.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'mTitleBar'", TitleBar.class);
    target.commitBt = Utils.findRequiredViewAsType(source, R.id.commit_bt, "field 'commitBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeCodeFragment target = this.target;
    // target is cleared just below, so a repeated unbind ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeCodeEt = null;
    target.mTitleBar = null;
    target.commitBt = null;
  }
}
