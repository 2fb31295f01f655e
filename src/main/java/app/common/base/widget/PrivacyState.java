package app.common.base.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link span in the privacy consent text: drawn in the given colour without underline, a tap
 * goes to the listener.
 */
public class PrivacyState extends ClickableSpan {
    public final int color;
    public final View.OnClickListener listener;

    public PrivacyState(int color, View.OnClickListener listener) {
        this.color = color;
        this.listener = listener;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
