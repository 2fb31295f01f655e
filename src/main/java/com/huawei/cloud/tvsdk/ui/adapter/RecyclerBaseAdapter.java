/*
 * Generic RecyclerView adapter base that holds an item list and one item-click listener.
 * Subclasses create and fill holders and call super.onBindViewHolder so each row forwards clicks
 * with its position. A null list counts as empty. setData and addData change the list without
 * notifying the RecyclerView, so callers trigger the refresh.
 */
package com.huawei.cloud.tvsdk.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

    public OnItemClickListener mOnItemClickListener;
    public List<T> mData;

    public void setData(List<T> data) {
        mData = data;
    }

    /**
     * A null argument is ignored. Items are appended in place, to the list given to setData if
     * there was one, or to a new list.
     */
    public void addData(List<T> data) {
        if (data == null) {
            return;
        }

        if (mData == null) {
            mData = new ArrayList<>();
        }

        mData.addAll(data);
    }

    /**
     * A null list yields a new empty list. Otherwise the held list itself is returned.
     */
    public List<T> getData() {
        if (mData == null) {
            return new ArrayList<>();
        }

        return mData;
    }

    /**
     * Returns null instead of throwing for a missing list or an out-of-range index. For example,
     * with 3 items, position 3 or -1 gives null.
     */
    public T getItem(int position) {
        if (mData == null || position < 0 || position >= mData.size()) {
            return null;
        }

        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        // The position is captured at bind time. The listener is looked up at click time, so it
        // can be set after rows are bound.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, position);
            }
        });

    }

    public void setOnItemClickListener(OnItemClickListener l) {
        mOnItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
