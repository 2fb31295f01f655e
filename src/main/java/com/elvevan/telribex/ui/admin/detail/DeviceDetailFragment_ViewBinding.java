package com.elvevan.telribex.ui.admin.detail;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title bar and both checkboxes into the fragment's fields and routes clicks on either
 * box to handleClick.
 */
public class DeviceDetailFragment_ViewBinding implements Unbinder {
  public DeviceDetailFragment target;

  public View lockCbView;

  public View hideCbView;

  @UiThread
  public DeviceDetailFragment_ViewBinding(final DeviceDetailFragment target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.tb_device_list, "field 'mTitleBar'", TitleBar.class);
    View view;
    // lockCb is the view with id checkbox_right and hideCb the one with checkbox_left; handleClick
    // treats both ids alike.
    view = Utils.findRequiredView(source, R.id.checkbox_right, "field 'lockCb' and method 'handleClick'");
    target.lockCb = Utils.castView(view, R.id.checkbox_right, "field 'lockCb'", CheckBox.class);
    lockCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_left, "field 'hideCb' and method 'handleClick'");
    target.hideCb = Utils.castView(view, R.id.checkbox_left, "field 'hideCb'", CheckBox.class);
    hideCbView = view;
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
    DeviceDetailFragment target = this.target;
    // The target is cleared on the first call, so a second unbind fails this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.lockCb = null;
    target.hideCb = null;

    // The click listeners are removed so the views no longer reach the fragment through these
    // callbacks.
    lockCbView.setOnClickListener(null);
    lockCbView = null;
    hideCbView.setOnClickListener(null);
    hideCbView = null;
  }
}
