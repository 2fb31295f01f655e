/*
 * Extends RecyclerView with item clicks, dividers and an empty-state view, all set up from XML
 * attributes or setters. init reads the styled attributes, installs a linear or grid layout
 * manager and adds one DividerDecoration and one TouchInterceptor. The interceptor feeds every
 * touch to a GestureListener, which reports a single tap as an item click unless the tap lands on
 * an enabled inner control that handles clicks itself. DividerDecoration reserves and paints
 * divider space from the shared layoutType, orientation, spanCount and divider fields. Each setter
 * that changes one of these fields rebuilds or updates the layout manager, or invalidates the
 * decorations, and DataObserver keeps emptyView in step with the adapter.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.elvevan.telribex.R;

// 支持点击事件，会过滤不需要点击事件的 item
public class ClickRecyclerView extends RecyclerView {

    public enum LayoutType {
        LINEAR, GRID
    }

    /**
     * The ordinal is passed straight to LinearLayoutManager and GridLayoutManager as their
     * orientation, so HORIZONTAL must stay first (0) and VERTICAL second (1) to match
     * RecyclerView's HORIZONTAL and VERTICAL constants.
     */
    public enum Orientation {
        HORIZONTAL, VERTICAL
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View view, int position);
    }

    public interface OnItemLongClickListener {

    }

    /**
     * Watches touches without claiming them: every intercepted event goes to the gesture detector,
     * and the result comes from the base class, so child views still receive the whole gesture.
     */
    public class TouchInterceptor extends SimpleOnItemTouchListener {

        public final GestureDetectorCompat gestureDetector;

        public TouchInterceptor(GestureDetectorCompat detector) {
            gestureDetector = detector;
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
            gestureDetector.onTouchEvent(event);
            // Returning the base result rather than true keeps the RecyclerView from taking the
            // stream, so inner buttons can still handle their own presses.
            return super.onInterceptTouchEvent(recyclerView, event);
        }
    }

    /**
     * Turns gestures into item callbacks; one instance is created in init and shared through the
     * detector for the life of the view.
     */
    public class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * -1 means no down event has been seen yet.
         */
        public long lastDownTime = -1;
        public boolean newTouch = true;

        @Override
        public boolean onDown(MotionEvent e) {
            if (lastDownTime == -1) {
                newTouch = true;
                lastDownTime = e.getDownTime();
            } else {
                // Events of one gesture share a down time, so an equal value means this onDown
                // repeats the same gesture rather than starting a new one.
                newTouch = lastDownTime != e.getDownTime();
                lastDownTime = e.getDownTime();
            }
            return super.onDown(e);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (newTouch && onItemLongClickListener != null) {
                // 长按暂不处理
            }
        }

        /**
         * Finds the item under the tap, then descends through nested ViewGroups to see whether an
         * enabled clickable child or CompoundButton sits under the finger; if so that control
         * handles the tap and no item click is sent.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // 判断是否有点击监听器
            if (onItemClickListener != null) {
                // 获取输入点对应的 RecyclerView 子项
                View childView = findChildViewUnder(e.getX(), e.getY());
                // A tap on padding or on a gap between items finds no child and is ignored.
                if (childView != null) {
                    boolean isForbidden = false;

                    // 遍历子 View，寻找点击区域
                    View current = childView;
                    // The walk ends when a clickable control is found, when no child is under the
                    // point, or when it reaches a view with no children.
                    while (!isForbidden &&
                            current != null && current instanceof ViewGroup && ((ViewGroup) current).getChildCount() > 0) {
                        // 判断是否命中子控件
                        final float screenX = e.getRawX();
                        // Raw screen coordinates are compared with getLocationOnScreen, so the
                        // test works at any nesting depth without converting to each parent's
                        // local coordinates.
                        final float screenY = e.getRawY();
                        ViewGroup group = (ViewGroup) current;
                        View targetChild = null;
                        // Children are scanned from the highest index down, so where siblings
                        // overlap, the one drawn on top is hit first.
                        for (int i = group.getChildCount() - 1; i >= 0; --i) {
                            final View child = group.getChildAt(i);
                            final int[] location = new int[2];
                            child.getLocationOnScreen(location);
                            final Rect childRect = new Rect();
                            childRect.left = location[0];
                            childRect.top = location[1];
                            childRect.right = location[0] + child.getWidth();
                            childRect.bottom = location[1] + child.getHeight();
                            // Edges are inclusive: with one child spanning x 0 to 100 and the next
                            // 100 to 200, a tap at x 100 is given to the later, higher-index
                            // child.
                            if (screenX >= childRect.left && screenX <= childRect.right &&
                                    screenY >= childRect.top && screenY <= childRect.bottom) {
                                targetChild = child;
                                break;
                            }
                        }

                        // 判断是否包含点击事件
                        isForbidden = targetChild != null && (targetChild.hasOnClickListeners() || targetChild instanceof CompoundButton) && targetChild.isEnabled();
                        // The walk goes one level deeper into the child that was hit; a miss sets
                        // current to null and stops the loop.
                        current = targetChild;
                    }
                    if (!isForbidden) {
                        // 获取 RecyclerView 子项在适配器中的位置
                        int position = getChildAdapterPosition(childView);
                        // -1 (RecyclerView.NO_POSITION) comes back for a view that is being
                        // removed or has no adapter position yet, and such taps are dropped.
                        if (position != -1) {
                            final Adapter adapter = getAdapter();
                            final int itemViewType = adapter.getItemViewType(position);
                            // Items whose view type is 1, 3 or 5 never reach the listener,
                            // whatever the tap hit.
                            if (itemViewType != 1 && itemViewType != 3 && itemViewType != 5) {
                                onItemClickListener.onItemClick(ClickRecyclerView.this, childView, position);
                            }
                        }
                    }
                }
            }
            // The base result is returned unchanged; the decision above only controls whether the
            // listener is called.
            return super.onSingleTapUp(e);
        }
    }

    /**
     * Reserves divider space around each item in getItemOffsets and paints the drawable into that
     * space in onDraw, both driven by the enclosing view's divider fields.
     */
    public class DividerDecoration extends ItemDecoration {

        public DividerDecoration() {
            super();
        }

        @Override
        public void getItemOffsets(
                @NonNull Rect outRect, @NonNull View view,
                @NonNull RecyclerView parent, @NonNull State state) {
            // No space is reserved unless there is a drawable, a positive size and at least one of
            // the three flags set.
            if (itemDivider != null && itemDividerSize > 0 &&
                    (itemStartDivider || itemMiddleDivider || itemEndDivider)) {
                // Offsets use adapter positions and the adapter's item count, so first and last
                // mean the real ends of the data, not of the visible window.
                final int childCount = parent.getAdapter().getItemCount();
                int childPosition = parent.getChildAdapterPosition(view);
                // A view without an adapter position, such as one being removed, keeps whatever
                // offsets it already had.
                if (childPosition == -1) {
                    return;
                }
                if (layoutType == LayoutType.LINEAR) {
                    if (orientation == Orientation.HORIZONTAL) {
                        if (itemStartDivider && childPosition == 0) {
                            outRect.left = itemDividerSize;
                        }
                        // Every item but the last gets a trailing gap: with size 4 and three
                        // items, positions 0 and 1 get right = 4 and position 2 gets none.
                        if (itemMiddleDivider && childPosition != childCount - 1) {
                            outRect.right = itemDividerSize;
                        }
                        // Sets the same field and value as the middle case, so with both flags on,
                        // every item ends with one gap and none is doubled.
                        if (itemEndDivider && childPosition == childCount - 1) {
                            outRect.right = itemDividerSize;
                        }
                    } else if (orientation == Orientation.VERTICAL) {
                        if (itemStartDivider && childPosition == 0) {
                            outRect.top = itemDividerSize;
                        }
                        if (itemMiddleDivider && childPosition != childCount - 1) {
                            outRect.bottom = itemDividerSize;
                        }
                        if (itemEndDivider && childPosition == childCount - 1) {
                            outRect.bottom = itemDividerSize;
                        }
                    }
                } else if (layoutType == LayoutType.GRID) {
                    if (orientation == Orientation.HORIZONTAL) {
                        // In a horizontal grid, row counts the vertical strips of spanCount items,
                        // which advance along x, and column is the slot within a strip, counted
                        // along y.
                        final int column = childPosition % spanCount;
                        final int row = childPosition / spanCount;
                        // Ceiling division: 7 items with spanCount 3 give 2 + 1 = 3.
                        final int rowCount = childCount / spanCount + (childCount % spanCount > 0 ? 1 : 0);
                        if (itemStartDivider && row == 0) {
                            outRect.left = itemDividerSize;
                        }
                        if (itemMiddleDivider) {
                            if (row != rowCount - 1) {
                                outRect.right = itemDividerSize;
                            }
                            // Splits one gap among the cells of a strip so that every cell loses
                            // the same space: with size 6 and spanCount 3, columns 0, 1 and 2 get
                            // top/bottom of 0/4, 2/2 and 4/0, so each gives up 4 px and neighbours
                            // together leave 4 + 2 = 6 px between them.
                            outRect.top = column * itemDividerSize / spanCount;
                            outRect.bottom = itemDividerSize - (column + 1) * itemDividerSize / spanCount;
                        }
                        if (itemEndDivider && row == rowCount - 1) {
                            outRect.right = itemDividerSize;
                        }
                    } else if (orientation == Orientation.VERTICAL) {
                        // Same scheme as the horizontal branch with the axes swapped: rows advance
                        // down the screen and columns split the horizontal gap.
                        final int row = childPosition / spanCount;
                        final int rowCount = childCount / spanCount + (childCount % spanCount > 0 ? 1 : 0);
                        final int column = childPosition % spanCount;
                        if (itemStartDivider && row == 0) {
                            outRect.top = itemDividerSize;
                        }
                        if (itemMiddleDivider) {
                            if (row != rowCount - 1) {
                                outRect.bottom = itemDividerSize;
                            }
                            // Integer division leaves left + right the same for every column, so
                            // columns keep equal widths; with size 6 and spanCount 3 the pairs are
                            // 0/4, 2/2 and 4/0.
                            outRect.left = column * itemDividerSize / spanCount;
                            outRect.right = itemDividerSize - (column + 1) * itemDividerSize / spanCount;
                        }
                        if (itemEndDivider && row == rowCount - 1) {
                            outRect.bottom = itemDividerSize;
                        }
                    }
                }
            }
        }

        /**
         * Paints into the gaps reserved by getItemOffsets, placing each drawable just outside a
         * child's bounds plus its margins.
         */
        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull State state) {
            if (itemDivider != null && itemDividerSize > 0 &&
                    (itemStartDivider || itemMiddleDivider || itemEndDivider)) {
                // Drawing walks attached children by index, so here i == 0 and the last index mean
                // the first and last views on screen, and grid rows and columns come from that
                // index, not from the adapter position.
                final int childCount = parent.getChildCount();
                if (layoutType == LayoutType.LINEAR) {
                    if (orientation == Orientation.HORIZONTAL) {
                        final int top = parent.getPaddingTop();
                        final int bottom = parent.getHeight() - parent.getPaddingBottom();
                        for (int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            // RecyclerView children carry RecyclerView.LayoutParams, a
                            // MarginLayoutParams subclass, so the margins can be read for every
                            // child.
                            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                            if (itemStartDivider && i == 0) {
                                int left = child.getLeft() - params.leftMargin;
                                // The variable named right holds the smaller x, so the start
                                // divider spans from left - size up to the child's leading edge.
                                int right = left - itemDividerSize;
                                itemDivider.setBounds(right, top, left, bottom);
                                itemDivider.draw(canvas);
                            }
                            // Vertical dividers run the full padded height of the list, from the
                            // top padding to the height minus the bottom padding.
                            if (itemMiddleDivider && i != childCount - 1) {
                                int left = child.getRight() + params.rightMargin;
                                int right = left + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                            if (itemEndDivider && i == childCount - 1) {
                                int left = child.getRight() + params.rightMargin;
                                int right = left + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                        }
                    } else if (orientation == Orientation.VERTICAL) {
                        final int left = parent.getPaddingLeft();
                        final int right = parent.getWidth() - parent.getPaddingRight();
                        for (int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                            if (itemStartDivider && i == 0) {
                                int top = child.getTop() - params.topMargin;
                                // The variable named bottom lies above top, which puts the start
                                // divider in the space reserved above the first child.
                                int bottom = top - itemDividerSize;
                                itemDivider.setBounds(left, bottom, right, top);
                                itemDivider.draw(canvas);
                            }
                            if (itemMiddleDivider && i != childCount - 1) {
                                int top = child.getBottom() + params.bottomMargin;
                                int bottom = top + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                            if (itemEndDivider && i == childCount - 1) {
                                int top = child.getBottom() + params.bottomMargin;
                                int bottom = top + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                        }
                    }
                } else if (layoutType == LayoutType.GRID) {
                    if (orientation == Orientation.HORIZONTAL) {
                        // Ceiling division as in getItemOffsets, but over the attached children,
                        // not the adapter's item count.
                        final int rowCount = childCount / spanCount + (childCount % spanCount > 0 ? 1 : 0);
                        for (int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                            final int column = i % spanCount;
                            final int row = i / spanCount;
                            // Strip dividers are cut to the child's own height, margins included,
                            // so each cell paints only its own part of the line.
                            int top = child.getTop() - params.topMargin;
                            int bottom = child.getBottom() + params.bottomMargin;
                            if (itemStartDivider && row == 0) {
                                int left = child.getLeft() - params.leftMargin;
                                int right = left - itemDividerSize;
                                itemDivider.setBounds(right, top, left, bottom);
                                itemDivider.draw(canvas);
                            }
                            if (itemMiddleDivider && row != rowCount - 1) {
                                int left = child.getRight() + params.rightMargin;
                                int right = left + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                            if (itemEndDivider && row == rowCount - 1) {
                                int left = child.getRight() + params.rightMargin;
                                int right = left + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                            // Cross dividers between cells of a strip are drawn twice: above a
                            // cell that is not first in its strip and below a cell that is not
                            // last, matching the split offsets from getItemOffsets.
                            if (itemMiddleDivider && column != 0) {
                                // Widened into the start gap on the first strip so the cross line
                                // meets the start divider and leaves no notch.
                                int left = child.getLeft() - params.leftMargin - (row == 0 && itemStartDivider ? itemDividerSize : 0);
                                // Widened into the trailing gap unless this is the last strip with
                                // no end divider, where no gap was reserved.
                                int right = child.getRight() + params.rightMargin + (row == rowCount - 1 && !itemEndDivider ? 0 : itemDividerSize);
                                // Covers the cell's share of the gap above it: with size 6 and
                                // spanCount 3, column 1 draws 2 px and column 2 draws 4 px.
                                int dividerTop = top - itemDividerSize * column / spanCount;
                                itemDivider.setBounds(left, dividerTop, right, top);
                                itemDivider.draw(canvas);
                            }
                            if (itemMiddleDivider && column != spanCount - 1) {
                                int left = child.getLeft() - params.leftMargin - (row == 0 && itemStartDivider ? itemDividerSize : 0);
                                int right = child.getRight() + params.rightMargin + (row == rowCount - 1 && !itemEndDivider ? 0 : itemDividerSize);
                                // The last attached child draws a full-size strip below it; the
                                // others fill their own share, so with size 6 and spanCount 3
                                // column 0 draws 4 px and column 1 draws 2 px.
                                int dividerBottom = bottom + (i == childCount - 1 ? itemDividerSize : (itemDividerSize - itemDividerSize * (column + 1) / spanCount));
                                itemDivider.setBounds(left, bottom, right, dividerBottom);
                                itemDivider.draw(canvas);
                            }
                        }
                    } else if (orientation == Orientation.VERTICAL) {
                        final int rowCount = childCount / spanCount + (childCount % spanCount > 0 ? 1 : 0);
                        for (int i = 0; i < childCount; i++) {
                            View child = parent.getChildAt(i);
                            final ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                            final int row = i / spanCount;
                            final int column = i % spanCount;
                            int left = child.getLeft() - params.leftMargin;
                            int right = child.getRight() + params.rightMargin;
                            if (itemStartDivider && row == 0) {
                                int top = child.getTop() - params.topMargin;
                                int bottom = top - itemDividerSize;
                                itemDivider.setBounds(left, bottom, right, top);
                                itemDivider.draw(canvas);
                            }
                            if (itemMiddleDivider && row != rowCount - 1) {
                                int top = child.getBottom() + params.bottomMargin;
                                int bottom = top + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                            if (itemEndDivider && row == rowCount - 1) {
                                int top = child.getBottom() + params.bottomMargin;
                                int bottom = top + itemDividerSize;
                                itemDivider.setBounds(left, top, right, bottom);
                                itemDivider.draw(canvas);
                            }
                            if (itemMiddleDivider && column != 0) {
                                int top = child.getTop() - params.topMargin - (row == 0 && itemStartDivider ? itemDividerSize : 0);
                                int bottom = child.getBottom() + params.bottomMargin + (row == rowCount - 1 && !itemEndDivider ? 0 : itemDividerSize);
                                // Horizontal counterpart of the share above: with size 6 and
                                // spanCount 3, column 2 draws 4 px to its left.
                                int dividerLeft = left - itemDividerSize * column / spanCount;
                                itemDivider.setBounds(dividerLeft, top, left, bottom);
                                itemDivider.draw(canvas);
                            }
                            if (itemMiddleDivider && column != spanCount - 1) {
                                int top = child.getTop() - params.topMargin - (row == 0 && itemStartDivider ? itemDividerSize : 0);
                                int bottom = child.getBottom() + params.bottomMargin + (row == rowCount - 1 && !itemEndDivider ? 0 : itemDividerSize);
                                // Mirrors the bottom share of the horizontal grid: column 0 draws
                                // size - size / spanCount px to its right, and the last attached
                                // child draws the full size.
                                int dividerRight = right + (i == childCount - 1 ? itemDividerSize : (itemDividerSize - itemDividerSize * (column + 1) / spanCount));
                                itemDivider.setBounds(right, top, dividerRight, bottom);
                                itemDivider.draw(canvas);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Every kind of adapter change goes through onDataChanged, so the empty view follows inserts,
     * removals, moves and full refreshes alike.
     */
    public class DataObserver extends RecyclerView.AdapterDataObserver {

        @Override
        public void onChanged() {
            onDataChanged(ClickRecyclerView.this);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onDataChanged(ClickRecyclerView.this);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onDataChanged(ClickRecyclerView.this);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onDataChanged(ClickRecyclerView.this);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onDataChanged(ClickRecyclerView.this);
        }
    }

    /**
     * Set by the constructors just before init, which reads the styled values from it; it stays
     * null for views built in code.
     */
    public AttributeSet attributes;
    public LayoutType layoutType = LayoutType.LINEAR;
    public Orientation orientation = Orientation.VERTICAL;
    /**
     * Used only by grid layouts and the grid divider maths, where it is a divisor, so init and
     * setSpanCount keep it at 1 or more.
     */
    public int spanCount;
    public Drawable itemDivider = null;
    public int itemDividerSize = 0;
    public boolean itemMiddleDivider = true;
    public boolean itemStartDivider = false;
    public boolean itemEndDivider = false;
    public OnItemClickListener onItemClickListener;
    public OnItemLongClickListener onItemLongClickListener;
    /**
     * When set, this view and emptyView are shown one at a time, decided by updateEmptyView.
     */
    public View emptyView;
    /**
     * Created once on the first non-null adapter and reused when adapters are swapped.
     */
    public DataObserver dataObserver;

    public ClickRecyclerView(@NonNull Context context) {
        super(context);
        // init runs after the superclass constructor and the field initialisers, so its XML values
        // replace the defaults declared above.
        init();
    }

    public ClickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Must be stored before init, which reads attributes to pick the layout and divider
        // settings.
        attributes = attrs;
        init();
    }

    public ClickRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        attributes = attrs;
        init();
    }

    /**
     * Static and shared by all DataObserver callbacks, which pass in their outer view.
     */
    public static void onDataChanged(ClickRecyclerView that) {
        that.updateEmptyView();
    }

    public final void updateEmptyView() {
        if (emptyView != null) {
            // A missing adapter counts as empty, so after setAdapter(null) the empty view shows.
            final boolean show = getAdapter() == null || getAdapter().getItemCount() <= 0;
            emptyView.setVisibility(show ? VISIBLE : GONE);
            // This list is set GONE rather than INVISIBLE, so it takes no space while the empty
            // view is shown.
            setVisibility(show ? GONE : VISIBLE);
        }
    }

    /**
     * Moves the single data observer from the old adapter to the new one and refreshes the empty
     * state straight away, since no change event arrives on a swap.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null && dataObserver != null) {
            // Unregistered before the swap so later changes in the old adapter no longer toggle
            // the empty view.
            oldAdapter.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            if (dataObserver == null) {
                dataObserver = new DataObserver();
            }
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // Runs even for a null adapter, which shows the empty view.
        updateEmptyView();
    }

    /**
     * Setting the same view again does nothing; a new view is brought in line with the current
     * adapter at once.
     */
    public void setEmptyView(View view) {
        if (emptyView != view) {
            emptyView = view;
            updateEmptyView();
        }
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Each divider setter invalidates decorations only when the value changes, which re-runs
     * getItemOffsets and onDraw with the new field.
     */
    public void setItemDivider(Drawable drawable) {
        if (itemDivider != drawable) {
            itemDivider = drawable;
            invalidateItemDecorations();
        }
    }

    public Drawable getItemDivider() {
        return itemDivider;
    }

    public void setItemDividerSize(int size) {
        if (itemDividerSize != size) {
            itemDividerSize = size;
            invalidateItemDecorations();
        }
    }

    public int getItemDividerSize() {
        return itemDividerSize;
    }

    public void setItemEndDivider(boolean visibility) {
        if (itemEndDivider != visibility) {
            itemEndDivider = visibility;
            invalidateItemDecorations();
        }
    }

    public boolean getItemEndDivider() {
        return itemEndDivider;
    }

    public void setItemMiddleDivider(boolean visibility) {
        if (itemMiddleDivider != visibility) {
            itemMiddleDivider = visibility;
            invalidateItemDecorations();
        }
    }

    public boolean getItemMiddleDivider() {
        return itemMiddleDivider;
    }

    public void setItemStartDivider(boolean visibility) {
        if (itemStartDivider != visibility) {
            itemStartDivider = visibility;
            invalidateItemDecorations();
        }
    }

    public boolean getItemStartDivider() {
        return itemStartDivider;
    }

    /**
     * External managers are ignored; the view's own setters and init install theirs through
     * super.setLayoutManager, so the layout manager always matches layoutType.
     */
    @Override
    public void setLayoutManager(LayoutManager layout) {
    }

    /**
     * Switching type builds a new manager from the current orientation and spanCount, so those
     * values carry over between linear and grid.
     */
    public void setLayoutType(LayoutType type) {
        if (layoutType != type) {
            layoutType = type;
            if (layoutType == LayoutType.LINEAR) {
                final LinearLayoutManager manager = new LinearLayoutManager(getContext(), orientation.ordinal(), false);
                manager.setAutoMeasureEnabled(true);
                super.setLayoutManager(manager);
            } else if (layoutType == LayoutType.GRID) {
                final GridLayoutManager manager = new GridLayoutManager(getContext(), spanCount, orientation.ordinal(), false);
                manager.setAutoMeasureEnabled(true);
                super.setLayoutManager(manager);
            }
            invalidateItemDecorations();
        }
    }

    public LayoutType getLayoutType() {
        return layoutType;
    }

    /**
     * Only one listener is kept; passing null stops item callbacks because onSingleTapUp checks
     * for it first.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        if (onItemClickListener != listener) {
            onItemClickListener = listener;
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    }

    public OnItemLongClickListener getOnItemLongClickListener() {
        return null;
    }

    /**
     * Updates the installed manager in place when there is one, keeping its scroll state, or
     * installs one for the current type if none exists.
     */
    public void setOrientation(Orientation value) {
        if (orientation != value) {
            orientation = value;
            if (layoutType == LayoutType.LINEAR) {
                // The cast holds because only this class installs managers, and it always installs
                // a LinearLayoutManager for LINEAR.
                final LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
                if (manager == null) {
                    final LinearLayoutManager linearManager = new LinearLayoutManager(getContext(), orientation.ordinal(), false);
                    linearManager.setAutoMeasureEnabled(true);
                    super.setLayoutManager(linearManager);
                } else {
                    manager.setOrientation(orientation.ordinal());
                }
            } else if (layoutType == LayoutType.GRID) {
                final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
                if (manager == null) {
                    final GridLayoutManager gridManager = new GridLayoutManager(getContext(), spanCount, orientation.ordinal(), false);
                    gridManager.setAutoMeasureEnabled(true);
                    super.setLayoutManager(gridManager);
                } else {
                    manager.setOrientation(orientation.ordinal());
                }
            }
            invalidateItemDecorations();
        }
    }

    public Orientation getOrientation() {
        return orientation;
    }

    /**
     * Values below 1 are ignored and the old count stays; in a linear layout the value is only
     * stored, to be used if the type later changes to GRID.
     */
    public void setSpanCount(int value) {
        if (spanCount != value && value >= 1) {
            spanCount = value;
            if (layoutType == LayoutType.GRID) {
                final GridLayoutManager manager = (GridLayoutManager) getLayoutManager();
                if (manager == null) {
                    final GridLayoutManager gridManager = new GridLayoutManager(getContext(), spanCount, orientation.ordinal(), false);
                    gridManager.setAutoMeasureEnabled(true);
                    super.setLayoutManager(gridManager);
                } else {
                    // Changing the span of the existing manager keeps its adapter and scroll
                    // position instead of building a new one.
                    manager.setSpanCount(spanCount);
                }
                invalidateItemDecorations();
            }
        }
    }

    public int getSpanCount() {
        return spanCount;
    }

    /**
     * The order matters: attributes are read first, spanCount is then clamped, and only then is
     * the manager built, so it never receives a span of 0.
     */
    public final void init() {
        if (attributes != null) {
            final TypedArray styledAttributes = getContext().obtainStyledAttributes(attributes, R.styleable.ClickRecyclerView);
            // The XML enum values are used as ordinals, so their order must match the declarations
            // of LayoutType and Orientation; a missing attribute gives -1 and keeps the field
            // default.
            final int positionIndex = styledAttributes.getInt(R.styleable.ClickRecyclerView_layoutType, -1);
            if (positionIndex >= 0) {
                layoutType = LayoutType.values()[positionIndex];
            }
            final int orientationIndex = styledAttributes.getInt(R.styleable.ClickRecyclerView_orientation, -1);
            if (orientationIndex >= 0) {
                orientation = Orientation.values()[orientationIndex];
            }
            itemDivider = styledAttributes.getDrawable(R.styleable.ClickRecyclerView_itemDivider);
            // Pixel offsets truncate toward zero, so a size below one pixel becomes 0, which turns
            // dividers off in DividerDecoration.
            itemDividerSize = styledAttributes.getDimensionPixelOffset(R.styleable.ClickRecyclerView_itemDividerSize, 0);
            itemMiddleDivider = styledAttributes.getBoolean(R.styleable.ClickRecyclerView_itemMiddleVisible, true);
            itemStartDivider = styledAttributes.getBoolean(R.styleable.ClickRecyclerView_itemStartVisible, false);
            itemEndDivider = styledAttributes.getBoolean(R.styleable.ClickRecyclerView_itemEndVisible, false);
            spanCount = styledAttributes.getInt(R.styleable.ClickRecyclerView_spanCount, 0);
            // The TypedArray is recycled only after every value has been read out of it.
            styledAttributes.recycle();
        }

        // 列数至少为 1
        if (spanCount < 1) {
            // Views built in code, or XML without spanCount, start with 0 here; raising it to 1
            // keeps the grid divider maths from dividing by zero.
            spanCount = 1;
        }

        // 设置 LayoutManager
        if (layoutType == LayoutType.LINEAR) {
            LinearLayoutManager linearManager = new LinearLayoutManager(getContext(), orientation.ordinal(), false);
            linearManager.setAutoMeasureEnabled(true);
            super.setLayoutManager(linearManager);
        } else if (layoutType == LayoutType.GRID) {
            GridLayoutManager gridManager = new GridLayoutManager(getContext(), spanCount, orientation.ordinal(), false);
            gridManager.setAutoMeasureEnabled(true);
            super.setLayoutManager(gridManager);
        }

        // 添加分割线与点击手势
        addItemDecoration(new DividerDecoration());
        // Added once per view, so each touch reaches one gesture detector, which is bound to a
        // single GestureListener.
        addOnItemTouchListener(new TouchInterceptor(new GestureDetectorCompat(getContext(), new GestureListener())));
    }
}
