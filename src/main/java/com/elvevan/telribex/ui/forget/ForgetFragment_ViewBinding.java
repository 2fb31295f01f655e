/*
 * Binds the views of ForgetFragment's layout into its fields and routes clicks on six views to its
 * handleClick, then undoes all of that in unbind. The constructor looks up each view by id inside
 * source, casts it to the field's type and stores it on target. Each clickable view is also kept
 * in a field of this class, so unbind can detach its listener even when the fragment has no field
 * for it. unbind can succeed only once after the constructor; a second call throws.
 */
package com.elvevan.telribex.ui.forget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.VerificationCodeView;

public class ForgetFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards is what marks the bindings as already cleared.
   */
  public ForgetFragment target;

  /**
   * Kept here as a plain View, separately from the typed field on target, so unbind can remove the
   * listener.
   */
  public View getMessageBtView;

  public View loginButtonView;

  public View commitButtonView;

  public View showPassword1View;

  public View showPassword2View;

  public View customerView;

  @UiThread
  public ForgetFragment_ViewBinding(final ForgetFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing
    // from source or the view has another type; the quoted text is used only for that error.
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.country_num, "field 'mPhoneNum'", EditText.class);
    target.deleteView = Utils.findRequiredViewAsType(source, R.id.delete_view, "field 'deleteView'", ImageView.class);
    View view;
    // Lookup and cast are split because the same view must be stored on target, kept in
    // getMessageBtView and given a listener.
    view = Utils.findRequiredView(source, R.id.getMessageBt, "field 'mGetMessageBt' and method 'handleClick'");
    target.mGetMessageBt = Utils.castView(view, R.id.getMessageBt, "field 'mGetMessageBt'", Button.class);
    getMessageBtView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all six
    // listeners forward to the same handleClick, which has to tell the views apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'handleClick'");
    target.mLoginButton = Utils.castView(view, R.id.login_button, "field 'mLoginButton'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_button, "field 'mCommitButton' and method 'handleClick'");
    target.mCommitButton = Utils.castView(view, R.id.commit_button, "field 'mCommitButton'", Button.class);
    commitButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    target.codeLayout = Utils.findRequiredViewAsType(source, R.id.codeLayout, "field 'codeLayout'", LinearLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", LinearLayout.class);
    target.resetPasswordLayout = Utils.findRequiredViewAsType(source, R.id.resetPasswordLayout, "field 'resetPasswordLayout'", LinearLayout.class);
    target.lastPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.last_phone_num_tv, "field 'lastPhoneNumTv'", TextView.class);
    target.mMessageCodeEt = Utils.findRequiredViewAsType(source, R.id.messageCode_et, "field 'mMessageCodeEt'", VerificationCodeView.class);
    target.mResetPasswordEt1 = Utils.findRequiredViewAsType(source, R.id.reset_password_1, "field 'mResetPasswordEt1'", EditText.class);
    target.mResetPasswordEt2 = Utils.findRequiredViewAsType(source, R.id.reset_password_2, "field 'mResetPasswordEt2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.show_pasword_1, "field 'mShowPassword1' and method 'handleClick'");
    target.mShowPassword1 = Utils.castView(view, R.id.show_pasword_1, "field 'mShowPassword1'", ImageView.class);
    showPassword1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.show_pasword_2, "field 'mShowPassword2' and method 'handleClick'");
    target.mShowPassword2 = Utils.castView(view, R.id.show_pasword_2, "field 'mShowPassword2'", ImageView.class);
    showPassword2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleClick(v);
      }
    });
    // tv_customer gets only a click handler and no field on target, so unbind has nothing to null
    // on the fragment for it.
    view = Utils.findRequiredView(source, R.id.tv_customer, "method 'handleClick'");
    customerView = view;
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
    ForgetFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on target, so the fragment no longer holds the views
    // after unbind.
    target.mPhoneNum = null;
    target.deleteView = null;
    target.mGetMessageBt = null;
    target.mLoginButton = null;
    target.mCommitButton = null;
    target.codeLayout = null;
    target.phoneLayout = null;
    target.resetPasswordLayout = null;
    target.lastPhoneNumTv = null;
    target.mMessageCodeEt = null;
    target.mResetPasswordEt1 = null;
    target.mResetPasswordEt2 = null;
    target.mShowPassword1 = null;
    target.mShowPassword2 = null;

    // Listeners are removed before the references are dropped so the views stop calling
    // handleClick on a fragment whose fields are now null.
    getMessageBtView.setOnClickListener(null);
    getMessageBtView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    commitButtonView.setOnClickListener(null);
    commitButtonView = null;
    showPassword1View.setOnClickListener(null);
    showPassword1View = null;
    showPassword2View.setOnClickListener(null);
    showPassword2View = null;
    customerView.setOnClickListener(null);
    customerView = null;
  }
}
