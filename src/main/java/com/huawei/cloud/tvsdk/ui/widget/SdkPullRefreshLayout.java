/*
 * Wraps one content view between a pull-down header and a pull-up footer, revealing them by
 * scrolling this ViewGroup itself. A negative scrollY brings the header in from above the top
 * edge, and a positive scrollY brings the footer up from below the bottom. onInterceptTouchEvent
 * takes over a drag only when the content cannot scroll further in that direction. onTouchEvent
 * then feeds per-event deltas to doScroll, which moves the view with resistance and updates the
 * state. On release, doScrollStop either snaps back or parks at mEffectiveScrollY and fires
 * OnRefreshListener. stopRefresh posts to InnerHandler, which shows the done icons, scrolls back
 * over TIME_SCROLL_BACK and resets the icons after the same delay.
 */
package com.huawei.cloud.tvsdk.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ListViewCompat;

import com.huawei.cloud.tvsdk.R;
import com.huawei.cloud.tvsdk.listener.OnRefreshListener;
import com.huawei.cloud.tvsdk.util.log.Logger;

import java.lang.ref.WeakReference;

/**
 * pull refresh SdkPullRefreshLayout
 */
public class SdkPullRefreshLayout extends ViewGroup {
    /**
     * TAG
     */
    public static final String TAG = "SdkPullRefreshLayout";

    /**
     * Unknown State
     */
    public static final int PULL_IDLE = -1;
    /**
     * PULL_DOWN_NORMAL
     */
    public static final int PULL_DOWN_NORMAL = 0;
    /**
     * PULL_DOWN_RELEASE
     */
    public static final int PULL_DOWN_RELEASE = 1;
    /**
     * PULL_DOWN_REFRESH
     */
    public static final int PULL_DOWN_REFRESH = 2;
    /**
     * PULL_UP_NORMAL
     */
    public static final int PULL_UP_NORMAL = 3;
    /**
     * PULL_UP_RELEASE
     */
    public static final int PULL_UP_RELEASE = 4;
    /**
     * PULL_UP_REFRESH
     */
    public static final int PULL_UP_REFRESH = 5;
    /**
     * decay  value
     */
    public static final float SCROLL_RESISTANCE = 3.0f;
    /**
     * scrollTo back time
     */
    public static final int TIME_SCROLL_BACK = 2000;
    /**
     * stop refresh message
     */
    public static final int CODE_STOP_REFRESH = 1;
    /**
     * reset to initial state
     */
    public static final int CODE_RESET_VIEW = 2;
    /**
     * InnerHandler
     */
    public InnerHandler mHandler;
    /**
     * CurrentState
     */
    public int mCurrentState = PULL_IDLE;
    /**
     * the finger down y coordinate
     */
    public int mLastDownY;
    /**
     * effective displacement
     */
    public int mEffectiveScrollY;
    /**
     * slide threshold
     */
    public int mTouchSlop;
    /**
     * scroller
     */
    public Scroller mScroller;
    /**
     * OnRefreshListener
     */
    public OnRefreshListener mOnRefreshListener;
    /**
     * scrollTo target
     */
    public View mTargetView;
    /**
     * head layout view
     */
    public View mPullHeader;
    /**
     * footer layout
     */
    public View mPullFooter;
    /**
     * pull down icon
     */
    public ProgressBar mProgressPullDown;
    /**
     * pull up icon
     */
    public ProgressBar mProgressPullUp;

    /**
     * Header and footer icons, looked up when each side is created; a side that is never created
     * leaves its icons null, which is why handleMessage checks them.
     */
    public ImageView ivPullDownStart;
    public ImageView ivPullDownDone;
    public ImageView ivPullUpStart;
    public ImageView ivPullUpDone;

    /**
     * PullDownEnable
     */
    public boolean isPullDownEnable = true;
    /**
     * PullUpEnable
     */
    public boolean isPullUpEnable = true;

    /**
     * Records which side the current gesture is on. It is set true only when dragging down from
     * scrollY <= 0 and false only when dragging up from scrollY >= 0. doScrollStop and the reset
     * message read it to choose between header and footer.
     */
    public boolean isPullDown = false;

    /**
     * True from entering a REFRESH state until a reset clears it; while true,
     * onInterceptTouchEvent does not take drags away from the content.
     */
    public boolean isRefreshing;

    /**
     * sdk refresh layout
     *
     * @param context
     */
    public SdkPullRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * sdk refresh layout
     *
     * @param context
     * @param attrs
     */
    public SdkPullRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * sdk refresh layout
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SdkPullRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs before any children exist; the header and footer are added later, in
        // onFinishInflate.
        init(context, attrs);
    }

    /**
     * dis is the finger's y change since the previous event, positive when the finger moves up. A
     * negative dis pulls out the header and a positive dis pulls out the footer, each only when
     * its side is enabled. A disabled side returns without scrolling.
     */
    private void doScroll(int dis) {
        // 滑动距离满足触发
        if (Math.abs(dis) > mTouchSlop) {
            // 判断当前时上啦还是下拉
            if (dis < 0) {// 下拉，加阻力
                // scrollY <= 0 means the view is at rest or the header is showing, so moving the
                // finger down keeps pulling the header out.
                if (getScrollY() <= 0) {
                    if (!isPullDownEnable) {
                        return;
                    }
                    isPullDown = true;

                    // 下拉下拉的距离限定在header布局的1/2
                    if (Math.abs(getScrollY()) <= mPullHeader.getMeasuredHeight() / 2) {
                        // State changes only while |scrollY| is within half the header height.
                        // Beyond mEffectiveScrollY the step is cut to a third, truncated toward
                        // zero: dis -10 becomes (int)(-10 / 3.0f) = -3.
                        if (Math.abs(getScrollY()) >= mEffectiveScrollY) {
                            dis /= SCROLL_RESISTANCE;
                            updateState(PULL_DOWN_RELEASE);
                        } else {
                            updateState(PULL_DOWN_NORMAL);
                        }
                    }

                } else {
                    // The finger moves down while the footer is out, so the footer shrinks; below
                    // the threshold the state drops back to PULL_UP_NORMAL.
                    if (!isPullUpEnable) {
                        return;
                    }
                    if (Math.abs(getScrollY()) < mEffectiveScrollY) {
                        updateState(PULL_UP_NORMAL);
                    }
                }
            } else {// 上拉
                // The finger moves up while the header is out, so the header shrinks; below the
                // threshold the state drops back to PULL_DOWN_NORMAL.
                if (getScrollY() < 0) {// 正在向好的一面滑动
                    if (!isPullDownEnable) {
                        return;
                    }
                    if (Math.abs(getScrollY()) < mEffectiveScrollY) {
                        updateState(PULL_DOWN_NORMAL);
                    }
                } else {// 正在向差的一面滑动，加阻力滑动
                    if (!isPullUpEnable) {
                        return;
                    }
                    // The move is on the footer side, so doScrollStop will treat this gesture as a
                    // pull-up.
                    isPullDown = false;

                    // 上拉的距离限定在footer布局的1/2
                    int absY = Math.abs(getScrollY());
                    // Unlike the header branch, this check includes the current step. With a 1600
                    // px footer, scrollY 700 and dis 150, the sum 850 is not below 800. Neither a
                    // state change nor resistance applies, so the full 150 px is scrolled.
                    if (absY + Math.abs(dis) < mPullFooter.getMeasuredHeight() / 2) {
                        if (Math.abs(getScrollY()) >= mEffectiveScrollY) {
                            updateState(PULL_UP_RELEASE);
                            dis /= SCROLL_RESISTANCE;
                        } else {
                            updateState(PULL_UP_NORMAL);
                        }
                    }
                }
            }
            // Scrolls by the possibly reduced step, even when no state branch matched.
            scrollBy(0, dis);
        }
    }

    /**
     * Runs when the finger lifts; the side comes from isPullDown, not from the sign of scrollY.
     */
    private void doScrollStop() {
        if (isPullDown) {
            // 下拉到最大
            if (Math.abs(getScrollY()) >= mEffectiveScrollY) {
                if (mOnRefreshListener != null)
                    mOnRefreshListener.onDownRefresh();
                updateState(PULL_DOWN_REFRESH);
                // Parks the header with mEffectiveScrollY px showing. From scrollY -300 with a 195
                // px threshold, dy = 300 - 195 = 105, ending at -195. The listener is called
                // before the state change shows the progress bar.
                mScroller.startScroll(0, getScrollY(), 0, -getScrollY() - mEffectiveScrollY);
            } else {
                // Below the threshold the view slides fully back to 0 and the idle icons are
                // restored.
                mScroller.startScroll(0, getScrollY(), 0, -getScrollY());
                resetPullDownState();
            }
        } else {
            // 上拉到最大
            if (Math.abs(getScrollY()) >= mEffectiveScrollY) {
                if (mOnRefreshListener != null)
                    mOnRefreshListener.onUpRefresh();
                updateState(PULL_UP_REFRESH);
                // Mirrors the header case for the footer: from scrollY 250, dy = -250 + 195 = -55,
                // ending at 195.
                mScroller.startScroll(0, getScrollY(), 0, -getScrollY() + mEffectiveScrollY);
            } else {
                mScroller.startScroll(0, getScrollY(), 0, -getScrollY());
                resetPullUpState();
            }
        }

        // Starts the redraw that drives computeScroll through the animation.
        invalidate();
    }

    /**
     * Reached through InnerHandler, so it runs on the handler's looper thread.
     */
    private void handleMessage(Message msg) {
        switch (msg.what) {
            case CODE_STOP_REFRESH://停止刷新
                // Both sides get their done icons regardless of which one refreshed; the null
                // checks cover a side that was never created.
                if (ivPullDownStart != null) {
                    ivPullDownStart.setVisibility(View.GONE);
                }
                if (mProgressPullDown != null) {
                    mProgressPullDown.setVisibility(View.GONE);
                }
                if (ivPullDownDone != null) {
                    ivPullDownDone.setVisibility(View.VISIBLE);
                }
                if (ivPullUpStart != null) {
                    ivPullUpStart.setVisibility(View.GONE);
                }
                if (mProgressPullUp != null) {
                    mProgressPullUp.setVisibility(View.GONE);
                }
                if (ivPullUpDone != null) {
                    ivPullUpDone.setVisibility(View.VISIBLE);
                }

                // The reset is timed to the same TIME_SCROLL_BACK as the return scroll, so the
                // icons go back to idle about when the view reaches 0. isRefreshing stays true
                // until then, so drags are not intercepted in the meantime.
                mHandler.sendEmptyMessageDelayed(CODE_RESET_VIEW, TIME_SCROLL_BACK);
                mScroller.startScroll(0, getScrollY(), 0, -getScrollY(), TIME_SCROLL_BACK);
                invalidate();
                break;
            case CODE_RESET_VIEW:
                // isPullDown still holds the side of the last gesture, so only that side's icons
                // are reset.
                if (isPullDown) {
                    resetPullDownState();
                } else {
                    resetPullUpState();
                }
                break;
            default:
                break;
        }
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Built with Handler's no-argument constructor, so it binds to the looper of the thread
        // that constructs this view.
        mHandler = new InnerHandler(this);
        TypedArray ta = context.obtainStyledAttributes(attributeSet, R.styleable.SdkPullRefreshLayout);
        // Both sides default to enabled when the attribute is absent.
        isPullUpEnable = ta.getBoolean(R.styleable.SdkPullRefreshLayout_sdk_PullRefresh_upEnable, true);
        isPullDownEnable = ta.getBoolean(R.styleable.SdkPullRefreshLayout_sdk_PullRefresh_downEnable, true);
        ta.recycle();
        // 触发阈值
        mEffectiveScrollY = dp2Px(65);
        // mEffectiveScrollY, set just above to 65 dp (195 px at density 3), is both the drag
        // distance that triggers a refresh and the offset the view parks at while refreshing.
        mScroller = new Scroller(context);
    }

    private void initFooter() {
        Logger.d("TAG", "initFooter");
        // onMeasure measures every child to the full inner size regardless of these params, so the
        // footer ends up as tall as the layout.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        mPullFooter = inflate(getContext(), R.layout.ct_layout_pull_refresh_footer, null);
        mPullFooter.setLayoutParams(layoutParams);

        mProgressPullUp = mPullFooter.findViewById(R.id.pull_up_loading);
        ivPullUpStart = mPullFooter.findViewById(R.id.iv_pull_up_start);
        ivPullUpDone = mPullFooter.findViewById(R.id.iv_pull_up_done);
        // Appended after the content, so the content stays at index 1 when a header exists.
        addView(mPullFooter, getChildCount());
    }

    private void initHeader() {
        Logger.d("TAG", "initHeader");
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        mPullHeader = inflate(getContext(), R.layout.ct_layout_pull_refresh_header, null);
        mPullHeader.setLayoutParams(layoutParams);
        mProgressPullDown = mPullHeader.findViewById(R.id.pull_down_loading);
        ivPullDownStart = mPullHeader.findViewById(R.id.iv_pull_down_start);
        ivPullDownDone = mPullHeader.findViewById(R.id.iv_pull_down_done);
        // Inserted at index 0, which shifts the inflated content to index 1; initTargetView relies
        // on that position.
        addView(mPullHeader, 0);
    }

    /**
     * Fills mTargetView only if setTarget has not already set it. The index assumes one content
     * child from XML, with the header at 0 when pull-down is enabled.
     */
    private void initTargetView() {
        if (mTargetView == null) {
            if (isPullDownEnable) { // enable pull down
                // 第一个view为head header布局
                mTargetView = getChildAt(1);
            } else {
                mTargetView = getChildAt(0);
            }
        }
    }

    /**
     * A ListView goes through ListViewCompat; any other view uses canScrollVertically, where
     * direction 1 means toward the bottom.
     */
    private boolean isChildCanScrollDown() {
        if (mTargetView == null) {
            return false;
        }
        if (mTargetView instanceof ListView) {
            return ListViewCompat.canScrollList((ListView) mTargetView, 1);
        }
        return mTargetView.canScrollVertically(1);
    }

    private boolean isChildCanScrollUp() {
        if (mTargetView == null) {
            return false;
        }
        if (mTargetView instanceof ListView) {
            return ListViewCompat.canScrollList((ListView) mTargetView, -1);
        }
        return mTargetView.canScrollVertically(-1);
    }

    /**
     * isRefreshing is cleared even when pull-down is disabled; the early return then skips the
     * header views, which are null if the header was never created.
     */
    private void resetPullDownState() {
        isRefreshing = false;
        if (!isPullDownEnable)
            return;
        mCurrentState = PULL_IDLE;
        ivPullDownStart.setVisibility(View.VISIBLE);
        mProgressPullDown.setVisibility(View.GONE);
        ivPullDownDone.setVisibility(View.GONE);
    }

    private void resetPullUpState() {
        isRefreshing = false;
        if (!isPullUpEnable)
            return;
        mCurrentState = PULL_IDLE;
        ivPullUpStart.setVisibility(View.VISIBLE);
        mProgressPullUp.setVisibility(View.GONE);
        ivPullUpDone.setVisibility(View.GONE);
    }

    /**
     * Each case returns if the view is already in that state, so icon visibility is set once per
     * transition rather than on every move event. The RELEASE states only record the state.
     */
    private void updateState(int state) {
        // 仅在状态发生变化时调用一次
        switch (state) {
            case PULL_DOWN_NORMAL:
                if (mCurrentState == PULL_DOWN_NORMAL) {
                    return;
                }
                mCurrentState = PULL_DOWN_NORMAL;
                ivPullDownStart.setVisibility(View.VISIBLE);
                mProgressPullDown.setVisibility(View.GONE);
                ivPullDownDone.setVisibility(View.GONE);
                break;
            case PULL_DOWN_RELEASE:
                if (mCurrentState == PULL_DOWN_RELEASE) {
                    return;
                }
                mCurrentState = PULL_DOWN_RELEASE;
                break;
            case PULL_DOWN_REFRESH:
                if (mCurrentState == PULL_DOWN_REFRESH) {
                    return;
                }
                // Set here so that onInterceptTouchEvent stops intercepting until a reset clears
                // it.
                isRefreshing = true;
                mCurrentState = PULL_DOWN_REFRESH;
                ivPullDownStart.setVisibility(View.GONE);
                mProgressPullDown.setVisibility(View.VISIBLE);
                ivPullDownDone.setVisibility(View.GONE);
                break;
            case PULL_UP_NORMAL:
                if (mCurrentState == PULL_UP_NORMAL) {
                    return;
                }
                mCurrentState = PULL_UP_NORMAL;
                // The footer icon changes for this state are done by resetPullUpState.
                resetPullUpState();
                break;
            case PULL_UP_RELEASE:
                if (mCurrentState == PULL_UP_RELEASE) {
                    return;
                }
                mCurrentState = PULL_UP_RELEASE;
                break;
            case PULL_UP_REFRESH:
                if (mCurrentState == PULL_UP_REFRESH) {
                    return;
                }
                isRefreshing = true;
                mCurrentState = PULL_UP_REFRESH;
                ivPullUpStart.setVisibility(View.GONE);
                mProgressPullUp.setVisibility(View.VISIBLE);
                ivPullUpDone.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void computeScroll() {
        // Called during drawing. While the Scroller is running, each call moves the view to the
        // scroller's current y, and the invalidate below requests the next frame.
        super.computeScroll();
        // 滚动到指定位置
        if (mScroller.computeScrollOffset()) {
            // 获取当前应该到的位置
            scrollTo(0, mScroller.getCurrY());
        }
        // 立即刷新view
        invalidate();
    }

    /**
     * dp 2 px
     *
     * @param dpValue
     * @return
     */
    public int dp2Px(float dpValue) {
        // Scales by display density and then truncates: 65 dp at density 2.75 gives 178.75, stored
        // as 178.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getContext().getResources().getDisplayMetrics());
    }

    /**
     * onFinishInflate
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        Logger.d("TAG", "onFinishInflate");
        // A header or footer is added only for sides enabled at inflation, and both are added
        // before the target is chosen so that child indexes are final.
        if (isPullDownEnable) {
            initHeader();
        }
        if (isPullUpEnable) {
            initFooter();
        }
        initTargetView();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 拦截条件：行为为非down, 上拉或下拉, 子view无法向当前方向滚动
        boolean isIntercept = false;

        // mLastDownY is updated at the end of every event, so dis is the change since the previous
        // event, not since ACTION_DOWN.
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                int dis = mLastDownY - y;
                // A move of more than 8 px toward an edge the content already touches is
                // intercepted. That means the finger moving down (dis < 0) with the content at its
                // top, or moving up with the content at its bottom. Nothing is intercepted while
                // refreshing.
                if (Math.abs(dis) > 8 && !isRefreshing) {
                    if (dis < 0) {
                        if (!isChildCanScrollUp()) {
                            isIntercept = true;
                        }
                    } else if (dis > 0) {
                        if (!isChildCanScrollDown()) {
                            isIntercept = true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }

        mLastDownY = y;
        return isIntercept;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Without a target, no child is laid out at all.
        if (mTargetView == null) {
            return;
        }

        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            if (childView == mPullHeader) {
                // The header sits entirely above the top edge, from minus its height to 0, and the
                // footer entirely below the bottom, so each shows only when scrollY moves away
                // from 0.
                childView.layout(0, 0 - childView.getMeasuredHeight(),
                        childView.getMeasuredWidth(), 0);
            } else if (childView == mTargetView) {
                childView.layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
            } else if (childView == mPullFooter) {
                // 布局在内容view的下方
                childView.layout(0, height, width,
                        height + childView.getMeasuredHeight());
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTargetView == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // Every child, header and footer included, is measured exactly to the padded inner
            // size. Each is therefore as tall as the layout, so doScroll's half-height limits
            // equal half the layout height.
            final int childWidthSpec = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            final int childHeightSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
            childView.measure(childWidthSpec, childHeightSpec);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int y = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int dis = mLastDownY - y;
                doScroll(dis);
                break;
            case MotionEvent.ACTION_UP:
                doScrollStop();
                break;
            default:
                break;
        }
        mLastDownY = y;
        // Returns true for every event, including ACTION_DOWN, so this view keeps receiving the
        // MOVE and UP events that drive doScroll and doScrollStop.
        return true;
    }

    /**
     * set is show footer
     *
     * @param isShow
     */
    public void setIsShowFooter(boolean isShow) {
        // INVISIBLE rather than GONE, so the footer keeps its measured size and position.
        mPullFooter.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * set is show header
     *
     * @param isShow
     */
    public void setIsShowHeader(boolean isShow) {
        mPullHeader.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * set refresh listener
     *
     * @param listener {@link OnRefreshListener}
     */
    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /**
     * set down current is enable
     *
     * @param enable
     */
    public void setPullDownEnable(boolean enable) {
        // Enabling also creates the header when onFinishInflate did not create it from the XML
        // attribute.
        this.isPullDownEnable = enable;
        // The new header is inserted at index 0; mTargetView keeps whatever content view was
        // already chosen.
        if (enable && mPullHeader == null) {
            initHeader();
        }
    }

    /**
     * set up load more is enable
     *
     * @param enable
     */
    public void setPullUpEnable(boolean enable) {
        this.isPullUpEnable = enable;
    }

    /**
     * set target to refresh
     *
     * @param child
     */
    public void setTarget(View child) {
        // initTargetView only fills an empty target, so this choice is kept. onMeasure and
        // onLayout do no work while the target is null.
        mTargetView = child;
    }

    /**
     * refresh complete, no delay
     */
    public void stopRefresh() {
        stopRefresh(0L);
    }

    /**
     * refresh complete
     *
     * @param delayTime 延时
     */
    public void stopRefresh(long delayTime) {
        // Posted to the handler so the view changes run on its looper; even a delay of 0 runs
        // later, not inside this call.
        mHandler.sendMessageDelayed(mHandler.obtainMessage(CODE_STOP_REFRESH), delayTime);
    }

    /**
     * Holds the layout through a weak reference, so delayed messages of up to TIME_SCROLL_BACK do
     * not keep a discarded layout in memory. If the layout has been collected, the message is
     * simply dropped.
     */
    public static class InnerHandler extends Handler {
        /**
         * Weak reference to sdkPullRefreshLayout
         */
        public WeakReference<SdkPullRefreshLayout> mPullRefreshLayout;

        /**
         * InnerHandler
         *
         * @param pullRefreshLayout
         */
        public InnerHandler(SdkPullRefreshLayout pullRefreshLayout) {
            mPullRefreshLayout = new WeakReference<>(pullRefreshLayout);
        }

        /**
         * handleMessage
         *
         * @param msg A {@link Message Message} object
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (mPullRefreshLayout == null) {
                return;
            }
            if (mPullRefreshLayout.get() != null) {
                mPullRefreshLayout.get().handleMessage(msg);
            }
        }
    }
}
