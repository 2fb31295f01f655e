/*
 * Butter Knife binding that fills BulletinFragment's list, title bar and swipe layout from the
 * inflated view by id, and sets them back to null in unbind.
 */
package com.elvevan.telribex.ui.my.bulletin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class BulletinFragment_ViewBinding implements Unbinder {
  public BulletinFragment target;

  @UiThread
  public BulletinFragment_ViewBinding(BulletinFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.mBulletinRv = Utils.findRequiredViewAsType(source, R.id.bulletins_rv, "field 'mBulletinRv'", RecyclerView.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.bulletins_title_bar, "field 'mTitleBar'", TitleBar.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BulletinFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBulletinRv = null;
    target.mTitleBar = null;
    target.mSwipeRefreshLayout = null;
  }
}
