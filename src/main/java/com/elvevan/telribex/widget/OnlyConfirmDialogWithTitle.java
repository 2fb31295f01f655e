/*
 * A single-button dialog with a title and a message, where the message can be built from clickable
 * spans. Callers set the fields or use setTitle and setMessage, and bindContent copies each set
 * value into the views filled by the matching ViewBinding class. Both setters store the string
 * first, so values given before binding are still shown. handleClick reports the confirm button to
 * the inherited listener and dismisses unless the listener returns true.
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

import app.config.ui.dialog.BaseDialog;

import com.elvevan.telribex.R;

//定制化单按钮弹框,标题栏
public class OnlyConfirmDialogWithTitle extends BaseDialog {

    public String message;
    public String title;

    public String confirmText;

    public int confirmTextAppearance;
    /**
     * 0 leaves the layout's color, so a fully transparent color cannot be set this way.
     */
    public int confirmTextColor;
    /**
     * 带超链接的消息内容
     */
    public SpannableString[] messageSpans;
    public int spanCount;

    public OnlyConfirmDialogWithTitle(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.only_confirm_dialog_with_title;
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // 89% of the display width; for example, 1080 px gives 961. The height is left to the
        // window.
        layoutParams.width = (int) (dm.widthPixels * 0.89d);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void bindContent() {
        if (message != null) {
            mTxtMessage.setText(message);
        }
        if (title != null) {
            mTvTitle.setText(title);
        }
        // Spans override message. They need at least one element, and spanCount must not
        // exceed the array length.
        if (messageSpans != null) {//优先处理超链接
            mTxtMessage.setText(messageSpans[0]);
            for (int k = 1; k < spanCount; k++) {
                mTxtMessage.append(messageSpans[k]);
            }
            mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtMessage.setHighlightColor(Color.TRANSPARENT);//设置点击后的文字颜色
        }

        if (confirmText != null) {
            mBtnConfirm.setText(confirmText);
        }

        // The color is applied before the text appearance, so an appearance that declares its own
        // color overrides it.
        if (confirmTextColor != 0) {
                mBtnConfirm.setTextColor(confirmTextColor);
        }

        if (confirmTextAppearance != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mBtnConfirm.setTextAppearance(confirmTextAppearance);
            } else {
                mBtnConfirm.setTextAppearance(getContext(), confirmTextAppearance);
            }
        }
    }

    @Override
    public void setTitle(int titleId) {
        // Stores the string for bindContent. When the view is already bound, it is updated from
        // the resource id directly.
        title = getContext().getString(titleId);
        if (mTvTitle != null) {
            mTvTitle.setText(titleId);
        }
    }

    public void setMessage(int messageId) {
        // Before binding, only the field is set; bindContent later copies it into the view.
        this.message = getContext().getString(messageId);
        if (message != null && mTxtMessage != null) {
            mTxtMessage.setText(message);
        }
    }

    public void handleClick(View v) {
        // Confirm reports code 3. A listener returning true keeps the dialog open, while false or
        // no listener dismisses it.
        if (v.getId() == R.id.btn_confirm) {
            if (clickListener != null) {
                if (!clickListener.onButtonClick(OnlyConfirmDialogWithTitle.this, mBtnConfirm,
                        3)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * Filled by OnlyConfirmDialogWithTitle_ViewBinding and cleared by its unbind.
     */
    public TextView mTxtMessage;
    public Button mBtnConfirm;
    public TextView mTvTitle;
}
