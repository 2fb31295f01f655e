/*
 * Shows a centred dialog with a looping vector animation, a message and a cancel button. show()
 * and dismiss() record the showing flag and start or stop the animation at once, but only when the
 * views and the drawable already exist. bindContent() later replays the flag, the message and both
 * cancel settings onto the newly bound views. The flag is read and written under the dialog's own
 * monitor, so both paths see one value.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.config.ui.dialog.BaseDialog;

import com.elvevan.telribex.R;

/**
 * A dialog whose loading animation runs only while it is shown. show() and dismiss() may run
 * before the views are bound, so the state is kept in showing and message and applied in
 * bindContent().
 */
public class RebootingProgressDialog extends BaseDialog {
    public ImageView mImgLoading;
    public TextView  mTxtMessage;
    public TextView  mBtCancel;

    public AnimatedVectorDrawableCompat loadingDrawable;

    /**
     * Both flags default to false, so back presses and outside taps do not cancel the dialog until
     * a setter turns them on.
     */
    public boolean cancelable;
    public boolean canceledOnTouchOutside;

    public boolean showing = false;
    public String  message;

    public RebootingProgressDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_rebooting;
    }

    @Override
    public void configureWindow(Window window) {
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void bindContent() {
        // Pushed again here because the setters forward to the base dialog only when the value
        // changes.
        super.setCancelable(this.cancelable);
        super.setCanceledOnTouchOutside(this.canceledOnTouchOutside);

        // A new drawable is made on each bind. Until then it is null, and show() and dismiss()
        // leave the image alone.
        loadingDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.ic_loading_vector);
        synchronized (RebootingProgressDialog.this) {
            if (showing) {
                mImgLoading.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
            }

            if (message != null) {
                mTxtMessage.setText(message);
            }
        }
    }

    public void handleClick(View target) {
        if (target.getId() == R.id.api_bt_cancel) {
            if (clickListener != null) {
                // Code 2 reports the cancel button, and the dialog closes whatever the listener
                // does.
                clickListener.onButtonClick(this, mBtCancel, 2);
            }
            dismiss();
        }
    }

    @Override
    public void setCancelable(boolean cancelable) {
        if (this.cancelable != cancelable) {
            this.cancelable = cancelable;
            super.setCancelable(this.cancelable);
        }
    }

    @Override
    public void setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        if (this.canceledOnTouchOutside != canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            super.setCanceledOnTouchOutside(this.canceledOnTouchOutside);
        }
    }

    @Override
    public void show() {
        synchronized (RebootingProgressDialog.this) {
            showing = true;
            if (mImgLoading != null && loadingDrawable != null) {
                mImgLoading.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
            }
        }
        super.show();
    }

    @Override
    public void dismiss() {
        synchronized (RebootingProgressDialog.this) {
            // Clearing the image and stopping the drawable keeps the animation from running while
            // hidden. If the views are not bound yet, only the flag changes.
            showing = false;
            if (mImgLoading != null && loadingDrawable != null) {
                mImgLoading.setImageDrawable(null);
                loadingDrawable.stop();
            }
        }
        super.dismiss();
    }
}
