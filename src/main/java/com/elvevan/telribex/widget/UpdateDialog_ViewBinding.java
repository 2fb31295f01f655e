/*
 * Connects an UpdateDialog to its inflated layout by looking up the title, message and two button
 * views by id and storing them in the dialog's public fields. Both buttons get debouncing click
 * listeners that forward to the dialog's handleClick. The constructor must run before bindContent
 * reads those fields. unbind clears the fields and listeners, and a second call throws.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.elvevan.telribex.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UpdateDialog_ViewBinding implements Unbinder {

    public UpdateDialog target;
    public View cancelView;
    public View confirmView;

    /**
     * 接收Dialog对象和该对象的View
     * 在这里进行绑定
     */
    @UiThread
    public UpdateDialog_ViewBinding(final UpdateDialog target, View source) {
        this.target = target;

        // The findRequired helpers throw with the given description when the id is missing or the
        // view has the wrong type, so a layout without these ids fails at binding time.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, com.elvevan.telribex.R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.content, "field 'mTxtMessage'", TextView.class);
        View cancel = Utils.findRequiredView(source, com.elvevan.telribex.R.id.cancel, "field 'mBtnCancel' and method 'handleClick'");
        target.mBtnCancel = Utils.castView(cancel, com.elvevan.telribex.R.id.cancel, "field 'mBtnCancel'", Button.class);
        // The view is kept here because unbind nulls the dialog's fields but still has to detach
        // this listener.
        cancelView = cancel;
        // DebouncingOnClickListener suppresses a rapid second click, so one tap cannot run
        // handleClick twice and dismiss or notify again.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        View confirm = Utils.findRequiredView(source, com.elvevan.telribex.R.id.confirm, "field 'mBtnConfirm' and method 'handleClick'");
        target.mBtnConfirm = Utils.castView(confirm, com.elvevan.telribex.R.id.confirm, "field 'mBtnConfirm'", Button.class);
        confirmView = confirm;
        confirm.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first so that any later unbind call hits the null check and
            // throws.
            this.target = null;
            target.mTxtTitle = null;
            target.mTxtMessage = null;
            target.mBtnCancel = null;
            target.mBtnConfirm = null;
            cancelView.setOnClickListener(null);
            this.cancelView = null;
            confirmView.setOnClickListener(null);
            this.confirmView = null;
        }
    }
}
