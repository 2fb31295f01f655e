package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.NewAdResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The discover tab's paged "look" list: one row per record with its image, title and content.
 */
public class DiscoverLookAdapter extends RecyclerView.Adapter<DiscoverLookAdapter.ViewHolder> {

    public final Context context;
    public LookItemClickListener listener;
    public List<NewAdResponse.DataBean.RecordsBean> records = new ArrayList<>();

    public DiscoverLookAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows; a null list empties them.
     */
    public void setRecords(List<NewAdResponse.DataBean.RecordsBean> records) {
        this.records = new ArrayList<>();
        if (records != null) {
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the rows of a further page.
     */
    public void addRecords(List<NewAdResponse.DataBean.RecordsBean> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        int start = records.size();
        records.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    public void setListener(LookItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_discover_look, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewAdResponse.DataBean.RecordsBean record = records.get(position);
        Glide.with(context).load(record.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.discover_item_placeholder).error(R.drawable.discover_item_placeholder)
                .into(holder.image);
        holder.title.setText(record.getTitle());
        holder.content.setText(record.getContent());
        holder.container.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemClick(index, records.get(index).getTitle(), records.get(index).getLink());
            }
        });
    }

    /**
     * Click on a row: its index, title and link.
     */
    public interface LookItemClickListener {
        void onItemClick(int index, String title, String url);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView title;
        public TextView content;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.look_item_container);
            image = itemView.findViewById(R.id.look_item_image);
            title = itemView.findViewById(R.id.look_item_title);
            content = itemView.findViewById(R.id.look_item_content);
        }
    }
}
