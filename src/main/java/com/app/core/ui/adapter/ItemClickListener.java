package com.app.core.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.ui.adapter.UploadingAdapter;

/**
 * A row's cancel button in the uploading list: tells the adapter's listener which row to cancel.
 */
public class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    public final int position;

    public ItemClickListener(RecyclerView.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        UploadingAdapter adapter = (UploadingAdapter) ((RecyclerView) holder.itemView.getParent()).getAdapter();
        if (adapter.listener != null) {
            adapter.listener.onCancelUpload(position);
        }
    }
}
