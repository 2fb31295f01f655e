/*
 * Binds an AccountFragment to its inflated view: the title bar, avatar row and user name text go
 * into the fragment's fields, and the avatar, logout and back views send clicks to handleClick.
 * unbind clears those fields and listeners, and it throws if the binding was already cleared.
 */
package com.elvevan.telribex.ui.my.account;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;

public class AccountFragment_ViewBinding implements Unbinder {
  public AccountFragment target;

  /**
   * The three click views are held only so unbind can detach their listeners.
   */
  public View avatarLayoutView;

  public View logoutView;

  public View backAccountView;

  @UiThread
  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.TitleBar, "field 'mTitleBar'", TitleBar.class);
    // The avatar row is both a field and a click source, so it is looked up once and then cast,
    // failing with the quoted description if it is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'mAvatarLayout' and method 'handleClick'");
    target.mAvatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'mAvatarLayout'", LinearLayout.class);
    avatarLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    target.mUserNameTv = Utils.findRequiredViewAsType(source, R.id.account_user_name, "field 'mUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.logout, "method 'handleClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_account, "method 'handleClick'");
    backAccountView = view;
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
    AccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mAvatarLayout = null;
    target.mUserNameTv = null;

    // Removing the listeners drops the anonymous listeners' hold on the fragment through target.
    avatarLayoutView.setOnClickListener(null);
    avatarLayoutView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    backAccountView.setOnClickListener(null);
    backAccountView = null;
  }
}
