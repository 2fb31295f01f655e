package com.elvevan.telribex.ui.admin.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

import butterknife.internal.Utils;

/**
 * Binds four views by id and sets no listeners, so unbinding only clears the fields.
 */
public class DeviceListFragment_ViewBinding implements Unbinder {
  public DeviceListFragment target;

  @UiThread
  public DeviceListFragment_ViewBinding(DeviceListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_dev_psw, "field 'recyclerView'", RecyclerView.class);
    target.device_list_detail = Utils.findRequiredViewAsType(source, R.id.device_list_detail, "field 'device_list_detail'", RelativeLayout.class);
    target.my_phones_ll = Utils.findRequiredViewAsType(source, R.id.my_phones_ll, "field 'my_phones_ll'", LinearLayout.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_device_list, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListFragment target = this.target;
    // The target is nulled on the first call, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.device_list_detail = null;
    target.my_phones_ll = null;
    target.mTitleBar = null;
  }
}
