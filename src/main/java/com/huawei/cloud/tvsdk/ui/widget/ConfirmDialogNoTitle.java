/*
 * A confirm dialog without a title whose text, button labels, colors and confirm-button appearance
 * can be set before or after its layout is built. Most setters store the value and apply it at
 * once if the views exist, while init applies everything stored; the two color setters only store,
 * so they take effect only through init. Cancel reports code 2 to the dialog click listener and
 * always dismisses; confirm reports code 3 and dismisses unless the listener returns true, and a
 * custom confirm listener replaces that handling entirely. Both setTitle overloads ignore their
 * input.
 */
package com.huawei.cloud.tvsdk.ui.widget;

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

import com.huawei.cloud.tvsdk.R;

public class ConfirmDialogNoTitle extends CustomDialog {
    public Button mBtnCancel;

    public Button mBtnConfirm;

    public String mCancelButtonText;

    /**
     * 0 means unset, so init keeps the layout's own color; a fully transparent color value of 0
     * therefore cannot be chosen.
     */
    public int mCancelButtonTextColor;

    public String mConfirmButtonText;

    /**
     * Style resource for the confirm button; 0 means none.
     */
    public int mConfirmButtonTextAppearance;

    public int mConfirmButtonTextColor;

    /**
     * Read only by handleClick during init, so setting it after the layout is built does not
     * change the button.
     */
    public View.OnClickListener mConfirmClickListener;

    public boolean mIsShowCloseButton;

    public String mMessage;

    /**
     * Span pieces shown in order: mStr[0] first, then mStr[1] to mStr[mindex - 1]. Example: mindex
     * 3 → mStr[0] + mStr[1] + mStr[2]; mindex 0 or 1 → only mStr[0]. The array needs at least one
     * element and at least mindex elements.
     */
    public SpannableString[] mStr;

    public String mTitle;

    public TextView mTxtMessage;

    public int mindex;

    public boolean isSingleBtn = false;

    public boolean isCancelable = true;

    /**
     * 默认构造方法
     *
     * @param context 上下文
     */
    public ConfirmDialogNoTitle(Context context) {
        super(context);
    }

    /**
     * TextView.setTextAppearance(int) requires API 23; older versions use the context overload.
     */
    public static void setTextAppearance(Context context, TextView textView, int textAppearance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(textAppearance);
        } else {
            textView.setTextAppearance(context, textAppearance);
        }
    }

    @Override
    public int getLayoutResID() {
        return R.layout.ct_dialog_confirm_no_title;

    }

    @Override
    public void init() {
        // Views are found before handleClick, which registers listeners on both buttons.
        mTxtMessage = findViewById(R.id.txt_message);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnConfirm = findViewById(R.id.btn_confirm);
        handleClick();

        if (mMessage != null) {
            mTxtMessage.setText(mMessage);
        }

        // Applied after mMessage, so span text replaces plain text when both are set.
        if (mStr != null) {
            mTxtMessage.setText(mStr[0]);
            for (int i = 1; i < mindex; i++) {
                mTxtMessage.append(mStr[i]);
            }

            // LinkMovementMethod makes ClickableSpans respond to taps, and the transparent
            // highlight hides the selection tint on tap.
            mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtMessage.setHighlightColor(Color.TRANSPARENT);
        }

        if (mCancelButtonText != null) {
            mBtnCancel.setText(mCancelButtonText);
        }

        if (mConfirmButtonText != null) {
            mBtnConfirm.setText(mConfirmButtonText);
        }

        if (mCancelButtonTextColor != 0) {
            mBtnCancel.setTextColor(mCancelButtonTextColor);
        }

        if (mConfirmButtonTextColor != 0) {
            mBtnConfirm.setTextColor(mConfirmButtonTextColor);
        }

        if (mConfirmButtonTextAppearance != 0) {
            setTextAppearance(getContext(), mBtnConfirm, mConfirmButtonTextAppearance);
        }
        mBtnCancel.setVisibility(isSingleBtn ? View.GONE : View.VISIBLE);
        // Controls whether back or an outside touch can close the dialog; isCancelable defaults to
        // true.
        setCancelable(isCancelable);
    }

    /**
     * 设置取消事件
     *
     * @param isCancelable 取消事件
     */
    public void isCancelable(boolean isCancelable) {
        this.isCancelable = isCancelable;
    }

    /**
     * 单个、双个按钮
     *
     * @param isSingleBtn false:双个  true：单个
     */
    public void isSingleButton(boolean isSingleBtn) {
        // Applies immediately if the views exist; otherwise init applies it.
        this.isSingleBtn = isSingleBtn;
        if (mBtnCancel != null) {
            mBtnCancel.setVisibility(this.isSingleBtn ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * 设置多语言
     *
     * @param resId 多语言ID
     */
    public void setCancelButtonText(int resId) {
        mCancelButtonText = getContext().getString(resId);
        if (mCancelButtonText != null && mBtnCancel != null) {
            mBtnCancel.setText(mCancelButtonText);
        }
    }

    /**
     * Only stored; init passes it to setTextColor as a color value, so calling this after init
     * changes nothing on screen.
     */
    public void setCancelButtonTextColor(int resId) {
        mCancelButtonTextColor = resId;
    }

    /**
     * 设置多语言
     *
     * @param resId 多语言ID
     */
    public void setConfirmButtonText(int resId) {
        mConfirmButtonText = getContext().getString(resId);
        if (mConfirmButtonText != null && mBtnConfirm != null) {
            mBtnConfirm.setText(mConfirmButtonText);
        }
    }

    public void setConfirmButtonTextAppearance(int textAppearance) {
        mConfirmButtonTextAppearance = textAppearance;
        if (mConfirmButtonTextAppearance != 0 && mBtnConfirm != null) {
            setTextAppearance(getContext(), mBtnConfirm, mConfirmButtonTextAppearance);
        }
    }

    public void setConfirmButtonTextColor(int resId) {
        mConfirmButtonTextColor = resId;
    }

    public void setConfirmClickListener(View.OnClickListener listener) {
        mConfirmClickListener = listener;
    }

    /**
     * 设置多语言
     *
     * @param resId 多语言ID
     */
    public void setMessage(int resId) {
        mMessage = getContext().getString(resId);
        if (mMessage != null && mTxtMessage != null) {
            mTxtMessage.setText(mMessage);
        }
    }

    @Override
    public void setSizeAndGravity(Window dialogWindow) {
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay().getMetrics(d);
        // Example: width 1920 × 0.89 = 1708.8 → 1708; height 1080 × 0.234 = 252.72 → 252,
        // truncated by the int cast.
        lp.width = (int) (d.widthPixels * 0.89); // 宽度
        lp.height = (int) (d.heightPixels * 0.234); // 高度
        dialogWindow.setGravity(Gravity.CENTER);
    }

    /**
     * Same rendering as in init, applied immediately when the message view already exists;
     * otherwise init renders it.
     */
    public void setSpanMessage(SpannableString[] str, int index) {
        mStr = str;
        mindex = index;
        if (mTxtMessage != null) {
            mTxtMessage.setText(mStr[0]);
            for (int i = 1; i < mindex; i++) {
                mTxtMessage.append(mStr[i]);
            }
            mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtMessage.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Overridden to do nothing, since this layout has no title.
     */
    @Override
    public void setTitle(int resId) {
    }

    public void setTitle(String title) {
    }

    public void handleClick() {
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOnDialogClickListener() != null) {
                    // Cancel reports code 2; the listener's return value is ignored and the dialog
                    // always closes.
                    getOnDialogClickListener().onDialogClick(ConfirmDialogNoTitle.this, mBtnCancel, 2);
                }
                dismiss();
            }
        });

        if (mConfirmClickListener == null) {
            mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnDialogClickListener() != null) {
                        // Confirm reports code 3; a true return keeps the dialog open, false or no
                        // listener closes it.
                        if (!getOnDialogClickListener().onDialogClick(ConfirmDialogNoTitle.this, mBtnConfirm,
                                3)) {
                            dismiss();
                        }
                    } else {
                        dismiss();
                    }
                }
            });
        } else {
            // With a custom listener the dialog click listener is not called and the dialog is not
            // closed automatically.
            mBtnConfirm.setOnClickListener(mConfirmClickListener);
        }
    }

    /**
     * 设置取消按钮名称
     *
     * @param resId 按钮名称
     */
    public void setCancelButtonText(String resId) {
        // A null value is stored and skipped, and so is a non-null one before the views exist;
        // init then applies it.
        mCancelButtonText = resId;
        if (mCancelButtonText != null && mBtnCancel != null) {
            mBtnCancel.setText(mCancelButtonText);
        }
    }

    /**
     * 设置确认按钮名称
     *
     * @param resId 按钮名称
     */
    public void setConfirmButtonText(String resId) {
        mConfirmButtonText = resId;
        if (mConfirmButtonText != null && mBtnConfirm != null) {
            mBtnConfirm.setText(mConfirmButtonText);
        }
    }

    /**
     * 设置消息内容
     */
    public void setMessage(String message) {
        mMessage = message;
        if (mMessage != null && mTxtMessage != null) {
            mTxtMessage.setText(mMessage);
        }
    }
}
