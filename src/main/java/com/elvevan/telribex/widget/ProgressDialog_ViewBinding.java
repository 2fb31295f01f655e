/*
 * Attaches ProgressDialog's loading image and message text to views found in a source view, and
 * detaches them again in unbind(). The constructor needs the views to exist already, and unbind()
 * may run only once for each binding.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  public ProgressDialog target;

  @UiThread
  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    target.mImgLoading = Utils.findRequiredViewAsType(source, R.id.api_img_loading, "field 'mImgLoading'", ImageView.class);
    target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.api_txt_message, "field 'mTxtMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDialog target = this.target;
    // A second unbind() fails here, because the first call already cleared target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImgLoading = null;
    target.mTxtMessage = null;
  }
}
