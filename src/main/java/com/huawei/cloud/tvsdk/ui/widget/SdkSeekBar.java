/*
 * Draws a horizontal progress bar (a background track, a buffered segment and a played segment)
 * with a circular thumb the user can drag. The constructor reads styled attributes into public
 * fields once. onMeasure then fixes the view height and computes the leftmost and rightmost thumb
 * centres. setProgressCurrent, the draw methods and onTouchEvent all use these two centres to map
 * between progress values and x positions. The thumb mode picks either a single filled circle or a
 * two-ring thumb whose colours and radii switch while it is held. Touches move the thumb and
 * report its position and derived progress to an optional OnThumbDragListener.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.huawei.cloud.tvsdk.R;

/**
 * SDK自定义进度条UI
 */
public class SdkSeekBar extends View {
    /**
     * 滑动位置X方向偏移
     */
    public static final int THUMB_OFFSET_X = 20;
    /**
     * 进度条、滑块单色模式
     */
    public final int MODE_SINGLE_COLOR = 1;
    /**
     * 滑块双色模式
     */
    public final int MODE_DOUBLE_COLOR = 2;

    /**
     * 进度条单色模式
     */
    public final int MODE_PROGRESS_SINGLE_COLOR = 1;

    /**
     * 进度条渐变模式
     */
    public final int MODE_PROGRESS_GRADIENT_COLOR = 2;
    /**
     * 画笔
     */
    public Paint mPaintProgress;
    /**
     * 游标画笔
     */
    public Paint mPaintThumb;
    /**
     * 背景颜色
     */
    public int mColorBackground;
    /**
     * 滑块颜色
     */
    public int mColorThumb;
    /**
     * 滑块内环颜色
     */
    public int mColorThumbInner;
    /**
     * 滑块外环颜色
     */
    public int mColorThumbOutside;
    /**
     * 滑块内环拖动颜色
     */
    public int mColorThumbDragInner;
    /**
     * 滑块外环拖动颜色
     */
    public int mColorThumbDragOutside;
    /**
     * 进度条颜色
     */
    public int mColorProgress;
    /**
     * 已缓冲进度条颜色
     */
    public int mColorCacheProgress;
    /**
     * 进度条渐变开始颜色
     */
    public int mColorProgressColorStart;
    /**
     * 进度条渐变结束颜色
     */
    public int mColorProgressColorEnd;
    /**
     * 进度条最大值
     */
    public long mProgressTotal;
    /**
     * 进度条已经到底部值
     */
    public long mProgressCurrent;
    /**
     * 进度条缓冲值
     */
    public long mProgressCache;
    /**
     * 是否 Draw
     */
    public boolean mDrawable;
    /**
     * 进度条高度
     */
    public float mProgressHeight;
    /**
     * 滑块半径
     */
    public float mProgressThumbRadius;
    /**
     * 滑块内环半径
     */
    public float mProgressInnerRadius;
    /**
     * 滑块外环半径
     */
    public float mProgressOutsideRadius;
    /**
     * 滑块拖动内环半径
     */
    public float mProgressDragInnerRadius;
    /**
     * 滑块拖动外环半径
     */
    public float mProgressDragOutsideRadius;
    /**
     * 圆角半径
     */
    public float mProgressCorner;
    /**
     * 滑块绘制模式：默认1为单色；2为双色
     */
    public int mProgressThumbColorMode;
    /**
     * 进度条绘制模式：默认1为单色；2为渐变色
     */
    public int mProgressColorMode;
    /**
     * 滑块开始x
     */
    public float mThumbCenterStartX;
    /**
     * 滑块结束x
     */
    public float mThumbCenterEndX;
    /**
     * 滑块当前x
     */
    public float mThumbCurrentCenterX = 0;
    /**
     * 监听回调
     */
    public OnThumbDragListener mOnThumbDragListener;
    /**
     * 是否触摸了滑块
     */
    public boolean mIsTouchThumb;
    /**
     * 滑块可被拖动
     */
    public boolean mThumbDragAble = true;

    public SdkSeekBar(Context context) {
        this(context, null);
    }

    public SdkSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SdkSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before the paints are created. Neither step needs the view size, so
        // the thumb position is only resolved later in onMeasure.
        init(attrs);
        initPaints();
    }

    /**
     * 初始化属性
     *
     * @param attrs 属性
     */
    private void init(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CloudSdkSeekBar);
        // Every attribute falls back to a built-in default when absent. Dimension defaults go
        // through dp2Px, so they scale with density: 2 dp becomes 4 px at density 2.
        mColorBackground = typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_background_color,
                Color.parseColor("#339EACC8"));
        mColorThumb = typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_color,
                Color.parseColor("#00D8AF"));
        mColorProgress = typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_color,
                Color.parseColor("#00D8AF"));
        mColorCacheProgress =
                typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_cache_progress_color,
                        Color.parseColor("#335685E4"));
        mColorThumbInner = typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_inner_color,
                Color.parseColor("#00D8AF"));
        mColorThumbOutside = typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_outside_color,
                Color.parseColor("#4D5685E4"));
        mColorThumbDragInner = typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_drag_inner_color,
                Color.parseColor("#00D8AF"));
        mColorThumbDragOutside =
                typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_drag_outside_color,
                        Color.parseColor("#995685E4"));
        mColorProgressColorStart =
                typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_color_start,
                        Color.parseColor("#6AC1FF"));
        mColorProgressColorEnd = typedArray.getColor(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_color_end,
                Color.parseColor("#338CFF"));
        // Total and current are read as int attributes and widened to long. The current value read
        // here is not capped against the total the way setProgressCurrent caps it.
        mProgressTotal = typedArray.getInt(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_total, 100);
        mProgressCurrent = typedArray.getInt(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_current, 0);
        mDrawable = typedArray.getBoolean(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_drawable, true);
        mProgressHeight =
                typedArray.getDimension(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_height, dp2Px(2));
        mProgressThumbRadius =
                typedArray.getDimension(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_radius, dp2Px(5));
        mProgressInnerRadius =
                typedArray.getDimension(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_inner_radius, dp2Px(5));
        mProgressOutsideRadius =
                typedArray.getDimension(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_outside_radius, dp2Px(8));
        mProgressDragInnerRadius =
                typedArray.getDimension(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_drag_inner_radius,
                        dp2Px(5));
        mProgressDragOutsideRadius =
                typedArray.getDimension(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_drag_outside_radius,
                        dp2Px(8));
        mProgressCorner =
                typedArray.getDimension(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_corner, 0);
        mProgressThumbColorMode =
                typedArray.getInt(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_thumb_color_mode, MODE_SINGLE_COLOR);
        mProgressColorMode = typedArray.getInt(R.styleable.CloudSdkSeekBar_cloud_sdk_seek_bar_progress_color_mode,
                MODE_PROGRESS_SINGLE_COLOR);
        // No attribute may be read from the array after it is recycled.
        typedArray.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        mPaintProgress = new Paint();
        mPaintProgress.setAntiAlias(true);
        mPaintProgress.setDither(true);

        mPaintThumb = new Paint();
        mPaintThumb.setAntiAlias(true);
        mPaintThumb.setDither(true);
    }

    /**
     * sp转px
     *
     * @param spValue sp值
     * @return px
     */
    public int sp2Px(float spValue) {
        // applyDimension scales by the display metrics and the cast truncates toward zero, so 4.7
        // px becomes 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getContext()
                .getResources()
                .getDisplayMetrics());
    }

    /**
     * dp转px
     *
     * @param dp dp值
     * @return px
     */
    public int dp2Px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext()
                .getResources()
                .getDisplayMetrics());
    }

    /**
     * px转dp
     *
     * @param pxValue px
     * @return dp
     */
    public int px2dip(float pxValue) {
        // Adding 0.5 before truncation rounds non-negative input to the nearest whole unit: 7 px
        // at density 2 gives 3.5 + 0.5 = 4 dp.
        final float scale = getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px转sp
     *
     * @param pxValue px
     * @return sp
     */
    public int px2sp(float pxValue) {
        // scaledDensity includes the user's font-size setting, so the same pixels can map to
        // different sp values on the same screen.
        final float fontScale = getContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    /**
     * 获取进度条总数
     *
     * @return 返回进度条总数
     */
    public long getProgressTotal() {
        return mProgressTotal;
    }

    /**
     * 设置进度条总数
     *
     * @param total 进度条总数
     */
    public void setProgressTotal(long total) {
        mProgressTotal = total;
    }

    /**
     * 获取当前已到达进度条数
     *
     * @return 当前已到达进度条数
     */
    public long getProgressCurrent() {
        return mProgressCurrent;
    }

    /**
     * 设置当前已到达进度条数
     *
     * @param current 当前已到达进度条数
     */
    public void setProgressCurrent(long current) {
        // Negative input becomes 0 and anything above the total is capped: with total 100, current
        // 150 is stored as 100.
        mProgressCurrent = (current >= 0) ? Math.min(current, mProgressTotal) : 0;
        // When the thumb is not held, it is placed by linear interpolation: start 10, end 210 and
        // current 25 of 100 give 10 + 200 * 25 / 100 = 60. While the thumb is held, only the value
        // changes, so progress updates do not pull it out from under the finger.
        if (!mIsTouchThumb) {
            // Before the first measure, start and end are both 0, so this yields 0. onMeasure
            // treats 0 as "not positioned" and moves the thumb to the current progress.
            mThumbCurrentCenterX = mThumbCenterStartX + (mThumbCenterEndX - mThumbCenterStartX) * mProgressCurrent
                    / mProgressTotal;
        }
        // postInvalidate may be called off the UI thread, so this setter can be driven from a
        // background thread.
        postInvalidate();
    }

    /**
     * 获取进度条缓冲长度
     *
     * @return 进度条缓冲长度
     */
    public long getProgressCache() {
        return mProgressCache;
    }

    /**
     * 设置进度条缓冲长度
     *
     * @param current 进度条缓冲长度
     */
    public void setCacheProgress(long current) {
        // Uses the same cap as setProgressCurrent, but only the buffered segment changes, never
        // the thumb.
        mProgressCache = (current >= 0) ? Math.min(current, mProgressTotal) : 0;
        postInvalidate();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The larger of the relative and absolute paddings is used, so either form of padding set
        // on the view is honoured.
        int paddingStart = Math.max(getPaddingStart(), getPaddingLeft());
        int paddingEnd = Math.max(getPaddingEnd(), getPaddingRight());
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();
        // The largest of the four ring radii, so the height also fits the enlarged rings shown
        // while dragging.
        float maxMiddleRadius = Math.max(Math.max(mProgressInnerRadius,
                mProgressOutsideRadius), Math.max(mProgressDragInnerRadius, mProgressDragOutsideRadius));
        // Height is the active mode's thumb diameter or the bar height, whichever is larger, plus
        // vertical padding. Single mode with radius 10, bar 4 and paddings 2 and 2 gives 24. An
        // unknown mode contributes 0, leaving only the bar height.
        float maxDiameter = Math.max(
                mProgressThumbColorMode == MODE_SINGLE_COLOR ? (mProgressThumbRadius * 2) : (mProgressThumbColorMode
                        == MODE_DOUBLE_COLOR ? (maxMiddleRadius * 2) : 0), mProgressHeight)
                + (paddingTop + paddingBottom);
        // The height is forced EXACTLY whatever the parent asks for, while the width follows the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) maxDiameter, MeasureSpec.EXACTLY));
        // Thumb centres are inset by the thumb radius so the whole thumb stays inside the view at
        // 0 and at the total: width 300, radius 10 and no padding give start 10 and end 290. In an
        // unknown mode both ends keep their previous values.
        if (mProgressThumbColorMode == MODE_SINGLE_COLOR) {
            mThumbCenterStartX = mProgressThumbRadius + paddingStart;
            mThumbCenterEndX = getMeasuredWidth() - mProgressThumbRadius - paddingEnd;
        } else if (mProgressThumbColorMode == MODE_DOUBLE_COLOR) {
            mThumbCenterStartX = maxMiddleRadius + paddingStart;
            mThumbCenterEndX = getMeasuredWidth() - maxMiddleRadius - paddingEnd;
        }
        // 0 is used as the marker for "never positioned". A thumb left exactly at x 0 is therefore
        // also moved to the current progress position.
        if (mThumbCurrentCenterX == 0) {
            // With a non-positive total the thumb is placed at the start.
            mThumbCurrentCenterX = mProgressTotal > 0 ? mThumbCenterStartX
                    + (mThumbCenterEndX - mThumbCenterStartX) * mProgressCurrent / mProgressTotal
                    : mThumbCenterStartX;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only modes 1 and 2 draw anything, so any other thumb mode leaves the view blank. The
        // track is drawn before the thumb so the thumb paints on top.
        if (mProgressThumbColorMode == MODE_SINGLE_COLOR) {
            drawProgressSingleColorMode(canvas);
            drawThumbSingleColorMode(canvas);
        } else if (mProgressThumbColorMode == MODE_DOUBLE_COLOR) {
            drawProgressDoubleColorMode(canvas);
            drawThumbDoubleColorMode(canvas);
        }
    }

    /**
     * 绘制滑块单色
     *
     * @param canvas 画布
     */
    public void drawThumbSingleColorMode(Canvas canvas) {
        mPaintThumb.setColor(mColorThumb);
        // The centre y is half the measured height, rounded down by the shift.
        canvas.drawCircle(mThumbCurrentCenterX, getMeasuredHeight() >> 1, mProgressThumbRadius, mPaintThumb);
    }

    /**
     * 绘制滑块双色
     *
     * @param canvas 画布
     */
    public void drawThumbDoubleColorMode(Canvas canvas) {
        // In each state the larger radius is drawn first and the smaller on top, so the result is
        // a ring around a disc whichever attribute holds the bigger value.
        if (mIsTouchThumb) {
            mPaintThumb.setColor(mColorThumbDragOutside);
            canvas.drawCircle(mThumbCurrentCenterX, getMeasuredHeight() >> 1,
                    Math.max(mProgressDragOutsideRadius, mProgressDragInnerRadius), mPaintThumb);
            mPaintThumb.setColor(mColorThumbDragInner);
            canvas.drawCircle(mThumbCurrentCenterX, getMeasuredHeight() >> 1,
                    Math.min(mProgressDragOutsideRadius, mProgressDragInnerRadius), mPaintThumb);
        } else {
            mPaintThumb.setColor(mColorThumbOutside);
            canvas.drawCircle(mThumbCurrentCenterX, getMeasuredHeight() >> 1,
                    Math.max(mProgressOutsideRadius, mProgressInnerRadius), mPaintThumb);
            mPaintThumb.setColor(mColorThumbInner);
            canvas.drawCircle(mThumbCurrentCenterX, getMeasuredHeight() >> 1,
                    Math.min(mProgressOutsideRadius, mProgressInnerRadius), mPaintThumb);
        }
    }

    /**
     * 单色进度条
     *
     * @param canvas 画布
     */
    public void drawProgressSingleColorMode(Canvas canvas) {
        // 背景
        mPaintProgress.setColor(mColorBackground);
        // The paint is shared, and the played segment may have left a gradient shader on it during
        // the previous frame; clearing it here keeps the track a flat colour.
        mPaintProgress.setShader(null);
        RectF r = new RectF();
        // The track extends one thumb radius past each end centre, so it lines up with the thumb's
        // outer edge at either extreme.
        r.left = mThumbCenterStartX - mProgressThumbRadius;
        r.top = (getMeasuredHeight() >> 1) - mProgressHeight / 2.0f;
        r.right = mThumbCenterEndX + mProgressThumbRadius;
        r.bottom = (getMeasuredHeight() >> 1) + mProgressHeight / 2.0f;
        canvas.drawRoundRect(r, mProgressCorner, mProgressCorner, mPaintProgress);
        // 缓存进度
        mPaintProgress.setColor(mColorCacheProgress);
        mPaintProgress.setShader(null);
        r = new RectF();
        r.left = mThumbCenterStartX - mProgressThumbRadius;
        r.top = (getMeasuredHeight() >> 1) - mProgressHeight / 2.0f;
        // The buffered width is the full track length scaled by cache over total. Left 0, track
        // 290 - 10 + 20 = 300 px and cache 50 of 100 give a right edge of 150.
        r.right =
                (mThumbCenterStartX - mProgressThumbRadius) + (mThumbCenterEndX - mThumbCenterStartX
                        + mProgressThumbRadius * 2) * mProgressCache / mProgressTotal;
        r.bottom = (getMeasuredHeight() >> 1) + mProgressHeight / 2.0f;
        canvas.drawRoundRect(r, mProgressCorner, mProgressCorner, mPaintProgress);
        // 进度
        mPaintProgress.setColor(mColorProgress);
        r = new RectF();
        r.left = mThumbCenterStartX - mProgressThumbRadius;
        r.top = (getMeasuredHeight() >> 1) - mProgressHeight / 2.0f;
        // The played segment ends at the thumb centre rather than at a value derived from
        // progress, so it follows the finger during a drag.
        r.right = mThumbCurrentCenterX;
        r.bottom = (getMeasuredHeight() >> 1) + mProgressHeight / 2.0f;
        // The gradient spans exactly the played segment, so its whole colour range is visible
        // however short that segment is.
        mPaintProgress.setShader(mProgressColorMode == MODE_PROGRESS_GRADIENT_COLOR ? new LinearGradient(r.left,
                r.top,
                r.right,
                r.top,
                mColorProgressColorStart,
                mColorProgressColorEnd,
                Shader.TileMode.MIRROR) : null);
        canvas.drawRoundRect(r, mProgressCorner, mProgressCorner, mPaintProgress);
    }

    /**
     * 双色进度条
     *
     * @param canvas 画布
     */
    public void drawProgressDoubleColorMode(Canvas canvas) {
        // 背景
        mPaintProgress.setColor(mColorBackground);
        mPaintProgress.setShader(null);
        // The track is inset by the smallest ring radius, while onMeasure inset the thumb centres
        // by the largest. The track ends therefore line up with the edge of the smallest ring when
        // the thumb is at either extreme.
        float middleRadius = Math.min(Math.min(mProgressInnerRadius, mProgressOutsideRadius),
                Math.min(mProgressDragInnerRadius, mProgressDragOutsideRadius));
        RectF r = new RectF();
        r.left = mThumbCenterStartX - middleRadius;
        r.top = (getMeasuredHeight() >> 1) - mProgressHeight / 2.0f;
        r.right = mThumbCenterEndX + middleRadius;
        r.bottom = (getMeasuredHeight() >> 1) + mProgressHeight / 2.0f;
        canvas.drawRoundRect(r, mProgressCorner, mProgressCorner, mPaintProgress);
        // 缓存进度
        mPaintProgress.setColor(mColorCacheProgress);
        mPaintProgress.setShader(null);
        r = new RectF();
        r.left = mThumbCenterStartX - middleRadius;
        r.top = (getMeasuredHeight() >> 1) - mProgressHeight / 2.0f;
        // The same proportional formula as single mode, but over a track padded by the smallest
        // ring radius instead of the thumb radius.
        r.right =
                (mThumbCenterStartX - middleRadius) + (mThumbCenterEndX - mThumbCenterStartX + middleRadius * 2)
                        * mProgressCache / mProgressTotal;
        r.bottom = (getMeasuredHeight() >> 1) + mProgressHeight / 2.0f;
        canvas.drawRoundRect(r, mProgressCorner, mProgressCorner, mPaintProgress);
        // 进度
        mPaintProgress.setColor(mColorProgress);
        r = new RectF();
        r.left = mThumbCenterStartX - middleRadius;
        r.top = (getMeasuredHeight() >> 1) - mProgressHeight / 2.0f;
        r.right = mThumbCurrentCenterX;
        r.bottom = (getMeasuredHeight() >> 1) + mProgressHeight / 2.0f;
        mPaintProgress.setShader(mProgressColorMode == MODE_PROGRESS_GRADIENT_COLOR ? new LinearGradient(r.left,
                r.top,
                r.right,
                r.top,
                mColorProgressColorStart,
                mColorProgressColorEnd,
                Shader.TileMode.MIRROR) : null);
        canvas.drawRoundRect(r, mProgressCorner, mProgressCorner, mPaintProgress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes the event even when touch is disabled.
        if (!mDrawable) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each press calls performClick, which fires any OnClickListener and its
                // accessibility click event.
                performClick();
                float touchXDown = event.getX();
                // Only x is tested, against mProgressThumbRadius in both thumb modes. A press
                // outside this range does not move the thumb.
                mIsTouchThumb = (touchXDown < mThumbCurrentCenterX + mProgressThumbRadius + THUMB_OFFSET_X
                        && touchXDown > mThumbCurrentCenterX - mProgressThumbRadius - THUMB_OFFSET_X);
                postInvalidate();
                if (mOnThumbDragListener != null) {
                    // Reported progress inverts the position mapping and truncates to long: start
                    // 10, end 290, thumb 150 and total 100 give 100 * 140 / 280 = 50. The press
                    // reports the thumb's position, not the touch point.
                    mOnThumbDragListener.onClickDown(mThumbCurrentCenterX,
                            getMeasuredHeight() >> 1,
                            (long) (mProgressTotal * (mThumbCurrentCenterX - mThumbCenterStartX)
                                    / (mThumbCenterEndX - mThumbCenterStartX)));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The thumb moves only after a press that hit it and while dragging is enabled.
                // The finger x is clamped to the start and end centres, so the reported progress
                // stays between 0 and the total.
                if (mIsTouchThumb && mThumbDragAble) {
                    float touchXMove = event.getX();
                    mThumbCurrentCenterX =
                            touchXMove < mThumbCenterStartX ? mThumbCenterStartX : Math.min(touchXMove,
                                    mThumbCenterEndX);
                    postInvalidate();
                    if (mOnThumbDragListener != null) {
                        mOnThumbDragListener.onClickMove(mThumbCurrentCenterX,
                                getMeasuredHeight() >> 1,
                                (long) (mProgressTotal * (mThumbCurrentCenterX - mThumbCenterStartX)
                                        / (mThumbCenterEndX - mThumbCenterStartX)));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the flag lets setProgressCurrent move the thumb again and returns the
                // two-ring thumb to its idle look. onClickUp fires on cancel too, and even when
                // the press missed the thumb.
                mIsTouchThumb = false;
                postInvalidate();
                if (mOnThumbDragListener != null) {
                    mOnThumbDragListener.onClickUp(mThumbCurrentCenterX,
                            getMeasuredHeight() >> 1,
                            (long) (mProgressTotal * (mThumbCurrentCenterX - mThumbCenterStartX)
                                    / (mThumbCenterEndX - mThumbCenterStartX)));
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        // Adds nothing to the superclass; it gives onTouchEvent a click path to call.
        return super.performClick();
    }

    /**
     * 设置滑块回调监听
     *
     * @param l 回调监听
     */
    public void setOnThumbDragListener(OnThumbDragListener l) {
        // Holds one listener at a time. Null stops callbacks, since each call site checks for it.
        mOnThumbDragListener = l;
    }

    /**
     * 设置滑块是否可以拖动
     * @param dragAble true 滑块可拖动，false 滑块不可拖动 默认可拖动
     */
    public void setThumbDragAble(boolean dragAble) {
        // Only ACTION_MOVE checks this flag, so presses and releases are still reported while
        // dragging is off.
        this.mThumbDragAble = dragAble;
    }


    /**
     * 进度条滑动监听器
     */
    public static interface OnThumbDragListener {
        /**
         * 开始触控
         *
         * @param x        游标中心点 x
         * @param y        游标中心点 y
         * @param progress 游标当前进度
         */
        void onClickDown(float x, float y, long progress);

        /**
         * 滑动中
         *
         * @param x        游标中心点 x
         * @param y        游标中心点 y
         * @param progress 游标当前进度
         */
        void onClickMove(float x, float y, long progress);

        /**
         * 停止滑动
         *
         * @param x        游标中心点 x
         * @param y        游标中心点 y
         * @param progress 游标当前进度
         */
        void onClickUp(float x, float y, long progress);
    }
}
