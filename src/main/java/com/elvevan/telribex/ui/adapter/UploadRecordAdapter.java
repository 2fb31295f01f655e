/*
 * Lists uploaded apps by name. When a row's clickable area is tapped, the adapter asks the owning
 * TransferedRecordFragment to install that app using its download URL, package name and current
 * version. The adapter keeps its own copy of the records: both the constructor and setRecords go
 * through replaceRecords, which clears the internal list and copies the given entries in. Each
 * AppViewHolder stores the record it was last bound to and acts as its own click listener,
 * reaching the fragment through the enclosing adapter.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elvevan.telribex.bean.response.UploadedAppListBean;
import com.elvevan.telribex.ui.transfer_list.TransferedRecordFragment;

import java.util.ArrayList;

public class UploadRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Initialized here, and replaceRecords recreates it if null, so getItemCount can call size
     * directly.
     */
    public ArrayList<UploadedAppListBean.ListBean> records = new ArrayList<>();

    public Context context;
    public Fragment fragment;

    /**
     * @param fragment     fragment
     * @param recyclerView 应用列表
     * @param records      记录
     */
    public UploadRecordAdapter(Fragment fragment, RecyclerView recyclerView, ArrayList<UploadedAppListBean.ListBean> records) {
        // The context comes from the fragment's activity at construction, so the fragment must be
        // attached at that point.
        this.context = fragment.getActivity();
        this.fragment = fragment;
        replaceRecords(records);
    }

    /**
     * 设置记录
     *
     * @param records 记录
     */
    public void setRecords(ArrayList<UploadedAppListBean.ListBean> records) {
        replaceRecords(records);
        // replaceRecords does not notify, so this method triggers the rebind itself.
        notifyDataSetChanged();
    }

    /**
     * 更换记录
     *
     * @param filteredRecords 过滤记录
     */
    public final void replaceRecords(ArrayList<UploadedAppListBean.ListBean> filteredRecords) {
        // Keeps records non-null even if the method is called before field initialization has run.
        if (this.records == null) {
            this.records = new ArrayList<>();
        }
        this.records.clear();

        // A null argument leaves the list empty. The entries are copied, so later changes to the
        // caller's list do not affect the adapter.
        if (filteredRecords != null) {
            this.records.addAll(filteredRecords);
        }
    }

    /**
     * 获取item
     *
     * @return int
     */
    @Override
    public int getItemCount() {
        return records.size();
    }

    /**
     * 绑定
     *
     * @param holder   接收
     * @param position 位置
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppViewHolder item = (AppViewHolder) holder;
        // Storing the record in the holder lets onClick install the app this row currently shows,
        // even after the holder is recycled and rebound.
        item.item = records.get(position);

        item.appName = records.get(position).getAppName();
        item.nameView.setText(item.appName);

        // The holder is its own listener, so each holder reuses one listener instance across
        // binds.
        item.clickableView.setOnClickListener(item);
    }

    /**
     * 在视图持有人创建
     *
     * @param parent  父级
     * @param viewType type
     * @return {@link RecyclerView.ViewHolder}
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载item资源文件
        View itemLayout = LayoutInflater.from(context).inflate(2131493035, parent, false);
        // Every row uses this single view type, so the cast in onBindViewHolder holds.
        return new AppViewHolder(itemLayout);
    }

    /**
     * 应用视图持有人
     */
    public class AppViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public String appName;
        public UploadedAppListBean.ListBean item;
        public TextView nameView;
        public View clickableView;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.findViewById(2131296803);
            nameView = itemView.findViewById(2131297326);
            clickableView = itemView.findViewById(2131297333);
        }

        /**
         * 已点击,点击已上传应用,安装应用
         */
        @Override
        public void onClick(View v) {
            // Reads the record stored by the latest bind. The fragment must be a
            // TransferedRecordFragment for the cast below to succeed.
            String appUrl = item.getDownloadUrl();
            String versionCode = item.getCurrentVersion();
            ((TransferedRecordFragment) fragment).installApp(appUrl, item.getPkg(), versionCode);
        }
    }


}
