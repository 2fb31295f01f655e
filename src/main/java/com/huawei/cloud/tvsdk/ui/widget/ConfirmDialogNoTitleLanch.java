/*
 * A centered confirm dialog with a message and cancel and confirm buttons, and no title. Setters
 * store their value in a field and, once the views exist, also write it to the view. init() runs
 * from CustomDialog.onCreate after the layout is inflated and applies every stored field, so
 * values set before show() still reach the views. The color setters, isCancelable and
 * setConfirmClickListener only store their value, so they take effect only when called before
 * init() runs. A confirm click goes either to the explicit click listener or to the dialog
 * listener, whose return value decides whether the dialog closes.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.huawei.cloud.tvsdk.R;

public class ConfirmDialogNoTitleLanch extends CustomDialog {
    public TextView mTxtMessage;
    public Button   mBtnCancel;
    /**
     * Pieces of a spannable message, joined in order into the message view; mindex is how many
     * pieces are used and must not exceed the array length.
     */
    public SpannableString[] mStr;
    public int      mindex;

    public Button mBtnConfirm;
    public boolean mIsShowCloseButton;
    public String mTitle, mMessage, mCancelButtonText, mConfirmButtonText;
    /**
     * Passed straight to setTextColor as a color int; 0 means "not set", so a color value of
     * exactly 0 is never applied.
     */
    public int mCancelButtonTextColor;
    public int mConfirmButtonTextColor;
    /**
     * When true, the cancel button is GONE and only confirm remains.
     */
    public boolean isSingleBtn = false;
    /**
     * Defaults to false, so back and outside touches do not close the dialog unless
     * isCancelable(true) is called before init().
     */
    public boolean isCancelable = false;
    public int mConfirmButtonTextAppearance;
    /**
     * When set, it replaces the default confirm handler entirely: the dialog listener is not
     * called and the dialog does not dismiss itself.
     */
    public View.OnClickListener mConfirmClickListener;

    public ConfirmDialogNoTitleLanch(Context context) {
        super(context);
    }

    /**
     * TextView.setTextAppearance(int) needs API 23 or later; older versions use the context overload.
     */
    public static void setTextAppearance(Context context, TextView target, int resId) {
        // The one-argument overload was added in API 23; older devices need the deprecated context
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            target.setTextAppearance(resId);
        } else {
            target.setTextAppearance(context, resId);
        }
    }


    @Override
    public int getLayoutResID() {
        return R.layout.ct_dialog_confirm_no_title_lanch;
    }

    @Override
    public void init() {
        // Runs after setContentView in CustomDialog.onCreate, so these lookups find the inflated
        // layout's views.
        mTxtMessage = (TextView) findViewById(R.id.txt_message);
        mBtnCancel = (Button) findViewById(R.id.btn_cancel);
        mBtnConfirm = (Button) findViewById(R.id.btn_confirm);

        // Must follow the view lookups; it reads mConfirmClickListener now, so a listener set
        // after init() is never wired.
        handleClick();

        if (mMessage != null) {
            mTxtMessage.setText(mMessage);
        }
        // Applied after mMessage, so when both are set the spannable pieces replace the plain
        // message.
        if(mStr != null){
            mTxtMessage.setText((CharSequence) mStr[0]);
            for (int i = 1; i < mindex; i++) {
                mTxtMessage.append(mStr[i]);
            }
            // LinkMovementMethod lets ClickableSpans in the pieces receive taps; the transparent
            // highlight hides the pressed-link background.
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
            setTextAppearance(getContext(),mBtnConfirm,mConfirmButtonTextAppearance);
        }

        // Applied on every init() so a value set before creation takes effect.
        mBtnCancel.setVisibility(isSingleBtn ? View.GONE : View.VISIBLE);
        setCancelable(isCancelable);
    }

    public void handleClick() {

        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getOnDialogClickListener() != null) {
                    getOnDialogClickListener().onDialogClick(ConfirmDialogNoTitleLanch.this, mBtnCancel, OnDialogClickListener.TYPE_CANCEL);
                }
                // Cancel always dismisses; the listener's return value is ignored here.
                dismiss();

            }
        });
        if (mConfirmClickListener == null) {
            mBtnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getOnDialogClickListener() != null) {
                        boolean isInterceptClosing = getOnDialogClickListener().onDialogClick(ConfirmDialogNoTitleLanch.this, mBtnConfirm, OnDialogClickListener.TYPE_CONFIRM);
                        // Returning true from onDialogClick keeps the dialog open, for example
                        // while the caller validates something; false or no listener closes it.
                        if (!isInterceptClosing) {
                            dismiss();
                        }

                    } else {
                        dismiss();
                    }
                }
            });
        } else {
            mBtnConfirm.setOnClickListener(mConfirmClickListener);
        }
    }

    // This dialog has no title; title setters are ignored.
    @Override
    public void setTitle(int title) {
    }

    /**
     * Ignored like the int overload, since the layout has no title view.
     */
    public void setTitle(String title) {
    }

    public void setMessage(String message) {
        mMessage = message;
        if (mMessage != null && mTxtMessage != null) {
            mTxtMessage.setText(mMessage);
        }
    }

    public void setMessage(int messageId) {
        // getString throws Resources.NotFoundException for an unknown id.
        mMessage = getContext().getString(messageId);
        if (mMessage != null && mTxtMessage != null) {
            mTxtMessage.setText(mMessage);
        }
    }

    public void setCancelButtonText(String buttonText) {
        mCancelButtonText = buttonText;
        if (mCancelButtonText != null && mBtnCancel != null) {
            mBtnCancel.setText(mCancelButtonText);
        }
    }

    /**
     * Example: pieces {a, b, c} with index 3 give text a+b+c; with index 1 only a is shown. str[0]
     * is read even when index is 0, so the array must hold at least one piece if the view already
     * exists.
     */
    public void setSpanMessage(SpannableString[] str, int index) {
        mStr = str;
        mindex = index;
        if (mTxtMessage != null) {
            mTxtMessage.setText((CharSequence) str[0]);
            for (int i = 1; i < index; i++) {
                mTxtMessage.append(str[i]);
            }
            mTxtMessage.setMovementMethod(LinkMovementMethod.getInstance());
            mTxtMessage.setHighlightColor(Color.TRANSPARENT);
        }
    }

    /**
     * Set different cancel button style
     *
     * @param resId , cancel button text
     */
    public void setCancelButtonText(int resId) {
        mCancelButtonText = getContext().getString(resId);
        if (mCancelButtonText != null && mBtnCancel != null) {
            mBtnCancel.setText(mCancelButtonText);
        }
    }

    /**
     * Set different cancel button style
     *
     * @param colorResId, cancel button text color
     */
    public void setCancelButtonTextColor(int colorResId) {
        // Only stored; a call after init() has no visible effect.
        mCancelButtonTextColor = colorResId;
    }

    /**
     * Set different confirm button style
     *
     * @param buttonText , confirm button text
     */
    public void setConfirmButtonText(String buttonText) {
        mConfirmButtonText = buttonText;
        if (mConfirmButtonText != null && mBtnConfirm != null) {
            mBtnConfirm.setText(mConfirmButtonText);
        }
    }

    public void setConfirmButtonTextColor(int colorResId) {
        // Same as the cancel color: stored only and applied in init().
        mConfirmButtonTextColor = colorResId;
    }

    public void isSingleButton(boolean isSingleButton) {
        isSingleBtn = isSingleButton;
        // Updates the view immediately if the dialog is already created; otherwise init() applies
        // the flag.
        if (mBtnCancel != null) {
            mBtnCancel.setVisibility(isSingleBtn ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Set different confirm button style
     *
     * @param resId , confirm button text
     */
    public void setConfirmButtonText(int resId) {
        mConfirmButtonText = getContext().getString(resId);
        if (mConfirmButtonText != null && mBtnConfirm != null) {
            mBtnConfirm.setText(mConfirmButtonText);
        }
    }

    public void isCancelable(boolean isCancelable) {
        // Read only by init(), so it must be set before the dialog is first shown.
        this.isCancelable = isCancelable;
    }

    public void setConfirmButtonTextAppearance(int resId) {
        mConfirmButtonTextAppearance = resId;
        // Applied at once when the view exists; 0 means "none" and is skipped.
        if (mConfirmButtonTextAppearance != 0 && mBtnConfirm != null) {
            setTextAppearance(getContext(),mBtnConfirm,mConfirmButtonTextAppearance);
        }
    }

    /**
     * Set different confirm button with click listener
     *
     * @param listener , when you click confirm button it can perform a click listener.
     */
    public void setConfirmClickListener(View.OnClickListener listener) {
        // Must be called before the dialog is created, because handleClick() reads it only once.
        mConfirmClickListener = listener;
    }

    @Override
    public void setSizeAndGravity(Window window) {
        // Sets only the gravity; size comes from the layout and the CustomDialog theme.
        window.setGravity(Gravity.CENTER);
    }
}
