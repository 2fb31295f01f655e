/*
 * Builds a centred consent dialog whose message text carries tappable links, plus cancel and
 * confirm buttons that report to the shared click listener. bindContent() scans the message string
 * for each of two bracketed markers and attaches a span to every occurrence. Tapping one opens
 * CurrencyWebActivity with a title and an address read from the PreferenceHelper. handleClick()
 * decides whether the dialog closes.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.currency.CurrencyWebActivity;

import app.di.base.PreferenceHelper;
import app.config.ui.dialog.BaseDialog;
import app.common.base.widget.PrivacyState;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemindDialog extends BaseDialog {
    public Button mBtnCancel;
    public Button mBtnConfirm;

    public TextView mTextMessage;

    /**
     * Held weakly, so the dialog does not by itself keep the passed context alive. The link
     * handler reads it only when a link is tapped.
     */
    public final WeakReference<Context> contextRef;
    public PreferenceHelper config;


    public RemindDialog(@NonNull Context context, PreferenceHelper config) {
        super(context);
        contextRef = new WeakReference<>(context);
        this.config = config;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_remind_new;
    }

    @Override
    public void configureWindow(Window window) {
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The dialog takes 85% of the screen width: a screen 1080 pixels wide gives 918.
        layoutParams.width = (int) (dm.widthPixels * 0.85f);
        window.setGravity(Gravity.CENTER);
    }

    @Override
    public void bindContent() {
        mTextMessage.setClickable(true);
        mTextMessage.setHighlightColor(Color.GRAY);
        // LinkMovementMethod lets taps inside the text reach the spans set below.
        mTextMessage.setMovementMethod(LinkMovementMethod.getInstance());
        final String content = getContext().getString(R.string.data_agree_content);
        SpannableString spannableString = new SpannableString(content);
        final String []urls = new String[]{"《用户协议》", "《隐私政策》"};
        //循环找到所有的匹配处
        for (int i = 0; i < urls.length; i++) {
            // The markers hold no regex metacharacters, so each compiled pattern matches its
            // marker literally.
            Pattern urlPattern = Pattern.compile(urls[i]);
            Matcher matcher = urlPattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                //对每一处地方都设置点击事件
                final int position = i;
                spannableString.setSpan(new PrivacyState(getContext().getColor(R.color.link_text_color), v -> {
                    Log.e("devuser", "" + urls[position]);
                    Context context = contextRef.get();
                    //跳转网页
                    Intent intent = new Intent(context, CurrencyWebActivity.class);

                    // Index 0 opens the agreement page using the agree_url preference, and any
                    // other index opens the privacy page using privacy_url.
                    if(position == 0){
                        intent.putExtra("tittle", context.getString(R.string.verify_agree));
                        intent.putExtra("loadUrl",  config.getString("agree_url"));
                    }else{
                        intent.putExtra("tittle", context.getString(R.string.verify_privacy));
                        intent.putExtra("loadUrl",  config.getString("privacy_url"));
                    }
                    context.startActivity(intent);
                }), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        mTextMessage.setText(spannableString);
    }

    public void handleClick(View target) {
        if (target.getId() == R.id.btn_cancel) {
            // Cancel reports code 2 and always closes the dialog.
            if (clickListener != null) {
                clickListener.onButtonClick(this, mBtnCancel, 2);
            }
            dismiss();
        }
        else if (target.getId() == R.id.btn_confirm) {
            if (clickListener != null) {
                // Confirm reports code 3. If the listener returns true the dialog stays open; if
                // it returns false, or there is no listener, the dialog closes.
                if (!clickListener.onButtonClick(this, mBtnConfirm, 3)) {
                    dismiss();
                }
            }
            else {
                dismiss();
            }
        }
    }
}
