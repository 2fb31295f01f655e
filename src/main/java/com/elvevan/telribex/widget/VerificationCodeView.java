/*
 * Shows a row of codeLength boxes with one character each, covered by a transparent numeric edit
 * text that takes the keyboard input. The text watcher and key listener attached to that overlay
 * drive the boxes through methods such as setText and clear. currentIndex is the next box to fill,
 * and refresh highlights that box, moves the overlay's cursor over it by left padding and reports
 * progress or completion to OnTextFinishListener. onLayout spreads the boxes evenly across the
 * width once, and the spacing it finds also feeds the cursor position.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.elvevan.telribex.R;

import app.config.ui.common.AccountNameProvider;
import app.config.ui.common.CodeTextWatcher;

import java.lang.reflect.Field;

public class VerificationCodeView extends RelativeLayout {

    public int codeLength;
    public Drawable normalBackground;
    public Drawable focusBackground;
    public float boxSize;
    public int textColor;
    public int textSize;
    public boolean passwordMode = false;
    public float spacing = 0f;

    public WiseEditText editText;
    public TextWatcher textWatcher;
    public View.OnKeyListener keyListener;
    public TextView[] codeViews;

    public int currentIndex = 0;

    public OnTextFinishListener textFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.elvevan.telribex.R.styleable.VerificationCodeView, defStyleAttr, 0);
        // Attributes are read by index within the styleable. The defaults are 4 boxes and a 50 dp
        // box size converted to pixels.
        codeLength = typedArray.getInteger(4, 4);
        boxSize = typedArray.getDimensionPixelSize(6, (int) dpToPx(50, context));
        textColor = typedArray.getColor(2, getResources().getColor(2131099998));
        textSize = typedArray.getDimensionPixelSize(5, getResources().getDimensionPixelOffset(R.dimen.ali_feedback_small_text_size));
        normalBackground = typedArray.getDrawable(1);
        focusBackground = typedArray.getDrawable(0);
        passwordMode = typedArray.getBoolean(3, false);
        // The TypedArray is recycled only after every attribute has been read, because values
        // cannot be read from it afterwards.
        typedArray.recycle();
        if (normalBackground == null) {
            normalBackground = getResources().getDrawable(2131230896);
        }
        if (focusBackground == null) {
            focusBackground = getResources().getDrawable(2131230897);
        }
        // Each box is a square TextView, boxSize on a side and vertically centred. Every box
        // starts at the left edge until onLayout sets its left margin.
        codeViews = new TextView[codeLength];
        for (int i = 0; i < codeLength; i++) {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(textColor);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            textView.setIncludeFontPadding(false);
            if (passwordMode) {
                textView.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            }
            codeViews[i] = textView;
            addView(textView);
            LayoutParams params = (LayoutParams) textView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_VERTICAL);
            params.width = (int) boxSize;
            params.height = (int) boxSize;
        }
        // The overlay is added after the boxes, so it is drawn above them. Its transparent
        // background lets the boxes show through, while it alone takes focus and input.
        editText = new WiseEditText(context);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.requestFocus();
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // This must come after editText is created, because the reflective write targets that
        // instance.
        setCursorRes(2131230896);
        addView(editText, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        textWatcher = new CodeTextWatcher(this);
        editText.addTextChangedListener(textWatcher);

        keyListener = new AccountNameProvider(this);
        editText.setSoftKeyListener(keyListener);
        // This first refresh highlights box 0 and places the cursor before any input arrives.
        refresh();
    }

    /**
     * With a density of 2.0, the default 50 dp becomes 100 px.
     */
    public final float dpToPx(float dp, Context context) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public final void refresh() {
        for (int i = 0; i < codeLength; i++) {
            TextView textView = codeViews[i];
            // Only the box at currentIndex gets the focus background. Once every box is filled,
            // currentIndex equals codeLength and no box is highlighted.
            textView.setBackgroundDrawable(i == currentIndex ? focusBackground : normalBackground);
        }
        if (codeLength > 1) {
            if (currentIndex < codeLength) {
                editText.setCursorVisible(true);
                // For example, boxSize 100, spacing 20 and currentIndex 2 give 50 + 200 + 40 = 290
                // px, which puts the cursor at the centre of the third box. Before the first
                // layout spacing is still 0.
                float paddingLeft = boxSize / 2 + (currentIndex) * boxSize + spacing * currentIndex;
                editText.setPadding((int) paddingLeft, 0, 0, 0);
                // onTextChange gets the partial content after every step while boxes remain, and
                // onFinish gets it once all are filled. Both are reported only when codeLength is
                // greater than 1.
                if (textFinishListener != null) textFinishListener.onTextChange(getContent());
            } else {
                if (textFinishListener != null) textFinishListener.onFinish(getContent());
            }
        }
    }

    /**
     * The texts of all boxes are joined in order. Empty boxes add nothing, so partial input gives
     * a string shorter than codeLength.
     */
    public String getContent() {
        StringBuilder builder = new StringBuilder();
        TextView[] views = this.codeViews;
        int count = views.length;

        for (int index = 0; index < count; ++index) {
            TextView textView = views[index];
            builder.append(textView.getText());
        }

        return builder.toString();
    }


    public WiseEditText getEditText() {
        return editText;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A spacing of 0 means it has not been computed yet, so the margins are worked out on the
        // first layout that produces a non-zero value.
        if (spacing == 0f) {
            float measuredWidth = (getMeasuredWidth() - getPaddingLeft() - getPaddingRight());
            if (codeLength > 1) {
                // For example, a 600 px width with four 100 px boxes gives 200 / 3 ≈ 66.7 px gaps,
                // so the boxes start at 0, 166, 333 and 500 px.
                spacing = (measuredWidth - (boxSize * codeLength)) / (codeLength - 1);
                for (int i = 1; i < codeLength; i++) {
                    float left = boxSize * (i) + (spacing * (i));
                    ((LayoutParams) codeViews[i].getLayoutParams()).leftMargin = (int) left;
                }
            }
            // The overlay covers the full content width and one box in height, so taps anywhere on
            // the row reach it.
            editText.setWidth((int) measuredWidth);
            editText.setHeight((int) boxSize);
            ((LayoutParams) editText.getLayoutParams()).addRule(RelativeLayout.CENTER_VERTICAL);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content height (AT_MOST) becomes exactly 80 dp. EXACTLY and UNSPECIFIED specs
        // pass through unchanged.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, getContext().getResources().getDisplayMetrics()), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 通过反射设置输入框的光标样式
    public void setCursorRes(@DrawableRes int cursorRes) {
        // This writes TextView's private cursor resource field. If the field cannot be found or
        // set, the exception is swallowed and the default cursor stays.
        try {
            Field cursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            cursorDrawableRes.setAccessible(true);
            cursorDrawableRes.set(editText, cursorRes);
        } catch (Exception ignored) {
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener textFinishListener) {
        this.textFinishListener = textFinishListener;
    }

    public void setText(String text) {
        // Extra input is dropped once every box is filled. Otherwise each call fills one box and
        // moves to the next.
        if (currentIndex >= codeLength) return;
        TextView textView = codeViews[currentIndex];
        textView.setText(text);
        currentIndex++;
        refresh();
    }

    /**
     * Every box is emptied and input restarts at box 0. The refresh then reports the empty content
     * through onTextChange.
     */
    public void clear() {
        for (TextView textView : codeViews) {
            textView.setText("");
        }
        currentIndex = 0;
        refresh();
    }


    public interface OnTextFinishListener {
        void onFinish(CharSequence charSequence);

        void onTextChange(CharSequence charSequence);
    }
}
