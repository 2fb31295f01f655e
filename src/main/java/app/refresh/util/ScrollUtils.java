/*
 * Answers scroll questions for the view under a touch point by recursing from a container into the
 * visible child containing the point, translating the point into that child's coordinates on the
 * way down and restoring it afterwards.
 */
package app.refresh.util;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 *  滚动工具
 */

public class ScrollUtils {

    /**
     * View是否可以向上滑动
     */
    public static boolean canScrollUp(@NonNull View view) {
        return view.canScrollVertically(-1);
    }

    /**
     * 触摸点下的View是否不能再向上滑动(可见且能向上滑动时返回false)
     */
    public static boolean canScrollUpAtPoint(@NonNull View view, PointF pt) {
        // A visible view that can scroll up answers false at once; an invisible one falls through
        // to its children.
        if (canScrollUp(view) && view.getVisibility() == View.VISIBLE) return false;
        if (view instanceof ViewGroup && pt != null) {
            ViewGroup viewGroup = (ViewGroup) view;
            PointF ptC = new PointF();
            // Children are tried from last to first, so the one drawn on top wins.
            for (int i = viewGroup.getChildCount(); i > 0; i--) {
                View child = viewGroup.getChildAt(i - 1);
                if (isPointInView(viewGroup, child, pt.x, pt.y, ptC)) {
                    // Shifts pt into the child's coordinates for the recursive call, then shifts
                    // it back so the caller's point is unchanged.
                    pt.offset(ptC.x, ptC.y);
                    boolean b = canScrollUpAtPoint(child, pt);
                    pt.offset(-ptC.x, -ptC.y);
                    return b;
                }
            }
        }
        return true;
    }

    /**
     * 触摸点下的View是否不能再向下滑动(可见且能向下滑动时返回false)
     */
    public static boolean canScrollAtPoint(@NonNull View view, PointF pt, boolean nestedScroll) {
        if (view.canScrollVertically(1) && view.getVisibility() == View.VISIBLE) return false;
        // Does not descend into views ViewUtils.isScrollContainer accepts, and tries children in
        // index order.
        if (view instanceof ViewGroup && pt != null && !ViewUtils.isScrollContainer(view)) {
            ViewGroup viewGroup = (ViewGroup) view;
            int count = viewGroup.getChildCount();
            PointF ptC = new PointF();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                if (isPointInView(viewGroup, child, pt.x, pt.y, ptC)) {
                    pt.offset(ptC.x, ptC.y);
                    boolean b = canScrollAtPoint(child, pt, nestedScroll);
                    pt.offset(-ptC.x, -ptC.y);
                    return b;
                }
            }
        }
        // A leaf that cannot scroll down answers true when nestedScroll is set or it can scroll
        // up.
        return nestedScroll || canScrollUp(view);
    }

    /**
     * 检测一个View是否在指定位置(xControl, yControl 在parent的坐标系上)
     */
    public static boolean isPointInView(@NonNull View parent, @NonNull View target, float xControl, float yControl, PointF pointParent) {
        if (target.getVisibility() != View.VISIBLE) return false;
        float[] pt = new float[]{xControl, yControl};
        pt[0] += (parent.getScrollX() - target.getLeft());
        pt[1] += (parent.getScrollY() - target.getTop());
        boolean is = pt[0] >= 0 && pt[1] >= 0 && pt[0] < target.getWidth() && pt[1] < target.getHeight();
        if (is && pointParent != null) {
            pointParent.set(pt[0] - xControl, pt[1] - yControl);
        }
        return is;
    }

}
