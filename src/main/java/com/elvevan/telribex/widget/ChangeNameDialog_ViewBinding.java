/*
 * Wires a ChangeNameDialog to its inflated layout under ButterKnife's Unbinder contract. The
 * constructor looks up each view by id and stores it in the dialog's fields. It attaches click
 * listeners to the cancel, confirm and clear buttons that all call handleClick. unbind reverses
 * this and may run only once per binding.
 */
package com.elvevan.telribex.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.elvevan.telribex.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChangeNameDialog_ViewBinding implements Unbinder {
    public ChangeNameDialog target;

    public View viewCancel;
    public View viewConfirm;
    public View viewClear;

    @UiThread
    public ChangeNameDialog_ViewBinding(final ChangeNameDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout mismatch fails here instead of later in bindContent.
        target.mTxtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTxtTitle'", TextView.class);
        target.mTxtMessage = Utils.findRequiredViewAsType(source, R.id.txt_message, "field 'mTxtMessage'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'handleClick'");
        target.mBtnCancel = Utils.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
        viewCancel = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one quick double tap does not
        // run handleClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'handleClick'");
        target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.handleClick(v);
            }
        });
        target.mEdChangeName = Utils.findRequiredViewAsType(source, R.id.ed_change_name, "field 'mEdChangeName'", EditText.class);
        // The clear button has no field in the dialog. Only its view is kept, in viewClear, so
        // that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btnClear, "method 'handleClick'");
        viewClear = view;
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
        ChangeNameDialog target = this.target;
        // target is nulled right after this check, so a second unbind call always lands here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtTitle = null;
        target.mTxtMessage = null;
        target.mBtnCancel = null;
        target.mBtnConfirm = null;
        target.mEdChangeName = null;

        // Removing the listeners drops the anonymous classes' references to the dialog along with
        // the view fields.
        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
    }
}
