/*
 * Finds RemindDialog's cancel and confirm buttons and its message text in a source view, and sends
 * taps on both buttons to handleClick(), which tells them apart by id. unbind() reverses all of
 * it.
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

public class RemindDialog_ViewBinding implements Unbinder {
  public RemindDialog target;

  /**
   * Kept so unbind() can detach the listeners set on the two buttons.
   */
  public View cancelView;

  public View confirmView;

  @UiThread
  public RemindDialog_ViewBinding(final RemindDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'handleClick'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    cancelView = view;
    // Each button gets its own debouncing listener, but both call the same handler with the tapped
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'handleClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    target.mTextMessage = Utils.findRequiredViewAsType(source, R.id.api_txt_message, "field 'mTextMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindDialog target = this.target;
    // unbind() may run only once, because the cleared target makes a second call throw.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTextMessage = null;

    // Listeners are dropped so taps after unbinding never reach a dialog whose fields are now
    // null.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
