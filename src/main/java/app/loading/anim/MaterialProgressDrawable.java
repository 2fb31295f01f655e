/*
 * Draws a spinning arc loading indicator whose length, rotation and color are driven by one
 * repeating 0 to 1 ValueAnimator. RingUpdateListener calls blendRingColor and applyRingTransform
 * on every frame, RingAnimatorListener stores the ring's ending values and advances the color at
 * each repeat, and draw rotates the canvas by mRotation before the Ring paints its arc. start
 * either runs a 666 ms finishing pass that collapses a visible arc or resets the ring and runs the
 * 1332 ms normal cycle; stop cancels and resets everything.
 */
package app.loading.anim;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class MaterialProgressDrawable extends Drawable implements Animatable {

    public static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    public static final Interpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new FastOutSlowInInterpolator();
    public static final int[] DEFAULT_COLORS = {Color.BLACK};
    /**
     * One animator for the whole drawable; its duration switches between 666 ms and 1332 ms
     * depending on mode.
     */
    public Animator mAnimator;
    /**
     * True while a visible arc is being collapsed; RingAnimatorListener clears it at the first
     * repeat and switches to the normal cycle.
     */
    public boolean mFinishing;
    public final Ring ring;
    /**
     * Canvas rotation in degrees applied in draw, on top of the ring's own rotation fraction.
     */
    public float mRotation;
    /**
     * Counts completed normal cycles so mRotation keeps advancing instead of jumping back to 0 at
     * each repeat.
     */
    public float mRotationOffset;

    @SuppressLint("RestrictedApi")
    public MaterialProgressDrawable(@NonNull Context context) {
        context.getResources();
        ring = new Ring();
        ring.setColors(DEFAULT_COLORS);
        ring.setStrokeWidth(2.5f);
        invalidateSelf();
        Ring currentRing = ring;
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.addUpdateListener(
                new RingUpdateListener(this, currentRing));
        // -1 is ValueAnimator.INFINITE: the cycle repeats until cancelled, and each repeat drives
        // RingAnimatorListener.onAnimationRepeat.
        valueAnimatorOfFloat.setRepeatCount(-1);
        valueAnimatorOfFloat.setRepeatMode(ValueAnimator.RESTART);
        valueAnimatorOfFloat.setInterpolator(LINEAR_INTERPOLATOR);
        valueAnimatorOfFloat.addListener(new RingAnimatorListener(this, currentRing));
        this.mAnimator = valueAnimatorOfFloat;
    }

    // During the last quarter of a cycle, fades the current color towards the next one.
    public void blendRingColor(float valueAnimatorValue, Ring ring) {

        // Colors are read from the ring's colors array by index, so the blend always starts from
        // the indexed color rather than the previous blended value.
        if (valueAnimatorValue > 0.75f) {
            // Rescales 0.75..1 to 0..1; at 0.875 the fraction is 0.5 and each ARGB channel lands
            // halfway.
            float fraction = (valueAnimatorValue - 0.75f) / 0.25f;
            int iCurrentColor = ring.getCurrentColor();
            int iNextColor = ring.getNextColor();
            int startA = iCurrentColor >> 24 & 0xff;
            int startR = iCurrentColor >> 16 & 0xff;
            int startG = iCurrentColor >> 8 & 0xff;
            int startB = iCurrentColor & 0xff;
            int deltaA = (iNextColor >> 24 & 0xff) - startA;
            int deltaR = (iNextColor >> 16 & 0xff) - startR;
            int deltaG = (iNextColor >> 8 & 0xff) - startG;
            int i = (int) (((iNextColor & 0xff) - startB) * fraction);
            ring.setCurrentColor(((startA + ((int) (deltaA * fraction))) << 24) | ((startR + ((int) (deltaR * fraction))) << 16) | ((startG + ((int) (deltaG * fraction))) << 8) | (startB + i));
            return;
        }
        // Before 0.75 the current color is reset to the indexed color, undoing any blend left from
        // the previous cycle.
        ring.setCurrentColor(ring.getCurrentColor());

    }

    /**
     * Sets the ring's trims and rotation for a point in the cycle; z forces the update at time
     * 1.0, which RingAnimatorListener uses to settle the final frame before storing starting
     * values.
     */
    public void applyRingTransform(float interpolatedTime, Ring ring, boolean z) {


        if (this.mFinishing) {
            blendRingColor(interpolatedTime, ring);
            // Target rotation is the next whole number above the stored rotation divided by 0.8;
            // for a starting rotation of 0.5, floor(0.625) + 1 gives 1.0.
            float floorRotation = (float) (Math.floor(ring.getStartingRotation() / 0.8f) + 1.0d);
            float startingStartTrim = ring.getStartingStartTrim();
            // Shrinks the arc by moving its start towards the fixed end, stopping 0.01 short so
            // the arc never becomes empty.
            ring.setStartTrim(((ring.getStartingEndTrim() - 0.01f) - ring.getStartingStartTrim()) * interpolatedTime + startingStartTrim);
            ring.setEndTrim(ring.getStartingEndTrim());
            float startingRotation = ring.getStartingRotation();
            ring.setRotation(((floorRotation - ring.getStartingRotation()) * interpolatedTime) + startingRotation);
            return;
        }
        // Per-frame updates at exactly 1.0 are skipped, so only the forced call from the repeat
        // listener applies the last frame.
        if (interpolatedTime == 1.0f && !z) {
            return;
        }
        float startingRotation2 = ring.getStartingRotation();
        float endTrim;
        float startTrim;
        // First half grows the arc: the end moves from start + 0.01 to start + 0.80 while the
        // start stays put.
        if (interpolatedTime < 0.5f) {
            startTrim = ring.getStartingStartTrim();
            endTrim = FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation(interpolatedTime / 0.5f) * 0.79f + 0.01f + startTrim;
        } else {
            endTrim = ring.getStartingStartTrim() + 0.79f;
            // Second half shrinks it: at 0.5 the start equals the stored start, and at 1.0 it
            // reaches end - 0.01, that is start + 0.78.
            startTrim = endTrim - (((1.0f - FAST_OUT_SLOW_IN_INTERPOLATOR.getInterpolation((interpolatedTime - 0.5f) / 0.5f)) * 0.79f) + 0.01f);
        }
        // Each full cycle turns the ring by 0.21 of a turn on top of the stored rotation.
        float rotation = startingRotation2 + (interpolatedTime * 0.20999998f);
        // 216 degrees per cycle; after two completed cycles (offset 2) at time 0.5 the canvas is
        // rotated 540 degrees.
        float rotationDegrees = (interpolatedTime + this.mRotationOffset) * 216.0f;
        ring.setStartTrim(startTrim);
        ring.setEndTrim(endTrim);
        ring.setRotation(rotation);
        this.mRotation = rotationDegrees;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        canvas.save();
        canvas.rotate(this.mRotation, bounds.exactCenterX(), bounds.exactCenterY());
        ring.draw2(canvas, bounds);
        canvas.restore();
    }

    @Override
    public int getAlpha() {
        return this.ring.getAlpha2();
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, since the arc leaves most of the bounds transparent.
        return -3;
    }

    @Override
    public boolean isRunning() {
        return mAnimator.isRunning();
    }

    @Override
    public void setAlpha(int i) {
        ring.setAlpha2(i);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        ring.setColorFilter2(colorFilter);
        invalidateSelf();
    }

    @Override
    public void start() {
        // Cancelling first lets start restart cleanly from either mode; the values stored next
        // become the animation's baseline.
        this.mAnimator.cancel();
        this.ring.storeStartingValues();
        // A visible arc (trims differ) is collapsed in a short finishing pass before normal
        // spinning begins.
        if (this.ring.getEndTrim() != this.ring.getStartTrim()) {
            this.mFinishing = true;
            this.mAnimator.setDuration(666L);
            this.mAnimator.start();
        } else {
            // An empty arc starts the normal cycle from the first color with trims and rotation
            // zeroed.
            this.ring.setColorIndex(0);
            this.ring.resetState();
            this.mAnimator.setDuration(1332L);
            this.mAnimator.start();
        }

    }

    @Override
    public void stop() {
        this.mAnimator.cancel();
        this.mRotation = 0.0f;
        this.ring.setShowArrow(false);
        this.ring.setColorIndex(0);
        this.ring.resetState();
        invalidateSelf();
    }

    /**
     * Holds the arc's paint and geometry: trims and rotation are fractions of a full turn, and the
     * starting fields are the values the current cycle interpolates from.
     */
    public static class Ring {
        public final RectF bounds = new RectF();
        public final Paint paint = new Paint();
        public final Paint arrowPaint = new Paint();
        public final Paint circlePaint = new Paint();
        public Path arrowPath;
        public int arrowHeight;
        public int arrowWidth;
        public float arrowOffset;
        public float arrowScale = 1.0f;
        public int[] colors;
        public int colorIndex;
        public int currentColor;
        public float startTrim = 0.0f;
        public float endTrim = 0.0f;
        public float rotation = 0.0f;
        public float strokeWidth = 5.0f;
        public int alpha = 255;
        public float startingStartTrim;
        public float startingEndTrim;
        public float startingRotation;
        public boolean showArrow;

        public Ring() {

            this.paint.setStrokeCap(Paint.Cap.SQUARE);
            this.paint.setAntiAlias(true);
            this.paint.setStyle(Paint.Style.STROKE);
            this.arrowPaint.setStyle(Paint.Style.FILL);
            this.arrowPaint.setAntiAlias(true);
            // Color 0 is fully transparent, so the background circle drawn in draw2 stays
            // invisible unless this paint is changed.
            this.circlePaint.setColor(0);
        }

        public void setStrokeCap(Paint.Cap cap) {

            this.paint.setStrokeCap(cap);
        }

        public void setCurrentColor(int i) {

            this.currentColor = i;
        }

        public void setColorIndex(int i) {

            this.colorIndex = i;
            // Throws if colors has not been set or the index is out of range; setColors must run
            // first.
            this.currentColor = this.colors[this.colorIndex];
        }

        public int getNextColorIndex() {

            // Wraps to the first color; with the single default color this is always index 0.
            return (this.colorIndex + 1) % this.colors.length;
        }

        public void setStartTrim(float f) {

            this.startTrim = f;
        }

        public float getStartTrim() {

            return this.startTrim;
        }

        public float getStartingRotation() {

            return this.startingRotation;
        }

        public float getStartingStartTrim() {

            return this.startingStartTrim;
        }

        public float getStartingEndTrim() {
            return this.startingEndTrim;
        }

        public int getCurrentColor() {
            return this.colors[this.colorIndex];
        }

        public void advanceColor() {
            setColorIndex(getNextColorIndex());
        }

        /**
         * Zeroes both the live and starting values so the next cycle begins with an empty arc at
         * angle 0.
         */
        public void resetState() {
            this.startingStartTrim = 0.0f;
            this.startingEndTrim = 0.0f;
            this.startingRotation = 0.0f;
            setStartTrim(0.0f);
            setEndTrim(0.0f);
            setRotation(0.0f);
        }

        /**
         * Called at start and at every repeat so the next cycle interpolates from where the
         * previous one ended.
         */
        public void storeStartingValues() {

            this.startingStartTrim = this.startTrim;
            this.startingEndTrim = this.endTrim;
            this.startingRotation = this.rotation;
        }

        public void draw2(Canvas canvas, Rect rect) {
            RectF rectF = this.bounds;
            float f = this.arrowOffset;
            // Without an arrow offset the radius fits the bounds minus half the wider of the
            // stroke or scaled arrow, so neither is clipped.
            float f2 = (this.strokeWidth / 2.0f) + f;
            if (f <= 0.0f) {
                f2 = (Math.min(rect.width(), rect.height()) / 2.0f) - Math.max((this.arrowWidth * this.arrowScale) / 2.0f, this.strokeWidth / 2.0f);
            }
            rectF.set(rect.centerX() - f2, rect.centerY() - f2, rect.centerX() + f2, rect.centerY() + f2);
            // Fractions become degrees: startTrim 0.1 with rotation 0.2 gives 108 degrees; endTrim
            // 0.5 then gives a sweep of 252 - 108 = 144 degrees.
            float startTrim = (this.startTrim + this.rotation) * 360.0f;
            float endTrim = ((this.endTrim + this.rotation) * 360.0f) - startTrim;
            this.paint.setColor(this.currentColor);
            this.paint.setAlpha(this.alpha);
            float strokeWidth = this.strokeWidth / 2.0f;
            // The inset is temporary, only for the background circle, and is undone before the arc
            // uses the same rectangle.
            rectF.inset(strokeWidth, strokeWidth);
            canvas.drawCircle(rectF.centerX(), rectF.centerY(), rectF.width() / 2.0f, this.circlePaint);
            rectF.inset(-strokeWidth, -strokeWidth);
            canvas.drawArc(rectF, startTrim, endTrim, false, this.paint);
            drawArrow(canvas, startTrim, endTrim, rectF);
        }

        public void setColors(@NonNull int[] iArr) {
            this.colors = iArr;
            setColorIndex(0);
        }

        public void setColorFilter2(ColorFilter colorFilter) {

            this.paint.setColorFilter(colorFilter);
        }

        public int getAlpha2() {
            return this.alpha;
        }

        public void setAlpha2(int i) {
            this.alpha = i;
        }

        public float getEndTrim() {
            return this.endTrim;
        }

        public void setEndTrim(float f) {
            this.endTrim = f;
        }

        public void setStrokeWidth(float f) {

            this.strokeWidth = f;
            this.paint.setStrokeWidth(f);
        }

        public void setRotation(float f) {

            this.rotation = f;
        }

        public int getNextColor() {

            return this.colors[getNextColorIndex()];
        }

        public void drawArrow(Canvas canvas, float startAngle, float sweepAngle, RectF bounds) {

            if (this.showArrow) {
                // The path is created once and reset on later frames, avoiding an allocation per
                // draw.
                if (this.arrowPath == null) {
                    Path path = new Path();
                    this.arrowPath = path;
                    path.setFillType(Path.FillType.EVEN_ODD);
                } else {
                    this.arrowPath.reset();
                }
                float halfWidth = (this.arrowWidth * this.arrowScale) / 2.0f;
                // Despite its name this is the x of the arc's right edge, where the triangle sits
                // before the canvas is rotated to the arc's end angle.
                float minimumUnit = (Math.min(bounds.width(), bounds.height()) / 2.0f) + bounds.centerX();
                float fullWidth = this.arrowWidth * this.arrowScale;
                float middleH = bounds.centerY();
                float s = this.strokeWidth / 2.0f;
                // Triangle pointing outwards, placed at the end of the arc
                arrowPath.moveTo(0.0f, 0.0f);
                arrowPath.lineTo(fullWidth, 0.0f);
                arrowPath.lineTo(halfWidth, this.arrowHeight * this.arrowScale);
                arrowPath.offset(minimumUnit - halfWidth, middleH + s);
                arrowPath.close();
                this.arrowPaint.setColor(this.currentColor);
                this.arrowPaint.setAlpha(this.alpha);
                canvas.save();
                canvas.rotate(startAngle + sweepAngle, bounds.centerX(), bounds.centerY());
                canvas.drawPath(this.arrowPath, this.arrowPaint);
                canvas.restore();
            }

        }

        public void setShowArrow(boolean z) {
            // Only stores the flag; the change shows on the next draw, so callers invalidate
            // separately.
            if (this.showArrow != z) {
                this.showArrow = z;
            }
        }

    }
}
