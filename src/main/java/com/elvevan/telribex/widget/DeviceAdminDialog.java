/*
 * Dialog that takes a code entered in a VerificationCodeView and passes it to the clickListener
 * inherited from BaseDialog. bindContent sends a finished entry with code 3 when
 * StringUtils.isFourDigits accepts it, and handleClick sends code 2 for cancel and then dismisses.
 * mBtnCancel and mMessageCodeEt stay null until DeviceAdminDialog_ViewBinding assigns them, so
 * both methods depend on that binding having run. configureWindow sets the window width, and
 * focusAndShowInput brings up the soft keyboard.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import com.elvevan.telribex.R;

import app.config.ui.dialog.BaseDialog;
import app.di.base.StringUtils;

public class DeviceAdminDialog extends BaseDialog {


    public Button mBtnCancel;
    public VerificationCodeView mMessageCodeEt;

    public DeviceAdminDialog(Context context) {
        super(context);
    }

    @Override
    public void bindContent() {
        mMessageCodeEt.setOnTextFinishListener(new VerificationCodeView.OnTextFinishListener() {
            @Override
            public void onFinish(CharSequence text) {
                // The text is trimmed before the check, and when the check fails nothing is sent,
                // so the listener only sees entries that passed it.
                boolean check = StringUtils.isFourDigits(text.toString().trim());
                if (check) {
                    if (clickListener != null) {
                        // The value sent is re-read from getContent() and trimmed again rather
                        // than taken from the callback's text.
                        clickListener.onButtonClick(DeviceAdminDialog.this, mMessageCodeEt,3,mMessageCodeEt.getContent().trim());
                    }
                }
            }

            @Override
            public void onTextChange(CharSequence text) {
                StringUtils.isFourDigits(text.toString().trim());
            }
        });

    }



    @Override
    public int getLayoutId() {
        return R.layout.dialog_device_admin_active_layout;
    }


    public void focusAndShowInput() {
        // With no inner EditText, the method returns without changing focus or asking for the
        // keyboard.
        if (mMessageCodeEt.getEditText() == null)
            return;
        mMessageCodeEt.getEditText().setFocusable(true);
        mMessageCodeEt.getEditText().setFocusableInTouchMode(true);
        mMessageCodeEt.getEditText().requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            mMessageCodeEt.getEditText().requestFocus();
            imm.showSoftInput(mMessageCodeEt.getEditText(), 0);
        }
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics outMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);

        // The width is 90% of the display width, so 1080 px becomes (int) 972.0 = 972; the height
        // keeps its existing attribute.
        params.width = (int) (outMetrics.widthPixels * 0.9f);
        window.setGravity(Gravity.CENTER);


    }

    public void handleClick(View view) {
        int id = view.getId();
        if (id == R.id.dialog_btn_cancel) {
            if (clickListener != null) {
                // The listener is told before dismiss(), and the dialog closes even when no
                // listener is set.
                clickListener.onButtonClick(this, mBtnCancel, 2);
            }
            dismiss();
        } else if (id == R.id.dialog_btn_sure) {

        }
    }

}
