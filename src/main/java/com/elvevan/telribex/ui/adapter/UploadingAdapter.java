/*
 * Shows the apps queued for upload as a RecyclerView list and starts each row's upload while
 * binding it. onBindViewHolder reads the AppUploadInfoBean at the position and fills the icon,
 * name, size and progress views. It then copies the bean into an AllFileSelectBean and passes it
 * to ObsUploadManager.upload2. The call also gets weak references to the row's progress bar and
 * error text, the device id and install flag from mParams, and the position. Rows are marked
 * non-recyclable so those views stay with their item, and the constructor stores the given list
 * and params as is.
 */
package com.elvevan.telribex.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.di.base.ObsUploadManager;
import app.startup.RequestFactory;
import com.app.core.ui.adapter.ItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.elvevan.telribex.R;
import com.elvevan.telribex.info.AllFileSelectBean;
import com.elvevan.telribex.info.AppUploadInfoBean;
import com.elvevan.telribex.widget.MixTextProgressBar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

public class UploadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context mContext;
    /**
     * Expected to hold "deviceId" as a String and "install" as a Boolean; values of other types
     * make the casts in onBindViewHolder throw ClassCastException.
     */
    public HashMap mParams;
    /**
     * Replaced by the constructor's list; a null list makes getItemCount throw
     * NullPointerException.
     */
    public ArrayList<AppUploadInfoBean> uploadList = new ArrayList<>();
    public UploadListener listener;

    public UploadingAdapter(HashMap params, Context context, RecyclerView recyclerView, ArrayList<AppUploadInfoBean> uploadList) {
        this.mParams = params;
        this.mContext = context;
        this.uploadList = uploadList;
    }

    public void setListener(UploadListener uploadListener) {
        this.listener = uploadListener;
    }

    /**
     * Cancel callback keyed by list position; setListener stores the implementation in listener.
     */
    public interface UploadListener {
        void onCancelUpload(int position);

    }

    @Override
    public int getItemCount() {
        return uploadList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_file_uploading, parent, false);
        return new UploadViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UploadViewHolder mHolder = (UploadViewHolder) holder;
        AppUploadInfoBean uploadBean = uploadList.get(position);
        // Keeps this holder out of the recycle pool, so the progress bar and error text handed
        // over by weak reference below are not rebound to another item.
        mHolder.setIsRecyclable(false);
        RequestManager requestManager = Glide.with(mContext);
        RequestBuilder<Drawable> requestBuilder = requestManager.asDrawable().load(uploadBean.getIconByte());
        requestBuilder.apply(RequestFactory.createOptions(10)).into(mHolder.icon);

        mHolder.progressBar.setProgress(uploadBean.getProgress());
        mHolder.nameText.setText(uploadBean.getName());
        mHolder.sizeText.setText(uploadBean.getAppSize());
        // Weak references do not keep these views from being garbage collected once the row is
        // gone.
        WeakReference<MixTextProgressBar> processBarRef = new WeakReference<>(mHolder.progressBar);
        WeakReference<TextView> sizeTextRef = new WeakReference<>(mHolder.errorText);
        // Builds a new AllFileSelectBean on every bind from the upload bean's fields; the false
        // and 0 arguments are fixed, not taken from the upload bean.
        AllFileSelectBean selectBean = new AllFileSelectBean(uploadBean.getName(), uploadBean.getAppSize(), uploadBean.getIconByte(), uploadBean.getApkPath(), uploadBean.getSize(), false, 0, uploadBean.getVersion(), uploadBean.getVersionCode(), uploadBean.getPackageName());
        ObsUploadManager.getInstance().upload2(selectBean, processBarRef, sizeTextRef, (String) mParams.get("deviceId"), (Boolean) mParams.get("install"), position);

        // Only a non-empty install error overwrites the error text; otherwise that view is left
        // untouched.
        if (!TextUtils.isEmpty(uploadBean.getInstallError())) {
            mHolder.errorText.setText(uploadBean.getInstallError());
        }

        // The click listener captures this bind's position along with the holder.
        mHolder.actionButton.setOnClickListener(new ItemClickListener(mHolder, position));
    }

    /**
     * Looks up each row view once at creation, so binding does not search the layout again.
     */
    public class UploadViewHolder extends RecyclerView.ViewHolder {
        public MixTextProgressBar progressBar;
        public TextView errorText;
        public ImageView icon;
        public TextView nameText;
        public TextView sizeText;
        public ImageView actionButton;

        public UploadViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.upload_process);
            errorText = itemView.findViewById(R.id.size_error);
            icon = itemView.findViewById(R.id.icon);
            nameText = itemView.findViewById(R.id.tv_app_name);
            sizeText = itemView.findViewById(R.id.tv_app_size);
            actionButton = itemView.findViewById(R.id.action_button);
            itemView.findViewById(R.id.line);
        }
    }
}
