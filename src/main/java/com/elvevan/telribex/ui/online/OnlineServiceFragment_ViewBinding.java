/*
 * Butter Knife binding that sets OnlineServiceFragment's title bar from the title_system_bar view
 * and sets it to null on unbind. A second unbind throws IllegalStateException.
 */
package com.elvevan.telribex.ui.online;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class OnlineServiceFragment_ViewBinding implements Unbinder {
  public OnlineServiceFragment target;

  @UiThread
  public OnlineServiceFragment_ViewBinding(OnlineServiceFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or is not a TitleBar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_system_bar, "field 'mTitleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
  }
}
