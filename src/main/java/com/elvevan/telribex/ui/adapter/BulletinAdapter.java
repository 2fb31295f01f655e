package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.BulletinsResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * The bulletin list: one row per bulletin with its title, content and time. A tap reports the
 * row's index, title and link to the listener.
 */
public class BulletinAdapter extends RecyclerView.Adapter<BulletinAdapter.ViewHolder> {

    public final Context context;
    public DiscoverLookAdapter.LookItemClickListener listener;
    public List<BulletinsResponse.DataBean.BulletinInfoListBean> bulletins = new ArrayList<>();

    public BulletinAdapter(Context context) {
        this.context = context;
    }

    public void setListener(DiscoverLookAdapter.LookItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given list; a null list empties the rows.
     */
    public void setBulletins(List<BulletinsResponse.DataBean.BulletinInfoListBean> bulletins) {
        this.bulletins = bulletins != null ? bulletins : new ArrayList<>();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bulletins.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_bulletin, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        BulletinsResponse.DataBean.BulletinInfoListBean bulletin = bulletins.get(position);
        holder.title.setText(bulletin.getTitle());
        holder.content.setText(bulletin.getContent());
        holder.time.setText(bulletin.getCreateTime());
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemClick(index, bulletins.get(index).getTitle(), bulletins.get(index).getUrl());
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;
        public TextView time;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.bulletin_item_title);
            content = itemView.findViewById(R.id.bulletin_item_content);
            time = itemView.findViewById(R.id.bulletin_item_time);
        }
    }
}
