/*
 * Binds the titled dialog's message text, confirm button and title text from an inflated layout,
 * and routes confirm clicks to the dialog's handleClick. unbind clears all three fields and the
 * listener, and it throws if called a second time.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.huawei.cloud.tvsdk.R;

public class OnlyConfirmDialogWithTitle_ViewBinding implements Unbinder {
  public OnlyConfirmDialogWithTitle target;

  /**
   * Kept only so unbind can detach the listener.
   */
  public View confirmButtonView;

  @UiThread
  public OnlyConfirmDialogWithTitle_ViewBinding(OnlyConfirmDialogWithTitle target, View source) {
    this.target = target;

    // These lookups use the app's R class, named in full.
    target.mTxtMessage = Utils.findRequiredViewAsType(source, com.elvevan.telribex.R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, com.elvevan.telribex.R.id.btn_confirm, "field 'mBtnConfirm' and method 'handleClick'");
    target.mBtnConfirm = Utils.castView(view, com.elvevan.telribex.R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
    // Debounced: rapid repeat clicks are dropped before reaching handleClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // The title id comes from the imported R class rather than the fully named one used above.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlyConfirmDialogWithTitle target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtMessage = null;
    target.mBtnConfirm = null;
    target.mTvTitle = null;

    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
