/*
 * Ties DeviceAdminDialog to its inflated layout. The constructor finds the cancel button, the code
 * view and the confirm button in source, and stores the first two in the dialog's fields. Clicks
 * on both buttons go to handleClick through debouncing listeners. unbind undoes this once,
 * clearing the dialog's fields and detaching the listeners.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.elvevan.telribex.R;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DeviceAdminDialog_ViewBinding implements Unbinder {
    public DeviceAdminDialog target;

    public View btnCancelView;
    public View btnSureView;

    @UiThread
    public DeviceAdminDialog_ViewBinding(final DeviceAdminDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.dialog_btn_cancel, "field 'mBtnCancel' and method 'handleClick'");
        target.mBtnCancel = Utils.castView(view, R.id.dialog_btn_cancel, "field 'mBtnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        target.mMessageCodeEt = Utils.findRequiredViewAsType(source, R.id.messageCode_et, "field 'mMessageCodeEt'", VerificationCodeView.class);
        view = Utils.findRequiredView(source, R.id.dialog_btn_sure, "method 'handleClick'");
        btnSureView = view;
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
        DeviceAdminDialog target = this.target;
        // target is nulled right after this check, so a second unbind call throws here instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBtnCancel = null;
        target.mMessageCodeEt = null;

        // Removing the listeners drops the references from the views back to the dialog.
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        btnSureView.setOnClickListener(null);
        btnSureView = null;
    }
}
