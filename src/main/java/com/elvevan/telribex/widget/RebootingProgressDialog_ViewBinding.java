/*
 * Wires RebootingProgressDialog's image, message and cancel views from a source view, sends cancel
 * taps to handleClick(), and undoes both in unbind(). The cancel view is kept in cancelView so its
 * listener can be removed later.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class RebootingProgressDialog_ViewBinding implements Unbinder {
  public RebootingProgressDialog target;

  public View cancelView;

  @UiThread
  public RebootingProgressDialog_ViewBinding(final RebootingProgressDialog target, View source) {
    this.target = target;

    target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.api_img_loading, "field 'mImgLoading'", ImageView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.api_txt_message, "field 'mTxtMessage'", TextView.class);
    View view;
    // The cancel view is looked up once and then used for both the field and the listener. The
    // description names both, so a missing id reports which binding failed.
    view = Utils.findRequiredView(source, R.id.api_bt_cancel, "field 'mBtCancel' and method 'handleClick'");
    target.mBtCancel = Utils.castView(view, R.id.api_bt_cancel, "field 'mBtCancel'", TextView.class);
    cancelView = view;
    // The debouncing listener filters repeated taps that arrive together before it calls
    // handleClick().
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
    RebootingProgressDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImgLoading = null;
    target.mTxtMessage = null;
    target.mBtCancel = null;

    // Removing the listener stops later taps from reaching the dialog after its fields are
    // cleared.
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
