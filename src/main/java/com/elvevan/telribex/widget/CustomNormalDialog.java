/*
 * A centered popup with a title, a message and either a default row or a stacked row of buttons.
 * Text, colors and layout options are fields read once in onCreate, so they must be set before the
 * popup is created; the setters return this for chaining. Both positive buttons call onPositive
 * and set confirmed before dismissing. onDismiss calls onNegative whenever confirmed is still
 * false. So every dismissal other than a positive tap, the negative button included, ends in
 * onNegative.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevan.telribex.R;
import com.lxj.xpopup.core.CenterPopupView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * 自定义弹出框
 */
public class CustomNormalDialog extends CenterPopupView {

    public TextView titleView;
    public TextView messageView;
    public TextView positiveButton;
    public TextView negativeButton;
    public LinearLayout defaultButtons;
    public TextView positiveButtonAlt;
    public LinearLayout stackedButtons;

    /**
     * 取消按钮文本
     */
    public String negativeText = null;

    /**
     * 确认按钮文本
     */
    public String positiveText = null;

    /**
     * 是否堆叠按钮
     */
    public boolean stacked = false;

    /**
     * 取消按钮文本颜色
     */
    public int negativeColor = -1;

    /**
     * 确认按钮文本颜色
     */
    public int positiveColor = -1;

    /**
     * 是否显示标题
     */
    public boolean showTitle = true;

    /**
     * 是否居中显示message
     */
    public boolean centerMessage = false;

    /**
     * Must be non-null whenever the popup is used. onDismiss and the positive buttons call it
     * without a check, and only the four-argument constructor sets it.
     */
    public ButtonCallback callback;

    public String title;
    public String message;
    /**
     * Set before dismiss() in the positive handlers so onDismiss sees it and skips onNegative. It
     * is never reset, so a confirmed instance shown again will not call onNegative.
     */
    public boolean confirmed;

    public CustomNormalDialog(@NonNull Context context) {
        super(context);
    }

    public CustomNormalDialog(Context context, String title, String message, ButtonCallback callback) {
        super(context);
        this.title = title;
        this.message = message;
        this.callback = callback;
        this.confirmed = false;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.custom_normal_dialog;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        titleView = (TextView) findViewById(R.id.md_title);
        messageView = (TextView) findViewById(R.id.md_content);
        // The view with the neutral id acts as the positive button of the default row;
        // positiveButtonAlt is the positive button of the stacked row.
        positiveButton = (TextView) findViewById(R.id.md_action_neutral);
        negativeButton = (TextView) findViewById(R.id.md_action_negative);
        defaultButtons = findViewById(R.id.md_default_buttons);
        positiveButtonAlt = (TextView) findViewById(R.id.md_action_positive_alt);
        stackedButtons = findViewById(R.id.md_stacked_buttons);

        //set Title and Message
        titleView.setText(title);
        messageView.setText(message);
        if (!showTitle) titleView.setVisibility(View.GONE);
        if (centerMessage) {
            // With centerMessage, the message is centered at 15sp and its margins are converted
            // from dp; for example, 39dp becomes 117px at a density of 3.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) messageView.getLayoutParams();
            lp.gravity = Gravity.CENTER_HORIZONTAL;
            messageView.setTextSize(15.0F);
            lp.topMargin = SizeUtils.dp2px(39.0F);
            lp.bottomMargin = SizeUtils.dp2px(10.0F);
        }

        // set button's text
        positiveButton.setText(positiveText);
        negativeButton.setText(negativeText);
        // set button's text color
        if (positiveColor != -1) {
            positiveButton.setTextColor(positiveColor);
        }
        if (negativeColor != -1) {
            negativeButton.setTextColor(negativeColor);
        }
        // set button click listener
        negativeButton.setOnClickListener(new OnClickListener() {
            // The negative button only dismisses. onNegative then comes from onDismiss, because
            // confirmed is still false.
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        positiveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPositive();
                confirmed=true;
                dismiss();
            }
        });
        positiveButtonAlt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onPositive();
                confirmed=true;
                dismiss();
            }
        });
        // Exactly one of the two button rows is visible, chosen by stacked.
        if (stacked) {
            defaultButtons.setVisibility(View.GONE);
            stackedButtons.setVisibility(View.VISIBLE);
        } else {
            defaultButtons.setVisibility(View.VISIBLE);
            stackedButtons.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        if(!confirmed){
            callback.onNegative();
        }
    }

    public CustomNormalDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public CustomNormalDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    /**
     * 按钮回调接口
     */
    public interface ButtonCallback {
        void onPositive();

        void onNegative();
    }
}
