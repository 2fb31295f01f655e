/*
 * Finds the permission notice's button and stores it in the dialog. It sets no click listener,
 * because the dialog wires that in bindContent. unbind clears the field and throws if repeated.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class PermissionTipsDialog_ViewBinding implements Unbinder {
  public PermissionTipsDialog target;

  @UiThread
  public PermissionTipsDialog_ViewBinding(PermissionTipsDialog target, View source) {
    this.target = target;

    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btnKnow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionTipsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.btnKnow = null;
  }
}
