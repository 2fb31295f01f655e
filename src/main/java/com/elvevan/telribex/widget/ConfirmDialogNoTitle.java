/*
 * Shows a message-only confirmation dialog centered at 89% of the display width and 23.4% of its
 * height. bindContent reads the public fields after ConfirmDialogNoTitle_ViewBinding has bound the
 * views. It applies message or spans, button labels, optional text colors and an optional confirm
 * style. Titles are ignored. Cancel always closes the dialog, while confirm closes it unless
 * BaseDialog's click listener returns true.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.elvevan.telribex.R;

import app.config.ui.dialog.BaseDialog;

public class ConfirmDialogNoTitle extends BaseDialog {

    public String message;
    public SpannableString[] messageSpans;
    public int spanCount;
    public String cancelText;
    public String confirmText;

    public int confirmStyle;

    /**
     * ARGB color ints where 0 means keep the layout's color, so fully transparent 0x00000000
     * cannot be chosen.
     */
    public int cancelColor;
    public int confirmColor;
    public int messageColor;
    public TextView mTxtMessage;
    public Button mBtnCancel;
    public Button mBtnConfirm;

    public ConfirmDialogNoTitle(Context context) {
        super(context);
    }


    /**
     * Ignored because this dialog has no title view.
     */
    @Override
    public void setTitle(int titleTextId) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm_notitle;
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams linp = window.getAttributes();

        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 1080 by 2340 display gives 961 by 547 pixels, the fractions being cut off
        // by the int cast.
        linp.width = (int) (metrics.widthPixels*0.89);
        linp.height = (int) (metrics.heightPixels*0.234);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void bindContent() {
        if (message != null) {
            mTxtMessage.setText(message);
        }
        // Spans, applied after, replace the message text. The array needs at least one entry and at
        // least spanCount entries.
        if (messageSpans != null) {
            mTxtMessage.setText(messageSpans[0]);
            for (int i = 1; i < spanCount; ++i) {
                mTxtMessage.append(messageSpans[i]);
            }
            mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtMessage.setHighlightColor(Color.TRANSPARENT);

        }
        if (cancelText != null) {
            mBtnCancel.setText(cancelText);
        }
        if (confirmText != null) {
            mBtnConfirm.setText(confirmText);
        }
        // Colors are applied after the texts; any nonzero value overrides the layout.
        if (cancelColor != 0){
            mBtnCancel.setTextColor(cancelColor);
        }
        if (confirmColor != 0){
            mBtnConfirm.setTextColor(confirmColor);
        }
        if (messageColor != 0){
            mTxtMessage.setTextColor(messageColor);
        }
        // The one-argument setTextAppearance needs API 23 (M); older releases use the Context
        // overload.
        if (confirmStyle != 0) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mBtnConfirm.setTextAppearance(getContext(), confirmStyle);
            } else {
                mBtnConfirm.setTextAppearance(confirmStyle);
            }
        }
    }

    /**
     * Listener codes are 2 for cancel and 3 for confirm. The result of cancel is ignored and the
     * dialog closes. For confirm, true keeps it open and false or no listener closes it.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            if (clickListener!=null) {
                clickListener.onButtonClick(this, mBtnCancel, 2);
            }
            dismiss();
        } else if (view.getId()==R.id.btn_confirm) {
            if (clickListener!=null) {
                if ( !clickListener.onButtonClick(this, mBtnConfirm, 3)){
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }


}
