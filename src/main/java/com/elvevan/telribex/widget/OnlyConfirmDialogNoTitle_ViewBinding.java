/*
 * Binds the untitled dialog's message text and confirm button from an inflated layout, and routes
 * confirm clicks to the dialog's handleClick. unbind clears both fields and the listener, and it
 * throws if called a second time.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class OnlyConfirmDialogNoTitle_ViewBinding implements Unbinder {
    public OnlyConfirmDialogNoTitle target;

    /**
     * Kept only so unbind can detach the listener.
     */
    public View confirmButtonView;

    @UiThread
    public OnlyConfirmDialogNoTitle_ViewBinding(OnlyConfirmDialogNoTitle target, View source) {
        this.target = target;

        target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
        View view;
        // If the view is missing or is not a Button, these calls throw with the quoted names.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'handleClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        confirmButtonView = view;
        // Debounced: rapid repeat clicks are dropped before reaching handleClick.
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
        OnlyConfirmDialogNoTitle target = this.target;
        // A null target means unbind already ran.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTxtMessage = null;
        target.mBtnConfirm = null;

        confirmButtonView.setOnClickListener(null);
        confirmButtonView = null;
    }
}
