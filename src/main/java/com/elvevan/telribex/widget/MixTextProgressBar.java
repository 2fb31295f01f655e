/*
 * Draws a text label over a progress bar and repaints the part of the label that progress has
 * reached in a second color. onDraw lets ProgressBar draw the bar, then opens an offscreen layer
 * and draws the label there. It then fills the progress rectangle with a SRC_IN paint, so only the
 * label pixels under that rectangle take the mix color, and merges the layer back. Each
 * constructor runs init, which reads XML attributes and builds both paints. Each setter updates a
 * field and its paint, then redraws.
 */
package com.elvevan.telribex.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.elvevan.telribex.R;

public class MixTextProgressBar extends ProgressBar {
    /**
     * Shared by every instance. SRC_IN keeps the source only where the layer already has pixels,
     * so the progress fill colors the drawn text and nothing else.
     */
    public static final PorterDuffXfermode srcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public Paint textPaint;
    public Paint progressPaint;

    /**
     * In pixels. init replaces it with the XML dimension when attributes are given.
     */
    public float textSize = 36;
    public String text = "";

    //进度的颜色
    public int mixTextColor = 0xFFFFFFFF;

    //文字的颜色
    public int textColor = 0xFF3B3B3B;
    //文字摆放的位置，可选0左，1居中，2右
    public int textGravity = 0;

    //文字与左右边界的距离
    public float textPadding = 0;

    @TargetApi(21)
    public MixTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public MixTextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MixTextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MixTextProgressBar(Context context) {
        super(context);
        init(context, null);
    }

    public void drawProgress(Canvas canvas, Paint progressPaint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        int progress = getProgress();
        if (progress == 0) {
            return;
        }
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int progressArea = getWidth() - paddingLeft - paddingRight;
        if (progressArea <= 0) {
            return;
        }

        // Example: a width of 200 with paddings of 10 and 10 gives an area of 180. Progress 50 of
        // max 100 gives 10 + 0.5 * 180 = 100, so the fill spans x 10 to 100. The float cast keeps
        // the ratio from being cut to 0 by integer division.
        int progressWidth = (int) (paddingLeft + (float) (progress) / getMax() * progressArea);

        int left = paddingLeft;
        int top = 0;
        int right = progressWidth;
        int bottom = getHeight();

        // Guards against a fill that rounds down to no width.
        if (right - left <= 0) {
            return;
        }

        canvas.drawRect(left, top, right, bottom, progressPaint);
    }

    public void drawText(Canvas canvas, Paint textPaint) {
        if (TextUtils.isEmpty(text)) {
            return;
        }

        Rect textBounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), textBounds);

        float x;
        // Text bounds are measured from the baseline, so centerY is negative for most glyphs. For
        // example, bounds with top -30 and bottom 6 give centerY -12, and a height of 60 puts the
        // baseline at 30 + 12 = 42, which centers the glyphs vertically. getHeight() / 2 is
        // integer division.
        float y = getHeight() / 2 - textBounds.centerY();

        switch (textGravity) {
            // The label starts after the left padding plus textPadding.
            case 0: {
                //居左
                x = getPaddingLeft() + textPadding;
                break;
            }
            // Subtracting the bounds' centerX, rather than half the text width, also accounts for
            // the glyphs' left offset inside their bounds.
            case 1: {
                //居中
                x = getWidth() / 2 - textBounds.centerX();
                break;
            }
            // Any textGravity other than 0 or 1 lands here. The offset is taken from the inner
            // edge of the right padding.
            default: {
                //居右
                x = getWidth() - getPaddingRight() - textBounds.width() - textPadding;
            }
        }

        canvas.drawText(text, x, y, textPaint);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layer gives the text and the fill their own surface. Without it, SRC_IN would also
        // keep whatever super.onDraw drew on the canvas, and would tint more than the label.
        int saveLayer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // The text must be drawn first, because it is the destination the SRC_IN fill is limited
        // to.
        drawText(canvas, textPaint);
        // There is no fill while the bar is indeterminate or in the layout editor, so the label
        // keeps its plain color there.
        if (!isIndeterminate() && !isInEditMode()) {
            drawProgress(canvas, progressPaint);
        }

        // Merges the layer, tinted label included, onto the canvas.
        canvas.restoreToCount(saveLayer);
    }

    public void setMixTextColor(int mixTextColor) {
        // Skipping an unchanged color avoids a needless redraw.
        if (mixTextColor == this.mixTextColor) {
            return;
        }
        this.mixTextColor = mixTextColor;
        progressPaint.setColor(this.mixTextColor);
        invalidate();
    }

    /**
     * ProgressBar's own update redraws the view, so onDraw recomputes the fill width from the new
     * value.
     */
    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
    }

    public void setText(String str) {
        // Null to null does nothing. The second check skips only when the current text is
        // non-empty and equal, so an empty current text is always replaced, even by another empty
        // string.
        if (text == null && str == null) {
            return;
        }
        if (!TextUtils.isEmpty(text) && text.equals(str)) {
            return;
        }

        text = str;

        // postInvalidate allows this to be called off the UI thread.
        postInvalidate();
    }

    public void setTextColor(int textColor) {
        if (textColor == this.textColor) {
            return;
        }
        this.textColor = textColor;
        textPaint.setColor(this.textColor);
        invalidate();
    }

    /**
     * Takes whole pixels but stores them as a float. Unlike the color setters, it redraws even
     * when the size is unchanged.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(this.textSize);
        invalidate();
    }

    /**
     * Because this is final, subclasses cannot change what runs inside the constructors.
     */
    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by index 0 to 4, which must match the order of the
            // MixTextProgressBar styleable. recycle returns the array once it has been read.
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MixTextProgressBar);
            mixTextColor = ta.getColor(0, 0xFFFFFFFF);
            textColor = ta.getColor(2, 0xFF3B3B3B);
            textSize = ta.getDimension(1, 36);
            textGravity = ta.getInt(3, 0);
            // With XML attributes the padding defaults to 10, while the field stays at 0 when no
            // attributes are given.
            textPadding = ta.getDimension(4, 10);
            ta.recycle();
        }

        //创建可以绘制文字的画笔
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        textPaint.setTypeface(Typeface.DEFAULT);

        //创建矩形进度画笔
        progressPaint = new Paint();
        // This mode is what limits the fill to the text in onDraw.
        progressPaint.setXfermode(srcInXfermode);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(mixTextColor);
        progressPaint.setFilterBitmap(false);
    }
}
