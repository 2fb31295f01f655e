/*
 * Connects LoginFragment to its inflated layout. The constructor stores both container layouts
 * into the fragment's fields and routes clicks on six views to handleClick through debouncing
 * listeners. It keeps each clicked view so that unbind can remove its listener and clear the
 * fragment fields. unbind may be called once per binding; a second call throws.
 */
package com.elvevan.telribex.ui.login;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvevan.telribex.R;

public class LoginFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public LoginFragment target;

    /**
     * These six views are kept only so unbind can remove the click listeners set on them.
     */
    public View viewLayoutPhone;
    public View viewLayoutMsg;
    public View viewLoginButton;
    public View viewBack;
    public View viewRightNow;
    public View viewLayoutPsw;

    @UiThread
    public LoginFragment_ViewBinding (final LoginFragment target, View source) {
        this.target = target;

        View view;
        // The layout lookup also checks the view type, and the quoted field name is used in the
        // error raised when the id is missing from source.
        target.login_layout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'login_layout'", RelativeLayout.class);
        target.login_auto_layout = Utils.findRequiredViewAsType(source, R.id.login_auto_layout, "field 'login_auto_layout'", RelativeLayout.class);
        // Views used only for clicks are looked up without a type check, and the fragment keeps no
        // field for them.
        view = Utils.findRequiredView(source, R.id.login_layout_phone, "method 'handleClick'");
        viewLayoutPhone = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run
        // handleClick twice, for example to start two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_layout_msg, "method 'handleClick'");
        viewLayoutMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_button, "method 'handleClick'");
        viewLoginButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_button_back, "method 'handleClick'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        // This button reaches the same handleClick branch that calls oneKeyLogin directly.
        view = Utils.findRequiredView(source, R.id.login_button_rightnow, "method 'handleClick'");
        viewRightNow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_layout_psw, "method 'handleClick'");
        viewLayoutPsw = view;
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
        LoginFragment target = this.target;
        if (target == null) {
            // A second unbind finds target already null and throws instead of clearing twice.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            // Clearing the fragment's layout fields drops its references to views of the destroyed
            // layout.
            target.login_layout = null;
            target.login_auto_layout = null;

            // Removing each listener breaks the link from the view to its anonymous listener,
            // which captures the fragment.
            viewLayoutPhone.setOnClickListener(null);
            viewLayoutPhone = null;
            viewLayoutMsg.setOnClickListener(null);
            viewLayoutMsg = null;
            viewLoginButton.setOnClickListener(null);
            viewLoginButton = null;
            viewBack.setOnClickListener(null);
            viewBack = null;
            viewRightNow.setOnClickListener(null);
            viewRightNow = null;
            viewLayoutPsw.setOnClickListener(null);
            viewLayoutPsw = null;
        }
    }
}
