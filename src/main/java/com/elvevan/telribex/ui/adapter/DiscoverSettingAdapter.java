/*
 * Shows ad records as tiles with an image and a title, each tile one third of the physical screen
 * width, and passes taps to an OnItemClickListener. Records arrive through setRecords, which
 * rebinds all rows. Tile width is fixed once when a holder is created, so rebinding never resizes
 * it. Images load through Glide with the stored context and full disk caching, and one drawable
 * resource serves as both placeholder and error image.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.bean.response.NewAdResponse;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class DiscoverSettingAdapter extends RecyclerView.Adapter<DiscoverSettingAdapter.ViewHolder> {

    // Item的点击监听
    public OnItemClickListener listener;
    /**
     * Held from construction and used for Glide requests, so image loads follow this context's
     * lifecycle.
     */
    public final Context context;
    public List<NewAdResponse.DataBean.RecordsBean> records;

    public DiscoverSettingAdapter(Context context) {
        this.context = context;
    }

    public void setRecords(List<NewAdResponse.DataBean.RecordsBean> records) {
        this.records = records;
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
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131493165, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        // 设置容器的宽度为屏幕宽度的 1/3
        WindowManager windowManager = (android.view.WindowManager) Utils.getApp().getSystemService(Context.WINDOW_SERVICE);
        // Stays -1 if the window service is unavailable. Integer division gives -1 / 3 = 0, so the
        // tile width then becomes 0.
        int screenWidth = -1;
        if (windowManager != null) {
            Point point = new Point();
            // getRealSize needs API 17. On older versions the point stays at 0,0, so screenWidth
            // is 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // getRealSize reports the full display size, including system bars.
                windowManager.getDefaultDisplay().getRealSize(point);
            }
            screenWidth = point.x;
        }
        // Sets the width on the inflated layout params before the holder is returned. For example,
        // 1080 / 3 = 360; integer division drops the remainder, so 1081 also gives 360.
        holder.itemView.getLayoutParams().width = screenWidth / 3;
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Guard for a missing or empty list. getItemCount already reports 0 in those cases.
        if (records == null || records.size() == 0) {
            return;
        }

        // DiskCacheStrategy.ALL caches both the downloaded data and the transformed result for
        // reuse across binds.
        String imageUrl = records.get(position).getImageUrl();

        // 界面加载
        Glide.with(context).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(2131230900).error(2131230900).into(holder.image);
        holder.title.setText(records.get(position).getTitle());

        // The bind-time position is kept by the lambda. The record's link is passed as the
        // argument named id.
        holder.container.setOnClickListener(v -> {
            // 监听器，对RecyclerView的点击进行监听
            String title = records.get(position).getTitle();
            listener.onItemClick(position, title, records.get(position).getLink());
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 自定义监听器类，实现RecyclerView的点击动作
     */
    public interface OnItemClickListener {
        void onItemClick(int position, String title, String id);
    }

    /**
     * 自定义ViewHolder类，提高效率
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout container;
        public ImageView image;
        public TextView title;

        /**
         * 构造方法
         *
         * @param itemView
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The three views are looked up once per holder so binds do not repeat the lookups.
            container = itemView.findViewById(2131297159);
            image = itemView.findViewById(2131297158);
            title = itemView.findViewById(2131297160);
        }
    }
}
