package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;

import g.c.b;
import g.c.c;

/**
 * Binds the dialog's views and routes clicks on all three buttons to handleClick, which tells them
 * apart by view id.
 */
public class ChangeNameDialog_ViewBinding implements Unbinder {
    public ChangeNameDialog target;

    public View viewCancel;
    public View viewConfirm;
    public View viewClear;

    @UiThread
    public ChangeNameDialog_ViewBinding(final ChangeNameDialog target, View source) {
        this.target = target;

        View view;
        target.mTxtTitle = c.b(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtMessage = c.b(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
        view = c.a(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'handleClick'");
        target.mBtnCancel = c.a(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.handleClick(v);
            }
        });
        view = c.a(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'handleClick'");
        target.mBtnConfirm = c.a(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.handleClick(v);
            }
        });
        target.mEdChangeName = c.b(source, R.id.ed_change_name, "field 'mEdChangeName'", EditText.class);
        // btnClear has no field; its view is kept only so unbind can detach its listener.
        view = c.a(source, R.id.btnClear, "method 'handleClick'");
        viewClear = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.handleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Nulling target first makes a second unbind throw instead of repeating the cleanup.
        ChangeNameDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtMessage = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mEdChangeName = null;

        // Detaching listeners stops later clicks from reaching the dialog.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
