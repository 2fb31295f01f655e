/*
 * Binds the remind dialog's title, message, cancel and confirm views from an inflated layout. Both
 * button clicks go to the dialog's handleClick, which tells them apart by view id. unbind clears
 * the dialog's fields and both listeners, and it may run only once.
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

public class OneKeyLoginRemindDialog_ViewBinding implements Unbinder {
  public OneKeyLoginRemindDialog target;

  /**
   * Kept only so unbind can detach this listener.
   */
  public View cancelButtonView;

  /**
   * Kept only so unbind can detach this listener.
   */
  public View confirmButtonView;

  @UiThread
  public OneKeyLoginRemindDialog_ViewBinding(OneKeyLoginRemindDialog target, View source) {
    this.target = target;

    target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
    View view;
    // A missing or wrongly typed view makes these lookups throw with the quoted field name.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'handleClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelButtonView = view;
    // Debounced: repeat clicks arriving before the first one is handled are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'handleClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmButtonView = view;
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
    OneKeyLoginRemindDialog target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtTitle = null;
    target.mTxtMessage = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    confirmButtonView.setOnClickListener(null);
    confirmButtonView = null;
  }
}
