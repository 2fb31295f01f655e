package com.elvevan.telribex.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A list adapter that shows one empty-state row (the layout given by setLayoutResId) while it holds
 * no items; subclasses create and bind the item rows.
 */
public abstract class EmptyRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int VIEW_TYPE_EMPTY = -1;

    public Context context;
    public ArrayList<T> items;
    public int layoutResId;

    public EmptyRecyclerViewAdapter(Context context, ArrayList<T> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The layout shown while the list is empty.
     */
    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
        notifyDataSetChanged();
    }

    public boolean isEmptyView() {
        return (items == null || items.isEmpty()) && layoutResId != 0;
    }

    public abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        if (isEmptyView()) {
            return 1;
        }
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isEmptyView() ? VIEW_TYPE_EMPTY : super.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_EMPTY) {
            View emptyView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
            return new RecyclerView.ViewHolder(emptyView) {
            };
        }
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != VIEW_TYPE_EMPTY) {
            bindItemViewHolder(holder, position);
        }
    }
}
