/*
 * Shows a two-button confirmation dialog, centered at 90% of the screen width, that reports cancel
 * or confirm to BaseDialog's click listener. Text comes from the public fields or from the
 * resource setters. bindContent copies non-null fields into the views bound by
 * ConfirmDialog_ViewBinding, and the setters also update a view right away once it is bound.
 * Cancel always closes the dialog; confirm closes it unless the listener returns true.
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

public class ConfirmDialog extends BaseDialog {

    public String title;
    public String message;
    /**
     * Shown joined in order in place of message. spanCount sets how many entries, from index 0,
     * are used.
     */
    public SpannableString[] messageSpans;
    public int spanCount;
    public String cancelText;
    public String confirmText;

    /**
     * Style resource for the confirm button; 0 keeps the layout's style.
     */
    public int confirmStyle;

    public TextView mTxtTitle;
    public TextView mTxtMessage;
    public Button mBtnCancel;
    public Button mBtnConfirm;

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams linp = window.getAttributes();

        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // For example, a 720-pixel-wide display gives 648 pixels.
        linp.width = (int) (metrics.widthPixels*0.9f);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void bindContent() {
        if (title != null) {
            mTxtTitle.setText(title);
        }
        if (message != null) {
            mTxtMessage.setText(message);
        }
        // Applied after message, so the spans replace it. messageSpans must hold at least one
        // entry and at least spanCount entries.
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
        if (confirmStyle != 0) {
            // API levels below 23 (M) lack the one-argument setTextAppearance.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                mBtnConfirm.setTextAppearance(getContext(), confirmStyle);
            } else {
                mBtnConfirm.setTextAppearance(confirmStyle);
            }
        }
    }

    /**
     * Listener codes are 2 for cancel and 3 for confirm. The return value for cancel is ignored.
     * For confirm, true keeps the dialog open and false closes it, and with no listener it closes.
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

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int resourceID) {
        // These setters store the text so bindContent applies it when the views are not bound yet,
        // and update the view at once when they are.
        title = getContext().getString(resourceID);
        if (title != null && mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }

    /**
     * 设置内容
     */
    public void setMessage(int resourceID) {
        // A message set here is still replaced by messageSpans in bindContent.
        message = getContext().getString(resourceID);
        if (message != null && mTxtMessage != null) {
            mTxtMessage.setText(message);
        }
    }

    /**
     * 设置取消名称
     */
    public void setCancelText(int resourceID) {
        // An unknown resource id makes getString throw Resources.NotFoundException before the
        // field changes.
        cancelText = getContext().getString(resourceID);
        if (cancelText != null && mBtnCancel != null) {
            mBtnCancel.setText(cancelText);
        }
    }

    /**
     * 设置确认名称
     */
    public void setConfirmText(int resourceID) {
        confirmText = getContext().getString(resourceID);
        if (confirmText != null && mBtnConfirm != null) {
            mBtnConfirm.setText(confirmText);
        }
    }


}
