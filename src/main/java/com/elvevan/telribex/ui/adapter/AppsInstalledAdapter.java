package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.R;
import com.elvevan.telribex.info.AppInfoBean;

import java.util.ArrayList;

/**
 * Grid cells of the installed apps (icon, name, size, check mark). Tapping a cell toggles its
 * selection and hands the selected apps to the SelectListener.
 */
public class AppsInstalledAdapter extends RecyclerView.Adapter<AppsInstalledAdapter.AppViewHolder> {

    public Context context;
    public final ArrayList<AppInfoBean> apps = new ArrayList<>();
    public SelectListener selectListener;

    /**
     * Told the selected apps, in list order, after each change of the selection.
     */
    public interface SelectListener {
        void onSelectChanged(ArrayList<AppInfoBean> selectedApps);
    }

    public AppsInstalledAdapter(Context context, ArrayList<AppInfoBean> apps) {
        this.context = context;
        if (apps != null) {
            this.apps.addAll(apps);
        }
    }

    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public void updateData(ArrayList<AppInfoBean> apps) {
        this.apps.clear();
        if (apps != null) {
            this.apps.addAll(apps);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        for (AppInfoBean app : apps) {
            app.setSelect(false);
        }
        notifyDataSetChanged();
        notifySelection();
    }

    public void notifySelection() {
        if (selectListener == null) {
            return;
        }
        ArrayList<AppInfoBean> selected = new ArrayList<>();
        for (AppInfoBean app : apps) {
            if (app.isSelect()) {
                selected.add(app);
            }
        }
        selectListener.onSelectChanged(selected);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app_installed, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppInfoBean app = apps.get(position);
        holder.icon.setImageDrawable(app.getIcon());
        holder.name.setText(app.getName());
        holder.size.setText(app.getAppSize());
        holder.check.setChecked(app.isSelect());
        holder.itemView.setOnClickListener(v -> {
            app.setSelect(!app.isSelect());
            holder.check.setChecked(app.isSelect());
            notifySelection();
        });
    }

    /**
     * One grid cell.
     */
    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView size;
        public CheckBox check;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.installed_app_icon);
            name = itemView.findViewById(R.id.installed_app_name);
            size = itemView.findViewById(R.id.installed_app_size);
            check = itemView.findViewById(R.id.installed_app_check);
        }
    }
}
