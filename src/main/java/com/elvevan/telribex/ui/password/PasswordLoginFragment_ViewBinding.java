/*
 * Butter Knife binding that looks up PasswordLoginFragment's six view fields by id and routes
 * clicks on six views to handleClick. Two views serve as both a field and a click target, and four
 * others only take clicks. Each clickable view is kept in its own field here so unbind can remove
 * its listener. The constructor is marked for the UI thread, and unbind may run only once.
 */
package com.elvevan.telribex.ui.password;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  public PasswordLoginFragment target;

  /**
   * References to the clickable views, owned by the binding rather than the fragment; unbind uses
   * them to clear listeners.
   */
  public View imgSeeView;
  public View commitView;
  public View loginMessageView;
  public View forgetView;
  public View backView;
  public View registerView;
  @UiThread
  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment fragment, View source) {
    this.target = fragment;

    // Find required view by resource ID, and cast it to the view type.
    fragment.loginAccountEt = Utils.findRequiredViewAsType(source, R.id.login_account_et, "field 'loginAccountEt'", EditText.class);

    // Find required view by resource ID, and cast it to the view type.
    fragment.loginPasswordEt = Utils.findRequiredViewAsType(source, R.id.login_password_et, "field 'loginPasswordEt'", EditText.class);

    // Find required view by resource ID, and cast it to the view type.
    fragment.deleteView = Utils.findRequiredViewAsType(source, R.id.password_delete_tv, "field 'deleteView'", ImageView.class);

    // For a view that is both a field and a click target, findRequiredView fetches it as a plain
    // View and castView then checks its type, so one lookup serves both roles. The quoted text
    // names both roles in any missing-view error.
    View viewHierarchy = Utils.findRequiredView(source, R.id.password_login_eye_see_img, "field 'mPasswordImgSee' and method 'handleClick'");
    fragment.mPasswordImgSee = Utils.castView(viewHierarchy, R.id.password_login_eye_see_img, "field 'mPasswordImgSee'", ImageView.class);
    this.imgSeeView = viewHierarchy;
    // DebouncingOnClickListener ignores taps arriving in quick succession, so a fast double tap
    // reaches handleClick once.
    viewHierarchy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener passes the tapped view to handleClick, which switches on its id.
        fragment.handleClick(v);
      }
    });

    // Find required view by resource ID, and cast it to the view type.
    fragment.mPhoneNumList = Utils.findRequiredViewAsType(source, R.id.phone_num_listView, "field 'mPhoneNumList'", ListView.class);


    // The commit button is bound the same way as the eye icon: one lookup yields both the
    // btnCommit field and its click target.
    View viewHierarchy2 = Utils.findRequiredView(source, R.id.commit_btn, "field 'btnCommit' and method 'handleClick'");
    fragment.btnCommit = Utils.castView(viewHierarchy2, R.id.commit_btn, "field 'btnCommit'", Button.class);
    this.commitView = viewHierarchy2;
    viewHierarchy2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.handleClick(v);
      }
    });

    // viewHierarchy is reused for the click-only views, so only the per-view fields here keep each
    // reference.
    viewHierarchy = Utils.findRequiredView(source, R.id.login_message_tv, "method 'handleClick'");
    this.loginMessageView = viewHierarchy;
    viewHierarchy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.handleClick(v);
      }
    });

    viewHierarchy = Utils.findRequiredView(source, R.id.forget_password_tv, "method 'handleClick'");
    this.forgetView = viewHierarchy;
    viewHierarchy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.handleClick(v);
      }
    });

    viewHierarchy = Utils.findRequiredView(source, R.id.back_img_view, "method 'handleClick'");
    this.backView = viewHierarchy;
    viewHierarchy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.handleClick(v);
      }
    });

    viewHierarchy = Utils.findRequiredView(source, R.id.register_tv, "method 'handleClick'");
    this.registerView = viewHierarchy;
    viewHierarchy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.handleClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordLoginFragment target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are set back to null so it holds no views after unbind.
    target.loginAccountEt = null;
    target.loginPasswordEt = null;
    target.deleteView = null;
    target.mPasswordImgSee = null;
    target.mPhoneNumList = null;
    target.btnCommit = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the fragment.
    imgSeeView.setOnClickListener(null);
    imgSeeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    loginMessageView.setOnClickListener(null);
    loginMessageView = null;
    forgetView.setOnClickListener(null);
    forgetView = null;
    backView.setOnClickListener(null);
    backView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
