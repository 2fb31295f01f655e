/*
 * Binds the register screen's views to fields on a RegisterFragment and routes clicks from six
 * views to its single handleClick method. The constructor looks up each view by resource id inside
 * source and stores it on the target. For clickable views it also keeps the view in a field of
 * this binding so unbind can later detach the listener. unbind reverses all of this once, and a
 * second call fails. Construct it on the UI thread with the fragment's inflated view.
 */
package com.elvevan.telribex.ui.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.widget.VerificationCodeView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views; unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public RegisterFragment target;

  /**
   * The Source fields keep each clickable view so unbind can remove its listener even where the
   * target has no field for it, as with handleClickSource.
   */
  public View deleteViewSource;

  public View nextButtonSource;

  public View commitButtonSource;

  public View getMessageButtonSource;

  public View passwordSeeSource;

  public View handleClickSource;

  @UiThread
  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error.
    target.phoneLayout = Utils.findRequiredViewAsType(source, 2131296986, "field 'phoneLayout'", LinearLayout.class);
    target.codeLayout = Utils.findRequiredViewAsType(source, 2131296467, "field 'codeLayout'", LinearLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, 2131296964, "field 'passwordLayout'", LinearLayout.class);
    target.mMessageCodeEt = Utils.findRequiredViewAsType(source, 2131296832, "field 'mMessageCodeEt'", VerificationCodeView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, 2131296834, "field 'mPhoneNum'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, 2131296841, "field 'mPasswordEt'", EditText.class);
    View view;
    // Clickable views are fetched untyped first, so the same reference can be stored, cast for the
    // target field, and given a listener.
    view = Utils.findRequiredView(source, 2131296831, "field 'deleteView' and method 'handleClick'");
    target.deleteView = Utils.castView(view, 2131296831, "field 'deleteView'", ImageView.class);
    deleteViewSource = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly before calling
    // doClick, so a double tap reaches handleClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296916, "field 'nextButton' and method 'handleClick'");
    target.nextButton = Utils.castView(view, 2131296916, "field 'nextButton'", Button.class);
    nextButtonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296476, "field 'commitButton' and method 'handleClick'");
    target.commitButton = Utils.castView(view, 2131296476, "field 'commitButton'", Button.class);
    commitButtonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131296642, "field 'mGetMessageBt' and method 'handleClick'");
    target.mGetMessageBt = Utils.castView(view, 2131296642, "field 'mGetMessageBt'", Button.class);
    getMessageButtonSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    target.lastPhoneNumTv = Utils.findRequiredViewAsType(source, 2131296772, "field 'lastPhoneNumTv'", TextView.class);
    view = Utils.findRequiredView(source, 2131297147, "field 'mPasswordImgSee' and method 'handleClick'");
    target.mPasswordImgSee = Utils.castView(view, 2131297147, "field 'mPasswordImgSee'", ImageView.class);
    passwordSeeSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
    // This view is bound for clicks only; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, 2131296836, "method 'handleClick'");
    handleClickSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Target is read into a local and then nulled, so a second unbind throws here instead of
    // touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneLayout = null;
    target.codeLayout = null;
    target.passwordLayout = null;
    target.mMessageCodeEt = null;
    target.mPhoneNum = null;
    target.mPasswordEt = null;
    target.deleteView = null;
    target.nextButton = null;
    target.commitButton = null;
    target.mGetMessageBt = null;
    target.lastPhoneNumTv = null;
    target.mPasswordImgSee = null;

    // Listeners are removed so the views no longer reference the anonymous listeners, which
    // capture the fragment.
    deleteViewSource.setOnClickListener(null);
    deleteViewSource = null;
    nextButtonSource.setOnClickListener(null);
    nextButtonSource = null;
    commitButtonSource.setOnClickListener(null);
    commitButtonSource = null;
    getMessageButtonSource.setOnClickListener(null);
    getMessageButtonSource = null;
    passwordSeeSource.setOnClickListener(null);
    passwordSeeSource = null;
    handleClickSource.setOnClickListener(null);
    handleClickSource = null;
  }
}
