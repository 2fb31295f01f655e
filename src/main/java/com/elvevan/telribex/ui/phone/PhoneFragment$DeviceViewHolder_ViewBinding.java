/*
 * Wires a DeviceViewHolder to its item view. The constructor looks up the holder's name, status,
 * online-time and background views. It also sends clicks on the change-phone view, through a
 * debouncing listener, to the holder's handleClick. unbind is meant to run once: it nulls those
 * holder fields and detaches the click listener.
 */
package com.elvevan.telribex.ui.phone;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class PhoneFragment$DeviceViewHolder_ViewBinding implements Unbinder {
  public PhoneFragment.DeviceViewHolder target;

  public View view2131296874;

  @UiThread
  public PhoneFragment$DeviceViewHolder_ViewBinding(final PhoneFragment.DeviceViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name when a view is missing or of
    // another type, so the item layout must contain all four ids.
    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'mTxtName'", TextView.class);
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", TextView.class);
    target.mTxtOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_use_time, "field 'mTxtOnlineTime'", TextView.class);
    target.mPhoneBg = Utils.findRequiredViewAsType(source, R.id.iv_phone_bg, "field 'mPhoneBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_phone, "method 'handleClick'");
    view2131296874 = view;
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
    PhoneFragment.DeviceViewHolder target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mImgStatus = null;
    target.mTxtOnlineTime = null;
    target.mPhoneBg = null;

    view2131296874.setOnClickListener(null);
    view2131296874 = null;
  }
}
