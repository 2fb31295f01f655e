/*
 * Binds the fragment's view fields from an inflated layout and clears them again: the constructor
 * resolves each view by id and type, and unbind nulls the same fields and rejects a second call.
 */
package com.elvevan.telribex.ui.tryplay;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class TryPlayFragment_ViewBinding implements Unbinder {
  public TryPlayFragment target;

  @UiThread
  public TryPlayFragment_ViewBinding(TryPlayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type, so the
    // layout and the field types must stay in step.
    target.decsTv = Utils.findRequiredViewAsType(source, R.id.decs_tv, "field 'decsTv'", TextView.class);
    target.freeDurationTv = Utils.findRequiredViewAsType(source, R.id.free_duration_tv, "field 'freeDurationTv'", TextView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
    target.playBt = Utils.findRequiredViewAsType(source, R.id.play_bt, "field 'playBt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryPlayFragment target = this.target;
    // The first call nulls target, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.decsTv = null;
    target.freeDurationTv = null;
    target.mTitleBar = null;
    target.playBt = null;
  }
}
