/*
 * A nested scroll view that reports reaching its top or bottom edge to a DiscoverFragment edge
 * listener, using overscroll callbacks to detect the edge. onOverScrolled tracks the last position
 * and clamp state. On entering an edge, it sets the two edge flags and calls notifyScrollEdge.
 * That method either signals the top or asks the fragment to load its next page.
 */
package com.elvevan.telribex.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.ui.discover.DiscoverFragment;
import com.elvevan.telribex.ui.discover.DiscoverFragment.ScrollEdgeListener;

/**
 * 自定义 ScrollView，滑动到顶部或底部时回调监听
 */
public class CustomScrollView extends NestedScrollView {

    /**
     * Starts true because the view opens at the top.
     */
    public boolean scrolledToTop = true;
    public boolean scrolledToBottom = false;
    public ScanScrollChangedListener scanListener;
    public int lastScrollY = 0;
    /**
     * Starts true, so no clamped call counts as entering an edge until at least one unclamped call
     * has been seen.
     */
    public boolean lastClampedY = true;

    public CustomScrollView(@NonNull Context context) {
        this(context, null);
    }

    public CustomScrollView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 滑动到顶部或底部的监听
     */
    public interface ScanScrollChangedListener {
    }

    @Override
    public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);

        // This fires only on the transition into the edge. For example, lastScrollY=40 unclamped
        // followed by scrollY=0 clamped fires. The next clamped call at 0 does not, because
        // lastClampedY is then true. The bottom edge is the scroll range: content height less the
        // view's own.
        int scrollRange = computeVerticalScrollRange() - getHeight();
        if(scrollY <= 0 && clampedY && lastScrollY > 0 && !lastClampedY) {
            scrolledToTop = true;
            scrolledToBottom = false;
            notifyScrollEdge();
        } else if(scrollY >= scrollRange && clampedY && lastScrollY < scrollRange && !lastClampedY) {
            scrolledToTop = false;
            scrolledToBottom = true;
            notifyScrollEdge();
        }

        lastClampedY = clampedY;
        lastScrollY = scrollY;
    }

    /**
     * The listener must be a DiscoverFragment.ScrollEdgeListener; with no listener set, nothing
     * happens.
     */
    public final void notifyScrollEdge() {
        if (scrolledToTop) {
            if (scanListener != null) {
                ((DiscoverFragment.ScrollEdgeListener) scanListener).onScrollToTop();
            }
        } else if (scrolledToBottom) {
            if (scanListener != null) {
                DiscoverFragment.ScrollEdgeListener edgeListener = (DiscoverFragment.ScrollEdgeListener) scanListener;
                int pageIndex = DiscoverFragment.getLookPageIndex(edgeListener.this$0);
                DiscoverFragment fragment = edgeListener.this$0;
                // Loads the next page while pages remain. With index 2 and lookPageCount 3, it
                // loads page 3; once the index reaches 3, it shows the end message instead.
                if (pageIndex < fragment.lookPageCount) {
                    fragment.presenter.loadPage(DiscoverFragment.getLookPageIndex(fragment) + 1);
                } else {
                    //全部加载完毕
                    fragment.showToast(fragment.getString(R.string.discover_load_end));
                }
            }
        }
    }

    public void setScanScrollChangedListener(ScanScrollChangedListener scanListener) {
        this.scanListener = scanListener;
    }
}
