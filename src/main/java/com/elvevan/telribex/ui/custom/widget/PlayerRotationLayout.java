/*
 * A ViewGroup that shows its first child turned by an angle in degrees, read from the
 * RotationLayout attribute or set through setAngle. onMeasure sizes the layout to the child's
 * rotated bounding box. onLayout centers the child and rebuilds the rotation matrix. dispatchDraw
 * turns the canvas around the center, and dispatchTouchEvent maps touch points through the matrix
 * before handing the event to the child. Only the first child is measured, laid out or returned by
 * getView.
 */
package com.elvevan.telribex.ui.custom.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.elvevan.telribex.R;

/**
 * 按角度旋转显示子控件的布局
 */
public class PlayerRotationLayout extends ViewGroup {
    public int angle    = 0;
    /**
     * Set whenever the angle changes, so onLayout rebuilds rotationMatrix and clipRect even if the
     * bounds stay the same.
     */
    public boolean needsRelayout = true;

    /**
     * Rotation by +angle about the layout center, used to map touch points; it stays the identity
     * until the first layout.
     */
    public final Matrix rotationMatrix = new Matrix();
    public final Rect clipRect         = new Rect();
    public final RectF  viewRect       = new RectF();
    public final RectF  rotatedRect    = new RectF();

    /**
     * Reused buffers for the incoming and mapped touch coordinates, so no array is allocated per
     * event.
     */
    public final float[] touchPoints = new float[2];
    public final float[] mappedPoints = new float[2];

    public PlayerRotationLayout(Context context) {
        this(context, null);
    }

    public PlayerRotationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerRotationLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotationLayout);
        // Reads the first attribute of the RotationLayout styleable, defaulting to 0 degrees.
        angle = a.getInt(0, 0);
        a.recycle();
        setWillNotDraw(false);
    }

    public final Double angleInRadians() {
        // Example: 90 degrees gives 90 * 2 * pi / 360 = pi / 2.
        return angle * 2 * Math.PI / 360.0;
    }

    public View getView() {
        if (getChildCount() > 0) {
            return getChildAt(0);
        } else {
            return null;
        }
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();

        // The canvas turns by -angle around the layout center, while touches are mapped with the
        // +angle matrix built in onLayout.
        canvas.rotate(-angle, getWidth() / 2F, getHeight() / 2F);
        super.dispatchDraw(canvas);

        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;

        if (needsRelayout || changed) {
            RectF input = viewRect;
            input.set(0, 0, w, h);

            RectF output = rotatedRect;

            rotationMatrix.setRotate(angle, input.centerX(), input.centerY());
            rotationMatrix.mapRect(output, input);
            // clipRect receives the rotated bounds rounded to whole pixels.
            output.round(clipRect);

            needsRelayout = false;
        }

        View view = getView();
        if (view != null) {
            // The child is centered using its measured size, which may exceed this layout's bounds
            // when the specs were swapped or unspecified.
            l = (w - view.getMeasuredWidth()) / 2;
            t = (h - view.getMeasuredHeight()) / 2;

            view.layout(l, t, l + view.getMeasuredWidth(), t + view.getMeasuredHeight());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View view = getView();
        if (view != null) {
            // abs keeps negative angles working: -90 % 180 is -90 and 270 % 180 is 90, so both
            // land in this branch, where the width and height specs are swapped for the child.
            if (Math.abs(angle % 180) == 90) {
                measureChild(view, heightMeasureSpec, widthMeasureSpec);
                setMeasuredDimension(resolveSize(view.getMeasuredHeight(), widthMeasureSpec),
                        resolveSize(view.getMeasuredWidth(), heightMeasureSpec));
            } else if (Math.abs(angle % 180) == 0) {
                measureChild(view, widthMeasureSpec, heightMeasureSpec);
                setMeasuredDimension(resolveSize(view.getMeasuredWidth(), widthMeasureSpec),
                        resolveSize(view.getMeasuredHeight(), heightMeasureSpec));
            } else {
                // For other angles the child measures at its natural size, and the layout takes
                // the rotated bounding box.
                measureChild(view, MeasureSpec.makeMeasureSpec(0,
                        MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0,
                                MeasureSpec.UNSPECIFIED));

                // Example: a 100 by 50 child at 45 degrees gives ceil(70.71 + 35.36) = 107 for
                // both width and height.
                int viewWidth = (int) Math.ceil( Math.abs(view.getMeasuredWidth() * StrictMath.cos(angleInRadians())) + Math.abs(view.getMeasuredHeight() * Math.sin(angleInRadians())));
                int viewHeight = (int) Math.ceil( Math.abs(view.getMeasuredWidth() * Math.sin(angleInRadians())) + Math.abs(view.getMeasuredHeight() * StrictMath.cos(angleInRadians())));

                setMeasuredDimension(resolveSize(viewWidth, widthMeasureSpec), resolveSize(viewHeight, heightMeasureSpec));
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public void setAngle(int angle) {
        Log.i("RotationLayout", "" + angle);
        // Repeating the current angle skips the relayout and redraw.
        if (this.angle != angle) {
            this.angle = angle;
            needsRelayout = true;
            requestLayout();
            invalidate();
        }
    }

    public int getAngle() {
        return angle;
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect r) {
        // Any child redraw repaints the whole layout, because the child's dirty rectangle is in
        // unrotated coordinates.
        invalidate();
        return super.invalidateChildInParent(location, r);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        touchPoints[0] = ev.getX();
        touchPoints[1] = ev.getY();

        rotationMatrix.mapPoints(mappedPoints, touchPoints);

        // The child sees the event at the mapped point.
        ev.setLocation(mappedPoints[0], mappedPoints[1]);

        boolean handled = super.dispatchTouchEvent(ev);

        // The original coordinates are restored, so callers further up still see the event as it
        // arrived.
        ev.setLocation(touchPoints[0], touchPoints[1]);
        return handled;
    }
}
