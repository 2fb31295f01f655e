/*
 * A template for dialogs: onCreate inflates the subclass layout, calls init() to bind views, then
 * lets the subclass position the window before applying the shared zoom animation and transparent
 * background. One OnDialogClickListener is stored here and subclasses report button clicks to it
 * with a TYPE constant. The listener's boolean return means whatever each subclass decides;
 * ConfirmDialogNoTitleLanch treats true as "keep the dialog open".
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.huawei.cloud.tvsdk.R;

/**
 * Base Dialog, other Dialog can extend from this class.
 */
public abstract class CustomDialog extends Dialog {

    public CustomDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
    }

    public abstract int getLayoutResID();

    public abstract void init();

    public abstract void setSizeAndGravity(Window window);

    public OnDialogClickListener getOnDialogClickListener() {
        return mListener;
    }

    /**
     * OnDialog Click Callback
     */
    public OnDialogClickListener mListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResID());
        // init() must follow setContentView so findViewById works; setSizeAndGravity follows init
        // because the window is needed.
        init();
        Window window = getWindow();
        setSizeAndGravity(window);
        window.setWindowAnimations(R.style.DialogZoom);
        // A transparent window background leaves only the layout's own drawn background visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        mListener = listener;
    }

    /**
     * User should implement this if you want to be callback.
     */
    public interface OnDialogClickListener {
        /**
         * Click-type codes passed as clickType; objs carries optional extra data.
         */
        int TYPE_NONE = 0;
        int TYPE_SELECT_ITEM = 1;
        int TYPE_CANCEL = 2;
        int TYPE_CONFIRM = 3;
        int TYPE_ENTER = 4;
        int TYPE_REBOOT = 5;
        int TYPE_DELETE = 6;
        int TYPE_CHANGE_NAME = 7;
        int TYPE_RESET = 8;
        int TYPE_UPLOAD_APP = 9;

        boolean onDialogClick(CustomDialog dialog, View clickView, int clickType, Object... objs);

    }

}
