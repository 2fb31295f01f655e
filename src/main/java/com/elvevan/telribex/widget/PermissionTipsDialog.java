/*
 * A full-width notice at the bottom of the screen with one acknowledge button. Back and outside
 * touches cannot close it. bindContent wires the button itself: a click reports code 3 to the
 * inherited listener and always dismisses, ignoring the listener's result.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import app.config.ui.dialog.BaseDialog;

import com.elvevan.telribex.R;

public class PermissionTipsDialog extends BaseDialog {

    public Button btnKnow;

    public PermissionTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.permission_tips_dialog;
    }

    @Override
    public void bindContent() {
        // Leaves the button as the only way to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        btnKnow.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onButtonClick(PermissionTipsDialog.this, btnKnow, 3);
            }
            dismiss();
        });
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Takes the full display width.
        layoutParams.width = dm.widthPixels;
        window.setGravity(Gravity.BOTTOM);
    }
}
