/*
 * Shows a centered dialog 85% of the screen wide, with a title, a message and cancel and confirm
 * buttons. UpdateDialog_ViewBinding fills the view fields and sends both buttons' clicks to
 * handleClick. bindContent copies the caller-set public fields into those views, so the fields
 * must be set before it runs. Cancel notifies the listener and always dismisses. Confirm dismisses
 * unless the listener returns true, and onStop restores the confirm button for the next showing.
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

/**
 * Dialog with a title, a message and cancel/confirm buttons. Callers set the public fields, and
 * bindContent copies them into the bound views. A null field keeps the layout's text.
 */
public class UpdateDialog extends BaseDialog {

    public TextView mTxtTitle;
    public TextView mTxtMessage;
    public Button mBtnCancel;
    public Button mBtnConfirm;
    public String title;
    public String message;
    public SpannableString[] messages;
    public int messageCount;
    public boolean cancelable = true;
    public String cancelText;
    public String confirmText;
    public int confirmTextStyle;


    public UpdateDialog(Context context) {
        super(context);
    }

    //----------------------重写BaseDialog的相关方法----------------------//

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The width is a fixed fraction of the display width, so a 1080 px wide screen gives a 918
        // px dialog. Height is left as the layout decides.
        attributes.width = (int) (metrics.widthPixels * 0.85f);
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
        // This runs after the plain message, so a non-null array replaces it. The view starts with
        // entry 0 and appends entries 1 up to messageCount - 1, so messageCount decides how many
        // spans appear and later entries are ignored.
        if (messages != null) {
            mTxtMessage.setText(messages[0]);
            for (int i = 1; i < messageCount; i++) {
                mTxtMessage.append(messages[i]);
            }
            // Without LinkMovementMethod, clickable spans in the message would not react to taps.
            // The transparent highlight hides the tap highlight on the tapped span.
            mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtMessage.setHighlightColor(Color.TRANSPARENT);
        }
        if (cancelText != null) {
            mBtnCancel.setText(cancelText);
        }
        if (confirmText != null) {
            mBtnConfirm.setText(confirmText);
        }
        // Zero means no style was chosen. On API 23 and later the one-argument overload is used,
        // and on older versions the overload that takes a Context.
        if (confirmTextStyle != 0) {
            Context context = getContext();
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= Build.VERSION_CODES.M) {
                mBtnConfirm.setTextAppearance(confirmTextStyle);
            } else {
                mBtnConfirm.setTextAppearance(context, confirmTextStyle);
            }
        }
        // cancelable only disables the cancel button here; nothing in this class changes the
        // dialog's own cancel behaviour.
        if (!cancelable) {
            mBtnCancel.setEnabled(false);
        }
    }

    /**
     * Both buttons' listeners from the binding call this. The codes 2 and 3 tell the listener
     * which button was pressed, and clicks from any other view id are ignored.
     */
    public void handleClick(View view) {
        if (view.getId() == R.id.cancel) {
            if (clickListener != null) {
                clickListener.onButtonClick(this, mBtnCancel, 2);
            }
            dismiss();
        } else if (view.getId() == R.id.confirm) {
            if (clickListener != null) {
                // 监听器返回true时保持对话框显示
                if (!clickListener.onButtonClick(this, mBtnConfirm, 3)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 2131493017;
    }

    @Override
    public void onStop() {
        super.onStop();
        // A listener that keeps the dialog open may have disabled or relabelled the confirm
        // button. Resetting it on stop means the next showing starts enabled, with the button's
        // default text resource.
        mBtnConfirm.setEnabled(true);
        mBtnConfirm.setText(2131689696);
    }

    @Override
    public void setTitle(int resId) {
        // Stores the title so bindContent can apply it later if the views are not bound yet.
        title = getContext().getString(resId);
        if (title != null && mTxtTitle != null) {
            mTxtTitle.setText(title);
        }
    }
}
