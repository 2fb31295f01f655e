/*
 * Shows a modal waiting box with a spinning image and an optional text line. onCreate inflates the
 * layout, finds the image and text views, makes the window background transparent and loads the
 * rotate animation. The show methods reattach that animation before showing, and hideDialog clears
 * it before dismissing. Both views are null until onCreate runs on the first show, which is why
 * the setters and show methods check for null first.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.cloud.tvsdk.R;

public class WaitingForLinkDialog extends Dialog {
    public final Context mContext;

    public ImageView mLinkingIv;

    public TextView mLinkingTv;

    public Animation mAnimation;

    public WaitingForLinkDialog(@NonNull Context context) {
        // Applies the CustomDialog theme. The context is kept so onCreate can load the animation
        // resource.
        super(context, R.style.CustomDialog);
        mContext = context;
    }

    /**
     * 初始化提示框动画
     */
    private void initLoadingAnim() {
        mAnimation = AnimationUtils.loadAnimation(mContext, R.anim.ct_rotate_loading);
        mLinkingIv.setAnimation(mAnimation);
    }

    /**
     * 隐藏等待框
     */
    public void hideDialog() {
        if (mLinkingIv != null) {
            mLinkingIv.clearAnimation();
        }
        dismiss();
    }

    /**
     * 是否响应物理返回键
     *
     * @param isCancelable 是否响应
     */
    public void isLoadCancelable(boolean isCancelable) {
        setCancelable(isCancelable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ct_widget_waiting_for_link);
        mLinkingIv = findViewById(R.id.iv_loading);
        mLinkingTv = findViewById(R.id.tv_loading);
        // Transparent window background, so only the layout's own drawing shows around the box.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        initLoadingAnim();
    }

    /**
     * 设置提示文字
     *
     * @param msg 提示文字
     */
    public void setLoadText(String msg) {
        if (mLinkingTv != null) {
            mLinkingTv.setText(msg);
        }
    }

    /**
     * 显示等待框
     */
    public void showDialog() {
        // On the first show the views are still null, so this step is skipped and onCreate
        // attaches the animation itself. On later shows it reattaches the animation that
        // hideDialog cleared.
        if (mLinkingIv != null && mAnimation != null) {
            mLinkingIv.setAnimation(mAnimation);
        }
        show();
    }


    /**
     * 显示等待框
     */
    public void showDialog(String msg) {
        if (mLinkingIv != null && mAnimation != null) {
            mLinkingIv.setAnimation(mAnimation);
        }
        // This variant always makes the box ignore the back key. Call isLoadCancelable afterwards
        // to change that.
        setCancelable(false);
        show();
        // The text is set after show() because the text view is only found in onCreate, which the
        // first show() triggers. Setting it earlier would be dropped on the first display.
        setLoadText(msg);
    }


}
