/*
 * Shows a single-choice list of family devices on top of EmptyRecyclerViewAdapter, whose items
 * list and context are used here through the createItemViewHolder and bindItemViewHolder hooks.
 * setDevices refills items in place and clears every selection, so no device is checked until a
 * tap. A tap selects only that row, rebinds the whole list and passes the record to an
 * OnDeviceSelectedListener. Selection lives in a SparseBooleanArray keyed by position.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.bean.response.FamilyDeviceBean;
import com.elvevan.telribex.widget.EmptyRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectFamilyDeviceAdapter extends EmptyRecyclerViewAdapter<FamilyDeviceBean.DataBean.RecordsBean> {

    public SelectFamilyDeviceAdapter(Context context, ArrayList<FamilyDeviceBean.DataBean.RecordsBean> list) {
        super(context, list);
    }

    public void setDevices(List<FamilyDeviceBean.DataBean.RecordsBean> items) {
        // When given the adapter's own list, the method copies it first, because clear would
        // otherwise empty the source before addAll.
        if (items == this.items) {
            if (items != null) {
                ArrayList<FamilyDeviceBean.DataBean.RecordsBean> newItems = new ArrayList<>(items);
                this.items.clear();
                this.items.addAll(newItems);
            } else {
                this.items.clear();
            }
        } else {
            // A different list is copied in, so later changes to the caller's list do not reach
            // the adapter.
            this.items.clear();

            if (items != null) {
                this.items.addAll(items);
            }
        }

        // No row starts selected. For example, four devices give four false entries, and positions
        // past the new size keep their old values.
        for (int i = 0; i < this.items.size(); i++) {
            // 都不显示选中
            selection.put(i, false);
        }

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View itemLayout = LayoutInflater.from(context).inflate(2131493030, parent, false);
        return new DeviceViewHolder(itemLayout);
    }

    public static class DeviceViewHolder extends RecyclerView.ViewHolder {
        // 设备名称
        public TextView nameView;
        // 设备选中图标
        public ImageView iconView;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(2131297324);
            iconView = itemView.findViewById(2131296739);
        }
    }

    /** 点击接口 */
    public OnDeviceSelectedListener listener;
    /**
     * Initialized at declaration, so it exists before the first setDevices call.
     */
    public SparseBooleanArray selection = new SparseBooleanArray();

    public void setListener(OnDeviceSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Device Selected Listener
     */
    public interface OnDeviceSelectedListener {
        /**
         * Device Selected
         *
         * @param data device
         */
        void onDeviceSelected(FamilyDeviceBean.DataBean.RecordsBean data);
    }

    @Override
    public void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on this holder having been created by createItemViewHolder.
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) holder;
        final FamilyDeviceBean.DataBean.RecordsBean record = items.get(position);
        deviceViewHolder.nameView.setText(record.getDeviceName());
        // 选择监听
        deviceViewHolder.itemView.setOnClickListener(v -> {
            // Uses the bind-time position captured by the lambda, so the selected index is the
            // row's position as it was when bound.
            for (int i = 0; i < items.size(); i++) {
                selection.put(i, i == position);
            }
            notifyDataSetChanged();
            // 设备选中点击
            if (listener != null) {
                listener.onDeviceSelected(record);
            }
        });

        // 显示选中图标
        if (selection.get(position)) {
            // Selected rows show the icon and use the highlight color. Unselected rows hide the
            // icon with INVISIBLE, which keeps its space so the name does not shift when the
            // selection moves.
            deviceViewHolder.iconView.setVisibility(View.VISIBLE);
            deviceViewHolder.nameView.setTextColor(context.getColor(2131099997));
        } else {
            // 不显示选中图片
            deviceViewHolder.iconView.setVisibility(View.INVISIBLE);
            deviceViewHolder.nameView.setTextColor(context.getColor(2131099745));
        }
    }
}
