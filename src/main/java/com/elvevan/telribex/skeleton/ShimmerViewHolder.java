package com.elvevan.telribex.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;

/**
 * Row holder that wraps the given content layout inside the shimmer item layout, so a skeleton row
 * has the content's shape.
 */
public class ShimmerViewHolder extends RecyclerView.ViewHolder {


    /**
     * Constructor
     *
     * @param inflater    The Layout inflater to inflate layout views
     * @param parent      The parent container into which to inflate the layout.
     * @param shimmerType The layout resource of the content view which will be inflated into the shimmer view.
     */
    public ShimmerViewHolder(LayoutInflater inflater, ViewGroup parent, int shimmerType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        super(inflater.inflate(R.layout.layout_shimmer_item, parent, false));

        ViewGroup shimmerLayout = (ViewGroup) itemView;

        View contentView = inflater.inflate(
            shimmerType,
            shimmerLayout,
            false);

        ViewGroup.LayoutParams contentLayoutParams = contentView.getLayoutParams();

        if (contentLayoutParams != null) {
            // The wrapper takes the content's size, so each skeleton row is as large as the row it
            // stands in for.
            shimmerLayout.setLayoutParams(contentLayoutParams);

        }

        shimmerLayout.addView(contentView);
    }

}
