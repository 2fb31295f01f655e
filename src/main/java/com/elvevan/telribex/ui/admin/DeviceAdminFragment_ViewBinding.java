/*
 * Butter Knife binding for DeviceAdminFragment: the constructor looks up each view by id in the
 * inflated layout, casts it and stores it in the fragment's public fields. Five clickable views
 * get a DebouncingOnClickListener that forwards to the fragment's handleClick, and the binding
 * keeps its own reference to each of them. unbind reverses this, clearing the fragment fields and
 * removing the listeners, and may run only once.
 */
package com.elvevan.telribex.ui.admin;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;
import com.elvevan.telribex.widget.TitleBar;
import com.elvevan.telribex.widget.VerificationCodeView;

public class DeviceAdminFragment_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null target marks the binding as already released.
     */
    public DeviceAdminFragment target;

    /**
     * The five click views are kept separately so unbind can remove their listeners even after the
     * fragment fields are cleared.
     */
    public View nextButtonFirstView;

    public View nextButtonSecondView;

    public View commitButtonView;

    public View getMessageView;

    public View forgetPasswordView;

    @UiThread
    public DeviceAdminFragment_ViewBinding(DeviceAdminFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing from the layout, so the layout must contain every id bound here.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", TitleBar.class);
        target.firstSetPswLay = Utils.findRequiredViewAsType(source, R.id.first_set_psw_lay, "field 'firstSetPswLay'", LinearLayout.class);
        target.secondSetPswLay = Utils.findRequiredViewAsType(source, R.id.second_set_psw_lay, "field 'secondSetPswLay'", LinearLayout.class);
        target.inputPswLay = Utils.findRequiredViewAsType(source, R.id.input_psw_lay, "field 'inputPswLay'", LinearLayout.class);
        target.forgetPswLay = Utils.findRequiredViewAsType(source, R.id.forget_psw_lay, "field 'forgetPswLay'", LinearLayout.class);
        View view;
        // Views with both a field and a click method are found untyped first, so the same view can
        // be cast for the field and also get the listener.
        view = Utils.findRequiredView(source, R.id.next_button_first, "field 'nextButtonFirst' and method 'handleClick'");
        target.nextButtonFirst = Utils.castView(view, R.id.next_button_first, "field 'nextButtonFirst'", Button.class);
        nextButtonFirstView = view;
        // DebouncingOnClickListener drops further clicks until its re-enable is posted back to the
        // main thread, so a double tap does not run handleClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_button_second, "field 'nextButtonSecond' and method 'handleClick'");
        target.nextButtonSecond = Utils.castView(view, R.id.next_button_second, "field 'nextButtonSecond'", Button.class);
        nextButtonSecondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_button, "field 'commitButton' and method 'handleClick'");
        target.commitButton = Utils.castView(view, R.id.commit_button, "field 'commitButton'", Button.class);
        commitButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        target.mFirstSetCodeEt = Utils.findRequiredViewAsType(source, R.id.first_set_code_et, "field 'mFirstSetCodeEt'", VerificationCodeView.class);
        target.mSecondSetCodeEt = Utils.findRequiredViewAsType(source, R.id.second_set_code_et, "field 'mSecondSetCodeEt'", VerificationCodeView.class);
        target.mInputCodeEt = Utils.findRequiredViewAsType(source, R.id.input_code_et, "field 'mInputCodeEt'", VerificationCodeView.class);
        target.forgetPasswordEt = Utils.findRequiredViewAsType(source, R.id.forget_password_et, "field 'forgetPasswordEt'", VerificationCodeView.class);
        target.smsWithPhoneTv = Utils.findRequiredViewAsType(source, R.id.sms_with_phone_tv, "field 'smsWithPhoneTv'", TextView.class);
        // The SMS button is bound like the buttons above; handleClick routes it to startCountDown.
        view = Utils.findRequiredView(source, R.id.get_message_bt, "field 'mGetMessageBt' and method 'handleClick'");
        target.mGetMessageBt = Utils.castView(view, R.id.get_message_bt, "field 'mGetMessageBt'", Button.class);
        getMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
        // emptyLayout and emptyBt are only bound here; their retry click is set in the fragment's
        // initViews.
        target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
        target.emptyBt = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'emptyBt'", TextView.class);
        // forget_password has no field in the fragment, only the click listener, so unbind clears
        // nothing for it beyond the listener.
        view = Utils.findRequiredView(source, R.id.forget_password, "method 'handleClick'");
        forgetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.handleClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceAdminFragment target = this.target;
        // A second unbind throws, because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mTitleBar = null;
        target.firstSetPswLay = null;
        target.secondSetPswLay = null;
        target.inputPswLay = null;
        target.forgetPswLay = null;
        target.nextButtonFirst = null;
        target.nextButtonSecond = null;
        target.commitButton = null;
        target.mFirstSetCodeEt = null;
        target.mSecondSetCodeEt = null;
        target.mInputCodeEt = null;
        target.forgetPasswordEt = null;
        target.smsWithPhoneTv = null;
        target.mGetMessageBt = null;
        target.emptyLayout = null;
        target.emptyBt = null;
        // Removing the listeners stops the bound views from calling handleClick on a fragment
        // whose fields are now null.
        nextButtonFirstView.setOnClickListener(null);
        nextButtonFirstView = null;
        nextButtonSecondView.setOnClickListener(null);
        nextButtonSecondView = null;
        commitButtonView.setOnClickListener(null);
        commitButtonView = null;
        getMessageView.setOnClickListener(null);
        getMessageView = null;
        forgetPasswordView.setOnClickListener(null);
        forgetPasswordView = null;
    }
}
