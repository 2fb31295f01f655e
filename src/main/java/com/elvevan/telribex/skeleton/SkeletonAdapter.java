/*
 * Fills a RecyclerView with placeholder rows. Callers set the public fields, and the adapter
 * reports itemCount rows. Each row's layout resource comes from cycling through viewTypes when
 * present, otherwise from layoutId. The row is inflated either inside a shimmer wrapper or on its
 * own.
 */
package com.elvevan.telribex.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SkeletonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public boolean shimmerEnabled;
    public int itemCount;
    public int shimmerDuration;
    public int shimmerAngle;
    public int shimmerColor;
    public int layoutId;
    public int[] viewTypes;

    public int getViewTypeAt(int position) {
        // Cycles by position modulo the array length; with three view types, position 4 uses
        // viewTypes[1].
        return hasViewTypes() ? viewTypes[position % viewTypes.length] : layoutId;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the layout resource itself, so onCreateViewHolder can inflate it
        // directly; without viewTypes the default type from super is used.
        return hasViewTypes() ? getViewTypeAt(position) : super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (shimmerEnabled) {
            // The cast requires the shimmer holder's root view to be a ShimmerLayout; binding only
            // reapplies the configured duration, angle and color and starts the animation.
            ShimmerLayout shimmerLayout = (ShimmerLayout)holder.itemView;

            shimmerLayout.setShimmerAnimationDuration(shimmerDuration);
            shimmerLayout.setShimmerAngle(shimmerAngle);
            shimmerLayout.setShimmerColor(shimmerColor);
            shimmerLayout.startShimmerAnimation();
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (hasViewTypes()) {
            // The incoming view type is a layout resource here, so it replaces layoutId before
            // inflation.
            layoutId = viewType;
        }

        if (shimmerEnabled) {
            return new ShimmerViewHolder(inflater, parent, layoutId);
        } else {
            View contentView = inflater.inflate(layoutId, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass wraps the plain inflated
            // view.
            return new RecyclerView.ViewHolder(contentView) {};

        }
    }

    public final boolean hasViewTypes() {
        return viewTypes != null && viewTypes.length != 0;
    }
}
