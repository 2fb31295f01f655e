/*
 * A single-button dialog with no title, showing a message that can be built from clickable spans.
 * Callers set the public fields, and bindContent copies each set value into the views filled by
 * the matching ViewBinding class. handleClick reports the confirm button to the inherited listener
 * and dismisses unless the listener returns true.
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

//定制化单按钮弹框
public class OnlyConfirmDialogNoTitle extends BaseDialog {

    public String message;
    /**
     * 带超链接的消息内容
     */
    public SpannableString[] messageSpans;
    public int spanCount;

    public String confirmText;

    public int confirmTextAppearance;

    /**
     * 0 leaves the layout's color, so a fully transparent color cannot be set this way.
     */
    public int confirmTextColor;

    public OnlyConfirmDialogNoTitle(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.only_confirm_dialog_no_title;
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();

        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // On a 1080 x 1920 display this gives 961 x 449 px: 0.89 and 0.234 of each side, cut to
        // int.
        layoutParams.width = (int) (dm.widthPixels * 0.89d);
        layoutParams.height = (int) (dm.heightPixels * 0.234d);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void bindContent() {
        if (message != null) {
            mTxtMessage.setText(message);
        }
        // Spans replace message. The array must hold at least one element, and spanCount must
        // not exceed its length.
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

    /**
     * Titles are ignored, because this dialog binds no title view.
     */
    @Override
    public void setTitle(int titleId) {

    }

    public void handleClick(View v) {
        // Confirm reports code 3. A listener returning true keeps the dialog open, while false or
        // no listener dismisses it.
        if (v.getId() == R.id.btn_confirm) {
            if (clickListener != null) {
                if (!clickListener.onButtonClick(OnlyConfirmDialogNoTitle.this, mBtnConfirm,
                        3)) {
                    dismiss();
                }
            } else {
                dismiss();
            }
        }
    }

    /**
     * Filled by OnlyConfirmDialogNoTitle_ViewBinding and cleared by its unbind.
     */
    public TextView mTxtMessage;
    public Button mBtnConfirm;
}
