/*
 * Renders a fixed menu of rows, each with an icon and a title, from two parallel public fields set
 * from outside: a TypedArray of drawable resources and a String array of titles. The row count
 * follows titles only, so icons must hold at least as many entries in the same order. Each row
 * container gets an empty click listener, so a tap on it does nothing.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 描述: 我的页面Item适配器
 */

public class MyRecyclerAdapter extends RecyclerView.Adapter<MyRecyclerAdapter.ViewHolder> {

    /**
     * 资源
     */
    public TypedArray icons;
    /**
     * 标题
     */
    public String[] titles;

    @NonNull
    public ViewHolder createViewHolder(@NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(2131493093, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        return holder;
    }

    @Override
    public int getItemCount() {
        // A null titles array means no rows.
        if (titles != null) {
            return titles.length;
        }
        return 0;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // 容器
        holder.container.setOnClickListener(v -> {
        });

        // Reads the drawable resource at the same index as the title. An entry that is not a
        // resource yields the fallback 0.
        holder.icon.setImageResource(icons.getResourceId(position, 0));
        holder.title.setText(titles[position]);
    }

    /**
     * ViewHolder
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout container;
        public ImageView icon;
        public TextView title;

        /**
         * 构造方法
         *
         * @param itemView
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row views are looked up once per holder.
            container = itemView.findViewById(2131296904);
            icon = itemView.findViewById(2131296903);
            title = itemView.findViewById(2131296907);
        }

    }
}
