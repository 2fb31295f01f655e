/*
 * Binds a LongConfirmDialog's title text, message text and confirm button from an inflated view,
 * and sends confirm clicks to the dialog's handleClick. The constructor fills the dialog's fields.
 * unbind clears those fields and the click listener, and it may run only once per binding.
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

import com.elvevan.telribex.R;

public class LongConfirmDialog_ViewBinding implements Unbinder {
  /**
   * Dialog that receives the views. It becomes null after unbind, which is how a second unbind is
   * detected.
   */
  public LongConfirmDialog target;

  /**
   * Held only so unbind can detach the click listener.
   */
  public View confirmButtonView;

  @UiThread
  public LongConfirmDialog_ViewBinding(LongConfirmDialog target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler. If the view is missing, the lookup
    // throws with the quoted field and method names.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'handleClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one is handled.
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
    LongConfirmDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtMessage = null;
    target.mBtnConfirm = null;

    // Removing the listener drops the anonymous class's reference to the dialog.
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
