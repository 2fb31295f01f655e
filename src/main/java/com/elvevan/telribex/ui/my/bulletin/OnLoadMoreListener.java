/*
 * Scroll listener that calls onLoadMore when a scroll driven by the user leaves the last list item
 * fully visible. Subclasses supply the loading step, as BulletinFragment does.
 */
package com.elvevan.telribex.ui.my.bulletin;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class OnLoadMoreListener extends RecyclerView.OnScrollListener {
    /**
     * True only while the list is being dragged or is settling, so onScrolled calls that arrive
     * while the list is idle, such as those after a layout change, trigger no load.
     */
    public boolean scrolling = false;
    public int totalItemCount;
    public int lastVisiblePosition;
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                || newState == RecyclerView.SCROLL_STATE_SETTLING) {
            scrolling = true;
        } else {
            scrolling = false;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The counts are refreshed only for a LinearLayoutManager; with any other manager the
        // previous values stay.
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            layoutManager = recyclerView.getLayoutManager();
            totalItemCount = layoutManager.getItemCount();
            lastVisiblePosition = ((LinearLayoutManager) layoutManager)
                    .findLastCompletelyVisibleItemPosition();

        }
        // Fires when the last fully visible position is the final index, for example position 19
        // of 20 items. Because onScrolled runs on every scroll step, it can fire repeatedly at the
        // end, so the subclass needs its own guard, as loadingMore provides.
        if (scrolling && (totalItemCount != lastVisiblePosition)
                && lastVisiblePosition == (totalItemCount - 1)) {
            onLoadMore(totalItemCount, lastVisiblePosition);
        }
    }

    public abstract void onLoadMore(int totalItemCount, int lastVisiblePosition);

}
