/*
 * Shows ad records as banner image tiles in a RecyclerView and reports taps through a
 * BannerClickListener. Callers pass records to setRecords, which rebinds every row. Each bind
 * loads the record's image URL with Glide, using options from RequestFactory.createOptions(15),
 * and sets the tile container to pass the position, title and link on. setListener has to be
 * called before any tile is tapped, because the click handler calls the listener directly.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.bean.response.NewAdResponse;
import com.elvevan.telribex.ui.app.TelriBexApplication;

import com.bumptech.glide.Glide;
import app.startup.RequestFactory;

import java.util.List;

public class DiscoverPlayBannerAdapter extends RecyclerView.Adapter<DiscoverPlayBannerAdapter.ViewHolder> {

    // 监听器
    public BannerClickListener listener;
    /**
     * Backing list held by reference. A null list counts as no records, so getItemCount reports 0.
     */
    public List<NewAdResponse.DataBean.RecordsBean> records;

    /**
     * The context argument is not stored. Image loading uses the application-wide context instead.
     */
    public DiscoverPlayBannerAdapter(Context context){
    }

    public void setRecords(List<NewAdResponse.DataBean.RecordsBean> records){
        this.records = records;
        // Rebinds every row, because the adapter is given no detail about which records changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (records != null) {
            return records.size();
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // Inflates with attachToRoot false so RecyclerView adds the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493137, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Guard for a missing or empty list. In those cases getItemCount already returns 0.
        if (records == null || records.size() == 0) {
            return;
        }

        // Glide is bound to the application context, so the load is not tied to the lifecycle of
        // the hosting screen.
        String imageUrl = records.get(position).getImageUrl();

        // 界面加载
        Glide.with(TelriBexApplication.context).asDrawable().load((Object) imageUrl).apply(RequestFactory.createOptions(15)).into(holder.image);

        // The lambda keeps the bind-time position and reads that record when clicked. The record's
        // link travels in the listener argument named id.
        holder.container.setOnClickListener(v -> {
            // 监听器，对RecyclerView的点击进行监听
            String title = records.get(position).getTitle();
            listener.onItemClick(position, title, records.get(position).getLink());
        });
    }

    public void setListener(BannerClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义监听器类，实现RecyclerView的点击动作
     */
    public interface BannerClickListener {
        void onItemClick(int position, String title, String id);
    }

    /**
     * 自定义ViewHolder类，提高效率
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;

        /**
         * 构造方法
         *
         * @param itemView
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The container and image views are looked up once per holder, so later binds reuse
            // them.
            container = itemView.findViewById(2131296993);
            image = itemView.findViewById(2131296992);
        }
    }
}
