/*
 * Connects LoginMessageFragment to its inflated layout. The constructor stores nine views into the
 * fragment's fields and routes clicks on three views to handleClick through debouncing listeners.
 * It keeps those three views so unbind can remove their listeners. unbind clears all nine fields
 * and the three listeners, which is the null state that the fragment's timer and startCountdown
 * guards check for. A second call to unbind throws.
 */
package com.elvevan.telribex.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.VerificationCodeView;

public class LoginMessageFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public LoginMessageFragment target;

    /**
     * These three views are kept only so unbind can remove the click listeners set on them.
     */
    public View viewGetMessage;
    public View viewLogin;
    public View viewBack;

    @UiThread
    public LoginMessageFragment_ViewBinding(final LoginMessageFragment target, View source) {
        this.target = target;

        // Each lookup checks the view type, and the quoted name appears in the error raised when
        // the id is missing from source.
        target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.login_message_account_name, "field 'mPhoneNum'", EditText.class);
        target.deleteView = Utils.findRequiredViewAsType(source, R.id.image_input_delete_view, "field 'deleteView'", ImageView.class);
        target.mMessageCodeEt = Utils.findRequiredViewAsType(source, R.id.login_message_code_et, "field 'mMessageCodeEt'", VerificationCodeView.class);
        // One lookup serves both as the field and as the click source; castView then checks that
        // the view is a Button.
        View view = Utils.findRequiredView(source, R.id.login_message_getMessage_bt, "field 'mGetMessageBt' and method 'handleClick'");
        target.mGetMessageBt = Utils.castView(view, R.id.login_message_getMessage_bt, "field 'mGetMessageBt'", Button.class);
        viewGetMessage = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap cannot send two code
        // requests at once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        target.mPhoneNumList = Utils.findRequiredViewAsType(source, R.id.login_message_phone_list, "field 'mPhoneNumList'", ListView.class);
        target.lastPhoneNumTv = Utils.findRequiredViewAsType(source, R.id.code_receive_phone, "field 'lastPhoneNumTv'", TextView.class);
        // In this layout this id is the login button, which handleClick uses either to switch
        // stages or to submit the code.
        view = Utils.findRequiredView(source, R.id.login_button_rightnow, "field 'mLoginButton' and method 'handleClick'");
        target.mLoginButton = Utils.castView(view, R.id.login_button_rightnow, "field 'mLoginButton'", Button.class);
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.login_message_phone_layout, "field 'phoneLayout'", LinearLayout.class);
        target.codeLayout = Utils.findRequiredViewAsType(source, R.id.login_message_code_layout, "field 'codeLayout'", LinearLayout.class);
        // The back view is bound only for clicks, and the fragment keeps no field for it.
        view = Utils.findRequiredView(source, R.id.login_message_back, "method 'handleClick'");
        viewBack = view;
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
        LoginMessageFragment target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Once these fields are null, the countdown callbacks and startCountdown return early
            // instead of touching released views.
            target.mPhoneNum = null;
            target.deleteView = null;
            target.mMessageCodeEt = null;
            target.mGetMessageBt = null;
            target.mPhoneNumList = null;
            target.lastPhoneNumTv = null;
            target.mLoginButton = null;
            target.phoneLayout = null;
            target.codeLayout = null;

            // Removing each listener breaks the link from the view to its anonymous listener,
            // which captures the fragment.
            viewGetMessage.setOnClickListener(null);
            viewGetMessage = null;
            viewLogin.setOnClickListener(null);
            viewLogin = null;
            viewBack.setOnClickListener(null);
            viewBack = null;
        }
    }
}
