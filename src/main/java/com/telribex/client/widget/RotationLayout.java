/*
 * A single-child container that draws its first child turned by angle degrees about its own centre
 * and maps touches back so they land where the child appears. onMeasure sizes the container to the
 * rotated child's bounding box. onLayout centres the unrotated child and rebuilds the rotation
 * matrix, dispatchDraw applies the rotation to the canvas, and dispatchTouchEvent uses the matrix
 * to undo it for input. The angle comes from the angle XML attribute, defaulting to 0, or from
 * setAngle, which forces a new measure, layout and draw.
 */
package com.telribex.client.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.cylara.draterio.android.R;
import com.cylara.utils.Log;

public class RotationLayout extends ViewGroup {

    /**
     * In degrees. Any int is accepted, including negative values or values above 360.
     */
    public int angle;

    public RotationLayout(Context context) {
        this(context, null);
    }

    public RotationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);

        // Reads the custom angle attribute, and the typed array is recycled once read.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotationLayout);
        angle = a.getInt(R.styleable.RotationLayout_angle, 0);
        a.recycle();
        // Clears the will-not-draw flag that ViewGroup sets by default.
        setWillNotDraw(false);
    }

    /**
     * Rotates by +angle about the centre. Drawing rotates by -angle, so mapping a touch point
     * through this matrix undoes the on-screen rotation.
     */
    public final Matrix rotationMatrix = new Matrix();
    public final Rect clipBounds = new Rect();
    public final RectF bounds = new RectF();
    public final RectF rotatedBounds = new RectF();

    public final float[] rawPoint = new float[2];
    public final float[] mappedPoint = new float[2];

    @Override
    public void dispatchDraw(Canvas canvas) {
        canvas.save();
        // The negative angle here pairs with the positive rotation held in rotationMatrix for
        // touches.
        canvas.rotate(-angle, getWidth() / 2.f, getHeight() / 2.f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    // 事件需要转回去，否则操作事件不精确
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        rawPoint[0] = ev.getX();
        rawPoint[1] = ev.getY();
        rotationMatrix.mapPoints(mappedPoint, rawPoint);
        ev.setLocation(mappedPoint[0], mappedPoint[1]);
        boolean res = super.dispatchTouchEvent(ev);
        // Puts the original coordinates back after dispatch, so the caller sees the event as it
        // arrived.
        ev.setLocation(rawPoint[0], rawPoint[1]);
        return res;
    }

    /**
     * @return 当前旋转的角度
     */
    public int getAngle() {
        return angle;
    }

    /**
     * 获取子View
     */
    public View getView() {
        // Only this first child is measured, laid out and rotated.
        if (getChildCount() > 0) {
            return getChildAt(0);
        }
        return null;
    }

    private static final String TAG = "RotationLayout";

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect dirty) {
        // Invalidates the whole layout, because the child's dirty rectangle is in unrotated
        // coordinates and would not cover where the child is drawn after rotation.
        invalidate();
        return super.invalidateChildInParent(location, dirty);
    }

    public final Double getRadians() {
        // Equal to angle*PI/180. For example, 30 degrees gives about 0.5236.
        return 2 * angle * Math.PI / 360f;
    }

    /**
     * Forces the matrix to be rebuilt on the next layout even when the bounds have not changed.
     */
    public boolean needsRelayout = true;

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        int h = b - t;
        // Rebuilds the matrix only on the first layout, after setAngle, or when the size changed.
        if (needsRelayout || changed) {
            bounds.set(0, 0, w, h);
            float cx = bounds.centerX();
            float cy = bounds.centerY();
            rotationMatrix.setRotate(angle, cx, cy);
            rotationMatrix.mapRect(rotatedBounds, bounds);
            rotatedBounds.round(clipBounds);
            needsRelayout = false;
        }
        View child = getView();
        if (child != null) {
            // Centres the child at its measured size. For example, a width of 200 and a child of
            // 100 give a left edge of 50.
            int childL = (w - child.getMeasuredWidth()) / 2;
            int childT = (h - child.getMeasuredHeight()) / 2;
            int childR = childL + child.getMeasuredWidth();
            int childB = childT + child.getMeasuredHeight();
            child.layout(childL, childT, childR, childB);
        }
    }

    @Override
    public void onMeasure(int wMS, int hMS) {
        View view = getView();
        if (view != null) {
            // Quarter turns (90, 270, -90 and so on) swap the width and height specs, so the child
            // is measured as it will stand after turning. The reported size is swapped back.
            if (Math.abs(angle % 180) == 90) {
                measureChild(view, hMS, wMS);
                setMeasuredDimension(resolveSize(view.getMeasuredHeight(), wMS), resolveSize(view.getMeasuredWidth(), hMS));
            } else if (Math.abs(angle % 180) == 0) {
                measureChild(view, wMS, hMS);
                setMeasuredDimension(resolveSize(view.getMeasuredWidth(), wMS), resolveSize(view.getMeasuredHeight(), hMS));
            } else {
                // Other angles measure the child freely and report its rotated bounding box. A
                // 100x50 child at 30 degrees gives ceil(86.6+25)=112 wide and ceil(50+43.3)=94
                // high.
                measureChild(view, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

                int w = (int) Math.ceil(view.getMeasuredWidth() * Math.abs(StrictMath.cos(getRadians())) + view.getMeasuredHeight() * Math.abs(Math.sin(getRadians())));
                int h = (int) Math.ceil(view.getMeasuredWidth() * Math.abs(Math.sin(getRadians())) + view.getMeasuredHeight() * Math.abs(StrictMath.cos(getRadians())));
                setMeasuredDimension(resolveSize(w, wMS), resolveSize(h, hMS));
            }
        } else {
            super.onMeasure(wMS, hMS);
        }
    }

    public void setAngle(int angle) {
        // Logs every call, but acts only when the angle actually changes.
        Log.info(TAG, "" + angle);
        if (this.angle != angle) {
            this.angle = angle;
            needsRelayout = true;
            requestLayout();
            invalidate();
        }
    }

}
