/*
 * A centered loading dialog with an animated spinner and an optional message. A showing flag,
 * guarded by synchronized(this), links show, bindContent and dismiss. show sets the flag and
 * starts the animation if the drawable exists; bindContent creates the drawable and starts it only
 * if the flag is already set; dismiss clears the flag and stops the animation. The cancel setters
 * keep their own copies so bindContent can apply them again.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.config.ui.dialog.BaseDialog;

import com.elvevan.telribex.R;

public class ProgressDialog extends BaseDialog {

    public String message;

    /**
     * Copies of the values passed to super; both start false.
     */
    public boolean cancelable, canceledOnTouchOutside;
    public boolean showing;

    public AnimatedVectorDrawableCompat loadingDrawable;

    public ProgressDialog(@NonNull Context context) {
        super(context);
    }

    public void setMessage(String message) {
        this.message = message;
        // Before binding, only the field is set; bindContent later copies it into the view.
        if (message != null && mTxtMessage != null) {
            mTxtMessage.setText(message);
        }
    }

    @Override
    public void bindContent() {
        super.setCancelable(cancelable);
        super.setCanceledOnTouchOutside(canceledOnTouchOutside);

        // The drawable is created here, so a show before this point only records the flag.
        loadingDrawable = AnimatedVectorDrawableCompat.create(getContext(), R.drawable.avd_rotate_loading);
        synchronized (this) {
            if (showing) {
                mImgLoading.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
            }
            if (message != null) {
                mTxtMessage.setText(message);
            }
        }
    }

    @Override
    public void dismiss() {
        synchronized (this) {
            // Stopping the animation happens before the window is dismissed.
            showing = false;
            if (mImgLoading != null && loadingDrawable != null) {
                mImgLoading.setImageDrawable(null);
                loadingDrawable.stop();
            }
        }
        super.dismiss();
    }

    @Override
    public void setCancelable(boolean cancelable) {
        // Forwards only real changes. Because the field starts false, setCancelable(false) on a
        // new dialog leaves super untouched until bindContent applies it.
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
        synchronized (this) {
            showing = true;
            // The drawable is null until bindContent runs, so before that the flag alone carries
            // the request.
            if (mImgLoading != null && loadingDrawable != null) {
                mImgLoading.setImageDrawable(loadingDrawable);
                loadingDrawable.start();
            }
        }
        super.show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.progress_dialog;
    }

    @Override
    public void configureWindow(Window window) {
        window.setGravity(Gravity.CENTER);
    }

    public ImageView mImgLoading;
    public TextView mTxtMessage;
}
