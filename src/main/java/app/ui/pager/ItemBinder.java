/*
 * Abstract base that keeps a list of items for subclasses to show on a TextView by position; the
 * list is stored exactly as given.
 */
package app.ui.pager;

import android.widget.TextView;

import java.util.List;

/**
 * 项绑定view
 */
public abstract class ItemBinder<T> {
    public final List<T> items;

    public ItemBinder(List<T> items) {
        this.items = items;
    }

    public void bindView(TextView view, int position) {


        // The list may be null or empty; this check avoids indexing it in those cases.
        if (this.items != null && this.items.size() > 0) {
            T item = this.items.get(position);
        }

    }

}
