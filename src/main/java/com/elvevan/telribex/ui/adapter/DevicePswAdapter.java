package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.bean.response.GetDeviceLockListRespBean;

import java.util.List;

/**
 * The lock-screen management list: one row per cloud phone with its device id. A tap reports the
 * row's index to the listener, which opens the device's lock settings.
 */
public class DevicePswAdapter extends RecyclerView.Adapter<DevicePswAdapter.ViewHolder> {

    public final Context context;
    public List<GetDeviceLockListRespBean.MemberDeviceSimpleInfo> devices;
    public DeviceItemClickListener listener;

    public DevicePswAdapter(Context context, List<GetDeviceLockListRespBean.MemberDeviceSimpleInfo> devices) {
        this.context = context;
        this.devices = devices;
    }

    public void setListener(DeviceItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given list in place of the current one.
     */
    public void setDevices(List<GetDeviceLockListRespBean.MemberDeviceSimpleInfo> devices) {
        this.devices = devices;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return devices == null ? 0 : devices.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_device_psw, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.deviceId.setText(devices.get(position).getDeviceId());
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (listener != null && index != RecyclerView.NO_POSITION) {
                listener.onItemClick(index);
            }
        });
    }

    /**
     * Told which row was tapped.
     */
    public interface DeviceItemClickListener {
        void onItemClick(int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView deviceId;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            deviceId = itemView.findViewById(R.id.item_device_psw_id);
        }
    }
}
