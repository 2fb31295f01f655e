/*
 * Fills the @BindView fields of a ViewPagerViewHolder from its item view and sets them back to
 * null in unbind. Each lookup uses findRequiredViewAsType, which fails when the id is missing or
 * the view is not of the given class.
 */
package com.elvevan.telribex.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class ViewPagerTwoAdapter$ViewPagerViewHolder_ViewBinding implements Unbinder {
  public ViewPagerTwoAdapter.ViewPagerViewHolder target;

  @UiThread
  public ViewPagerTwoAdapter$ViewPagerViewHolder_ViewBinding(
      ViewPagerTwoAdapter.ViewPagerViewHolder target, View source) {
    this.target = target;

    target.mTxtName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTxtName'", TextView.class);
    // img_status is bound as a TextView, matching the field that ViewPagerTwoAdapter sets status
    // text and color on.
    target.mImgStatus = Utils.findRequiredViewAsType(source, R.id.img_status, "field 'mImgStatus'", TextView.class);
    target.mTxtOnlineTime = Utils.findRequiredViewAsType(source, R.id.txt_online_time, "field 'mTxtOnlineTime'", TextView.class);
    target.mPhoneBg = Utils.findRequiredViewAsType(source, R.id.phone_bg, "field 'mPhoneBg'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.enterDeviceBt = Utils.findRequiredViewAsType(source, R.id.enter_device_bt, "field 'enterDeviceBt'", Button.class);
    // enterDeviceView is a plain View, so no type check is made for it.
    target.enterDeviceView = Utils.findRequiredView(source, R.id.enter_device_view, "field 'enterDeviceView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field so the views can still be nulled below;
    // a second call throws because the field is already null.
    ViewPagerTwoAdapter.ViewPagerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTxtName = null;
    target.mImgStatus = null;
    target.mTxtOnlineTime = null;
    target.mPhoneBg = null;
    target.more = null;
    target.enterDeviceBt = null;
    target.enterDeviceView = null;
  }
}
